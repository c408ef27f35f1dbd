/*
 * Holds a status code and one response record that gathers topic, post, comment, menu and
 * user-statistics fields, storing nearly every value as a string. ResponseInfoBean nests itself
 * through secondComment, and Topic holds a paged list of ListInfo rows. ListInfo nests itself
 * through consultationList, and Menu nests itself through classList. Only ResponseInfoBean,
 * ListInfo and Menu implement Serializable; Tag, Topic and TopicImg do not.
 */
package com.ellavik.neiquan.personalins.info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TopicInfo implements Serializable {

    public String code;
    public ResponseInfoBean response;

    /**
     * Java serialization of this record throws NotSerializableException when topic or logoAndName
     * is non-null, or when topicTag or topicImg holds elements. This is because Topic, TopicImg
     * and UserFindInfo.DataProduct do not implement Serializable. Null fields and empty lists
     * serialize without error.
     */
    public static class ResponseInfoBean implements Serializable {
        public Topic topic;
        public String num;
        public String userClockInStatus;
        public String userClockInNum;
        public String userClockInRanking;
        /**
         * Separate from the hasNext on Topic, and nothing in this class keeps the two in step;
         * both default to false.
         */
        public boolean hasNext;
        public List<ListInfo> list;
        /**
         * Same type as its holder, so responses can nest to any depth; it starts null.
         */
        public ResponseInfoBean secondComment;
        public Topic logoAndName;
        public String proformance;
        public String conNum;   //追单率
        public String continuousNum;  //连续出单
        public String classNum;  //月度学习时长
        public String isCCM;  //是否是CCM
        public String isSuperCCM;  //是否是超级CCM
        public String isFollow;  //判断是否关注
        public String recordNum;
        public String topicNum;
        public String maxStudyTimeDate;
        public String maxStudyTime;
        public String maxTrainingDate;
        public String maxTraining;
        public String maxPremiumNumberDate;
        public String maxPremiumNumber;
        public String maxPremiumDate;
        public String maxPremium;
        public String maxContinuous;
        public String maxContinuousDate;
        public String identity;
        public String imgUrl;
        public String phone;
        public String relatedSkill;
        public String skillList;
        public String dataId;
        public String type;
        public String team;
        public String isTopicZan;
        public String zanCount;  //赞数量
        public String commentCount;
        public String headpic;
        public String content;
        public String relatedComment;
        public String number;
        public String nickname;
        public String createTime;
        public String title;
        public String topicId;
        public String videoUrl;//视频地址
        public String commentText;
        public String count;
        public String factProformance;
        public String followCount;
        public String message;
        public String replyCount;
        public List<BannerInfo> banner;
        public List<Menu> relatedClass;
        public List<Menu> menu;
        /**
         * Uses UserFindInfo.DataProduct, so any field change in that class also changes what this
         * list carries.
         */
        public List<UserFindInfo.DataProduct> topicTag;
        public List<TopicImg> topicImg;
    }

    /**
     * Not Serializable, and no field in this file has the type Tag.
     */
    public static class Tag {
        public String tagText;
    }

    /**
     * Carries paging state beside one page of ListInfo rows. currentPage is an int and starts at
     * 0, while startPage is a string, so moving a value between them needs conversion.
     */
    public static class Topic {
        public String id;
        public String orgCode;
        public String companyName;
        public String iconId;
        public String logo;
        public List<ListInfo> list;
        public int currentPage;
        public boolean hasNext;
        public String startPage;

    }

    /**
     * One post, comment or row entry; isSelect is set explicitly to false, and every other scalar
     * field is a string.
     */
    public static class ListInfo implements Serializable {
        public boolean isSelect = false;
        public String user_two;
        public String oneContent;
        public List<TopicImg> topicImg;
        public String id;
        public String userId;
        public String topicId;
        public String title;
        public String readNum;
        public String zanNum;
        public String zanCount;
        public String commentNum;
        public String commentCount;
        public String info;
        public String dayTime;
        public String isReplyZan;
        public String isFab;
        public String createTime;
        public String type;
        public String nickname;
        public String headpic;
        public String userName;
        public String releaseTime;
        public String phone;
        public String customerName;
        public String video;
        public String videoImg;
        public String purchaseCost;
        public String earningsRatioString;
        public String recordTime;
        public String fundName;
        public String netValue;
        public String status;
        public String earningsRemind;
        public String lossRemind;
        public String maxStudyTime;
        public List<String> imgList;
        public String passName;
        /**
         * Holds further ListInfo rows of the same type; it is null until assigned.
         */
        public List<ListInfo> consultationList;
        public String taskPackageId;
        public String replyId;
        public String replyText;
        public List<TeamMangerInfoList.Info> teamList;
        public String taskPackageTitle;
        public String followCount;
        public String replyCount;
        public String taskDayNum;
        /**
         * Declared as Object, so it can hold a value of any type; readers must check the runtime
         * type before casting. Java serialization succeeds only when that value is itself
         * serializable.
         */
        public Object content;
        public String taskStartTime;
        public String taskEndTime;
        public String mealName;
        public String replyNum;
        public List<TeamInfo.UserTarget> tsrList;
        public String code;
        /**
         * labelName and laberName are separate fields; a value in one is not visible through the
         * other.
         */
        public String labelName;
        public String laberName;
        public String parentType;
        public String parentNickname;
        public String color;
        public String dtCreat;
        public String message;
        public String unitName;

    }

    /**
     * Serializable and nests itself through classList. The list field starts as an empty
     * ArrayList, while classList starts null.
     */
    public static class Menu implements Serializable {
        public String name;
        public String tagText;
        public String classId;
        public String id;
        public String type;
        public String userUnitTime;    //个人学习所用时间
        public String userRecordAnalyzeNum;  //个人学习的分析录音数
        public String userImprovementScheme;  //个人学习的金牌话术数
        public String userRecordNum;    //个人学习的录音数
        public String userTopicNum;   //个人学习的话题数
        public String userPaperNum;   //个人学习的试卷数
        public String unitTime;   //所用时间
        public String recordAnalysisNum;   //录音分析数
        public String ImprovementScheme;   //金牌话术数
        public String recordNum;   //录音数
        public String topicNum;  //话题数
        public String paperNum;   //试卷数
        public String sort;
        public String dtCreat;
        public String isStudy;
        public String ascriptionType;
        public boolean check = false; //标记是否选中
        public String title;

        public String startTime;  //考试定义
        public String endTime;
        public String paperTitle;
        public String paperIntroduction;
        public String paperId;
        /**
         * Sort and sort are distinct fields because Java names are case-sensitive, and the same
         * holds for ImprovementScheme versus any lower-case spelling.
         */
        public String Sort;
        public String programme;
        public List<Menu> classList;
        public List<String> list = new ArrayList<>();
        public String topicIntroduction;  //话题简介
        public String introduction;  //课程简介
        public String recordIntroduction;  //录音简介
        public String recordingAnalysisIntroduction;  //录音分析简介
        public String trainIntroduction;  //训练简介
        public String label_name;
        public String label_time;
        public String label_id;
        public String label_state;
        public String tsrName;
        public String content;
        public String dataId;
    }


    /**
     * width and height are strings, so they must be parsed before any arithmetic or layout use.
     */
    public static class TopicImg {
        public String width;
        public String height;
        public String imgUrl;
    }


}
