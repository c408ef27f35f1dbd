/*
 * Calendar decorator that puts a small red dot under each day on which a visit in the given list
 * is scheduled.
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
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 客户日程：有回访（visitTime，yyyy-MM-dd）的日子下面加红点
 */
public class RemindDecorator implements DayViewDecorator {
    private final Context context;
    /**
     * Visit days as strings; duplicates collapse into one entry.
     */
    private final Set<String> days = new HashSet<>();
    /**
     * Must match the visitTime text exactly: a value with a time part or without zero padding
     * never matches.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    public RemindDecorator(Context context, List<TeamListInfo.ResponseInfoBean> list) {
        this.context = context;
        for (TeamListInfo.ResponseInfoBean bean : list) {
            days.add(bean.visitTime);
        }
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Formats the calendar day the same way and checks membership, one set lookup per drawn
        // day.
        return days.contains(format.format(day.getDate()));
    }

    @Override
    public void decorate(DayViewFacade view) {
        // Dot radius 5, in the newred color.
        view.addSpan(new DotSpan(5, context.getResources().getColor(R.color.newred)));
    }
}
