/*
 * Holds a reply code and a list of UserBean.Friend entries.
 */
package com.ellavik.neiquan.personalins.info;

import java.io.Serializable;
import java.util.List;

public class GroupBean implements Serializable {

    public String code;
    public List<UserBean.Friend> response;
}
