/*
 * Connects each view field of the report-list view holder to its view in the row layout, and later
 * disconnects them. The constructor looks up each id in the source view and stores the result into
 * the matching holder field. unbind sets the same fields and the stored target to null, so the
 * holder no longer refers to the row's views. Each binding can be cleared only once.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;

public class StatisticaTsrReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind runs. A null value marks the binding as already cleared.
   */
  private StatisticaTsrReportAdapter.ViewHolder target;

  @UiThread
  public StatisticaTsrReportAdapter$ViewHolder_ViewBinding(StatisticaTsrReportAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // If the id is absent from the source view, or the view is not of the requested class, the
    // lookup fails with an exception that names the field. So the row layout must contain every id
    // listed here.
    target.tvKpi1 = Utils.findRequiredViewAsType(source, R.id.kpi1, "field 'tvKpi1'", TextView.class);
    target.tvKpi2 = Utils.findRequiredViewAsType(source, R.id.kpi2, "field 'tvKpi2'", TextView.class);
    target.tvKpi5 = Utils.findRequiredViewAsType(source, R.id.kpi5, "field 'tvKpi5'", TextView.class);
    target.tvKpi6 = Utils.findRequiredViewAsType(source, R.id.kpi6, "field 'tvKpi6'", TextView.class);
    target.tvKpi8 = Utils.findRequiredViewAsType(source, R.id.kpi8, "field 'tvKpi8'", TextView.class);
    target.tvKpi9 = Utils.findRequiredViewAsType(source, R.id.kpi9, "field 'tvKpi9'", TextView.class);
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
    target.tvTrain = Utils.findRequiredViewAsType(source, R.id.tv_train, "field 'tvTrain'", TextView.class);
    target.tvStudy = Utils.findRequiredViewAsType(source, R.id.tv_study, "field 'tvStudy'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll, "field 'linearLayout'", LinearLayout.class);
    target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'linearLayout2'", LinearLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    // The field names do not follow the ids here: ivRight is bound to the plain "iv" id, while
    // tvRight uses tv_right.
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticaTsrReportAdapter.ViewHolder target = this.target;
    // A second unbind call on the same binding throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields are nulled, so any later unbind call takes
    // the exception path above.
    this.target = null;

    target.tvKpi1 = null;
    target.tvKpi2 = null;
    target.tvKpi5 = null;
    target.tvKpi6 = null;
    target.tvKpi8 = null;
    target.tvKpi9 = null;
    target.tvItem = null;
    target.tvTrain = null;
    target.tvStudy = null;
    target.tvTime = null;
    target.linearLayout = null;
    target.linearLayout2 = null;
    target.ivAvatar = null;
    target.ivRight = null;
    target.tvRight = null;
  }
}
