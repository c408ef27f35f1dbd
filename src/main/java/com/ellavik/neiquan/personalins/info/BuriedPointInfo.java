/*
 * Collects user-activity events in six separate lists, one per kind of event, plus a start time
 * for the whole batch. Each list is created empty, so a new object can take events straight away
 * without null checks.
 */
package com.ellavik.neiquan.personalins.info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 埋点: what the user did, kept in SPUtil as JSON ("buriedpointinfo", and "historicalPlay" for the
 * play history) and sent to the server in batches. Every list starts empty.
 */
public class BuriedPointInfo implements Serializable {
    public String startTime;
    public List<ResponseInfoBean> studyJson = new ArrayList<>();
    public List<ResponseInfoBean> communityJson = new ArrayList<>();
    public List<ResponseInfoBean> loginJson = new ArrayList<>();
    public List<ResponseInfoBean> modularJson = new ArrayList<>();
    public List<ResponseInfoBean> studyScheduleJson = new ArrayList<>();
    public List<ResponseInfoBean> historicalJson = new ArrayList<>();

    /**
     * One event. Every value is a String, times and durations included, so they need parsing
     * before any arithmetic; fields that are not set stay null.
     */
    public static class ResponseInfoBean implements Serializable {
        public String userId;
        public String tsrId;
        public String clickType;
        public String startTime;
        public String endTime;
        public String useTime;
        public String classId;
        public String classType;
        public String type;
        public String title;
        public String remark;
        public String playUrl;
        public String playTime;
        public String consultationId;
        public String goIntoTyp;
        public String isComment;
        public String isShare;
        public String isCollection;
        public String isPraise;
        public String taskPackageId;
        public String taskDayId;
        public String taskChildId;
    }
}
