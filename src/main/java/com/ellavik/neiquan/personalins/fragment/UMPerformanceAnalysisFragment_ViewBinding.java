/*
 * Connects the fragment's annotated fields to views in the inflated layout and routes clicks on
 * the two tab views to its onClick. The constructor looks up each required view id and casts the
 * view to the field's type. unbind clears those fields and removes both click listeners, and it
 * may run only once.
 */
package com.ellavik.neiquan.personalins.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.personalins.R;

import lecho.lib.hellocharts.view.PieChartView;

public class UMPerformanceAnalysisFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null marks the binding as already released.
   */
  private UMPerformanceAnalysisFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View viewTvUm;

  private View viewTvTeam;

  @UiThread
  public UMPerformanceAnalysisFragment_ViewBinding(final UMPerformanceAnalysisFragment target,
      View source) {
    this.target = target;

    View view;
    target.pieChartMonth = Utils.findRequiredViewAsType(source, R.id.mPieChart, "field 'pieChartMonth'", PieChartView.class);
    target.tvBaofeil = Utils.findRequiredViewAsType(source, R.id.tv_baofei, "field 'tvBaofeil'", TextView.class);
    target.tvJianshu = Utils.findRequiredViewAsType(source, R.id.tv_jianshu1, "field 'tvJianshu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_um, "field 'tvUm' and method 'onClick'");
    target.tvUm = Utils.castView(view, R.id.tv_um, "field 'tvUm'", TextView.class);
    viewTvUm = view;
    // DebouncingOnClickListener drops repeat clicks that land in quick succession, so a fast
    // double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_team, "field 'tvTeam' and method 'onClick'");
    target.tvTeam = Utils.castView(view, R.id.tv_team, "field 'tvTeam'", TextView.class);
    viewTvTeam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", XRecyclerView.class);
    target.recyclerViewUm = Utils.findRequiredViewAsType(source, R.id.recyclerviewUm, "field 'recyclerViewUm'", XRecyclerView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_title_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UMPerformanceAnalysisFragment target = this.target;
    // A second unbind call throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pieChartMonth = null;
    target.tvBaofeil = null;
    target.tvJianshu = null;
    target.tvUm = null;
    target.tvTeam = null;
    target.recyclerView = null;
    target.recyclerViewUm = null;
    target.tvTime = null;
    target.tvMoney = null;

    // Removing the listeners drops the reference to the fragment held by the anonymous click
    // handlers.
    viewTvUm.setOnClickListener(null);
    viewTvUm = null;
    viewTvTeam.setOnClickListener(null);
    viewTvTeam = null;
  }
}
