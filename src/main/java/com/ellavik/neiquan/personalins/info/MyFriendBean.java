/*
 * Same shape as the group holder: a code plus a list of UserBean.Friend entries.
 */
package com.ellavik.neiquan.personalins.info;

import java.io.Serializable;
import java.util.List;

public class MyFriendBean implements Serializable {

    public String code;
    public List<UserBean.Friend> response;
}
