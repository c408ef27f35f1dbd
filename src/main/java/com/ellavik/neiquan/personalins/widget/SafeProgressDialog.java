/*
 * Checks the owning Activity before show and dismiss; a dialog made with a non-Activity context
 * has no activity to check, so both calls go straight through.
 */
package com.ellavik.neiquan.personalins.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

/**
 * 加载进度对话框：所在页面已关闭或销毁时不再显示、也不再关闭窗口，避免窗口泄漏或
 * “View not attached to window manager” 崩溃。
 */
public class SafeProgressDialog extends Dialog {
    private final Activity activity;

    public SafeProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
        activity = context instanceof Activity ? (Activity) context : null;
    }

    @Override
    public void show() {
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
            return;
        }
        super.show();
    }

    @Override
    public void dismiss() {
        // Unlike show(), this only checks for destruction, so a dialog can still close while its
        // activity is finishing.
        if (activity != null && activity.isDestroyed()) {
            return;
        }
        super.dismiss();
    }
}
