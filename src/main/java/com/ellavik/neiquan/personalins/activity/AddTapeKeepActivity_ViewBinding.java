/*
 * Connects AddTapeKeepActivity's view fields and click handler to its layout. The constructor
 * looks up each view by resource id under a root view and assigns it to the matching activity
 * field. For five clickable views it also installs a listener that forwards to the activity's
 * single onClick method. unbind reverses this by clearing the fields and removing those listeners.
 * Construction needs the activity's content view to be set already, and unbind may run only once.
 */
package com.ellavik.neiquan.personalins.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;

public class AddTapeKeepActivity_ViewBinding implements Unbinder {
  private AddTapeKeepActivity target;

  /**
   * Each clickable view is kept in one of these fields so that unbind can detach its listener; the
   * numeric names play no other part.
   */
  private View view2131298300;

  private View view2131298301;

  private View view2131297726;

  private View view2131297114;

  private View view2131298367;

  @UiThread
  public AddTapeKeepActivity_ViewBinding(AddTapeKeepActivity target) {
    // Searches the whole window through its decor view, so setContentView must already have been
    // called on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTapeKeepActivity_ViewBinding(final AddTapeKeepActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception that carries the given description when the id is not in the layout,
    // so a missing view never leaves the field silently null.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131298300 = view;
    // Every listener here forwards to the same target.onClick, which has to tell the views apart
    // by id; the debouncing base class filters out rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a listener are looked up and cast in one call and are not kept in a separate
    // field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'complete' and method 'onClick'");
    target.complete = Utils.castView(view, R.id.title_complete, "field 'complete'", TextView.class);
    view2131298301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'name'", EditText.class);
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", EditText.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.play, "field 'play' and method 'onClick'");
    target.play = Utils.castView(view, R.id.play, "field 'play'", ImageView.class);
    view2131297726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.current = Utils.findRequiredViewAsType(source, R.id.current, "field 'current'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_addluyin, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_addluyin, "field 'ivAdd'", Button.class);
    view2131297114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    target.rlRecord = Utils.findRequiredViewAsType(source, R.id.rl_record, "field 'rlRecord'", RelativeLayout.class);
    // This view gets a click listener but no activity field, so the reference kept here is the
    // only handle to it.
    view = Utils.findRequiredView(source, R.id.tv_add_bendi, "method 'onClick'");
    view2131298367 = view;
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
    AddTapeKeepActivity target = this.target;
    // A second call fails here because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.complete = null;
    target.name = null;
    target.notice = null;
    target.seekbar = null;
    target.play = null;
    target.current = null;
    target.total = null;
    target.tvTime = null;
    target.ivAdd = null;
    target.popLinear = null;
    target.rlRecord = null;

    // The anonymous listeners capture the activity, so removing them stops views that outlive it
    // from keeping it reachable.
    view2131298300.setOnClickListener(null);
    view2131298300 = null;
    view2131298301.setOnClickListener(null);
    view2131298301 = null;
    view2131297726.setOnClickListener(null);
    view2131297726 = null;
    view2131297114.setOnClickListener(null);
    view2131297114 = null;
    view2131298367.setOnClickListener(null);
    view2131298367 = null;
  }
}
