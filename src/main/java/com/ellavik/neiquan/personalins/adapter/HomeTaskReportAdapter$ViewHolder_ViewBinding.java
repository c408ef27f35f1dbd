/*
 * Binds the label and pie-chart views of a task-report row into HomeTaskReportAdapter.ViewHolder
 * fields, looking each up by id in the inflated row, and clears both on unbind. The label field
 * reads from the tv_name id. Unbinding twice throws IllegalStateException.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;

import lecho.lib.hellocharts.view.PieChartView;

public class HomeTaskReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeTaskReportAdapter.ViewHolder target;

  @UiThread
  public HomeTaskReportAdapter$ViewHolder_ViewBinding(HomeTaskReportAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvLabel'", TextView.class);
    // The view must be a hellocharts PieChartView, or the lookup throws.
    target.pieChartView = Utils.findRequiredViewAsType(source, R.id.mPieChart, "field 'pieChartView'", PieChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTaskReportAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
    target.pieChartView = null;
  }
}
