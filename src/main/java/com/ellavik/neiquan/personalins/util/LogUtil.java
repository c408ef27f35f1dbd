/*
 * Logs under one fixed tag; String.valueOf turns a null message into the text null.
 */
package com.ellavik.neiquan.personalins.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "personalins";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
