/*
 * Binds TSRDailyCheckingActivity's text, list and scroll views from a root view. Clicks on the
 * back icon, the title icon and the add-image icon all go to the activity's single onClick. unbind
 * clears the fields and the three listeners, and it throws if called again.
 */
package com.ellavik.neiquan.personalins.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;

public class TSRDailyCheckingActivity_ViewBinding implements Unbinder {
  private TSRDailyCheckingActivity target;

  private View view7f0907fc;

  private View view7f090800;

  /**
   * The add-image view has no field in the activity. This is the only reference the binding keeps
   * to it, and unbind needs it to remove the listener.
   */
  private View view7f090356;

  @UiThread
  public TSRDailyCheckingActivity_ViewBinding(TSRDailyCheckingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TSRDailyCheckingActivity_ViewBinding(final TSRDailyCheckingActivity target, View source) {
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
    // The title icon is both a field and a click target, so the activity can change it and also
    // respond to taps on it.
    view = Utils.findRequiredView(source, R.id.title_iv, "field 'ivTitle' and method 'onClick'");
    target.ivTitle = Utils.castView(view, R.id.title_iv, "field 'ivTitle'", ImageView.class);
    view7f090800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvGoodJob = Utils.findRequiredViewAsType(source, R.id.tv_goodjob, "field 'tvGoodJob'", TextView.class);
    target.tvBadJob = Utils.findRequiredViewAsType(source, R.id.tv_badjob, "field 'tvBadJob'", TextView.class);
    target.tvImprove = Utils.findRequiredViewAsType(source, R.id.tv_improve, "field 'tvImprove'", TextView.class);
    // Three RecyclerViews are bound from three separate ids. The person list's id is spelled
    // recycleviewPerson, and the layout must match that spelling exactly.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewString = Utils.findRequiredViewAsType(source, R.id.recyclerViewString, "field 'recyclerViewString'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.recyclerViewPerson = Utils.findRequiredViewAsType(source, R.id.recycleviewPerson, "field 'recyclerViewPerson'", RecyclerView.class);
    target.tvJuti = Utils.findRequiredViewAsType(source, R.id.tv_juti, "field 'tvJuti'", TextView.class);
    target.linTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'linTop'", LinearLayout.class);
    // Bound only to the method, so the activity holds no reference to this view and must recognise
    // it in onClick by R.id.iv_addImage.
    view = Utils.findRequiredView(source, R.id.iv_addImage, "method 'onClick'");
    view7f090356 = view;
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
    TSRDailyCheckingActivity target = this.target;
    // target is set to null just below, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.ivTitle = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvGoodJob = null;
    target.tvBadJob = null;
    target.tvImprove = null;
    target.recyclerView = null;
    target.recyclerViewString = null;
    target.scrollView = null;
    target.recyclerViewPerson = null;
    target.tvJuti = null;
    target.linTop = null;

    // The listeners are removed after the fields are cleared, using these private references,
    // which still point at the views.
    view7f0907fc.setOnClickListener(null);
    view7f0907fc = null;
    view7f090800.setOnClickListener(null);
    view7f090800 = null;
    view7f090356.setOnClickListener(null);
    view7f090356 = null;
  }
}
