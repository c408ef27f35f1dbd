/*
 * A code plus a list of entries, each holding only a title and its content text.
 */
package com.ellavik.neiquan.personalins.info;

import java.io.Serializable;
import java.util.List;

/**
 * 话术示范 list of the study map.
 */
public class StudyMapListInfo implements Serializable {
    public String code;
    public List<ResponseInfoBean> response;

    public static class ResponseInfoBean implements Serializable {
        public String title;
        public String content;
    }
}
