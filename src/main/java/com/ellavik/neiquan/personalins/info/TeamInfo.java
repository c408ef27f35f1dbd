/*
 * Holds a team or user data payload as plain mutable objects: a root with a status code and a
 * response bean, plus nested value types for items, user rows, target figures and image groups. No
 * type here has methods, constructors or validation, so every field is read and written directly
 * and most start as null. Objects link into trees: the response bean points at lists of Info,
 * UserTarget and TeamTarget, several types refer to their own type, and some fields reach into
 * TeamListInfo and OldTeamListInfo. Every type except UmPerformanceSubsidiary implements
 * Serializable, so a whole tree can go through Java serialization as long as the TeamListInfo and
 * OldTeamListInfo objects it holds are serializable too.
 */
package com.ellavik.neiquan.personalins.info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Root object whose code and response are set independently, so a non-null code says nothing about
 * whether response was filled, and readers must null-check response before reaching into it.
 */
public class TeamInfo implements Serializable {


    /**
     * Kept as text, so status checks must compare strings with equals rather than numbers; it is
     * null on a fresh instance.
     */
    public String code;
    public ResponseInfoBean response;

    /**
     * One bean shape serves many payloads, so in any one instance most fields stay null and only
     * those assigned carry data. Some fields are typed with TeamListInfo.ResponseInfoBean,
     * TeamListInfo.Type or OldTeamListInfo.MonthPerformance, and under Java serialization each
     * such object held at runtime must itself be serializable or writing the tree throws
     * NotSerializableException.
     */
    public static class ResponseInfoBean implements Serializable{

        public String total;
        public String name;
        public String amount;
        /**
         * Primitive long, so it reads 0 rather than null when never set, and an unset value can't
         * be told apart from a real 0.
         */
        public long visitTime;
        public TeamListInfo.ResponseInfoBean topInfo;
        public String platformsRanking;
        public String centerRanking;

        /**
         * The only list in this bean with an initializer, so on an instance built with new it
         * starts empty and code can add to it without a null check, while tlTargetList, topList
         * and every other list here start null. Java deserialization does not rerun this
         * initializer, so a deserialized bean holds whatever the stream carried for this field.
         */
        public List<TeamTarget> dataList = new ArrayList<>();
        public List<UserTarget> tlTargetList;
        public List<TeamTarget> topList;
        public String updateTime;
        public String phone;
        /**
         * Separate from improvementNumber further down: the two names differ only in the case of
         * the first letter, and Java treats them as different fields, so readers must use the one
         * that was actually filled. InsuranceNumber and insuranceNumber work the same way.
         */
        public TeamTarget ImprovementNumber;
        public TeamTarget InsuranceNumber;
        public TeamTarget communityNumber;
        public TeamTarget avgPaperScore;
        public TeamTarget callNumbers;
        public TeamTarget avgCallTime;
        public TeamTarget callTime;
        public TeamTarget improvementNumber;
        public TeamTarget teamTarget;
        public TeamTarget tlIndexTopInfo;
        public TeamTarget userInfo;
        public TeamTarget userTopicInfo;
        public TeamTarget radarChart;
        public TeamTarget intermediate;
        public TeamTarget insuranceNumber;
        public TeamTarget recordAnalysisNumber;
        public TeamTarget yesPremiumRetio;
        public TeamTarget elementary;
        public TeamTarget topicNumber;
        /**
         * A plain String, separate from the TeamTarget fields ImprovementNumber and
         * improvementNumber.
         */
        public String improvementNum;

        /**
         * Held as raw text; nothing in this class parses chartJson or quadrantJson, so decoding
         * any structure inside them is left to the reader.
         */
        public String chartJson;
        public String quadrantJson;

        /**
         * Primitive int, so it defaults to 0 when never assigned, unlike the String fields, which
         * default to null.
         */
        public int updateNum;
        /**
         * Declared as Object, so it accepts a value of any type; readers must check the runtime
         * type with instanceof before casting, and under Java serialization the held value must be
         * serializable.
         */
        public Object title;
        public String insuranceName;
        /**
         * A List of UserTarget inside the bean, not to be confused with TeamInfo.response, which
         * is the bean itself; reaching this list takes response.response.
         */
        public List<UserTarget> response;
        public TeamTarget premium;

