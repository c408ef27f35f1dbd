// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): IM is a service, so this plain
// stand-in keeps the login state on the device and reports through the callbacks; nothing is sent.
// V2TIMManager: holds the app id and the logged-in user. A login succeeds once the SDK is set up
// with an app id and both the user id and the signature are non-empty; results are posted to
// the main thread like the SDK's.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class V2TIMManager {
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int sdkAppId;
    private String loginUser;
    private V2TIMUserFullInfo selfInfo;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public String getVersion() {
        return "stand-in";
    }

    public boolean initSDK(Context context, int sdkAppId, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        this.sdkAppId = sdkAppId;
        return sdkAppId != 0;
    }

    public void login(final String userId, String userSig, V2TIMCallback callback) {
        if (sdkAppId == 0) {
            post(callback, -1, "sdk not init");
        } else if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userSig)) {
            post(callback, -2, "invalid userID or userSig");
        } else {
            loginUser = userId;
            post(callback, 0, null);
        }
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        if (loginUser == null) {
            post(callback, -3, "not logged in");
        } else {
            selfInfo = info;
            post(callback, 0, null);
        }
    }

    private void post(final V2TIMCallback callback, final int code, final String desc) {
        if (callback == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (code == 0) {
                    callback.onSuccess();
                } else {
                    callback.onError(code, desc);
                }
            }
        });
    }
}
