/*
 * Holds the user's account data as private Strings with getters only. Values come in when the
 * object is filled, and nothing in this class changes them afterwards.
 */
package com.ellavik.neiquan.personalins.info;

import java.io.Serializable;

/**
 * The signed-in user as the login and getUser answers send it (BaseInfo.user).
 */
public class UserInfo implements Serializable {
    private String token;
    private String account;
    private String userState;
    private String headpic;
    private String expireTime;//到期时间
    private String phone;
    private String nickname;
    private String mysign;//个性签名
    /**
     * studyTime, like expireTime, is text; parse it before any date or time arithmetic.
     */
    private String studyTime;
    private String companyType;//机构编码
    private String corporateName;//机构名称

    public String getToken() {
        return token;
    }

    public String getAccount() {
        return account;
    }

    public String getUserState() {
        return userState;
    }

    public String getHeadpic() {
        return headpic;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getPhone() {
        return phone;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMysign() {
        return mysign;
    }

    public String getStudyTime() {
        return studyTime;
    }

    public String getCompanyType() {
        return companyType;
    }

    public String getCorporateName() {
        return corporateName;
    }
}