        public String insuranceType;
        public String insuranceRate;
        public String insuranceState;

        public String start;
        public String stop;

        public String id;

        /**
         * mouth, year, quarter, newIntroduce and fundInfo each hold a single Info, while the
         * List<Info> fields around them hold many; all are null until assigned.
         */
        public Info mouth;
        public Info year;
        public String totalItem;
        public List<Info> learnMapList;
        public String nickname;
        public String fundRatio;
        public String fundTarget;
        public Info newIntroduce;
        public Info quarter;
        public List<String> userLabelNameList;
        public String topicNum;
        public String createTime;
        public String startTime;
        public List<Info> strategyList;
        public List<Info> trainToDoList;
        public List<Info> customerFundList;
        public Info fundInfo;
        public List<String> userLabelList;
        /**
         * infoList, chartInfo and totalList are typed as this same bean, so a response can nest
         * further responses to any depth, each following the same mostly-null rule. Java
         * serialization tracks object identity, so even a bean that points back to itself can be
         * written and read.
         */
        public ResponseInfoBean infoList;
        public String checkType;
        public String lastQuestionContent;
        public List<Info> trendList;
        public List<Info> identityList;
        public String eachPiece;
        public ResponseInfoBean chartInfo;
        public List<Info> twoLabelList;
        public List<Info> oneLabelList;
        public List<Info> threeLabelList;
        public String stopTime;
        public String isExpire;
        public List<UserTarget> list;
        public UserTarget policyHolder;
        public String insuranceQuota;
        /**
         * A single TeamListInfo.Type, whereas listData holds a list of the same type.
         */
        public TeamListInfo.Type kpiNameList;
        public List<TeamListInfo.ResponseInfoBean> premiumList;
        public List<TeamListInfo.ResponseInfoBean> tsrTargetInfoList;
        public List<TeamListInfo.ResponseInfoBean> mainList;
        public List<TeamListInfo.ResponseInfoBean> rankList;
        public List<TeamListInfo.ResponseInfoBean> message;

