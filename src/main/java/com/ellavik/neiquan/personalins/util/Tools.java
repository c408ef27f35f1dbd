/*
 * Keeps at most one wait dialog in a static field: showing a new one first dismisses the old one,
 * and dismissing clears the field so the next call starts fresh.
 */
package com.ellavik.neiquan.personalins.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 上传录音时的等待框。
 */
public class Tools {
    private static ProgressDialog waitDialog;

    public static void showWaitDialog(Context c, String msg) {
        dismissWaitDialog();
        waitDialog = new ProgressDialog(c);
        waitDialog.setMessage(msg);
        waitDialog.setCancelable(false);
        waitDialog.show();
    }

    public static void dismissWaitDialog() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
        waitDialog = null;
    }
}
