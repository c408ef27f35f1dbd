/*
 * Shows a bottom sheet of NumberPicker columns for year, month, day, hour and minute, starts them
 * at the current time and reports the chosen Date on confirm. The public constructor hides the
 * hour and minute columns; the package-private one also takes whether they show, and a subclass
 * can override onSure to report differently. Changing year or month re-limits the day column to
 * that month's length.
 */
package com.ellavik.neiquan.personalins.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.ellavik.neiquan.personalins.R;

import java.util.Calendar;
import java.util.Date;

/**
 * 底部弹出的年月日选择框，三个布尔参数依次决定是否显示日、月、年列（不显示的列取当前值）。
 * 点“确定”后以所选日期（0 点）回调 MyOnDateSetListener。
 */
public class AllDateTimeDialogOnlyYMD extends Dialog implements NumberPicker.OnValueChangeListener {
    /**
     * Hidden columns still hold values: initmDatePicker sets them to the current time, and
     * selectedDate reads year, month and day whatever their visibility.
     */
    protected final NumberPicker npYear, npMonth, npDay, npHour, npMinute;
    private MyOnDateSetListener callBack;

    public AllDateTimeDialogOnlyYMD(Context context, MyOnDateSetListener callBack,
                                    boolean isDayVisible, boolean isMonthVisible, boolean isYearVisible) {
        // The callback is assigned after the chained constructor returns; it is only read from
        // onSure, on a later confirm click.
        this(context, isDayVisible, isMonthVisible, isYearVisible, false);
        this.callBack = callBack;
    }

    AllDateTimeDialogOnlyYMD(Context context, boolean isDayVisible, boolean isMonthVisible,
                             boolean isYearVisible, boolean isTimeVisible) {
        super(context, R.style.Dialog_Fullscreen);
        setContentView(R.layout.customview_date_time_dialog);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Calendar months are 0-based, so the month column runs 1 to 12 and the code adds or
        // subtracts 1 when converting.
        npYear = picker(R.id.dtp_year, R.id.dtp_col_year, 1900, 2100, isYearVisible);
        npMonth = picker(R.id.dtp_month, R.id.dtp_col_month, 1, 12, isMonthVisible);
        npDay = picker(R.id.dtp_day, R.id.dtp_col_day, 1, 31, isDayVisible);
        npHour = picker(R.id.dtp_hour, R.id.dtp_col_hour, 0, 23, isTimeVisible);
        npMinute = picker(R.id.dtp_minute, R.id.dtp_col_minute, 0, 59, isTimeVisible);
        findViewById(R.id.dtp_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.dtp_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss runs before onSure, so the dialog is already closed when the callback
                // runs.
                dismiss();
                onSure();
            }
        });
        initmDatePicker();
    }

    private NumberPicker picker(int id, int columnId, int min, int max, boolean visible) {
        NumberPicker picker = (NumberPicker) findViewById(id);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // Blocks focus on the picker's inner text field, so values change by scrolling rather than
        // typing.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(this);
        findViewById(columnId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return picker;
    }

    /** 把各列重置为当前时间。 */
    public void initmDatePicker() {
        Calendar c = Calendar.getInstance();
        npYear.setValue(c.get(Calendar.YEAR));
        npMonth.setValue(c.get(Calendar.MONTH) + 1);
        // The day maximum follows the current month, for example 29 in a leap-year February,
        // before the day is set.
        npDay.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
        npDay.setValue(c.get(Calendar.DAY_OF_MONTH));
        npHour.setValue(c.get(Calendar.HOUR_OF_DAY));
        npMinute.setValue(c.get(Calendar.MINUTE));
    }

    public void hideOrShow() {
        if (isShowing()) {
            dismiss();
        } else {
            show();
        }
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Only year and month affect month length. NumberPicker moves a value above a new maximum
        // down to it, so day 31 becomes 30 on switching to April.
        if (picker == npYear || picker == npMonth) {
            Calendar c = Calendar.getInstance();
            // clear removes the current time fields, so only the chosen year, month and day 1 feed
            // getActualMaximum.
            c.clear();
            c.set(npYear.getValue(), npMonth.getValue() - 1, 1);
            npDay.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
        }
    }

    /** 所选时刻；不显示时、分列时为当天 0 点。 */
    protected Date selectedDate() {
        // The hour column's visibility decides whether hour and minute are used; otherwise the
        // result is 0:00 of the chosen day.
        boolean withTime = findViewById(R.id.dtp_col_hour).getVisibility() == View.VISIBLE;
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(npYear.getValue(), npMonth.getValue() - 1, npDay.getValue(),
                withTime ? npHour.getValue() : 0, withTime ? npMinute.getValue() : 0);
        return c.getTime();
    }

    void onSure() {
        if (callBack != null) {
            callBack.onDateSet(selectedDate());
        }
    }

    public interface MyOnDateSetListener {
        void onDateSet(Date date);
    }
}