        public String ImprovementScheme;
        public String acceptanceState;
        public String activeId;
        public String address;
        public String age;
        public String allocatedMoney;
        public String analogDialing;
        public String analogDialingIntroduction;
        public String analysis;
        public String analysisYesToday;
        public String arrivalRate;
        public String averageMoney;
        public String avgMoney;
        public String badJob;
        public String birthday;
        public String cancelState;
        public String certificateID;
        public String certificateType;
        public String chatNumber;
        public String checkTime;
        public String classCount;
        public List<Info> classList;
        public List<TeamListInfo.ResponseInfoBean> classVO;
        /**
         * Separate from the outer TeamInfo.code; setting one leaves the other untouched.
         */
        public String code;
        public String comeShopRate;
        public String communityCount;
        public String company;
        public String companyRanking;
        public List<Info> consultationList;
        public String content;
        /**
         * currentPage and pageNum are primitive ints and hasNext and hasNextPage are primitive
         * booleans, so they read 0 or false when never set; the four are independent and nothing
         * here keeps them consistent.
         */
        public int currentPage;
        public Info customer;
        public UserTarget data;
        public String dateTime;
        public String dtCreat;
        public String dtCreate;
        public String email;
        public List<UserTarget> eneficiary;
        public String facilitate;
        public String facilitateYesToday;
        public List<Info> flowContentList;
        public List<Info> flowList;
        public List<Info> flowScoreList;
        public String followLevel;
        public List<TeamListInfo.ResponseInfoBean> followLists;
        public String followStep;
        public String goodJob;
        public List<Info> guidanceClassArray;
        public boolean hasNext;
        public boolean hasNextPage;
        /**
         * headImg, headPic and headpic are three separate fields that differ only in letter case;
         * a reader looking at the wrong one sees null.
         */
        public String headImg;
        public String headPic;
        public String headpic;
        public List<Info> hotClassList;
        public String identity;
        public String improve;
        public Info info;
        public String infoImg;
        public String inseranceNum;
        public String insuranceAllToPayRatio;
        public String insuranceAllToPayTarget;
        public String insuranceDate;
        public String insurancePeriodToPayRatio;
        public String insurancePeriodToPayTarget;
        public UserTarget insuredPerson;
        public String integral;
        public String introduce;
        public String introduceYesToday;
        public String introduction;
        public String invalidState;
        /**
         * Flag fields are mixed: isCheck, isEdit, isMonthReport and isWeekReport are primitive
         * booleans defaulting to false, while isCustomer, isHide, isShowBigLecture, isStudyPlan
         * and isExpire are Strings that start null and need text comparison.
         */
        public boolean isCheck;
        public String isCustomer;
        public boolean isEdit;
        public String isHide;
        public boolean isMonthReport;
        public String isShowBigLecture;
        public String isStudyPlan;
        public boolean isWeekReport;
        /**
         * The kpi fields are independent Strings declared in alphabetical rather than numeric
         * order; kpi5Ratio, kpi8Ratio and kpi9Ratio sit beside their base fields as separate
         * values.
         */
        public String kpi1;
        public String kpi10;
        public String kpi11;
        public String kpi12;
        public String kpi13;
        public String kpi14;
        public String kpi2;
        public String kpi3;
        public String kpi4;
        public String kpi5;
        public String kpi5Ratio;
        public String kpi6;
        public String kpi7;
        public String kpi8;
        public String kpi8Ratio;
        public String kpi9;
        public String kpi9Ratio;
        public List<TeamListInfo.ResponseInfoBean> kpiRemarkList;
        public List<TeamListInfo.ResponseInfoBean> labelList;
        public String level;
        public List<TeamListInfo.Type> listData;
        public String mealId;
        public String mealImg;
        public List<Info> mealList;
        public String mealName;
        public String mealStudyNum;
        public String mealUseTime;
        public String mentorComment;
        public String mentorIdentity;
        public String mentorName;
        public String merried;
        /**
         * monthData holds one OldTeamListInfo.MonthPerformance and weekData a list of the same
         * type, so both depend on that type being serializable when the tree is written.
         */
        public OldTeamListInfo.MonthPerformance monthData;
        public String monthNumber;
        public String monthProformance;
        public String nationality;
        public List<TeamListInfo.ResponseInfoBean> newFollowList;
        /**
         * Separate from nickname, which differs only in case; nickNameTL is a third, independent
         * field.
         */
        public String nickName;
        public String nickNameTL;
        public String noAllocatedMoney;
        public List<UserTarget> noTotalList;
        public String number;
        public String pName;
        public String pid;
        public int pageNum;
        public String paperId;
        public String paperNum;
        public String paperSkillsContent;
        public String passId;
        public String payType;
        public String paymentPeriod;
        public String periodPay;
        public String personalPremiumScore;
        public Info phoneNum;
        public Info phoneTime;
        public String practiceName;
        public String proformance;
        public String proformanceRatio;
        public String prpAvgNum;
        public String prpTraceId;
        public String prpTraceTitle;
        public String rate;
        public String ratio;
        public String recordAnalysisNum;
        public List<UserTarget> recordArr;
        public String recordCheckNum;
        public String recordCount;
        public String recordIntroduction;
        public List<Info> recordList;
        public String recordNum;
        public String recordReciteIntroduction;
        public String recordReciteNum;
        public String recordingAnalysisIntroduction;
        public Info recordingType;
        public String relationship;
        public String remark;
        public String remind;
        public List<TeamListInfo.ResponseInfoBean> sceneChartList;
        public List<TeamListInfo.ResponseInfoBean> sceneContentList;
        public String sex;
        public String size;
        public List<UserTarget> skillArr;
        public String source;
        public String stageTitle;
        public String standardNum;
        public List<TeamListInfo.ResponseInfoBean> studyList;
        public String studySpeedNum;
        public String studyStatusRatio;
        /**
         * Like title, typed as Object, so readers need an instanceof check before casting; a
         * String in one instance and a number in another would both be accepted.
         */
        public Object studyTime;
        public String submitTime;
        public String successfulTradeRate;
        public String sumDays;
        public String systemScore;
        public String targetFinishName;
        public String targetFinishNum;
        public List<TeamListInfo.ResponseInfoBean> targetList;
        public String targetType;
        public String targetUnfinishName;
        public String targetUnfinishNum;
        public String teamRanking;
        public String telephone;
        public String tlName;
        public String toAddInsurance;
        public String toIntroduce;
        public String toIntroduceYesToday;
        public List<UserTarget> topicArr;
        public String topicIntroduction;
        public List<Info> topicList;
        public String topicRecitationNum;
        public String totalKpi3;
        public String totalKpi5;
        public ResponseInfoBean totalList;
        public String totalMoney;
        public String totalNum;
        public String totalScore;
        public String totalStudyTime;
        public String traceIndexId;
        public String traceIndexTitle;
        public String trainStatusRatio;
        public List<TeamListInfo.ResponseInfoBean> tsrList;
        public String umId;
        public String unitRecordAnalysisNum;
        public String unitRecordNum;
        public String unitRecordReciteNum;
        public String unitTime;
        public String unitTopicNum;
        public String unitTrainNum;
        public String unitUseTime;
        public String useTime;
        public List<TeamListInfo.ResponseInfoBean> userDayReportList;
        public String userFinishNum;
        public String userRecordAnalyzeNum;
        public String userRecordNum;
        public List<UserTarget> userTarget;
        public String userTopicNum;
        public String usersig;
        public String validity;
        public List<TeamListInfo.ResponseInfoBean> viceList;
        public String waitTodoStatusRatio;
        public List<OldTeamListInfo.MonthPerformance> weekData;
        public String weekString;
        public String workLogType;
        /**
         * Last field of the bean; like the other lists except dataList it starts null, so callers
         * iterate it only after a null check.
         */
        public List<UserTarget> yesTotalList;
    }

