/*
 * Connects FundDetailsActivity's view fields to views looked up by id under a root view, and sends
 * back-button taps to its onClick; unbind undoes both. The one-argument constructor uses the
 * activity window's decor view as that root, and unbind may be called only once.
 */
package com.ellavik.neiquan.personalins.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.ellavik.neiquan.personalins.R;

public class FundDetailsActivity_ViewBinding implements Unbinder {
  private FundDetailsActivity target;

  /**
   * Keeps the back button so unbind can remove the click listener set on it.
   */
  private View view7f0907fc;

  @UiThread
  public FundDetailsActivity_ViewBinding(FundDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FundDetailsActivity_ViewBinding(final FundDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, naming the field and method
    // in its message. The same view serves as the back field and as the click source.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view7f0907fc = view;
    // DebouncingOnClickListener drops repeat taps that come in quick succession, so a fast double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    target.tvFundTitle = Utils.findRequiredViewAsType(source, R.id.tv_fundtitle, "field 'tvFundTitle'", TextView.class);
    target.tvFundCode = Utils.findRequiredViewAsType(source, R.id.tv_fundcode, "field 'tvFundCode'", TextView.class);
    target.tvFundMoney = Utils.findRequiredViewAsType(source, R.id.tv_fundmoney, "field 'tvFundMoney'", TextView.class);
    target.tvFundBili = Utils.findRequiredViewAsType(source, R.id.tv_fundbili, "field 'tvFundBili'", TextView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.recyclerViewXlable = Utils.findRequiredViewAsType(source, R.id.recyclerView_xlable, "field 'recyclerViewXlable'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FundDetailsActivity target = this.target;
    // A second call finds target already null and throws, so each binding may be unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerView = null;
    target.tvFundTitle = null;
    target.tvFundCode = null;
    target.tvFundMoney = null;
    target.tvFundBili = null;
    target.lineChart = null;
    target.recyclerViewXlable = null;

    view7f0907fc.setOnClickListener(null);
    view7f0907fc = null;

  }
}
