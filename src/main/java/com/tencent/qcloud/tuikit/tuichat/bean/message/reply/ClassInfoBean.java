/*
 * Plain data holder with public, mutable fields and no behavior, grouping a task-and-report
 * response into one Serializable object. Top-level fields carry status text, paging flags, task
 * and task-package descriptors, and report tables. ResponseInfoBean repeats most of these fields
 * and nests through taskDayChildList, so task days form a tree of any depth. Info is a flat record
 * of string metrics for one user or team, used singly and in lists. reportKeyArray and
 * reportDataArray have exactly the types the performance report adapters take.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ClassInfoBean implements Serializable {

    public String info;
    public String code;
    public String errorMessage;
    public boolean hasNext;
    public boolean hasNextPage;

    public String id;
    public String title;
    public String type;
    public String taskTitle;    //  任务标题
    public String taskInfo;     //  任务信息
    public String taskPackageId;

    public String taskDayTitle; //  任务日期标题
    public String taskDayId;
    public String taskPackageTitle;     //  任务包标题
    public String taskPackageType;      //  任务包类型
    public String taskPackageInfo;      //  任务包信息
    public String remark;        //  备注
    public String commitType;       //  提交类型

    public String userId;
    public String trainDate;

    /**
     * Several groups come as a single Info plus a List<Info> under matching names (CCMKpiGroup,
     * kpiGroup, teamTaskGroup, teamTaskRatio). Each field is independent, and any left unset stays
     * null.
     */
    public Info CCMKpiGroupInfo;
    public List<Info> CCMKpiGroupList;

    public String userStudyNumber;
    public String userStudyTime;

    /**
     * Children are ResponseInfoBean, not ClassInfoBean, so the top level and its children differ:
     * errorMessage, jsonData, reportNameArray and the two report tables exist only at this level.
     */
    public List<ResponseInfoBean> taskDayChildList;

    public List<Info> teamTaskGroupList;
    public Info kpiGroupInfo;
    public List<Info> kpiGroupList;

    public List<String> reportNameArray;
    public String trainStandard;
    public String waitTodoStandard;
    public String userWaitTodo;
    public String studyTimeStandard;

    /**
     * Nested copy of the response shape that overlaps many top-level fields; nothing in this class
     * keeps the two in step.
     */
    public ResponseInfoBean jsonData;
    public Info teamTaskGroupInfo;
    public String trainFinishType;

    /**
     * One map per table row, looked up by the strings in reportKeyArray. PerformanceReportAdapter
     * shows each map as a row, and PerformanceItemReportAdapter shows one cell per key by calling
     * toString() on the value.
     */
    public List<Map<String, Object>> reportDataArray;   //  统计数据
    public List<String> reportKeyArray;                 //  数据key

    public Info teamTaskRatio;
    public List<Info> teamTaskRatioInfo;
    public List<Info> userDayReportList;
    public Info userTotalReport;


    /**
     * Recursive node: taskDayChildList holds more ResponseInfoBean, so an entry can contain child
     * entries to any depth, and an empty or null list ends a branch.
     */
    public static class ResponseInfoBean implements Serializable {
        public List<Info> CCMKpiGroupList;
        public Info CCMKpiGroupInfo;
        public Info kpiGroupInfo;
        public List<Info> kpiGroupList;
        public Info teamTaskGroupInfo;
        public List<Info> teamTaskGroupList;
        public List<Info> userDayReportList;
        public Info teamTaskRatio;
        public List<Info> teamTaskRatioInfo;

        public String info;
        public String code;
        public boolean hasNext;
        public boolean hasNextPage;

        public String id;
        public String title;
        public String type;
        public String taskTitle;    //  任务标题
        public String taskInfo;     //  任务信息
        public String taskPackageId;

        public String taskDayTitle; //  任务日期标题
        public String taskDayId;
        public String taskPackageTitle;     //  任务包标题
        public String taskPackageType;      //  任务包类型
        public String taskPackageInfo;      //  任务包信息
        public String remark;        //  备注
        public String commitType;       //  提交类型

        public String userId;
        public String trainDate;

        public List<ResponseInfoBean> taskDayChildList;                // 下级
        public Info userTotalReport;

        public String studyTimeStandard;   //  学时标准
        public String trainStandard;       //  培训标准
        public String waitTodoStandard;
        public String userWaitTodo;
        public String trainFinishType;
        public String userStudyNumber;
        public String userStudyTime;
    }

    /**
     * Every metric, ratio and date here is a String, so callers must parse text to compute with
     * it; isvib is the only boolean.
     */
    public static class Info implements Serializable {
        public String nickname;
        public String headpic;
        public String userId;
        /**
         * Every new Info starts at true. Separately, PerformanceReportAdapter hides any row after
         * the first whose map holds "isvib" as the text "false".
         */
        public boolean isvib = true;
        public String studyStandardNum;
        public String userStudyNum;
        public String trainStatusRatio;
        public String studyStatusRatio;
        public String waitTodoStatusRatio;
        public String teamName;    //  班组名称
        public String teamSize;    //  班组人数
        public String kpi1;
        public String kpi2;
        public String kpi5;
        public String kpi5Type;
        public String kpi6;
        public String kpi6Type;
        public String kpi8;
        public String kpi8Type;
        public String kpi9;
        public String kpi9Type;
        //  未通过
        public String userExStudyTime;
        public String userExWaitTodo;
        public String userExTrain;
        public String userNotStudyTime;
        public String userNotWaitTodo;
        public String userNotTrain;
        //  通过
        public String userStudyTime;
        public String userWaitTodo;
        public String userTrain;

        public String analogDialing;
        public String taskDayId;
        public String taskPackageId;
        public String trainDate;        //  日期
        public String avgStudyTime;
        public String trainStandard;
        public String waitTodoStandard;
        public String recordNum;        //  录音
        public String recordAnalysisNum;
        public String recordReciteNum;
        public String notStudyNum;
        public String paperNum;
        public String factSize;
        public String topicNum;
        public String viewTotalStatus;        //  是否显示总
        public String studyTimeStandard;  //  学时标准
        public String isTaskToNull; //  是否无任务

        public String kpi5Ratio;
        public String kpi8Ratio;
        public String kpi9Ratio;

        public String leaveType;
        public String startDate;
        public String endDate;
    }

    /**
     * Unlike the other nested types, this one does not implement Serializable.
     */
    public static class TeamUserInfo {
        public String userId;
        public String name;
    }

}