    /**
     * Element type for the bean's many List<Info> fields and its single-Info fields such as year
     * and quarter. isOpen and leftMargin carry initializers equal to Java's own defaults, so a new
     * Info starts with false and 0; apart from them and isCheck, every field is a String, a List
     * or an Info.
     */
    public static class Info implements Serializable {
        public boolean isOpen = false;
        public int leftMargin = 0;
        public String childTitle;
        public String twoTitle;
        public String id;
        public String name;
        public String info;
        public String content;
        public String img;
        public String cover;
        public String courseCover;
        public String num;
        public String number;
        public String color;
        public String classId;
        public String sort;
        public String courseName;
        public String courseDescription;
        public String tlName;
        public String level;
        public String finishType;

        /**
         * contents, monthList, dataList, quarterList, yearList and dataNetWorthTrend are lists of
         * Info and classInfo is a single Info, so an Info can form a tree of any depth; each
         * level's lists start null.
         */
        public List<Info> contents;
        public List<Info> monthList;

        public String nickname;
        public String courseId;
        public String studyType;
        public String score;
        public String customer80Above;
        public String new50To80;
        public String newLess50;
        public String ranking;
        public String dtCreat;

        public String accuracyUserKeysNum;
        public String accuracyAllKeysNum;
        public String accuracyBeatRatio;
        public String fluencyBaseNum;
        public String fluencyBeatRatio;
        public String laberName;
        public String fundName;
        public String earningsRemind;
        public String talkAllNum;
        public String talkBeatRatio;
        public String volumeAvg;
        public String volumeAvgType;
        public String volumeBeatRatio;
        public String flowTitle;
        public List<Info> dataList;
        public String answerInfo;
        public String earningsRatioString;
        public String accountedCount;
        public String lossRemind;
        public String fackNum;
        public String answer;
        public String classCount;
        public String option;
        public String headPic;
        public List<Info> quarterList;
        public String labelName;
        public String packageType;
        public String earningsRatio;
        public String isWrite;
        public String isSelect;
        public String netValue;
        public String studyTime;
        public String type;
        public String isStudy;
        public Info classInfo;
        public List<Info> yearList;
        public String quarterTime;
        public String yearTime;
        public List<String> imgList;
        public List<Info> dataNetWorthTrend;
        public String headpic;
        public String dataTypeName;
        public String purchaseCost;
        /**
         * Starts with a capital letter, unlike monthPercentage beside it; field names are
         * case-sensitive, so readers must match the exact spelling.
         */
        public String QuarterPercentage;
        public String monthPercentage;

