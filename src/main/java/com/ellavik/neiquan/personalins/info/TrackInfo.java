/*
 * Holds one training, task or exam entry as string fields plus two flags, and nests copies of
 * itself. The active field holds a single TrackInfo and nine lists hold more, so one object can
 * describe a whole tree of entries. Every nested field starts null.
 */
package com.ellavik.neiquan.personalins.info;

import java.io.Serializable;
import java.util.List;

public class TrackInfo implements Serializable {
    public String code;

    public String id;
    public String mealName;  //训练营名称
    public String finishNumTotal;    //已完成课程
    public String notFinishNum;    //未完成课程
    public String userPassNum;   //已通过试卷
    public String exFinishNum;   //已完成习题
    public String userFinishNum;    //已完成课程
    public String topicNum;    //话题数量
    public String unitTopicNum;    //个人话题数量
    public String userNum;
    public String openNum;
    public String up_music;
    public String finishNum;
    public String useTimeFormat;
    public String gradeName;
    public String type;
    public String totalTime;
    public String examNum;
    public String standardNum;
    public String paperId;
    public String startTime;
    public String endTime;
    public String createdTime;
    public String useTime;
    public String limitedTimeNumberOrg;
    public String titleMessage;
    /**
     * dayTime2 and dayTime are independent fields; neither is derived from the other here.
     */
    public String dayTime2;
    public String dayTime;
    public String istrue;
    public String active_num;
    public String isPaper;
    public String userStudyTime;
    public String name;
    public String title;
    public String surplusTimeOrg;
    public String patter_type;
    public String unitRecordAnalysisNum;   //个人的录音分析数
    public String unitRecordNum;  //个人的录音数
    public String unitNum;  //个人的训练营单元数
    public String paper_num;
    public String pass_num;
    public String contenta;
    public String content;
    public String userStudyTimeFormat;
    public String limitedTime;
    /**
     * Starts false, while isOpe below starts true. Java deserialization restores the stored values
     * instead of either initializer.
     */
    public boolean isCheck = false;
    public String totalStudyTime;  //总时长
    public String userImprovementScheme;  //个人金牌话术数量
    public String dtCreat;
    public String gradeImgUrl;
    public String finishType;
    public String factNumber;
    public String studyType;
    /**
     * Same type as the holder; together with the lists below it allows trees of any depth, and
     * Java serialization walks each level in turn.
     */
    public TrackInfo active;
    public List<TrackInfo> response;
    public List<TrackInfo> questionList;
    public List<TrackInfo> passStudyTimeList;
    public List<TrackInfo> passList;
    public List<TrackInfo> userPass;
    public List<TrackInfo> childInfoList;
    public List<TrackInfo> taskChildInfoList;
    public String taskDetailsTitle;
    public String taskDetailsInfo;
    /**
     * serialTask and parallelTask are two separate lists; nothing in this class orders, merges or
     * checks them against each other.
     */
    public List<TrackInfo> serialTask;
    public List<TrackInfo> parallelTask;
    public boolean isOpe = true;
}
