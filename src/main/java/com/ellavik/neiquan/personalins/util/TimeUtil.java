/*
 * Formats epoch milliseconds and durations into display strings and parses date text back, using
 * the device's default time zone and locale. Formatting goes through the private format helper or
 * a fresh SimpleDateFormat, and many public methods are aliases that produce the same pattern
 * under different names. The week and month helpers use Calendar: getThisWeekMonday walks back to
 * a Monday, and the month helpers set the day to the first or last of the month. The parsing
 * methods differ on bad input: some throw, and others return null, "" or 0.
 */
package com.ellavik.neiquan.personalins.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间与日期的格式化。毫秒参数都是 epoch 毫秒（时长类方法除外），日期文字默认为 yyyy-MM-dd。
 */
public class TimeUtil {
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so Sunday (1) is at index 0 and Saturday (7) is
     * at index 6.
     */
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * A new SimpleDateFormat is built on each call, so no formatter instance, with its mutable
     * parse state, is shared between callers.
     */
    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    /** 今天，yyyy-MM-dd。 */
    public static String getTime() {
        return format("yyyy-MM-dd", System.currentTimeMillis());
    }

    public static String getTimeYear() {
        return format("yyyy", System.currentTimeMillis());
    }

    /**
     * Throws ParseException when the text doesn't begin with a yyyy-MM-dd date.
     */
    public static Date ConverToDate(String date) throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd").parse(date);
    }

    /** yyyy-MM-dd HH:mm，日期与时间之间可有多个空格。 */
    public static Date ConverToDateYMDHM(String date) throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(date);
    }

    public static String ConverToDateLong(long millis) {
        return format("yyyy-MM-dd HH:mm", millis);
    }

    /** 解析失败返回 null。 */
    public static Date str2DateByDate(String date) {
        // A null date returns null without parsing, and a ParseException is printed and also
        // becomes null, so callers can't tell the two cases apart.
        try {
            return date == null ? null : new SimpleDateFormat("yyyy-MM-dd").parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** yyyy-MM-dd 转为 MM月dd日，解析失败原样返回。 */
    public static String strToStringEm(String date) {
        Date d = str2DateByDate(date);
        // Null input comes back as null, because a failed lookup returns the argument unchanged.
        return d == null ? date : new SimpleDateFormat("MM月dd日").format(d);
    }

    public static String currentDateStrByDate(long millis) {
        return format("yyyy-MM-dd", millis);
    }

    public static String currentDateStrByDateThisDay() {
        return getTime();
    }

    public static String currentDateStrByDateYM() {
        return format("yyyy-MM", System.currentTimeMillis());
    }

    public static String currentDateStrByDateYM(Date date) {
        return new SimpleDateFormat("yyyy-MM").format(date);
    }

    public static String getMonthYearTime() {
        return getMonthYearTime(System.currentTimeMillis());
    }

    public static String getMonthYearTime(long millis) {
        return format("yyyy年MM月", millis);
    }

    /** 毫秒数字串或 yyyy-MM-dd 日期，解析失败返回 ""。 */
    public static String getMonthYearTime(String time) {
        // An all-digit string is taken as epoch milliseconds, and one too large for a long makes
        // parseLong throw NumberFormatException. Anything else, including null, goes through
        // str2DateByDate.
        if (time != null && time.matches("\\d+")) {
            return getMonthYearTime(Long.parseLong(time));
        }
        Date d = str2DateByDate(time);
        return d == null ? "" : getMonthYearTime(d.getTime());
    }

    public static String getTimeByYMD(long millis) {
        return format("yyyy-MM-dd", millis);
    }

    public static String getTimeByMillSecondYYYY(long millis) {
        return format("yyyy-MM-dd", millis);
    }

    /** 任务列表带给打卡页的日期，那里按 yyyy-MM-dd 解析。 */
    public static String getTimeByymM(long millis) {
        return format("yyyy-MM-dd", millis);
    }

    public static String getTimeByymdHM(long millis) {
        return format("yyyy-MM-dd HH:mm", millis);
    }

    public static String getTimeByMD(long millis) {
        return format("MM月dd日", millis);
    }

    public static String getTimeByMMDD(long millis) {
        return format("MM-dd", millis);
    }

    /** 不带年和时分：MM月dd日。 */
    public static String getTimeByMMEDDNOyhm(long millis) {
        return format("MM月dd日", millis);
    }

    /** 不带年：MM月dd日 HH:mm。 */
    public static String getTimeByMMEDDNOyhms(long millis) {
        return format("MM月dd日 HH:mm", millis);
    }

    /** HH:mm，调用方按 ":" 拆成时和分。 */
    public static String getTimeByMillHHSecond(long millis) {
        return format("HH:mm", millis);
    }

    public static String getTimeByMMDDmaohao(long millis) {
        return format("HH:mm", millis);
    }

    /** 今天的 HH:mm 对应的毫秒数，用来比较先后。 */
    public static long toTimeByMillHHSecond(String time) {
        try {
            return new SimpleDateFormat("HH:mm").parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static String getDayofWeek(String millis) {
        // The argument must be decimal epoch milliseconds; other text throws
        // NumberFormatException.
        return getTimeByWeek(Long.parseLong(millis));
    }

    public static String getTimeByWeek(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return WEEK[c.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** 时长（毫秒）显示为 mm:ss。按本地时区格式化，整时区偏移不影响分秒。 */
    public static String getTimeByMillSecond(long millis) {
        return format("mm:ss", millis);
    }

    /** 时长文字（mm:ss、mm/ss 或 hh/mm/ss）换算成秒。 */
    public static long getMillSecondTimeBy(String time) {
        long seconds = 0;
        // Each part shifts the total by one base-60 place: "03:05" gives 3, then 3*60+5 = 185, and
        // "01/02/03" gives 1, then 62, then 3723. A part that isn't a number throws
        // NumberFormatException, and so does the single empty part that "" splits into.
        for (String part : time.trim().split("[:/]")) {
            seconds = seconds * 60 + Long.parseLong(part.trim());
        }
        return seconds;
    }

    /** 时长（毫秒）写成 03m05s，调用方再换成 03:05。 */
    public static String generateTime(long millis) {
        // Only whole seconds are kept and the rest is dropped: 185999 ms gives 185 s, written
        // 03m05s. Minutes above 99 print with three digits.
        long total = millis / 1000;
        return String.format("%02dm%02ds", total / 60, total % 60);
    }

    /** 时长（秒）写成 mm:ss。 */
    public static String generateFenTime(long seconds) {
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    /** 该日所在周的周一（周日算上一周）。 */
    public static Date getThisWeekMonday(Date date) {
        return getFirstDayOfWeek(date, Calendar.MONDAY);
    }

    public static Date getFirstDayOfWeek(Date date, int firstDayOfWeek) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Steps back one day at a time, at most six times, and keeps the time of day.
        // firstDayOfWeek must be a Calendar weekday constant, because the loop ends only on a
        // match.
        while (c.get(Calendar.DAY_OF_WEEK) != firstDayOfWeek) {
            c.add(Calendar.DATE, -1);
        }
        return c.getTime();
    }

    /** month 从 1 起。 */
    public static Date getSupportBeginDayofMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        // clear() zeroes the time fields, so the result is midnight on the first of the month;
        // Calendar months count from 0, hence month - 1.
        c.clear();
        c.set(year, month - 1, 1);
        return c.getTime();
    }

    public static String getSupportBeginDayofMonthF(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.DAY_OF_MONTH, 1);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    public static String getSupportEndDayofMonthF(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // getActualMaximum gives the real length of that month, from 28 to 31, and takes leap
        // years into account.
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }
}
