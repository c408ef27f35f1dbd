/*
 * Binds FlowPathDetailsActivity's fields to the views under a root view. The back and action views
 * go into activity fields, along with seven display views: title, tab strip, three recycler views,
 * pager and info text. Clicks on back, action and search pass through debouncing listeners to the
 * activity's onClick(View). The activity binds before initView, which relies on these fields.
 * unbind nulls all nine fields and removes the three listeners, and it is valid once only.
 */
package com.ellavik.neiquan.personalins.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.widget.tablayout.SlidingTabLayout;

public class FlowPathDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind, which uses a null value to detect a repeated call.
   */
  private FlowPathDetailsActivity target;

  private View viewTitleBack;

  private View viewTitleComplete;

  /**
   * The search view has no field on the activity, so this holder is the only handle unbind has for
   * removing its listener.
   */
  private View viewLlSearch;

  @UiThread
  public FlowPathDetailsActivity_ViewBinding(FlowPathDetailsActivity target) {
    // Searches from the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlowPathDetailsActivity_ViewBinding(final FlowPathDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes this required lookup throw with a description that names both the field
    // and the click method bound to the view.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    viewTitleBack = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick hands the view to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.recyclerViewFlowList = Utils.findRequiredViewAsType(source, R.id.recyclerViewFlowList, "field 'recyclerViewFlowList'", RecyclerView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.recyclerViewStrategy = Utils.findRequiredViewAsType(source, R.id.recyclerViewStrategy, "field 'recyclerViewStrategy'", RecyclerView.class);
    // The action view is both the tvComplete field and a click source, so the activity's onClick
    // must handle its id as well.
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.title_complete, "field 'tvComplete'", TextView.class);
    viewTitleComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    viewLlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FlowPathDetailsActivity target = this.target;
    // target is nulled just after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.tabLayout = null;
    target.recyclerView = null;
    target.viewPager = null;
    target.recyclerViewFlowList = null;
    target.tvInfo = null;
    target.recyclerViewStrategy = null;
    target.tvComplete = null;

    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewTitleComplete.setOnClickListener(null);
    viewTitleComplete = null;
    viewLlSearch.setOnClickListener(null);
    viewLlSearch = null;
  }
}
