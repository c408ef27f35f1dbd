/*
 * Connects SelectedMealActivity to its window's views. It fills the back, title, title_complete,
 * tab strip, pager and header fields, and attaches click listeners to seven views, each forwarding
 * to the activity's single onClick, which switches on the view id. Five of those views are bound
 * only for clicks and have no field in the activity. unbind may run once; it clears the six fields
 * and detaches all seven listeners.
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

public class SelectedMealActivity_ViewBinding implements Unbinder {
  private SelectedMealActivity target;

  /**
   * Each view field exists so unbind can remove the listener it attached; the five home item views
   * are held nowhere else.
   */
  private View view7f0907fc;

  private View view7f0907fd;

  private View view7f090323;

  private View view7f090322;

  private View view7f090321;

  private View view7f09031d;

  private View view7f090328;

  @UiThread
  public SelectedMealActivity_ViewBinding(SelectedMealActivity target) {
    // Looks views up from the decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectedMealActivity_ViewBinding(final SelectedMealActivity target, View source) {
    this.target = target;

    View view;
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
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'title_comlete' and method 'onClick'");
    target.title_comlete = Utils.castView(view, R.id.title_complete, "field 'title_comlete'", TextView.class);
    view7f0907fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.linHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'linHead'", LinearLayout.class);
    // The description names only the method, so a missing item_home_mytype fails with a message
    // about onClick rather than about a field.
    view = Utils.findRequiredView(source, R.id.item_home_mytype, "method 'onClick'");
    view7f090323 = view;
    // Like every listener here, this one captures the final target and passes the clicked view on
    // unchanged, so onClick can match its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_home_myluyin, "method 'onClick'");
    view7f090322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_home_huashulianxi, "method 'onClick'");
    view7f090321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_home_analysis, "method 'onClick'");
    view7f09031d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_home_zhineng, "method 'onClick'");
    view7f090328 = view;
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
    SelectedMealActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.title_comlete = null;
    target.mTabLayout = null;
    target.mViewpager = null;
    target.linHead = null;

    // Listener views are released after the fields; each was assigned in the constructor, so none
    // is null here.
    view7f0907fc.setOnClickListener(null);
    view7f0907fc = null;
    view7f0907fd.setOnClickListener(null);
    view7f0907fd = null;
    view7f090323.setOnClickListener(null);
    view7f090323 = null;
    view7f090322.setOnClickListener(null);
    view7f090322 = null;
    view7f090321.setOnClickListener(null);
    view7f090321 = null;
    view7f09031d.setOnClickListener(null);
    view7f09031d = null;
    view7f090328.setOnClickListener(null);
    view7f090328 = null;
  }
}
