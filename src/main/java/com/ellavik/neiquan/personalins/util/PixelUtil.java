/*
 * Converts dp to pixels and forwards screen size queries to ScreenUtil.
 */
package com.ellavik.neiquan.personalins.util;

import android.content.Context;

/**
 * dp 与像素换算，屏幕宽高
 */
public class PixelUtil {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to nearest: 10 dp at density 1.5 gives 15.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return ScreenUtil.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return ScreenUtil.getScreenHeight(context);
    }
}
