/*
 * Binds the activity's views by id and sends clicks on back, complete and today to its onClick
 * method. The constructor looks up each required view under the source and casts it to its field
 * type. The three clickable views are kept so that unbind can detach their listeners. unbind
 * clears every field and listener, and it may run only once.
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

import com.amy.monthweek.materialcalendarview.MonthWeekMaterialCalendarView;
import com.ellavik.neiquan.personalins.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class TeamTaskMangerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second call to unbind throws.
   */
  private TeamTaskMangerActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View backClickView;
  private View completeClickView;
  private View todayClickView;

  @UiThread
  public TeamTaskMangerActivity_ViewBinding(TeamTaskMangerActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must have run before
    // this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamTaskMangerActivity_ViewBinding(final TeamTaskMangerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    backClickView = view;
    // DebouncingOnClickListener drops clicks that arrive too close together. All three clickable
    // views call the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'complete' and method 'onClick'");
    target.complete = Utils.castView(view, R.id.title_complete, "field 'complete'", TextView.class);
    completeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.materialCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView_week_mode, "field 'materialCalendarView'", MaterialCalendarView.class);
    target.materialCalendarViewMonth = Utils.findRequiredViewAsType(source, R.id.calendarView_month_mode, "field 'materialCalendarViewMonth'", MaterialCalendarView.class);
    target.monthWeekMaterialCalendarView = Utils.findRequiredViewAsType(source, R.id.slidelayout, "field 'monthWeekMaterialCalendarView'", MonthWeekMaterialCalendarView.class);
    target.tvTIme = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTIme'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'tvToday' and method 'onClick'");
    target.tvToday = Utils.castView(view, R.id.tv_today, "field 'tvToday'", TextView.class);
    todayClickView = view;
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
    TeamTaskMangerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity holding no views after unbind.
    target.back = null;
    target.title = null;
    target.complete = null;
    target.recyclerView = null;
    target.materialCalendarView = null;
    target.materialCalendarViewMonth = null;
    target.monthWeekMaterialCalendarView = null;
    target.tvTIme = null;
    target.tvToday = null;

    // Each listener captured the target, so removing the listeners drops those references too.
    backClickView.setOnClickListener(null);
    backClickView = null;
    completeClickView.setOnClickListener(null);
    completeClickView = null;
    todayClickView.setOnClickListener(null);
    todayClickView = null;
  }
}
