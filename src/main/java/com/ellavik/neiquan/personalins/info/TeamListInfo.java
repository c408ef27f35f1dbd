/*
 * Holds a status code, an error message and a list of records built from one wide record type,
 * ResponseInfoBean, whose optional string, boolean and list fields are filled only as far as the
 * data provides. Records nest: one record can hold more records in contents, children, sceneList
 * and infoList, and single records in response and nameAndUserId. It can also hold lists of Type,
 * which in turn hold further Type and ResponseInfoBean lists. Every field in the file is public
 * and non-final, and there are no accessors or checks, so any holder of a shared instance can
 * change it in place.
 */
package com.ellavik.neiquan.personalins.info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from this class's declarations; adding,
 * removing or retyping a field here makes streams written before the change fail to deserialize
 * with InvalidClassException.
 */
public class TeamListInfo implements Serializable {
    public String code;
    public String errorMessage;
    /**
     * Starts null, unlike the contents, sceneList and infoList lists inside ResponseInfoBean,
     * which start empty; code that reads it must handle null.
     */
    public List<ResponseInfoBean> response;


    /**
     * One record shape for many kinds of entry. Any field left unfilled stays null, or false for
     * booleans, so readers must null-check each field they use. Because it implements
     * Serializable, every object reachable through its non-null fields must also be serializable
     * for Java serialization of the record to succeed.
     */
    public static class ResponseInfoBean implements Serializable {
        public String userId;
        public String id;
        public String content;
        public String dtCreat;
        public String nickname;
        public String account;
        public String headpic;
        public String phone;
        public String number;
        public String name;
        public String sex;
        public String age;
        public String introduce;
        public String address;
        /**
         * Has no initializer and so starts false, as do the six fact flags below; a false value
         * cannot be told apart from one that was never set.
         */
        public boolean isEdit;
        public String flowId;
        public String title;
        public String remind;
        public String mealId;
        public String traceIndexTitle;
        public String titleCore;
        public String mealName;
        public String userTargetId;
        public String kpi2;
        public String createTime;
        public String taskPackageId;
        public String targetType;
        /**
         * Separate from userId above; nothing keeps the two in step, so code must read whichever
         * one was filled.
         */
        public String user_id;
        public boolean factClient;
        public boolean factVisit;
        public boolean factTeleTime;
        public boolean factAvgTeleTime;
        public boolean factNum;
        public boolean factProformanceObjextives;
        public String proformance;
        public String customerId;
        public String amount;
        public String recordNum;
        public String updateNum;
        public String numberTotal;
        public String proformanceReach;
        public String monthProformance;
        public String collectionType;
        public String communicateType;
        public String formwork;
        public String modularSize;
        public String reSize;
        public String studyType;
        public String hierarchyTitle;
        public String schedule;
        public String info;
        public String total;
        public String templateType;
        public String studyscheduleSize;
        public String teamName;
        public String userName;
        public String conferenceDateTime;
        public String netValue;
        public String conferenceDate;
        public String meetingMode;
        public String meetingType;
        public String teleNum;
        public String analogDialing;
        public String inseranceNum;
        public String metNum;
        public String premium;
        public String iconUrl;
        public String startTime;
        public String stopTime;
        public String userClassCount;
        public String avgContent3;
        public String monStudyTime;
        public String useTime;
        public String ratio;
        public String totalScore;
        public String seniorTime;
        public String teleTime;
        public String strategyInfo;
        public String certificateID;
        public String dataId;
        public String passId;
        public String level;
        public String packageId;
        public String demand;
        /**
         * Distinct from headpic above because Java names are case-sensitive; setting one leaves
         * the other null.
         */
        public String headPic;
        public String isFinish;
        public String taskDayId;
        public String taskDayNum;
        public String taskPackageTitle;
        public String tlTime;
        public String intermediateTime;
        public String primaryTime;
        public String visitTime;
        public String remarkTime;
        public String followStep;
        public String queryTrainNum;
        public String prpNum;
        public String kpiName;
        public String kpiType;
        public String tlNname;
        public String targetNum;
        public String img;
        public String rateImg;
        public String rate;
        public String kpi5;
        public String kpi8;
        public String type;
        public String recordReciteNum;
        public String userType;
        public String insuranceSuccessNum;
        public String visitNum;
        public String insuranceRenewNum;
        public String taskTime;
        public String code;
        public String conversion;
        public String rankNumber;
        public String arrivalRate;
        public String laberId;
        public String mealImg;
        public String kk;
        public String passStatus;
        public String remark;
        /**
         * Starts as an empty ArrayList, so items can be added directly on a freshly constructed
         * record. Java deserialization does not run field initializers, so a record restored from
         * a stream where this was null still has it null.
         */
        public List<ResponseInfoBean> contents = new ArrayList<>();
        /**
         * Unlike contents, starts null. Records can nest through these fields to any depth, and
         * Java serialization writes an object that is reached twice only once, then refers back to
         * it.
         */
        public List<ResponseInfoBean> children;
        /**
         * Type also implements Serializable, so these lists serialize along with the record as
         * long as their nested lists and records do too.
         */
        public List<Type> proposalList;
        public List<Type> templateInfo;
        public String avgTeleTime;
        public String paperNum;
        public List<String> imgList;
        public String periodPayTotal;
        public String yesStudyTime;
        public String dataTypeName;
        public String periodPayTotalColor;
        public String introduceColor;
        public String visit;
        /**
         * A single nested record of the same type; nothing prevents it from pointing back to an
         * ancestor, which would make a cycle.
         */
        public ResponseInfoBean response;
        public String passType;
        public ResponseInfoBean nameAndUserId;
        public String parentId;
        public String kpi9;
        public String paperSize;
        public String pass;
        public String noPass;
        public String studyStatusRatio;
        public String trainStatusRatio;
        public String waitTodoStatusRatio;
        public String topicNum;
        public String visitDay;
        public String traceIndexid;
        public String systemAudioUrl;
        public String audioTime;
        public String aiTopicNum;
        public String userStudyTime;
        /**
         * timeLength and timelength are two independent fields; each holds only its own value.
         */
        public String timeLength;
        public String timelength;
        public String timeStampDay;
        /**
         * The numbered fields do not form a full run: content goes from 2 to 13, then jumps to 16
         * and 17, and iscon goes from 2 to 12. So content13, content16 and content17 have no
         * matching iscon field.
         */
        public String content2;
        public String iscon2;
        public String content3;
        public String iscon3;
        public String content4;
        public String iscon4;
        public String content5;
        public String iscon5;
        public String content6;
        public String iscon6;
        public String content7;
        public String iscon7;
        public String content8;
        public String iscon8;
        public String content9;
        public String iscon9;
        public String audioUrl;
        public String content10;
        public String iscon10;
        public String content11;
        public String iscon11;
        public String content12;
        public String iscon12;
        public String content13;
        public String totalTime;
        public String totalStatus;
        public String topic;
        public String content16;
        public String content17;
        public String totalStudyTime;
        public String activeId;
        public String answerInfo;
        public String birthday;
        public String birthdayNum;
        public String buyWish;
        public String certificateType;
        public String client;
        public String communitNum;
        public String communitySize;
        public String dealRate;
        public String demandColor;
        public String email;
        public String flowTitle;
        public String followLevel;
        public String fundName;
        public String headImg;
        public String improve;
        public String integral;
        public String isSelect;
        public String mealNum;
        public String meetingContent;
        public String meetingRecord;
        public String meetingTime;
        public String messes;
        public String nationality;
        public String num;
        public String numberTotalColor;
        public String option;
        public String passNum;
        public String pid;
        public String promoteClinchADeal;
        public String promoteClinchADealColor;
        public String quadrantValue;
        public String record;
        public String relationship;
        public String sceneContentTitle;
        public String sceneTips;
        public String studyImg;
        public String studyMapNum;
        public String studyPersonNum;
        public String studyTime;
        public String sumNum;
        public String targetId;
        public String targetName;
        public String targetTime;
        public String topicInfo;
        public String topicTitle;
        public String trainDate;
        public String twoTitle;
        /**
         * Starts empty, like contents and infoList, so these three lists are non-null on a new
         * record.
         */
        public List<ResponseInfoBean> sceneList = new ArrayList<>();
        /**
         * Set explicitly to false, which matches the default for a boolean field.
         */
        public boolean isCheck = false;
        public List<ResponseInfoBean> infoList = new ArrayList<>();
        /**
         * The only boolean in ResponseInfoBean that starts true; a freshly constructed record
         * reports true here until something sets it false.
         */
        public boolean isCanca = true;

    }

