/*
 * A code plus one question with its answer and two lists of related items. Each ListInfo carries
 * an id, a title and a studied flag.
 */
package com.ellavik.neiquan.personalins.info;

import java.io.Serializable;
import java.util.List;

/**
 * 学习地图的问题详情: the question, its answer, and the related skills and cases.
 */
public class StudyMapInfo implements Serializable {
    public String code;
    public ResponseInfoBean response;

    public static class ResponseInfoBean implements Serializable {
        public String title;
        public String answer;
        /**
         * skillList and caseList share the ListInfo shape, and either may be null.
         */
        public List<ListInfo> skillList;
        public List<ListInfo> caseList;
    }

    public static class ListInfo implements Serializable {
        public String dataId;
        public String title;
        public String isStudy;//"1" 已学
    }
}
