/*
 * Binds a TeamDataandStudyReportNewActivity's view fields to views found by id in a layout, routes
 * clicks on the back and right-hand title icons to the activity's onClick, and undoes all of it in
 * unbind. The constructor must run after the activity's content view is set, because each lookup
 * is required and throws when its id is missing. unbind may be called only once.
 */
package com.ellavik.neiquan.personalins.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.widget.tablayout.SlidingTabLayout;

public class TeamDataandStudyReportNewActivity_ViewBinding implements Unbinder {
  private TeamDataandStudyReportNewActivity target;

  private View view7f0907fc;

  private View view7f090800;

  @UiThread
  public TeamDataandStudyReportNewActivity_ViewBinding(TeamDataandStudyReportNewActivity target) {
    // With no source view given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamDataandStudyReportNewActivity_ViewBinding(final TeamDataandStudyReportNewActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    // The clickable views are kept in fields so unbind can detach their listeners later.
    view7f0907fc = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, then forwards it to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.title_iv, "field 'TitleRightIv' and method 'onClick'");
    target.TitleRightIv = Utils.castView(view, R.id.title_iv, "field 'TitleRightIv'", ImageView.class);
    view7f090800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamDataandStudyReportNewActivity target = this.target;
    // target is cleared first, so a second unbind call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.mTabLayout = null;
    target.mViewpager = null;
    target.TitleRightIv = null;
    target.popLinear = null;

    // Removing the listeners matters because each anonymous listener captures the activity as
    // target.
    view7f0907fc.setOnClickListener(null);
    view7f0907fc = null;
    view7f090800.setOnClickListener(null);
    view7f090800 = null;
  }
}
