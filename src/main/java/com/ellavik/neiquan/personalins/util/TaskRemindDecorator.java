/*
 * Calendar decorator that dots the days with a task, looked up in a map keyed by two-digit day of
 * month.
 */
package com.ellavik.neiquan.personalins.util;

import android.content.Context;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.TeamListInfo;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.text.SimpleDateFormat;
import java.util.Map;

/**
 * 任务日历：maps 以日（dd）为键存当月有任务的日子，这些日子下面加红点
 */
public class TaskRemindDecorator implements DayViewDecorator {
    private final Context context;
    private final Map<String, TeamListInfo.ResponseInfoBean> maps;
    /**
     * Two-digit day, matching the map keys, such as 05.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("dd");

    public TaskRemindDecorator(Context context, Map<String, TeamListInfo.ResponseInfoBean> maps) {
        this.context = context;
        this.maps = maps;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        TeamListInfo.ResponseInfoBean bean = maps.get(format.format(day.getDate()));
        // The day key alone repeats every month, so the bean's trainDate, parsed by
        // TimeUtil.str2DateByDate, must also fall on this very calendar day; a 05 entry for one
        // month leaves day 5 of other months undotted.
        return bean != null && CalendarDay.from(TimeUtil.str2DateByDate(bean.trainDate)).equals(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        // Same dot as the other reminder decorators: radius 5, newred.
        view.addSpan(new DotSpan(5, context.getResources().getColor(R.color.newred)));
    }
}
