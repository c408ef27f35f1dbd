/*
 * Thin wrappers over Toast.makeText that show the message at once; every method uses the short
 * duration except showCompletedToast_Task, which uses the long one.
 */
package com.ellavik.neiquan.personalins.util;

import android.content.Context;
import android.widget.Toast;

import com.ellavik.neiquan.personalins.MyApplication;

public class ToastUtil {

    public static void showMust(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showTest(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 操作完成的提示。
     */
    public static void showCompletedToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showCompletedToast_(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 任务完成的提示，文字较长，停留久一些。
     */
    public static void showCompletedToast_Task(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Uses the application Context held by MyApplication, so it works where the caller has no
     * Context of its own.
     */
    public static void toastShortMessage(String msg) {
        Toast.makeText(MyApplication.applicationContext, msg, Toast.LENGTH_SHORT).show();
    }
}
