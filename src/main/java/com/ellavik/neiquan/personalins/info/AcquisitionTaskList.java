/*
 * Holds the answer for one acquisition task: a status code and a single task whose follow-up rows
 * reuse the team list's row type, with both counts kept as strings.
 */
package com.ellavik.neiquan.personalins.info;

import java.io.Serializable;
import java.util.List;

/**
 * 获客任务: one task with its progress and its follow-up records.
 */
public class AcquisitionTaskList implements Serializable {
    public String code;
    public ResponseInfoBean response;

    public static class ResponseInfoBean implements Serializable {
        public String title;
        public String type;
        public String userFinishNum;
        public String standardNum;
        public List<TeamListInfo.ResponseInfoBean> followLists;
    }
}
