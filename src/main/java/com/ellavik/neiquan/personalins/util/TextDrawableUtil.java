/*
 * Puts one compound drawable on a TextView at the given side.
 */
package com.ellavik.neiquan.personalins.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

/**
 * 给 TextView 设置图标，position：1 左，2 上，3 右，4 下
 */
public class TextDrawableUtil {

    public static void settingTextDrawable(Context context, TextView textView, int resId, int position) {
        settingTextDrawableTwo(context, textView, context.getResources().getDrawable(resId), position);
    }

    public static void settingTextDrawableTwo(Context context, TextView textView, Drawable drawable, int position) {
        // setCompoundDrawables draws with the drawable's bounds, so they are set to its minimum
        // size first; without bounds nothing shows.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The other three sides are cleared; a position outside 1 to 4 removes all drawables.
        textView.setCompoundDrawables(position == 1 ? drawable : null, position == 2 ? drawable : null,
                position == 3 ? drawable : null, position == 4 ? drawable : null);
    }
}
