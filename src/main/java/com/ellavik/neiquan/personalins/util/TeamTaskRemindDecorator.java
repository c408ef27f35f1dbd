/*
 * Calendar decorator that dots every day whose date string appears among the trainDate values of
 * the list.
 */
package com.ellavik.neiquan.personalins.util;

import android.content.Context;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.TeamListInfo;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 团队任务日历：有任务（trainDate）的日子下面加红点
 */
public class TeamTaskRemindDecorator implements DayViewDecorator {
    private final Context context;
    /**
     * trainDate strings; duplicates collapse into one entry.
     */
    private final Set<String> days = new HashSet<>();

    public TeamTaskRemindDecorator(Context context, List<TeamListInfo.ResponseInfoBean> list) {
        this.context = context;
        for (TeamListInfo.ResponseInfoBean bean : list) {
            days.add(bean.trainDate);
        }
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Converts the day's millis with TimeUtil.currentDateStrByDate, so a trainDate matches
        // only when written exactly as that method formats dates.
        return days.contains(TimeUtil.currentDateStrByDate(day.getDate().getTime()));
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new DotSpan(5, context.getResources().getColor(R.color.newred)));
    }
}
