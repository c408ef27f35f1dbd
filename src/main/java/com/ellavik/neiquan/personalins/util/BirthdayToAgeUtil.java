/*
 * Turns a birthday string into whole years of age as of the device's current date.
 */
package com.ellavik.neiquan.personalins.util;

import java.util.Calendar;

public class BirthdayToAgeUtil {

    /**
     * 生日（年、月、日，如 1990/05/20）到今天的周岁。
     */
    public static String BirthdayToAge(String birthday) {
        // Splitting on runs of non-digits accepts any separator between year, month and day; the
        // string must start with the year digits and hold at least three numbers, or parsing
        // throws.
        String[] ymd = birthday.trim().split("\\D+");
        int year = Integer.parseInt(ymd[0]);
        int month = Integer.parseInt(ymd[1]);
        int day = Integer.parseInt(ymd[2]);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - year;
        // Calendar months count from zero, so one is added to compare with the parsed month.
        int nowMonth = now.get(Calendar.MONTH) + 1;
        // The birthday has not come yet this year if today's month is earlier, or it is the same
        // month with an earlier day, so one year is taken off.
        if (nowMonth < month || (nowMonth == month && now.get(Calendar.DAY_OF_MONTH) < day)) {
            age--;
        }
        return String.valueOf(age);
    }
}