        public String targetId;
        public String titleCore;

        public String account;
        public String code;
        public String company;
        public String createTime;
        public String dataId;
        public String endTime;
        public String flowId;
        /**
         * Primitive boolean defaulting to false, while isWrite, isSelect and isStudy above are
         * Strings that start null.
         */
        public boolean isCheck;
        public String mealId;
        public String mealImg;
        public String mealName;
        public String mealNum;
        public String mothTime;
        public String passName;
        public String passTotal;
        public String readNum;
        public String remark;
        public String skillsScore;
        public String standardNum;
        public String startTime;
        public String studyImg;
        public String studyPersonNum;
        public String studyTitle;
        public String talkReasonableNum;
        public String taskChildId;
        public String taskDetailsInfo;
        public String taskDetailsTitle;
        public String taskType;
        public String teamTarget;
        public String telephone;
        public String title;
        public String topicInfo;
        public String umId;
        public String userClassCount;
        public String userFactProformance;
        public String userStudyTime;
        public String x;
        public String y;
    }

    /**
     * Element type for the bean's List<UserTarget> fields and for single holders such as data,
     * policyHolder and insuredPerson; it nests lists of itself through chapterList, prpTraceList,
     * videoList and teacherList, so rows can form trees.
     */
    public static class UserTarget implements Serializable{
        /**
         * Starts true on an instance built with new, unlike isCheck, which starts false; Java
         * deserialization does not rerun this initializer, so a deserialized row keeps the value
         * that was written.
         */
        public boolean isVibit = true;
        public String name;
        public String id;
        public String headImg;
        public String number;
        public String total;
        public String time;
        public String taskDayId;
        public String umName;
        public String tlUserId;
        public String tsrName;
        public String tsrUserId;
        public String sex;
        public String age;
        public String company;
        public String phone;
        public String insuranceState;
        public String proformance;
        public String isMyMentor;
        public String insuranceName;
        public String insuranceQuota;
        public String customerId;
        public String dataId;
        public String isStart;
        public String courseName;
        public String type;
        public String title;
        public String videoUrl;
        public String videoName;
        public String videoDuration;
        public String classId;
        public String classTitle;
        public String level;
        public String amount;
        public String userId;
        public String content;
        public String nickname;
        public List<UserTarget> chapterList;

        /**
         * Primitive long, while visitTime in this type is a String, so the two time fields need
         * different handling and createTime reads 0 when unset.
         */
        public long createTime;

        public String tlNname;

        public String overPRP;

        public String address;

        public String dtCreat;

        /**
         * Snake_case fields such as tele_time and each_tele_time sit beside camelCase ones;
         * user_id and userId further down are two different fields, so readers must match the
         * exact name.
         */
        public String tele_time;
        public String each_tele_time;

        public String minuteNum;
        public String demand;

        public String buyWish;

        public boolean isCheck;
        public String reSize;
        public String modularSize;
        public String studyscheduleSize;

        public String achieveRate;


        public List<UserTarget> prpTraceList;

        public String factProformance;
        public String periodPayTotalColor;
        public String periodPayTotalRatio;
        public String periodPayTotalRatioColor;
        public String proformanceRatio;
        public String work_days;
        public String periodPayTotal;
        public String nameArr;
        public String targetPeriodPayTotal;
        public String targetPeriodPayTotalColor;
        public String periodPay;
        public String productType;
        public String numberTotalColor;
        public String numberTotal;
        public String flowId;

        public String introduce;
        public String introduceColor;
        public String promoteClinchADeal;
        public String promoteClinchADealColor;

        public String classType;
        public String strategyId;
        public String topic;
        public String topicInfo;
        public String capacity;
        public String turnover_piece;
        public String turnover_ratio;
        public String piece_num;
        public String month_client;
        public String day_client;
        public String day_tele_num;
        public String day_tele_time;
        public String call_comple;
        public String teamName;
        public String performance_objectives;
        public String demandColor;
        public String followStep;
        public String email;
        public String remark;
        public String headpic;
        public String distributionType;
        public String certificateID;

