/*
 * Manages one shared loading dialog held in a static field, plus a builder for separate dialogs.
 * showLoading dismisses the current loading dialog before creating and showing a new one, and
 * dismissLoading and isShow act on that same field. showDialog returns a dialog that is not shown
 * and not tracked, and it writes "0" under "isfirst2app" when that dialog is dismissed.
 */
package com.ellavik.neiquan.personalins.util;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.widget.SafeProgressDialog;

/**
 * 工具类
 *
 */
public class DialogUtil {

    public static SafeProgressDialog dialog;

    /**
     * 加载对话框是否正在显示
     */
    public static boolean isShow() {
        return null != dialog && dialog.isShowing();
    }

    /**
     * 弹出显示加载进度的对话框
     *
     * @param isTickCancel 请求响应前，点触屏幕后，cancel为true
     */
    public static SafeProgressDialog showLoading(Context context, final boolean isTickCancel) {
        dismissLoading();
        dialog = new SafeProgressDialog(context, R.style.Dialog_Fullscreen);
           View layout = LayoutInflater.from(context)
                .inflate(R.layout.me_loading_second, null);
        dialog.setContentView(layout);
        dialog.setCancelable(isTickCancel);
        dialog.setCanceledOnTouchOutside(isTickCancel);
        if (null != dialog && !dialog.isShowing()) {
            dialog.show();
        }
        // When the dialog is cancellable, any touch on its content dismisses it. The handler
        // returns false, so the touch is still passed on.
        layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isTickCancel && null != dialog && dialog.isShowing()) {
                    dialog.dismiss();
                }
                return false;
            }
        });
        return dialog;
    }

    /**
     * 关闭显示加载进度的对话框
     */
    public static void dismissLoading() {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * The dialog is returned unshown and is not stored in the static field, so the caller must
     * call show() and dismiss it itself.
     */
    public static SafeProgressDialog showDialog(Context context, View layout) {
        SafeProgressDialog dialog = new SafeProgressDialog(context, R.style.Dialog_Fullscreen);
        dialog.setContentView(layout);
        dialog.setCancelable(true);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                MyApplication.spUtil.put("isfirst2app", "0");
            }
        });
        return dialog;
    }

}
