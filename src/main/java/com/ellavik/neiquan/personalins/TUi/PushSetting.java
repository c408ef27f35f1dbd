/*
 * Wraps JPush calls on the application instance: initPush starts push, bindUserID sets the user's
 * id as this device's alias, unBindUserID deletes that alias, and unInitPush stops push.
 */
package com.ellavik.neiquan.personalins.TUi;

import com.ellavik.neiquan.personalins.MyApplication;

import cn.jpush.android.api.JPushInterface;

/**
 * 推送设置：初始化推送，把登录用户绑定为推送别名，退出时解绑。
 */
public class PushSetting {

    public void initPush() {
        JPushInterface.init(MyApplication.getIntance());
    }

    public void bindUserID(String userID) {
        JPushInterface.setAlias(MyApplication.getIntance(), 0, userID);
    }

    public void unBindUserID(String userID) {
        JPushInterface.deleteAlias(MyApplication.getIntance(), 0);
    }

    public void unInitPush() {
        JPushInterface.stopPush(MyApplication.getIntance());
    }
}
