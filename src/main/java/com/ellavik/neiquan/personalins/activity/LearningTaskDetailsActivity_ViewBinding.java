/*
 * Connects LearningTaskDetailsActivity's fields to its layout: a recycler list, time and title
 * text, a week-mode and a month-mode calendar, the layout that holds both, and three clickable
 * views. The complete button, the today text and the back arrow all forward clicks to the
 * activity's single onClick, so that handler must tell them apart by view id. unbind reverses
 * every step and may run only once.
 */
package com.ellavik.neiquan.personalins.activity;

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

public class LearningTaskDetailsActivity_ViewBinding implements Unbinder {
  private LearningTaskDetailsActivity target;

  /**
   * The three view fields hold the clickable views so unbind can detach their listeners.
   */
  private View viewTitleComplete;

  private View viewTvToday;

  private View viewTitleBack;

  @UiThread
  public LearningTaskDetailsActivity_ViewBinding(LearningTaskDetailsActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearningTaskDetailsActivity_ViewBinding(final LearningTaskDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is of another type; the quoted text
    // names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewStudy, "field 'recyclerView'", XRecyclerView.class);
    target.tvTIme = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTIme'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    // title_complete is both stored on the activity and wired to onClick, so its view is also kept
    // here.
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'complete' and method 'onClick'");
    target.complete = Utils.castView(view, R.id.title_complete, "field 'complete'", TextView.class);
    viewTitleComplete = view;
    // Debouncing listeners drop rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'tvToday' and method 'onClick'");
    target.tvToday = Utils.castView(view, R.id.tv_today, "field 'tvToday'", TextView.class);
    viewTvToday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Both calendars are bound as separate fields, next to the layout that contains them, so the
    // activity can use each of them.
    target.materialCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView_week_mode, "field 'materialCalendarView'", MaterialCalendarView.class);
    target.materialCalendarViewMonth = Utils.findRequiredViewAsType(source, R.id.calendarView_month_mode, "field 'materialCalendarViewMonth'", MaterialCalendarView.class);
    target.monthWeekMaterialCalendarView = Utils.findRequiredViewAsType(source, R.id.slidelayout, "field 'monthWeekMaterialCalendarView'", MonthWeekMaterialCalendarView.class);
    // The back arrow is looked up only for its click and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LearningTaskDetailsActivity target = this.target;
    // Clearing target first makes a repeat call throw rather than null the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the activity object lives on.
    target.recyclerView = null;
    target.tvTIme = null;
    target.title = null;
    target.complete = null;
    target.tvToday = null;
    target.materialCalendarView = null;
    target.materialCalendarViewMonth = null;
    target.monthWeekMaterialCalendarView = null;

    // Listeners are removed before the view references are dropped, so no view keeps the activity
    // reachable.
    viewTitleComplete.setOnClickListener(null);
    viewTitleComplete = null;
    viewTvToday.setOnClickListener(null);
    viewTvToday = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}
