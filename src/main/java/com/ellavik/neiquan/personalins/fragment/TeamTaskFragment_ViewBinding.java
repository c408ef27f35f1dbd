/*
 * Binds TeamTaskFragment's annotated views: the constructor finds each view in the inflated
 * layout, writes it into the fragment's fields and routes taps on tv_today through a debouncing
 * listener to onClick. unbind clears those fields and that listener, and can run once per binding.
 */
package com.ellavik.neiquan.personalins.fragment;

import android.view.View;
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

public class TeamTaskFragment_ViewBinding implements Unbinder {
    private TeamTaskFragment target;

    /**
     * Kept apart from target.tvToday so unbind can still detach the listener after the field is
     * cleared.
     */
    private View tvTodayView;

    @UiThread
    public TeamTaskFragment_ViewBinding(final TeamTaskFragment target, View source) {
        this.target = target;

        // Each findRequiredViewAsType throws with the quoted field name when the id is missing or
        // the view has another type, so the layout must hold all six views.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.materialCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView_week_mode, "field 'materialCalendarView'", MaterialCalendarView.class);
        target.materialCalendarViewMonth = Utils.findRequiredViewAsType(source, R.id.calendarView_month_mode, "field 'materialCalendarViewMonth'", MaterialCalendarView.class);
        target.monthWeekMaterialCalendarView = Utils.findRequiredViewAsType(source, R.id.slidelayout, "field 'monthWeekMaterialCalendarView'", MonthWeekMaterialCalendarView.class);
        target.tvTIme = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTIme'", TextView.class);
        tvTodayView = Utils.findRequiredView(source, R.id.tv_today, "field 'tvToday' and method 'onClick'");
        target.tvToday = Utils.castView(tvTodayView, R.id.tv_today, "field 'tvToday'", TextView.class);
        // The debouncing listener drops a tap that arrives before the previous one has finished
        // posting, so quick double taps call onClick once.
        tvTodayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TeamTaskFragment target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.recyclerView = null;
        target.materialCalendarView = null;
        target.materialCalendarViewMonth = null;
        target.monthWeekMaterialCalendarView = null;
        target.tvTIme = null;
        target.tvToday = null;

        tvTodayView.setOnClickListener(null);
        tvTodayView = null;

    }
}
