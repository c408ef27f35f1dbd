/*
 * Holds a status code and a list of entries, each carrying only id, name, userId and dtCreat
 * strings.
 */
package com.ellavik.neiquan.personalins.info;

import java.io.Serializable;
import java.util.List;

public class UMListInfo implements Serializable {

    public String code;
    public List<ResponseInfoBean> response;

    public static class ResponseInfoBean implements Serializable {

        public String dtCreat;
        public String id;
        public String name;
        public String userId;
    }

}
