/*
 * Binds CreatTaskActivity's view fields and click handling to a view tree. The constructor looks
 * up each required view by id and casts it into the activity's field. For the nine clickable views
 * it also installs a debouncing listener that forwards to target.onClick, and it keeps each of
 * those views so unbind can detach its listener later. unbind clears every field and listener, and
 * a second call throws because target is already null.
 */
package com.ellavik.neiquan.personalins.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;

/**
 * Implements ButterKnife's Unbinder, so the caller keeps this object and calls unbind once when
 * the activity's views should be released.
 */
public class CreatTaskActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a repeated call.
   */
  private CreatTaskActivity target;

  /**
   * Only views with click handlers are kept, because unbind has to remove their listeners and the
   * fields on target are nulled first.
   */
  private View backClickView;
  private View selectClickView;
  private View addDayClickView;
  private View sendTaskClickView;
  private View editTaskClickView;
  private View saveTaskClickView;
  private View clearClickView;
  private View shareTaskClickView;
  private View selectGroupClickView;

  @UiThread
  public CreatTaskActivity_ViewBinding(CreatTaskActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    // Otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatTaskActivity_ViewBinding(final CreatTaskActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string only feeds
    // that error message.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    backClickView = view;
    // The anonymous listener captures target, which is why unbind must detach it to drop the
    // reference to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call and keeps no extra reference.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewGroup = Utils.findRequiredViewAsType(source, R.id.recyclerView_group, "field 'recyclerViewGroup'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_slelect, "field 'btnSelect' and method 'onClick'");
    target.btnSelect = Utils.castView(view, R.id.btn_slelect, "field 'btnSelect'", Button.class);
    selectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_addday, "field 'benAddDay' and method 'onClick'");
    target.benAddDay = Utils.castView(view, R.id.btn_addday, "field 'benAddDay'", Button.class);
    addDayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sendTask, "field 'btnSendTask' and method 'onClick'");
    target.btnSendTask = Utils.castView(view, R.id.btn_sendTask, "field 'btnSendTask'", Button.class);
    sendTaskClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_editTask, "field 'btnEditTask' and method 'onClick'");
    target.btnEditTask = Utils.castView(view, R.id.btn_editTask, "field 'btnEditTask'", Button.class);
    editTaskClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_saveTask, "field 'btnSaveTask' and method 'onClick'");
    target.btnSaveTask = Utils.castView(view, R.id.btn_saveTask, "field 'btnSaveTask'", Button.class);
    saveTaskClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onClick'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    clearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shareTask, "field 'benShareTask' and method 'onClick'");
    target.benShareTask = Utils.castView(view, R.id.btn_shareTask, "field 'benShareTask'", Button.class);
    shareTaskClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // popLinear and llGroup are bound only as fields; no listener is attached.
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_slelect_group, "field 'btnSelectGroup' and method 'onClick'");
    target.btnSelectGroup = Utils.castView(view, R.id.btn_slelect_group, "field 'btnSelectGroup'", Button.class);
    selectGroupClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatTaskActivity target = this.target;
    // Guards against a double unbind; the state is already cleared at this point, so failing
    // loudly is the only option.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before touching the fields so that any later call hits the guard above.
    this.target = null;

    // Nulling the activity's fields stops it from holding the view hierarchy after unbind.
    target.back = null;
    target.title = null;
    target.recyclerView = null;
    target.recyclerViewGroup = null;
    target.btnSelect = null;
    target.benAddDay = null;
    target.btnSendTask = null;
    target.etTitle = null;
    target.btnEditTask = null;
    target.btnSaveTask = null;
    target.ivClear = null;
    target.benShareTask = null;
    target.popLinear = null;
    target.llGroup = null;
    target.btnSelectGroup = null;

    // Each kept view loses its listener before being dropped, so no click can reach the activity
    // after unbind.
    backClickView.setOnClickListener(null);
    backClickView = null;
    selectClickView.setOnClickListener(null);
    selectClickView = null;
    addDayClickView.setOnClickListener(null);
    addDayClickView = null;
    sendTaskClickView.setOnClickListener(null);
    sendTaskClickView = null;
    editTaskClickView.setOnClickListener(null);
    editTaskClickView = null;
    saveTaskClickView.setOnClickListener(null);
    saveTaskClickView = null;
    clearClickView.setOnClickListener(null);
    clearClickView = null;
    shareTaskClickView.setOnClickListener(null);
    shareTaskClickView = null;
    selectGroupClickView.setOnClickListener(null);
    selectGroupClickView = null;
  }
}
