/*
 * Connects TLPerformanceTrackingActivity's annotated fields to views found under a root view and
 * sends back-button clicks to its onClick; unbind reverses both. Every lookup is required, so the
 * layout must already be set and must contain all four ids.
 */
package com.ellavik.neiquan.personalins.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.widget.tablayout.SlidingTabLayout;

public class TLPerformanceTrackingActivity_ViewBinding implements Unbinder {
  private TLPerformanceTrackingActivity target;

  /**
   * Kept only so that unbind can detach the back button's click listener.
   */
  private View view7f0907fc;

  @UiThread
  public TLPerformanceTrackingActivity_ViewBinding(TLPerformanceTrackingActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the activity's
    // whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TLPerformanceTrackingActivity_ViewBinding(final TLPerformanceTrackingActivity target,
                                                   View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is missing, so a broken layout
    // fails at bind time.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view7f0907fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TLPerformanceTrackingActivity target = this.target;
    // A second unbind call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Clearing the listener drops the anonymous listener's reference to the activity.
    view7f0907fc.setOnClickListener(null);
    view7f0907fc = null;
  }
}
