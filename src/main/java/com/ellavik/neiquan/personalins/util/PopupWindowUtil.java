/*
 * Creates PopupWindows at the bottom or center of a parent view, or below an anchor, all through
 * one builder. The builder dims the host activity to half opacity as the popup is created and
 * restores full opacity when it is dismissed. Dimming works only when the context is an Activity;
 * other contexts get none. Each show method returns the popup so the page can dismiss it later.
 */
package com.ellavik.neiquan.personalins.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 弹出框：显示时背景变暗，关闭时恢复。parent 是页面里用来定位弹出框的布局
 */
public class PopupWindowUtil {

    /**
     * 底部弹出
     */
    public static PopupWindow showPopImg(Context context, View view, View parent) {
        PopupWindow pop = create(context, view, true);
        pop.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        return pop;
    }

    /**
     * 居中弹出
     */
    public static PopupWindow showPopImg3(Context context, View view, View parent) {
        PopupWindow pop = create(context, view, true);
        pop.showAtLocation(parent, Gravity.CENTER, 0, 0);
        return pop;
    }

    /**
     * 底部弹出，点外面和返回键都不关闭，只能由页面调用 dismiss
     */
    public static PopupWindow showPopImgNoDiss(Context context, View view, View parent) {
        // false makes the popup neither focusable nor closable by an outside touch.
        PopupWindow pop = create(context, view, false);
        pop.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        return pop;
    }

    /**
     * 在 anchor 下方弹出
     */
    public static PopupWindow showPopImgBtmAnimation(Context context, View view, View anchor, View parent) {
        PopupWindow pop = create(context, view, true);
        pop.showAsDropDown(anchor);
        return pop;
    }

    /**
     * 在 anchor 下方居中弹出
     */
    public static PopupWindow showPopImgBtmCenterAnimation(Context context, View view, View anchor, View parent) {
        PopupWindow pop = create(context, view, true);
        pop.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Measuring with an unspecified spec gives the content's natural width before the popup is
        // shown.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Centers under the anchor: an anchor of 300 px and content of 200 px give an x offset of
        // 50; wider content gives a negative offset and shifts the popup left.
        pop.showAsDropDown(anchor, (anchor.getWidth() - view.getMeasuredWidth()) / 2, 0);
        return pop;
    }

    /**
     * 在 anchor 下方弹出，同 showPopImgBtmAnimation
     */
    public static PopupWindow showPopAlpa(Context context, View view, View anchor, View parent) {
        return showPopImgBtmAnimation(context, view, anchor, parent);
    }

    public static void dismiss(Context context, PopupWindow pop, View parent) {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
        }
        // Restores full opacity even when the popup was null or already hidden.
        setAlpha(context, 1f);
    }

    private static PopupWindow create(final Context context, View view, boolean dismissOutside) {
        // The last constructor argument is focusability, tied here to dismissOutside.
        PopupWindow pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, dismissOutside);
        // A transparent background leaves only the content view's own drawing visible.
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pop.setOutsideTouchable(dismissOutside);
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setAlpha(context, 1f);
            }
        });
        // Dimming happens at creation, before showAtLocation or showAsDropDown is called.
        setAlpha(context, 0.5f);
        return pop;
    }

    private static void setAlpha(Context context, float alpha) {
        // Contexts that are not an Activity have no window to change, so they are left alone.
        if (context instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            lp.alpha = alpha;
            ((Activity) context).getWindow().setAttributes(lp);
        }
    }
}
