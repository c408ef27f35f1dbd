/*
 * Static UI helpers that share two pieces of state: the times of the last allowed click for each
 * of two independent throttles. The week list builds on TimeUtil.getThisWeekMonday. Both snapshot
 * methods pass a size to drawView, which paints the view onto a white bitmap.
 */
package com.ellavik.neiquan.personalins.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.ellavik.neiquan.personalins.info.DayBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Util {
    private static final int CLICK_INTERVAL = 1000;
    private static long lastClickTime;
    private static long lastClickTime2;

    /**
     * 防连点：距上次放行不足一秒返回 false，否则返回 true。
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        // A rejected call leaves the timestamp unchanged, so the window counts from the last
        // allowed click. If a click is allowed at 5000 ms, a call at 5800 returns false and one at
        // 6000 returns true. The field starts at 0, so the first call passes.
        if (now - lastClickTime < CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    /**
     * 同 isFastClick，另记时间，供保存、下一题等按钮使用。
     */
    public static boolean isFastClick2() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime2 < CLICK_INTERVAL) {
            return false;
        }
        lastClickTime2 = now;
        return true;
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // which becomes 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String getThisTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /**
     * 本周周一到周日。
     */
    public static List<DayBean> getWeekData(SimpleDateFormat format) {
        return getWeekDataNum(format, new Date());
    }

    /**
     * date 所在周的周一到周日：time 用 format 写出，timenyr 为 yyyy-MM-dd。
     */
    public static List<DayBean> getWeekDataNum(SimpleDateFormat format, Date date) {
        SimpleDateFormat nyr = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        c.setTime(TimeUtil.getThisWeekMonday(date));
        List<DayBean> list = new ArrayList<>();
        // i runs from 0 to 6 starting on Monday, so a Sunday date ends up last in the week that
        // began the Monday before.
        for (int i = 0; i < 7; i++) {
            DayBean bean = new DayBean(format.format(c.getTime()), i + "", false);
            bean.setTimenyr(nyr.format(c.getTime()));
            list.add(bean);
            c.add(Calendar.DATE, 1);
        }
        return list;
    }

    /**
     * 把可滚动视图的全部内容画成一张图。
     */
    public static Bitmap getScrollViewBitmap(ViewGroup scrollView, Context context) {
        int height = 0;
        // Adds up the children's heights, because the scroll view's own height covers only its
        // visible part.
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }
        return drawView(scrollView, scrollView.getWidth(), height);
    }

    public static Bitmap getLinViewBitmap(Context context, View view) {
        return drawView(view, view.getWidth(), view.getHeight());
    }

    private static Bitmap drawView(View view, int width, int height) {
        // Width and height must be positive or createBitmap throws IllegalArgumentException; a
        // view that hasn't been laid out has zero size.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }
}
