// Stand-in for Tencent TUIKit (com.tencent.qcloud.tuicore / tuikit): IM is a service, so these
// are plain stand-ins that let the app's code run.
// ToastUtil: the kit's short toast, shown with the context given at TUILogin.init.
package com.tencent.qcloud.tuicore.util;

import android.widget.Toast;

import com.tencent.qcloud.tuicore.TUILogin;

public class ToastUtil {
    public static void toastShortMessage(String message) {
        if (TUILogin.getAppContext() != null) {
            Toast.makeText(TUILogin.getAppContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
