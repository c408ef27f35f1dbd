package com.ellavik.neiquan.personalins.TUi;

/**
 * The IM login of this app's user: its id and signature, and whether it logs in by itself.
 */
public class UserInfo {
    private static UserInfo sUserInfo;
    private String userId;
    private String userSig;
    private boolean autoLogin;

    public static synchronized UserInfo getInstance() {
        if (sUserInfo == null) {
            sUserInfo = new UserInfo();
        }
        return sUserInfo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }

    public boolean isAutoLogin() {
        return autoLogin;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }
}
