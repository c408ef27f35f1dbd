/*
 * ButterKnife view binding for TeamDataAndStudyReportFragment. The constructor fills the
 * fragment's list, time label, calendar and button fields from the source view and routes clicks
 * on tv_today and iv_addImage to the fragment's single onClick(View). It keeps those two clickable
 * views so that unbind can detach their listeners after nulling every bound field; a second unbind
 * throws IllegalStateException.
 */
package com.ellavik.neiquan.personalins.fragment;

import android.view.View;
import android.widget.ImageView;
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

public class TeamDataAndStudyReportFragment_ViewBinding implements Unbinder {
  private TeamDataAndStudyReportFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; view2131755889 plays the same role
   * for the image view.
   */
  private View view2131755886;

  private View view2131755889;

  @UiThread
  public TeamDataAndStudyReportFragment_ViewBinding(final TeamDataAndStudyReportFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewStudy, "field 'recyclerView'", XRecyclerView.class);
    target.tvTIme = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTIme'", TextView.class);
    // findRequiredView is used here instead of findRequiredViewAsType because the same view also
    // needs a click listener; castView then checks its type.
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'tvToday' and method 'onClick'");
    target.tvToday = Utils.castView(view, R.id.tv_today, "field 'tvToday'", TextView.class);
    view2131755886 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap reaches onClick once. Both views call the same onClick, which must tell
    // them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_addImage, "field 'ivAddPictar' and method 'onClick'");
    target.ivAddPictar = Utils.castView(view, R.id.iv_addImage, "field 'ivAddPictar'", ImageView.class);
    view2131755889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The week-mode calendar, the month-mode calendar and the slidelayout container are bound
    // separately so the fragment can address each one.
    target.materialCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView_week_mode, "field 'materialCalendarView'", MaterialCalendarView.class);
    target.materialCalendarViewMonth = Utils.findRequiredViewAsType(source, R.id.calendarView_month_mode, "field 'materialCalendarViewMonth'", MaterialCalendarView.class);
    target.monthWeekMaterialCalendarView = Utils.findRequiredViewAsType(source, R.id.slidelayout, "field 'monthWeekMaterialCalendarView'", MonthWeekMaterialCalendarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamDataAndStudyReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvTIme = null;
    target.tvToday = null;
    target.ivAddPictar = null;
    target.materialCalendarView = null;
    target.materialCalendarViewMonth = null;
    target.monthWeekMaterialCalendarView = null;

    // Removing the listeners drops each view's reference to the unbound fragment before the view
    // fields are cleared.
    view2131755886.setOnClickListener(null);
    view2131755886 = null;
    view2131755889.setOnClickListener(null);
    view2131755889 = null;
  }
}
