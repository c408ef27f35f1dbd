/*
 * Hands Tencent IM start-up straight to TUILogin.init with the given app id, config and listener,
 * and returns whatever boolean TUILogin.init reports.
 */
package com.ellavik.neiquan.personalins.TUi;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.qcloud.tuicore.TUILogin;

/**
 * 腾讯云IM初始化
 */
public class TUIUtils {

    public static boolean init(Context context, int sdkAppId, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        return TUILogin.init(context, sdkAppId, config, listener);
    }
}
