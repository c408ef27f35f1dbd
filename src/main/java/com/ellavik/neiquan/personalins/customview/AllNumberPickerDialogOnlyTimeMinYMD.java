/*
 * Builds the base date dialog with the hour and minute columns shown, and on confirm reports the
 * chosen Date including its time, plus the hour and minute values.
 */
package com.ellavik.neiquan.personalins.customview;

import android.content.Context;

import java.util.Date;

/**
 * 年月日加时、分的选择框：三个布尔参数依次决定是否显示日、月、年列，时、分列总是显示。
 * 点“确定”后回调所选日期（含时分）以及小时、分钟。
 */
public class AllNumberPickerDialogOnlyTimeMinYMD extends AllDateTimeDialogOnlyYMD {
    /**
     * Separate from the base class's private callBack, which stays null here, so only this
     * override of onSure reports.
     */
    private final MyOnDateSetListener callBack;

    public AllNumberPickerDialogOnlyTimeMinYMD(Context context, MyOnDateSetListener callBack,
                                               boolean isDayVisible, boolean isMonthVisible, boolean isYearVisible) {
        super(context, isDayVisible, isMonthVisible, isYearVisible, true);
        this.callBack = callBack;
    }

    @Override
    void onSure() {
        if (callBack != null) {
            callBack.onDateSet(selectedDate(), npHour.getValue(), npMinute.getValue());
        }
    }

    /**
     * Shadows the base class's interface of the same name inside this class, adding hour and
     * minute parameters.
     */
    public interface MyOnDateSetListener {
        void onDateSet(Date date, int hour, int minute);
    }
}