    /**
     * Declares no fields, so an instance carries nothing beyond its type.
     */
    public static class Team implements Serializable {
    }

    /**
     * The nested shape held by proposalList and templateInfo. It nests its own type through
     * targetList, tsrFollowList and kpiNameList, and ResponseInfoBean through newFollowList and
     * followLists, so each of the two types can reach the other. Every list here starts null.
     */
    public static class Type implements Serializable {
        public String targetName;
        public String targetNum;
        public String targetType;
        public String kpiType;
        public String id;
        public String dayName;
        public String content;
        public String introduce;
        public String formwork;
        public String improve;
        public String title;
        public String facilitate;
        public String eachPiece;
        public String analysis;
        public String kpi1;
        public String kpi2;
        public String kpi3;
        public String kpi4;
        public String kpi5;
        public String kpi6;
        public String kpi9;
        public String kpi10;
        public String userId;
        public String kpi11;
        public String kpi7;
        public String kpi8;
        public List<Type> targetList;
        public List<ResponseInfoBean> newFollowList;
        public List<Type> tsrFollowList;
        public List<ResponseInfoBean> followLists;
        public Type kpiNameList;
        public String num;
        public String followNum;
        public String rate;
        public String rateName;
        public String yesTotalName;
        public String number;
        public String user_id;
        /**
         * nickName and nickname are separate fields; a value stored in one is not visible through
         * the other.
         */
        public String nickName;
        public String nickname;
        public String callRate;
        public String childTitle;
        public String closeRate;
        public String comeShopRate;
        public String connectRate;
        public String levelNum;
        public String monthAvgMoney;
        public String predictAmount;
        public String proposalInfo;
        public String replayType;
        public String successfulTradeRate;
        public String targetPremium;
        public String teamName;
        public String templateType;
        public String tlPremium;
        public String toIntroduce;
        public String toIntroduceAmount;
        public String total;
        public String totalNum;
        public String transactionRate;
        public String type;
    }

}
