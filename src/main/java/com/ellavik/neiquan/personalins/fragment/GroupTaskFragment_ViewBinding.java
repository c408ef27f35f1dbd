/*
 * Binds GroupTaskFragment's list, date label, week and month calendars and their month/week
 * container from an inflated layout, and sends debounced clicks on tv_today to the fragment's
 * onClick. Only tv_today gets a listener, so it is the only view this class keeps; unbind clears
 * the fragment's fields and that listener, and throws if run twice.
 */
package com.ellavik.neiquan.personalins.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amy.monthweek.materialcalendarview.MonthWeekMaterialCalendarView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.personalins.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class GroupTaskFragment_ViewBinding implements Unbinder {
  private GroupTaskFragment target;

  private View tvTodayView;

  @UiThread
  public GroupTaskFragment_ViewBinding(final GroupTaskFragment target, View source) {
    this.target = target;

    View view;
    // Field names and ids differ here: recyclerView binds to recyclerViewStudy and tvTIme to
    // tv_time, so search by id when changing the layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewStudy, "field 'recyclerView'", XRecyclerView.class);
    target.tvTIme = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTIme'", TextView.class);
    // Looked up and cast in two steps so the same view can be stored in tvTodayView for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'tvToday' and method 'onClick'");
    target.tvToday = Utils.castView(view, R.id.tv_today, "field 'tvToday'", TextView.class);
    tvTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both calendars are type-checked as MaterialCalendarView, and slidelayout must be a
    // MonthWeekMaterialCalendarView, or binding throws IllegalStateException.
    target.materialCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView_week_mode, "field 'materialCalendarView'", MaterialCalendarView.class);
    target.materialCalendarViewMonth = Utils.findRequiredViewAsType(source, R.id.calendarView_month_mode, "field 'materialCalendarViewMonth'", MaterialCalendarView.class);
    target.monthWeekMaterialCalendarView = Utils.findRequiredViewAsType(source, R.id.slidelayout, "field 'monthWeekMaterialCalendarView'", MonthWeekMaterialCalendarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupTaskFragment target = this.target;
    // this.target serves as the bound flag: it is nulled on the first call, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvTIme = null;
    target.tvToday = null;
    target.materialCalendarView = null;
    target.materialCalendarViewMonth = null;
    target.monthWeekMaterialCalendarView = null;

    // Removing the listener drops the anonymous class that captures target.
    tvTodayView.setOnClickListener(null);
    tvTodayView = null;
  }
}
