/*
 * Connects TeamDataReportActivity's four view fields to its layout and sends back-button clicks to
 * the activity's onClick. unbind clears those fields and the back button's listener. A second
 * unbind throws because target is already null.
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

public class TeamDataReportActivity_ViewBinding implements Unbinder {
  private TeamDataReportActivity target;

  private View backClickView;

  @UiThread
  public TeamDataReportActivity_ViewBinding(TeamDataReportActivity target) {
    // The decor view is the root, so IDs are found anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamDataReportActivity_ViewBinding(TeamDataReportActivity target, View source) {
    this.target = target;

    View view;
    // Throws if title_back is absent or is not an ImageView. The same view object serves as both
    // the field and the click target.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    backClickView = view;
    // Debounced: a click arriving while an earlier one is still pending is dropped.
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
    TeamDataReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.tabLayout = null;
    target.viewPager = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
