package com.ellavik.neiquan.personalins.info;

import java.io.Serializable;
import java.util.List;

/**
 * An answer with a list of strings. ResponseInfoBean is one row built from them on the phone.
 */
public class StringListInfo implements Serializable {
    public String code;
    public List<String> response;

    public static class ResponseInfoBean implements Serializable {
        public String title;
        public String name;
        public String answer;
    }
}
