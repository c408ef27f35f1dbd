/*
 * Lets the user pick a date range on a MaterialCalendarView in range mode and returns it to the
 * calling activity. The back control finishes without setting a result. The confirm control reads
 * the selected days, takes the earliest and latest, formats both as yyyy-MM-dd and finishes with
 * result code 4, carrying them as the "start" and "stop" extras.
 */
package com.ellavik.neiquan.personalins.calendar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.util.ToastUtil;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 选择日期区间：在日历上点开始和结束两天，点“确定”后以结果码 4 交回 start、stop（yyyy-MM-dd）
 */
public class LvActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_lv);
        final MaterialCalendarView calendarView = (MaterialCalendarView) findViewById(R.id.calendarView);
        calendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_RANGE);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<CalendarDay> days = calendarView.getSelectedDates();
                // With nothing selected the activity stays open and only shows a toast.
                if (days.isEmpty()) {
                    ToastUtil.showCompletedToast(LvActivity.this, "请选择时间");
                    return;
                }
                // Both ends start at the first selected day and the loop widens them, so the
                // result does not depend on list order: days 5, 3, 4 give start day 3 and stop day
                // 5, and a single selected day gives start equal to stop.
                CalendarDay start = days.get(0);
                CalendarDay stop = days.get(0);
                for (CalendarDay day : days) {
                    if (day.isBefore(start)) {
                        start = day;
                    }
                    if (day.isAfter(stop)) {
                        stop = day;
                    }
                }
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                Intent intent = new Intent();
                intent.putExtra("start", format.format(start.getDate()));
                intent.putExtra("stop", format.format(stop.getDate()));
                setResult(4, intent);
                finish();
            }
        });
    }
}
