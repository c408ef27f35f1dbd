/*
 * Wraps a server answer as a code and one ResponseInfoBean, which nests further beans of its own
 * type through data and taskDayChildList, so a task package, its days and its report groups share
 * one shape. Task rows are TeamInfo.Info, and report rows are ClassInfo.Info. Every Info value is
 * a String except the strings list and the isFrist and isvib flags.
 */
package com.ellavik.neiquan.personalins.info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Learning task (任务包) and team report answers. ResponseInfoBean is the task package, one day of
 * it (taskDayChildList) or a report; Info is one row of a report table.
 */
public class ClassInfo implements Serializable {
    public String code;
    public ResponseInfoBean response;

    /**
     * Fields an answer leaves out stay null, and hasNextPage and last read false. tsrMembers alone
     * starts as an empty list, so it can be iterated or added to before any member is loaded.
     */
    public static class ResponseInfoBean implements Serializable {
        public String id;
        public String userId;
        public String orgCode;
        public String type;
        public String remark;
        public String taskInfo;
        public String taskPackageId;
        public String taskPackageTitle;     //  任务包标题
        public String taskPackageType;      //  任务包类型
        public String taskPackageInfo;      //  任务包信息
        public String commitType;           //  0保存 1发布 2分享发布
        public String taskDayTitle;         //  第n天
        public String trainDate;
        public boolean hasNextPage;
        public List<TeamInfo.Info> list;
        public List<TeamInfo.Info> courseList;
        public boolean last;
        /**
         * data holds a nested ResponseInfoBean of this same class, one level deeper, and is null
         * when absent.
         */
        public ResponseInfoBean data;
        public List<ResponseInfoBean> taskDayChildList;
        public List<TeamInfo.Info> waitToDoList;
        public List<TeamInfo.Info> trainToDoList;
        public List<TeamInfo.Info> taskStudyClassList;
        public List<TeamInfo.Info> taskStudyClassInfo;
        public List<TeamInfo.UserTarget> tsrMembers = new ArrayList<>();
        public List<TeamMangerInfoList.Info> teamList;

        /**
         * Each report group comes as one Info plus a List of Info for the same group: CCMKpiGroup,
         * kpiGroup, teamTaskGroup, teamTaskRatio, and userTotalReport paired with
         * userDayReportList.
         */
        public Info CCMKpiGroupInfo;
        public List<Info> CCMKpiGroupList;
        public Info kpiGroupInfo;
        public List<Info> kpiGroupList;
        public Info teamTaskGroupInfo;
        public List<Info> teamTaskGroupList;
        public Info teamTaskRatio;
        public List<Info> teamTaskRatioInfo;
        public Info userTotalReport;
        public List<Info> userDayReportList;
    }

    public static class Info implements Serializable {
        public String userId;
        public String nickname;
        public String headpic;
        public String teamName;    //  班组名称
        public String teamSize;    //  班组人数
        public String factSize;
        public String leaveType;
        public String taskDayId;
        public String taskPackageId;
        public String trainDate;
        public String startDate;
        public String endDate;
        public String isTaskToNull; //  是否无任务
        public String viewTotalStatus;
        public String avgStudyTime;
        /**
         * KPI values, their types and their ratios arrive as Strings. Any arithmetic or sorting
         * needs parsing first and must cope with null or non-numeric text.
         */
        public String kpi1;
        public String kpi2;
        public String kpi5;
        public String kpi5Type;
        public String kpi5Ratio;
        public String kpi6;
        public String kpi6Type;
        public String kpi8;
        public String kpi8Type;
        public String kpi8Ratio;
        public String kpi9;
        public String kpi9Type;
        public String kpi9Ratio;
        public String trainStatusRatio;
        public String studyStatusRatio;
        public String waitTodoStatusRatio;
        public String userStudyNum;
        public String notStudyNum;
        public String userStudyTime;
        public String userTrain;
        public String userNotTrain;
        public String userWaitTodo;
        public String userExWaitTodo;
        public String userNotWaitTodo;
        /**
         * The row's cells as shown in the table; filled on the phone, not by the server.
         */
        public List<String> strings;
        public boolean isFrist;
        /**
         * false hides the row (search); rows start shown.
         */
        public boolean isvib = true;
    }
}
