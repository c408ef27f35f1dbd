/*
 * Wires a GroupTaskActivity to its layout views. The constructor looks up each required view by id
 * under the source view (by default the window's decor view) and stores it in the activity's
 * fields. It also attaches a debouncing click listener to the back view that forwards to the
 * activity's onClick. The back view is kept so that unbind can detach that listener; unbind then
 * clears every bound field and may run only once.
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

public class GroupTaskActivity_ViewBinding implements Unbinder {
  private GroupTaskActivity target;

  /**
   * Holds the back view so unbind can remove its click listener; it is set to null again in
   * unbind.
   */
  private View view7f0907fc;

  @UiThread
  public GroupTaskActivity_ViewBinding(GroupTaskActivity target) {
    // Searches from the window's decor view, so each id must exist somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupTaskActivity_ViewBinding(final GroupTaskActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field and method, if the layout has no title_back view.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view7f0907fc = view;
    // The debouncing wrapper drops rapid repeat taps before they reach the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.materialCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView_week_mode, "field 'materialCalendarView'", MaterialCalendarView.class);
    target.materialCalendarViewMonth = Utils.findRequiredViewAsType(source, R.id.calendarView_month_mode, "field 'materialCalendarViewMonth'", MaterialCalendarView.class);
    target.monthWeekMaterialCalendarView = Utils.findRequiredViewAsType(source, R.id.slidelayout, "field 'monthWeekMaterialCalendarView'", MonthWeekMaterialCalendarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupTaskActivity target = this.target;
    // A second call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerView = null;
    target.materialCalendarView = null;
    target.materialCalendarViewMonth = null;
    target.monthWeekMaterialCalendarView = null;

    view7f0907fc.setOnClickListener(null);
    view7f0907fc = null;
  }
}