        public String answerInfo;
        public String birthday;
        public String communicateType;
        public String courseCover;
        public String courseDescription;
        public String courseIntroduce;
        public String followLevel;
        public String insurance;
        public String isExpire;
        public String item;
        public String monStudyTime;
        public String monthNumber;
        public String monthProformance;
        public String nickName;
        public String paymentDate;
        public String prpTitle;
        public String rankName;
        public String ratio;
        public String studyCount;
        public String tar_id;
        public String target_revenues;
        public String teacherAvatar;
        public String teacherIntroduce;
        public String teacherName;
        public String trainDate;
        public String userTime;
        public String user_id;
        public List<UserTarget> videoList;
        public String visitTime;
        /**
         * Like the bean's dataList, it starts as an empty list on instances built with new, so
         * entries can be appended without a null check; videoList, chapterList and prpTraceList
         * start null.
         */
        public List<UserTarget> teacherList = new ArrayList<>();
    }

    /**
     * Pairs a title with its images; imgList is declared as ArrayList rather than List, so only an
     * ArrayList or a subclass can be assigned to it. None of the other types here hold an
     * ImageList.
     */
    public static class ImageList implements Serializable {
        public String title;
        public ArrayList<String> imgList;
    }

    /**
     * Holds target and score figures; every field is a String except isCheck, which is a boolean,
     * and title, personalValue, centerAvgValue, platformsAvgValue and companyAvgValue, which are
     * lists of Strings.
     */
    public static class TeamTarget implements Serializable {
        /**
         * Proformance and proformance are separate fields that differ only in case, as are
         * startTime and start_time, and stopTime and stop_time; start and stop are further
         * separate fields.
         */
        public String Proformance;
        public String id;
        public String total;
        public String name;

        public String retio;
        public String three;
        public String startTime;
        public String stopTime;
        public String start_time;
        public String stop_time;
        public String centerKpiScore;
        public String platformsKpiScore;
        public String centerStudyScore;
        public String personalStudyScore;
        public String platformsStudyScore;
        public String personalKpiScore;
        public String periodPayTotal;
        public String surplusProformance;
        public String surplusDailyProformance;
        public String proformanceRatio;
        public String personalPremiumScore;
        public String centerPremiumScore;
        public String platformsPremiumScore;
        public String centerPracticeScorem;
        public String platformsPracticeScorem;
        public String two;
        public String work_days;
        public String practiceName;
        public String stop;
        public String level;
        public String start;
        public List<String> title;
        public String call_comple;
        public String each_tele_time;
        public String proformance;
        public String factProformance;
        public String tar_id;
        public String auditStatus;
        public String piece_num;
        public String turnover_piece;
        public String turnover_ratio;
        public String target_revenues;
        public String targetPeriodPayTotal;
        public String targetPeriodPayTotalColor;
        public String performance_objectives;
        public boolean isCheck;
        public String companyPremiumScore;
        public String companyPracticeScorem;
        public String companyStudyScore;
        public String companyKpiScore;
        /**
         * These four lists start null and are independent of one another; nothing here keeps their
         * lengths equal.
         */
        public List<String> personalValue;
        public List<String> centerAvgValue;
        public List<String> platformsAvgValue;
        public List<String> companyAvgValue;
        public String allWorkDays;
        public String miaoshu;
        public String pastWorkDays;
        public String workDay;
        public String sceneTitle;
        public String oldDays;
        public String remainingDays;
        public String dtCreat;
        public String mealId;
        public String pass;
        public String noPass;
        public String personalPremiumType;
        public String personalStudyType;
        public String personalKpiType;
        public String personalPracticeType;
        public String sceneTitleAlias;
        public String yesPremiumTsr;
        public String noPremiumTsr;
        public String timeRatio;
        public String four;
        public String headpic;
        public String one;
        public String personalPracticeScorem;
    }

    /**
     * Unlike every other type here, it does not implement Serializable, so placing one inside an
     * object tree written with Java serialization would throw NotSerializableException; none of
     * the other types here hold one.
     */
    public static class UmPerformanceSubsidiary {
        public String intermediate;
        public String name;
        public String primary;
        public String senior;
        public String totai;
    }
}
