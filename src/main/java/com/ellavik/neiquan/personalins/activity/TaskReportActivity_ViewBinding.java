/*
 * Wires TaskReportActivity's layout into the activity's fields: a back icon, three recycler lists,
 * a line chart, a scroll view, three section headers with their icons and texts, six KPI text
 * views and several containers. Five views also get click listeners: the back icon, the section
 * rows ll_item, ll_study and ll_trace, and tv_setleave. All five forward to the single
 * target.onClick, which must tell them apart by view id. unbind clears every field and detaches
 * those five listeners, and it can run only once.
 */
package com.ellavik.neiquan.personalins.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.ellavik.neiquan.personalins.R;

public class TaskReportActivity_ViewBinding implements Unbinder {
  private TaskReportActivity target;

  /**
   * The five fields below hold only the clickable views, so unbind can later remove their
   * listeners; views bound without a listener need no such reference.
   */
  private View viewTitleBack;

  private View viewLlItem;

  private View viewLlStudy;

  private View viewLlTrace;

  private View viewTvSetleave;

  @UiThread
  public TaskReportActivity_ViewBinding(TaskReportActivity target) {
    // Uses the activity's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskReportActivity_ViewBinding(final TaskReportActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched once as a plain View and then cast, so the same reference serves
    // both the field and the listener.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    viewTitleBack = view;
    // The debouncing listener ignores a click that arrives before the main thread has moved past
    // the previous one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a handler are looked up and type-checked in one call; a missing id or a wrong
    // widget type throws.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.itemRecycle = Utils.findRequiredViewAsType(source, R.id.itemRecycle, "field 'itemRecycle'", RecyclerView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // The section row containers are the clickable parts, while the titles, contents and icons
    // bound further down have no listener.
    view = Utils.findRequiredView(source, R.id.ll_item, "field 'linItem' and method 'onClick'");
    target.linItem = Utils.castView(view, R.id.ll_item, "field 'linItem'", LinearLayout.class);
    viewLlItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_study, "field 'linStudy' and method 'onClick'");
    target.linStudy = Utils.castView(view, R.id.ll_study, "field 'linStudy'", LinearLayout.class);
    viewLlStudy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Field names keep their own spelling, such as studyRecycel for the studyRecycle id.
    target.studyRecycel = Utils.findRequiredViewAsType(source, R.id.studyRecycle, "field 'studyRecycel'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_trace, "field 'llTrace' and method 'onClick'");
    target.llTrace = Utils.castView(view, R.id.ll_trace, "field 'llTrace'", LinearLayout.class);
    viewLlTrace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.traceRecycle = Utils.findRequiredViewAsType(source, R.id.traceRecycle, "field 'traceRecycle'", RecyclerView.class);
    target.ivItem = Utils.findRequiredViewAsType(source, R.id.iv_item, "field 'ivItem'", ImageView.class);
    target.ivItem2 = Utils.findRequiredViewAsType(source, R.id.iv_item2, "field 'ivItem2'", ImageView.class);
    target.ivItem3 = Utils.findRequiredViewAsType(source, R.id.iv_item3, "field 'ivItem3'", ImageView.class);
    target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'tvItemTitle'", TextView.class);
    target.tvItemContent = Utils.findRequiredViewAsType(source, R.id.tv_item_content, "field 'tvItemContent'", TextView.class);
    target.tvStudyTitle = Utils.findRequiredViewAsType(source, R.id.tv_study_title, "field 'tvStudyTitle'", TextView.class);
    target.tvStudyContent = Utils.findRequiredViewAsType(source, R.id.tv_study_content, "field 'tvStudyContent'", TextView.class);
    target.tvTraceTitle = Utils.findRequiredViewAsType(source, R.id.tv_trace_title, "field 'tvTraceTitle'", TextView.class);
    target.tvTraceContent = Utils.findRequiredViewAsType(source, R.id.tv_trace_content, "field 'tvTraceContent'", TextView.class);
    // Only kpi1, kpi2, kpi5, kpi6, kpi8 and kpi9 are bound into fields.
    target.tvKpi1 = Utils.findRequiredViewAsType(source, R.id.kpi1, "field 'tvKpi1'", TextView.class);
    target.tvKpi2 = Utils.findRequiredViewAsType(source, R.id.kpi2, "field 'tvKpi2'", TextView.class);
    target.tvKpi5 = Utils.findRequiredViewAsType(source, R.id.kpi5, "field 'tvKpi5'", TextView.class);
    target.tvKpi6 = Utils.findRequiredViewAsType(source, R.id.kpi6, "field 'tvKpi6'", TextView.class);
    target.tvKpi8 = Utils.findRequiredViewAsType(source, R.id.kpi8, "field 'tvKpi8'", TextView.class);
    target.tvKpi9 = Utils.findRequiredViewAsType(source, R.id.kpi9, "field 'tvKpi9'", TextView.class);
    // The id tv_setleave feeds the field tvComplete, so a search by one name will not find the
    // other.
    view = Utils.findRequiredView(source, R.id.tv_setleave, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.tv_setleave, "field 'tvComplete'", TextView.class);
    viewTvSetleave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitleTime = Utils.findRequiredViewAsType(source, R.id.tv_titletime, "field 'tvTitleTime'", TextView.class);
    target.llkpi = Utils.findRequiredViewAsType(source, R.id.ll_kpi, "field 'llkpi'", LinearLayout.class);
    // The id ll fills the field lin.
    target.lin = Utils.findRequiredViewAsType(source, R.id.ll, "field 'lin'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskReportActivity target = this.target;
    // Clearing target first makes any later call fail here instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops each of the activity's references to its views, so they are no longer held through the
    // activity.
    target.back = null;
    target.title = null;
    target.itemRecycle = null;
    target.lineChart = null;
    target.tvTime = null;
    target.scrollView = null;
    target.linItem = null;
    target.linStudy = null;
    target.studyRecycel = null;
    target.llTrace = null;
    target.traceRecycle = null;
    target.ivItem = null;
    target.ivItem2 = null;
    target.ivItem3 = null;
    target.tvItemTitle = null;
    target.tvItemContent = null;
    target.tvStudyTitle = null;
    target.tvStudyContent = null;
    target.tvTraceTitle = null;
    target.tvTraceContent = null;
    target.tvKpi1 = null;
    target.tvKpi2 = null;
    target.tvKpi5 = null;
    target.tvKpi6 = null;
    target.tvKpi8 = null;
    target.tvKpi9 = null;
    target.tvComplete = null;
    target.tvTitleTime = null;
    target.llkpi = null;
    target.lin = null;
    target.ll2 = null;

    // Each of the five stored clickable views loses its listener, which also drops that listener's
    // captured reference to the activity.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewLlItem.setOnClickListener(null);
    viewLlItem = null;
    viewLlStudy.setOnClickListener(null);
    viewLlStudy = null;
    viewLlTrace.setOnClickListener(null);
    viewLlTrace = null;
    viewTvSetleave.setOnClickListener(null);
    viewTvSetleave = null;
  }
}
