/*
 * One response shape covers several different answers, so any field may be null. For currentPage
 * and hasNext, missing values default to 0 and false. Info is recursive: walking a template means
 * descending flowList and then contentList, and either may be null at any level.
 */
package com.ellavik.neiquan.personalins.info;

import java.io.Serializable;
import java.util.List;

/**
 * 话术练习: a page of practice templates or reports, the daily training counts, and the saved
 * practice's userTopicId. Info is one template, flow or content line (flowList / contentList).
 */
public class PracticeTemplateInfo implements Serializable {
    public String code;
    public ResponseInfoBean response;

    public static class ResponseInfoBean implements Serializable {
        public int currentPage;
        public boolean hasNext;
        public List<Info> list;
        public String userTopicId;
        public String totalStudyTime;
        public String studyMapNum;
        public String recordNum;
        public String reSize;
        public String aiTopicNum;
        public String communitNum;
        /**
         * These counts arrive as Strings and need parsing before they can be summed or compared.
         */
        public String topicNum;
    }

    public static class Info implements Serializable {
        public String id;
        public String title;
        public String type;
        /**
         * isCheck starts false unless the answer sets it.
         */
        public boolean isCheck;
        public String dtCreat;
        public String practiceName;
        public String examId;
        public String auditStatus;
        public String systemScore;
        public String sceneTemplate;
        public String sceneTips;
        public String specifiedTimeStart;
        public String specifiedTimeStop;
        public String audioUrl;
        public String userAudio;
        public String comment;
        public String img;
        public String content;
        public List<Info> flowList;
        public List<Info> contentList;
    }
}
