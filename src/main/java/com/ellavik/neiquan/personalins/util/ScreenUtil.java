/*
 * Reads the current screen width and height in pixels from the display metrics of the context's
 * resources.
 */
package com.ellavik.neiquan.personalins.util;

import android.content.Context;

/**
 * 屏幕宽高（像素）
 */
public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
