/*
 * A code plus the list of organisations. Each row carries its code, its name and an isCheck flag
 * that starts false.
 */
package com.ellavik.neiquan.personalins.info;

import java.io.Serializable;
import java.util.List;

/**
 * 机构列表: the organisations the user can switch between.
 */
public class QueryListInfo implements Serializable {
    public String code;
    public List<ResponseInfoBean> response;

    public static class ResponseInfoBean implements Serializable {
        public String orgCode;
        public String orgName;
        public boolean isCheck;
    }
}
