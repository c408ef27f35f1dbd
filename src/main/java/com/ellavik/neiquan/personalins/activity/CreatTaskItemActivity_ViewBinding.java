/*
 * Connects a CreatTaskItemActivity to its layout. The constructor finds each required view by id,
 * casts it into the activity's fields, and gives the clickable views debounced listeners. Every
 * listener forwards to the activity's single onClick, which branches on the view id. The clickable
 * views are also kept here so that unbind can detach their listeners. unbind may run only once;
 * after it, the activity's view fields and this object's references are all null.
 */
package com.ellavik.neiquan.personalins.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.customview.ContainsEmojiEditText;

public class CreatTaskItemActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value means the binding has already been released.
   */
  private CreatTaskItemActivity target;

  /**
   * Clicked views are held only so unbind can remove their listeners later.
   */
  private View titleBackView;

  private View titleCompleteView;

  private View rlTimeView;

  private View rlTypeView;

  private View rlStoptimeView;

  @UiThread
  public CreatTaskItemActivity_ViewBinding(CreatTaskItemActivity target) {
    // The decor view is the window's root, so every id in the activity's content layout can be
    // found below it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatTaskItemActivity_ViewBinding(final CreatTaskItemActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and uses the description string in
    // the error message, so a layout mismatch fails at bind time rather than later with a null
    // field.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    titleBackView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'complete' and method 'onClick'");
    target.complete = Utils.castView(view, R.id.title_complete, "field 'complete'", TextView.class);
    titleCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", ContainsEmojiEditText.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStopTime = Utils.findRequiredViewAsType(source, R.id.tv_stoptime, "field 'tvStopTime'", TextView.class);
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_goodjob, "field 'etContent'", EditText.class);
    // rl_time, rl_type and rl_stoptime are wired for clicks only; the activity has no fields for
    // them, and these locals exist just for unbind.
    view = Utils.findRequiredView(source, R.id.rl_time, "method 'onClick'");
    rlTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_type, "method 'onClick'");
    rlTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_stoptime, "method 'onClick'");
    rlStoptimeView = view;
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
    CreatTaskItemActivity target = this.target;
    // A second call fails fast here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's references means the view hierarchy is no longer reachable through
    // the activity after unbinding.
    target.back = null;
    target.title = null;
    target.complete = null;
    target.etTitle = null;
    target.tvTime = null;
    target.tvStopTime = null;
    target.popLinear = null;
    target.tvType = null;
    target.etContent = null;

    // Each anonymous listener holds the activity, so removing the listeners breaks the link from
    // the views back to it.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleCompleteView.setOnClickListener(null);
    titleCompleteView = null;
    rlTimeView.setOnClickListener(null);
    rlTimeView = null;
    rlTypeView.setOnClickListener(null);
    rlTypeView = null;
    rlStoptimeView.setOnClickListener(null);
    rlStoptimeView = null;
  }
}
