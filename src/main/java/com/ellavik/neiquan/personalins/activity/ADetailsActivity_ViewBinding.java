/*
 * Connects ADetailsActivity's bound fields to views looked up by id under a root view, and routes
 * taps on the back arrow and the start-time label to the activity's onClick through debounced
 * listeners. The constructor must run on the UI thread before those fields are used. unbind then
 * nulls every bound field and detaches both listeners; a second unbind throws because target is
 * already null.
 */
package com.ellavik.neiquan.personalins.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.personalins.R;

public class ADetailsActivity_ViewBinding implements Unbinder {
  private ADetailsActivity target;

  /**
   * Kept only so that unbind can remove the click listener on the back arrow.
   */
  private View view7f0907fc;

  /**
   * Kept only so that unbind can remove the click listener on the start-time label.
   */
  private View view7f090a2d;

  @UiThread
  public ADetailsActivity_ViewBinding(ADetailsActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ADetailsActivity_ViewBinding(final ADetailsActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method in the exception raised when the id is
    // missing or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view7f0907fc = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_starttime, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = Utils.castView(view, R.id.tv_starttime, "field 'tvStartTime'", TextView.class);
    view7f090a2d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ADetailsActivity target = this.target;
    // A null target marks bindings that are already cleared, so a repeated unbind fails here
    // instead of touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.xrecyclerview = null;
    target.tvStartTime = null;
    target.tvWeek = null;
    target.popLinear = null;

    view7f0907fc.setOnClickListener(null);
    view7f0907fc = null;
    view7f090a2d.setOnClickListener(null);
    view7f090a2d = null;
  }
}
