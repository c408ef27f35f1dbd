/*
 * Holds the server endpoint addresses the app calls, plus a few type codes, list-loading modes, a
 * page size and payment notification settings, all as constants. Most addresses are one of two
 * roots, BASE_URL or BASE_URL3, joined with a path, so editing a root moves every endpoint built
 * from it. As interface fields they are implicitly public, static and final. Each is a constant
 * expression, so javac copies its value into every class that reads it, and those classes must be
 * recompiled after a change. No methods or shared state exist, so no call order applies.
 */
package com.ellavik.neiquan.personalins.Constant;

/**
 * Has no methods; code reads the fields as NetURL.NAME. A class that implements the interface
 * instead sees every name unqualified, which can shadow its own fields.
 */
public interface  NetURL {
    /*服务器*/
    String BASE_URL = "https://api.example:8088/telephone-operator";
    String BASE_URL3 = "https://api.example:9001/jt";
    String HOME = BASE_URL+"/recording/main.do";
    /**
     * 注册
     */
    String REGISTER = BASE_URL+"/ulogin/register.do";
    /**
     * 忘记密码
     */
    String FORGET_PSW =BASE_URL+"/ulogin/forgotPassword.do";
    /**
     * Sits under /user/, while REGISTER, FORGET_PSW and GET_CODE sit under /ulogin/, so password
     * change and the login-flow calls are separate server modules.
     */
    String CHANGE_PSW = BASE_URL + "/user/updatePassword.do";


    /**
     * 获取验证码
     */
    String GET_CODE = BASE_URL+"/ulogin/pushCode.do";

    /**
     * An int with the value 10000, not an address. Its meaning comes only from the classes that
     * read it; nothing in this interface uses it.
     */
    int maidian = 10000;
    /*协议*/
    String USER_AGREEMENT = BASE_URL+"/chain/userAgreeMent.do";
    /**
     * Shares the /chain/ module with USER_AGREEMENT and H5_NOTICE, all on BASE_URL.
     */
    String CHAIN = BASE_URL + "/chain/selectData.do";
    /*筛选订单*/
    String GET_ORDER_STATE = BASE_URL+"/order/getOrderState.do";

    //主菜单
    String ACHIEVEMENTINDEX = BASE_URL+"/achievement/index.do";
    /**
     * One of the /recording/ endpoints on BASE_URL, with HOME, SPEECH_ADD, GET_HTML, MINE_SPEECH,
     * DES_INFO, DELETE_SPEECH, RECORDINGINFO and UPDATEWORDS.
     */
    String ADD_TAPE_KEEP = BASE_URL + "/recording/addrecording.do";
    /**
     * 上传文本
     */
    String SPEECH_ADD = BASE_URL+"/recording/addwords.do";
    /**
     * 录音文件
     */
    String GET_HTML = BASE_URL+"/recording/linkPath.do";
    /**
     * 获取我的录音
     */
    String MINE_SPEECH = BASE_URL+"/recording/listOfMe.do";
    /**
     * Resolves to ".../telephone-operator/recording/details.do", the detail call that pairs with
     * the list from MINE_SPEECH.
     */
    String DES_INFO = BASE_URL+"/recording/details.do";
    /*删除文件*/
    String DELETE_SPEECH = BASE_URL+"/recording/delete.do";
    /*话术默认*/
    String TYPE_SALE = "1";
    /*话术营销*/
    String TYPE_MANAGE = "2";
    /*分析话术*/
    String TYPE_SPEECHCRAFT = "3";
    /*分析大纲*/
    String TYPE_SPEECHCRAFT_BIG = "4";
    /*录音*/
    String TYPE = "type";
    /**
     * TYPE holds the parameter key "type", and the TYPE_* constants hold its values as Strings,
     * not ints. Compare them with equals or a String switch; == matches only other compile-time
     * constants or interned strings.
     */
    String TYPE_TAPE = "5";
    /*笔记*/
    String TYPE_WORKLOG = "6";
    /**
     * Declared before TYPE_RECODRD but holds "8". Declaration order has no effect; only the string
     * value travels in a request.
     */
    String TYPE_WORKLOG_SINGLE = "8";
    /**
     * With this one the TYPE_* values cover "1" to "8" with no value repeated, so a String switch
     * over all of them compiles. PHONT_TYPE further down also holds "2", the same as TYPE_MANAGE,
     * so one switch cannot use both as case labels.
     */
    String TYPE_RECODRD = "7";
    /*增加备注*/
    String DES_NOTE_ADD = BASE_URL+"/comment/add.do";
    /*获取备注*/
    String DES_NOTE_LIST = BASE_URL+"/comment/list.do";
    /*删除备注*/
    String DES_NOTE_DELETE = BASE_URL+"/comment/delete.do";
    /**
     * The /friend/ group. Identifiers keep their spellings as written, such as FREIND_ and
     * FRIENT_. Callers refer to these exact names, so a rename must change every caller in the
     * same build.
     */
    String FREIND_EDIT_CROWD = BASE_URL + "/friend/edit_crowd.do";
    String FRIENT_FIND = BASE_URL + "/friend/find_big_friend.do";
    String FRIEND_CREAD_GROUP = BASE_URL + "/friend/create_crowd.do";
    String FRINED_DELETE_GROUP = BASE_URL + "/friend/delete_crowd.do";
    /**
     * The name uses mixed case, but it is an ordinary String constant like its neighbours.
     */
    String Friend_DELETE_MESSAGE = BASE_URL + "/friend/delete_friend_message.do";
    /**
     * Sits among the friend calls but targets the /second_topic/ module, like SECOUND_SHARE
     * further down.
     */
    String TOPIC_DELETE_MESSAGE = BASE_URL + "/second_topic/delete_topic_message.do";
    /**
     * Go by the path, select_friend.do, not the identifier, when deciding which call this makes.
     */
    String UPDATE_CROWDDO = BASE_URL + "/friend/select_friend.do";
    String FRIEND_APPLY_CROWD = BASE_URL + "/friend/apply_crowd.do";
    String FRIEND_MESSAGE = BASE_URL + "/friend/message.do";
    String FRIEND_AGREE_CROWD = BASE_URL + "/friend/agree_crowd.do";
    String FRIEND_REFUSE_CROWD = BASE_URL + "/friend/refuse_crowd.do";
    String FRIEND_CREAT_FORM = BASE_URL+"/friend/update_form.do";
    String FRIEND_NO_SAVE = BASE_URL+"/friend/no_save_friendui.do";
    String FRIEND_CREAT_COMPLAINT = BASE_URL+"/friend/complaint.do";
    String FRIEND_YSE_SAVE_FRIEND = BASE_URL+"/friend/yes_save_friendui.do";
    /**
     * Joined straight onto BASE_URL with no /friend/ segment, so it resolves to
     * ".../telephone-operator/delete_friend.do".
     */
    String DELETE_FRIEND = BASE_URL + "/delete_friend.do";
    //----------------------面访服务---------------------------
    /*保存复访*/
    String ADDFOLLOWRECORD = BASE_URL3+"/follow/addFollowRecord";
    /*更新复访*/
    String UPDATEFOLLOWRECORD = BASE_URL3+"/follow/updateFollowRecord";
    /*查询复放记录*/
    String QUERYFOLLOWHISTORY = BASE_URL3+"/follow/queryFollowHistory";
    /*创建客户*/
    String CREATCUSTOMER = BASE_URL3+"/customer/createCustomer";
    /**
     * Batch variant of CREATCUSTOMER in the same /customer/ module on BASE_URL3. Like most
     * BASE_URL3 paths it has no .do suffix.
     */
    String BATCHCREATECUSTOMER = BASE_URL3+"/customer/batchCreateCustomer";
    /*查询复访记录*/
    String FOLLOWRECORD = BASE_URL3+"/follow/queryFollowRecord";
    /*获取客户列表*/
    String GETCUSTOMERLIST = BASE_URL3+"/customer/getCustomerList";
    /*获取客户详情*/
    String QUERYCUSTOMERINFO = BASE_URL3+"/customer/queryCustomerInfo";
    /**
     * The path ends in queryReplayFollowListByDate. The date parameter is supplied by the caller,
     * not here.
     */
    String QUERYREPLAYFOLLOWLIST = BASE_URL3+"/follow/queryReplayFollowListByDate";

    /**
     * UPDATELASTSTEPTIME and FOLLOWQUERYLASTSTEP (next line) both sit under /follow/ on BASE_URL3;
     * the first writes the last-step time that the second reads back.
     */
    String UPDATELASTSTEPTIME = BASE_URL3+"/follow/updateLastStepTime";
    String FOLLOWQUERYLASTSTEP = BASE_URL3+"/follow/queryLastStep";
    /**
     * ADDCUSTIMERREMARK and GETCUSTOMERREMARK form an add and read pair under /customer/.
     */
    String ADDCUSTIMERREMARK = BASE_URL3+"/customer/addCustomerRemark";
    String GETCUSTOMERREMARK = BASE_URL3+"/customer/getCustomerRemark";
    /*获取相同性格联系人*/
    String QUERYUSERLABELLIST= BASE_URL3+"/customer/queryUserLabelList";
    /**
     * Placed in /customer/ on BASE_URL3, next to the label query above it.
     */
    String FOLLOWSTEPCOUNT= BASE_URL3+"/customer/followStepCount";

    /**
     * Grouped with the customer calls but targets /consultation/, the same module as
     * QUERYUSERLABEL and CONSULTATIONQUERYLABEL.
     */
    String SAVEUSERLABEL= BASE_URL3+"/consultation/saveUserLabel";
    /*回访列表*/
    String QUERYTEAMCUSTOMERLIST = BASE_URL3+"/replay/queryTeamCustomerList";
    /**
     * Three /prp/ calls follow this one: detail, list and update. ADDPRP and GXPRPDELPRP cover add
     * and delete further down.
     */
    String QUERYCUSTOMERFAMILYINFO = BASE_URL3+"/customer/queryCustomerFamilyInfo";
    String PRPQUERYPRPDETAILS = BASE_URL3+"/prp/queryPrpDetail";
    String PRPQUERYPRPLIST = BASE_URL3+"/prp/queryPrpList";
    String PRPUPDATEPRP = BASE_URL3+"/prp/updatePrp";
    /**
     * Three constants have similar names but different modules. This one is
     * /studyMap/queryClassList, QUERYCLASSLIST is /bigLecture/queryClassList and
     * CUSTOMERQUERYCLASSLIST is /customer/queryClassList. Pick by path.
     */
    String QUREYCLASSLIST = BASE_URL3+"/studyMap/queryClassList";

    /**
     * 获取记录的类型
     */
    String FOLLOWRECORDINGTYPE = BASE_URL3+"/follow/recordingType";
    /**
     * 产品列表
     */
    String QUERYPRODUCTLIST = BASE_URL3+"/studyMap/queryProductList";
    /*测试部分*/
    /**
     * 获取试题
     */
    String QUESTION = BASE_URL + "/question/banklist.do";

    /**
     * 分析话术
     */
    String ANALYSIS_TEMPLE = BASE_URL+"/question/moodulelist.do";
    /**
     * 我的已答试题列表（历史记录列表）
     */
    String MINE_ANALYSIS = BASE_URL+"/question/list.do";

    /**
     * NEWMINE_ANALYSIS and UMNEWMINE_ANALYSIS sit beside MINE_ANALYSIS under /question/, with the
     * path suffixes listNewTSR.do and listUM.do.
     */
    String NEWMINE_ANALYSIS = BASE_URL+"/question/listNewTSR.do";
    /**
     * From here to GXPRPDELPRP the constants switch to BASE_URL3, then RECORDINGINFO returns to
     * BASE_URL. The root is set per constant, not per block.
     */
    String QUERYTARGETINFO = BASE_URL3+"/target/queryTargetInfo";
    String AUDIOCONVERSION = BASE_URL3+"/recording/audioConversion";
    String GXINSURANCELIST = BASE_URL3+"/insurance/list";
    String GXFOLLOWQUERYVISITITIME = BASE_URL3+"/follow/queryVisitTime";
    String GXPRPDELPRP = BASE_URL3+"/prp/delPrp";
    String RECORDINGINFO = BASE_URL+"/recording/info.do";
    String QUERYQUESTIONNAIRE = BASE_URL +"/track/queryQuestionnaire.do";
    /**
     * Uses bankLogList.do, while QUESTION uses banklist.do; the two paths differ only in the Log
     * segment and casing.
     */
    String QUESTION_RESULT = BASE_URL + "/question/bankLogList.do";

    /**
     * The only /share/ endpoint that writes a log. The other /share/ constants come later, under
     * the shared-content group.
     */
    String SHARELOG = BASE_URL+"/share/log.do";


    /**
     * UMNEWMINE_ANALYSIS lists results, and KEEP_REPORT on the next line posts to
     * updateGenerate.do. TO_TEMPLET_REPORT further down posts to generate.do.
     */
    String UMNEWMINE_ANALYSIS = BASE_URL + "/question/listUM.do";
    String KEEP_REPORT = BASE_URL + "/question/updateGenerate.do";

    /**
     * 个人主页
     */
    String FRIEND_PAGE_CROWD = BASE_URL + "/friend/find_page_crowd.do";			//分页查找群聊
    /**
     * FRIEND_PAGE_CROWD and FRIEND_PAGE_FRIEND are the paged lookups for group chats and friends.
     * Page size and mode likely come from PAGE_SIZE and the loading constants at the end.
     */
    String FRIEND_PAGE_FRIEND = BASE_URL + "/friend/find_page_friend.do";		//分页查找好友

    /**
     * 聊天
     */
    String FRIEND_REMOVE_CROWD = BASE_URL + "/friend/remove_crowd.do";			//移除群聊

    /**
     * FRIEND_SAVE_FRIEND, FRIEND_SELECT_MORE_FRIEND and FRIEND_FIND_FRIEND all sit under /friend/
     * on BASE_URL.
     */
    String FRIEND_SAVE_FRIEND = BASE_URL + "/friend/save_friend.do";			//保存好友
    String FRIEND_SELECT_MORE_FRIEND = BASE_URL + "/friend/select_more_friend.do";			//多选
    /**
     * The inline note here matches the note on FRIEND_SELELCT_FRRIEND, but the paths differ:
     * find_one_friend.do here and selelct_friend.do there. They are two different server calls.
     */
    String FRIEND_FIND_FRIEND = BASE_URL + "/friend/find_one_friend.do";			//查找好友


    String FRIEND_SELELCT_FRRIEND = BASE_URL + "/friend/selelct_friend.do";			//查找好友


    /**
     * USER_ADD and USER_LIST share /user_data/ with GETVERSION, UPDATE_STATUS and ISPROMPT.
     */
    String USER_ADD = BASE_URL + "/user_data/add_data.do";
    String USER_LIST = BASE_URL + "/user_data/list_data.do";
    /**
     * 意见反馈
     */
    String FEEDBACKINFO = BASE_URL + "/help/useFeedbackInfo.do";
    /**
     * The feedback and help calls that follow all live in /help/ on BASE_URL. HELPCOMONPROBLEM at
     * the end of the file belongs to the same module.
     */
    String FEEDBACKLIST = BASE_URL + "/help/userFeedbackList.do";
    String SAVEFEEDBACK = BASE_URL + "/help/saveUserFeedback.do";
    String FEEDBACKLABLE = BASE_URL + "/help/queryFeedback.do";
    String HELPINDEXMODULAR = BASE_URL + "/help/indexModular.do";
    String HELPINFO = BASE_URL + "/help/queryQaInfo.do";
    String HELPQUERYQALIST = BASE_URL + "/help/queryQaList.do";
    String HELPSEARCHUSE = BASE_URL + "/help/searchUseHelp.do";
    /**
     * Resolves to ".../help/useHelpInfo.do". FEEDBACKINFO resolves to
     * ".../help/useFeedbackInfo.do"; the two differ only in the middle word.
     */
    String HELPUSEINFO = BASE_URL + "/help/useHelpInfo.do";


    /**
     * Rate calls use BASE_URL3 under /rate/: query here, UPDATERATE and ADDRATE later.
     */
    String RATEQUERYRATE = BASE_URL3 + "/rate/queryRate";

    /**
     * 课程结束和开始
     */
    String TRACKRECORDINTTUDYTIME = BASE_URL + "/track/recordUnitStudyTime.do";
    /**
     * Start and end times of a pass are posted to separate endpoints. A caller records the start
     * here and the end with TRACKRECORDPASSENDTIME.
     */
    String TRACKRECORDPASSSTARTTIME = BASE_URL + "/track/recordPassStartTime.do";
    String TRACKRECORDPASSENDTIME = BASE_URL + "/track/recordPassEndTime.do";
    String TRACKUNTINFO = BASE_URL + "/track/unitinfo.do";
    /**
     * Shares a module with TRACKUNTINFO and differs only by the New suffix in the path,
     * unitinfoNew.do.
     */
    String NEWTRACKUNTINFO = BASE_URL + "/track/unitinfoNew.do";
    String ACTIVITYONEINFO = BASE_URL + "/track/selectActiveOneInfo.do";

    // 深度问答
    String SCENETOPICCONTENTINFO = BASE_URL + "/aiUserTopic/sceneToppicContentInfo.do";
    /**
     * Same /aiUserTopic/ module as SCENETOPICCONTENTINFO. Note the spelling sceneToppic in that
     * path, which must stay as written to reach the server.
     */
    String SCENETOPICANYSIS = BASE_URL + "/aiUserTopic/sceneTopicAnalysis.do";
    String TO_TEMPLET_REPORT = BASE_URL + "/question/generate.do";
    String SELECTRECORDRECORDPASSMESSAGE = BASE_URL + "/track/selectRecordPassMessage.do";
    String SAVEPAPERNUMBYPASSID = BASE_URL + "/track/savePaperNumByPassId.do";
    String TEAMQUERYTEAMINFO = BASE_URL + "/team/queryTeamInfo.do";
    /**
     * Sits among BASE_URL constants but is built on BASE_URL3, so it reaches the other server.
     */
    String ADDUSERTASKLOG = BASE_URL3+"/taskTrain/addUserTaskLog";


    /**
     * Posts to resetCurrentUserPass.do in /track/.
     */
    String TRACKRESTCURRENT = BASE_URL + "/track/resetCurrentUserPass.do";

    /**
     * Targets /learning/, the module of the learning calls further down.
     */
    String NOTE = BASE_URL + "/learning/learningNotesInfo.do";


    // 共享
    String SAHARESTARTPAGE = BASE_URL +"/share/startPage.do";
    /**
     * From SAHARESTARTPAGE to PERSONALCOLLECTION the calls use /share/. DOWNLOADAND uses
     * /downLoad/ and SECOUND_SHARE uses /second_topic/.
     */
    String SAHAREINDEXLOGOALL= BASE_URL +"/share/indexLoGoALl.do";
    String SHAREQUERYCONSULATION= BASE_URL +"/share/queryConsultation.do";
    String PERSONALCOLLECTION= BASE_URL +"/share/personalCollection.do";
    String DOWNLOADAND= BASE_URL +"/downLoad/loadAnd1.do";
    String SECOUND_SHARE= BASE_URL +"/second_topic/share.do";
    /**
     * SKILLCLOCKINN and SKILLCLOKINQUERY share /skillClockIn/: the index and the user-grade query.
     */
    String SKILLCLOCKINN = BASE_URL + "/skillClockIn/index.do";
    String SKILLCLOKINQUERY = BASE_URL + "/skillClockIn/queryUserGrade.do";
    String LEARNINGPROBLEMINFO = BASE_URL + "/learning/problemInfo.do";
    String LEARNINGSAVELEARNINGPROBLEM = BASE_URL + "/learning/saveLearningProblem.do";
    /**
     * The /learning/ calls ending ByOrg (topic, problem, label) are scoped by org code on the
     * server side. The org value comes from the request, not from here.
     */
    String LEARNINGLEARNINGTOP = BASE_URL + "/learning/learningTopicByOrg.do";
    String LEARNINGLEARINGPROBLEM = BASE_URL + "/learning/learningProblemByOrg.do";
    String LEARINGLABERLIST = BASE_URL + "/learning/laberList.do";
    String LEARNINGLABELBYORG = BASE_URL + "/learning/learningLabelByOrg.do";
    String LEARNINGSAVEPROBLEMCLASS = BASE_URL + "/learning/saveProblemClass.do";


    /**
     * The replay calls use BASE_URL3 under /replay/. UPDATEREPLAY and REPLAYQUERYTSRCUSTOMERLIST
     * follow.
     */
    String REPLAYCREATRAPLAY = BASE_URL3 + "/replay/createReplay";
    /*更新回访*/
    String UPDATEREPLAY = BASE_URL3 + "/replay/updateReplay";
    String REPLAYQUERYTSRCUSTOMERLIST = BASE_URL3 + "/replay/queryTsrCustomerList";

    String JTANALOGTOPICQUERYPRACTICELIST = BASE_URL3 + "/training/queryPracticeList";

    /**
     * JTQUREYREPLAYTL, JTREPLAYQUERYREPLAYTSR and QUERYREPLAY further down all hold the same
     * address. Compile-time constant strings are interned, so == between them is true. Changing
     * one does not change the others.
     */
    String JTQUREYREPLAYTL = BASE_URL3 + "/bankReplay/queryBankReplay";//tl的回访查询
    String JTREPLAYQUERYREPLAYTSR = BASE_URL3 + "/bankReplay/queryBankReplay";
    /**
     * Uses /replay/queryReplayUM, not the /bankReplay/ path of the two constants above it.
     */
    String UMQUERYREPLAY= BASE_URL3+"/replay/queryReplayUM";

    /**
     * 历史战绩回顾
     */
    String TRACKLIST = BASE_URL + "/track/trackList.do";
    String TRACKINFOPARALLEL = BASE_URL + "/track/trackInfoByOrg.do ";

    /*
    * 集团版面访
    * */
    String INDEXSEARCH = BASE_URL3+"/index/searchByOrgCode";
    /**
     * The index queries for company and manage data go through BASE_URL3 /index/, like
     * INDEXSEARCH.
     */
    String QUERYCOMPANDATA = BASE_URL3+"/index/queryCompanyData";
    String QUERYMANAGEDATA = BASE_URL3+"/index/queryManageData";
    String GETMESSAGEFORWORK = BASE_URL3+"/customer/getMessageFormwork";
    /**
     * Sits among BASE_URL3 calls but uses BASE_URL, and /user/ with the .do suffix.
     */
    String USERQUERYORGCODE = BASE_URL + "/user/queryOrgCode.do";

    /*
  * 集团版回访
  * */
    String RECENTLYSCAN = BASE_URL3+"/follow/recentlyScan";
    /**
     * The /follow/ lookups for a single record and for search pair with RECENTLYSCAN above, all on
     * BASE_URL3.
     */
    String QUERYFOLLOWRECORDINFO = BASE_URL3+"/follow/queryFollowRecordInfo";
    String SEARCHRECORDING = BASE_URL3+"/follow/searchRecording";
    /**
     * 新的学习计划
     */
    String NEWSTUDYSCHEDULE = BASE_URL + "/studySchedule/allLevelIndexByOrg.do";

    /**
     * 获取学习地图信息
     */
    String QUERYSTRATEGYINFO = BASE_URL3 + "/studyMap/queryStrategyInfo";
    /**
     * Pairs with QUERYSTRATEGYINFO: the list, then the detail of one strategy, both in /studyMap/.
     */
    String STUDYMAPQUERYSTRATEGYLIST = BASE_URL3 + "/studyMap/queryStrategyList";

    /**
     * 岗前模拟考试
     */
    String EXAMLIST = BASE_URL + "/exam/examList.do";

    /**
     * EXAMINFO returns one exam from the list given by EXAMLIST. Both are in /exam/ on BASE_URL.
     */
    String EXAMINFO = BASE_URL + "/exam/examInfo.do";
    String DELETETEAMMEMBER = BASE_URL + "/team/deleteTeamMember.do";
    String UPDATETEAMINFO = BASE_URL + "/team/updateTeamInfo.do";
    /**
     * The prp achievement, prp record and rate calls from here on use BASE_URL3. Delete, detail,
     * update and add each have their own path.
     */
    String PRPACHIECEMENTTRACEDELORO = BASE_URL3 + "/prpAchievementTrace/delPrpAchievement";
    String QUERYPRPACHIEVEMENTDETAILS = BASE_URL3+"/prpAchievementTrace/queryPrpAchievementDetail";
    String PRPRECORDDELPRPRECORD = BASE_URL3+"/prpRecord/delPrpRecord";
    String UPDATEPRPRECORD = BASE_URL3+"/prpRecord/updatePrpRecord";
    String ADDPPRPRECORD = BASE_URL3+"/prpRecord/addPrpRecord";
    String UPDATERATE =BASE_URL3+"/rate/updateRate";
    /*更新业绩*/
    String UPDATEPRPACHIECEMENT = BASE_URL3+"/prpAchievementTrace/updatePrpAchievement";

    /*学习地图金牌内训师榜单*/
    String QURYTEACHERLIST = BASE_URL3+"/studyMap/queryTeacherList";


    /**
     * This /studyMap/ class info differs from the /bigLecture/ class list on the next constant;
     * they are separate modules.
     */
    String QUERYCLASSINFO = BASE_URL3+"/studyMap/queryClassInfo";
    /*查询班级列表*/
    String QUERYCLASSLIST = BASE_URL3+"/bigLecture/queryClassList";
    /**
     * The hot-class list sits next to QUERYCLASSLIST in /bigLecture/.
     */
    String QUERYHOTCLASSLIST = BASE_URL3+"/bigLecture/queryHotClassList";
    /*查询大课活动详情*/
    String QUERYMEETINGINFO = BASE_URL3+"/meeting/queryMeetingInfo";
    /**
     * On BASE_URL under /team/, like UPDATEUSERINFO and SELECTUSERINFO below.
     */
    String UPDATEMENTORIDENTITY = BASE_URL+"/team/updateMentorIdentity.do";

    /*
   *更新个人信息*/
    String UPDATEUSERINFO = BASE_URL+"/team/updateUserInfo.do";
    /**
     * Reads what UPDATEUSERINFO writes; both are in /team/.
     */
    String SELECTUSERINFO = BASE_URL+"/team/selectUserInfo.do";
    String QUERYMEETINGTEMLATE = BASE_URL3+"/meeting/queryMeetingTemplate";
    /**
     * GUIDEQUERUAISTAGE and GUIDESAVEGUIDE form the read and save pair under /guide/. QURYMSGLOG
     * switches to BASE_URL3 /push/.
     */
    String GUIDEQUERUAISTAGE = BASE_URL+"/guide/queryAiStage.do";
    String GUIDESAVEGUIDE = BASE_URL+"/guide/saveGuide.do"  ;
    String QURYMSGLOG = BASE_URL3 + "/push/queryMsgLog"  ;
    /*查询重点工作模拟*/
    String ANALOGTOPICFLOWANALOGINFO = BASE_URL+"/analogTopic/flowAnalogInfo.do";
    /**
     * The /analogTopic/ calls for score and practice details pair with ANALOGTOPICFLOWANALOGINFO.
     * Submission goes through AnalogTopicSUBMITSTAGEINFO.
     */
    String ANALOTTOPICQUERSSCOREDETAILS = BASE_URL+"/analogTopic/queryScoreDetails.do";
    String ANALOGTOPICQUERYPARATICEDETAILS = BASE_URL+"/analogTopic/queryPracticeDetails.do";
    /*分析里面的delete*/
    String ANALYSIS_LIST_DELETE = BASE_URL +"/question/delete.do";
    /**
     * Posts answers to addallproblem.do. The question list it answers comes from QUESTION.
     */
    String COMMIT_ANSWER = BASE_URL+"/question/addallproblem.do";
    /**
     * The label list comes from BASE_URL3 /questionLabel/, while the other question calls nearby
     * use BASE_URL.
     */
    String QUESTIONONELABELLIST  = BASE_URL3 + "/questionLabel/questionOneLabelList";
    /*重点任务添加*/
    String ADDPRP = BASE_URL3+"/prp/addPrp";
    /**
     * ANALYSIS_TEMPLE_SELECTED and TEMPLET_NO_END_LIST use chooselist.do and chooseloglist.do
     * under /question/.
     */
    String ANALYSIS_TEMPLE_SELECTED = BASE_URL +"/question/chooselist.do";
    String TEMPLET_NO_END_LIST = BASE_URL +"/question/chooseloglist.do";
    /**
     * COLLECTION_LIST, COLLECTION_REMOVE and COLLECTION_ADD cover list, delete and add under
     * /collection/. TEAMQUERYALLTEAM sits between them but targets /team/.
     */
    String COLLECTION_LIST = BASE_URL +"/collection/list.do";
    String TEAMQUERYALLTEAM = BASE_URL + "/team/queryALlTeamByNumber.do";
    String COLLECTION_REMOVE = BASE_URL +"/collection/delete.do";
    String COLLECTION_ADD = BASE_URL +"/collection/add.do";
    String QUERLABLE = BASE_URL+"/consultation/queryLaber.do";
    /**
     * The taskTrainCCM endpoints use BASE_URL3. TASKTRAINTASTREPORT next to them uses /taskTrain/
     * instead.
     */
    String TASKTRAINCCMQURYTEAMLIST = BASE_URL3 + "/taskTrainCCM/queryTeamList";
    String TASKTRAINCCMQUERYTLDAYFINISHRATIO = BASE_URL3 + "/taskTrainCCM/queryTlDayFinishRatio";
    String TASKTRAINTASTREPORT = BASE_URL3 + "/taskTrain/tsrManyTaskReport";
    /**
     * ACHINEVEMENTINFO pairs with ACHIEVEMENTINDEX under /achievement/ (singular). The
     * /achievements/ calls later are a different module.
     */
    String ACHINEVEMENTINFO = BASE_URL+"/achievement/info.do";
    String TRACKADD = BASE_URL+"/track/addMealProgramme.do";
    String TRACKINFO = BASE_URL + "/track/trackInfo.do";
    String UPDATEWORDS = BASE_URL + "/recording/updateWords.do";
    /**
     * ADDSTUDYTASK, DELETESTUDYTASK and QUERYSTUDYTASK are add, delete and query in
     * /studySchedule/, interleaved with STUDYSCHEDULE.
     */
    String ADDSTUDYTASK = BASE_URL + "/studySchedule/addStudyTask.do";
    String  STUDYSCHEDULE= BASE_URL + "/studySchedule/passStudyScheduleNew.do";
    String DELETESTUDYTASK = BASE_URL + "/studySchedule/deleteStudyTask.do";
    String  QUERYSTUDYTASK= BASE_URL + "/studySchedule/queryStudyByOrg.do";
    /**
     * Queries passes by meal id. The meal lists themselves come from the /meal/ endpoints such as
     * MEALLIST.
     */
    String STUDYSCHEDULEQUERYPASSBYMEALID = BASE_URL + "/studySchedule/queryPassByMealId.do";
    String IMPROVEENTSCHEMELIST = BASE_URL + "/studySchedule/improvementSchemeList.do";
    String SelectOneWords = BASE_URL + "/recording/selectOneWords.do ";
    /*查询课程运用*/
    String QUERYSTUDYPLAN = BASE_URL3+"/bigLecture/queryStudyPlan";
    /**
     * STUDYSCHEDULEQUERYTITLE and STUDYSCHEDULEQUERYCOMPANYBYORG are both ByOrg calls in
     * /studySchedule/.
     */
    String STUDYSCHEDULEQUERYTITLE = BASE_URL+"/studySchedule/queryTitleByOrg.do";
    String STUDYSCHEDULEQUERYCOMPANYBYORG = BASE_URL+"/studySchedule/queryCompanyByOrg.do";
    /**
     * SAVESTUDYPLAN and DELETESTUDYPLAN write to /bigLecture/, where QUERYSTUDYPLAN reads.
     */
    String SAVESTUDYPLAN = BASE_URL3+"/bigLecture/saveStudyPlan";
    String  DELETESTUDYPLAN= BASE_URL3 + "/bigLecture/deleteStudyPlan";
    /**
     * Posts to /jtTarget/updateUserTargets; go by that path when choosing it. DELETAUSERTARGET on
     * the next line deletes in the same module.
     */
    String QUERYUSERTARGETTJ = BASE_URL3+"/jtTarget/updateUserTargets";
    String DELETAUSERTARGET = BASE_URL3+"/jtTarget/deleteUserTarget";
    String  STUDYSCHEDULEUPDATEUSERSTUDYTIME= BASE_URL + "/studySchedule/updateUserStudyTime.do";
    /**
     * MEALLIST, MEALLIST1 and MEALLISTUM are three meal lists in /meal/, with the path endings
     * mealList.do, mealListTlByOrg.do and mealListUM.do.
     */
    String MEALLIST = BASE_URL + "/meal/mealList.do";
    /**
     * CALENDARCREATCALENDAR, COMLETECALENDAR and CALENDARQUERYCALENDAR use /calendar/.
     * QUERYCALENDAR later uses /calendarBatch/ instead.
     */
    String CALENDARCREATCALENDAR = BASE_URL+"/calendar/createCalendar.do";
    String COMLETECALENDAR = BASE_URL+"/calendar/completeCalendar.do";
    String MEMBERINFO = BASE_URL + "/team/memberInfo.do";
    String MEALLIST1 = BASE_URL + "/meal/mealListTlByOrg.do";
    /**
     * Holds the same address as NEWQUERYUSERTARGET further down; both resolve to
     * ".../jt/jtTarget/queryUserTarget".
     */
    String QUERYUSERTARGET = BASE_URL3+"/jtTarget/queryUserTarget";
    /**
     * The /achievements/ report and ranking calls run from here down to TSRPROFORMANCERANKING and
     * TEAMWEEKPEPORT.
     */
    String PERSONTSRWEEKREPORT = BASE_URL + "/achievements/queryTsrWeekReport.do";
    String CALENDARQUERYCALENDAR = BASE_URL+"/calendar/queryCalendar.do";
    String MEALLISTUM = BASE_URL + "/meal/mealListUM.do";
    String ONEMEMBERINFO = BASE_URL + "/team/oneMemberInfo.do";
    /**
     * PROFORMANCEINDEX and STUDYSCHEDULEANALYSISUERPRO both sit under /teamIndex/, despite the
     * study prefix on the second.
     */
    String PROFORMANCEINDEX = BASE_URL + "/teamIndex/tlProformanceAnalysis.do";
    String STUDYSCHEDULEANALYSISUERPRO = BASE_URL + "/teamIndex/tlStudyProformanceAnalysis.do";
    String CLASSPOWER = BASE_URL + "/team/classPower.do";
    String SAVECLASSPOWER = BASE_URL + "/team/saveClassPower.do";
    /**
     * The /umAbove/ rankings: TEAMSTUDYTIMERANKING, UMPREMIUMRANKING, TEAMRANING and
     * UMTEAMSTUDYRANKING. TLPREMIUMRANKING between them uses /achievements/.
     */
    String TEAMSTUDYTIMERANKING = BASE_URL + "/umAbove/teamStudyTimeRanking.do";
    String TLPREMIUMRANKING = BASE_URL + "/achievements/teamPremiumRanking.do";
    String UMPREMIUMRANKING = BASE_URL + "/umAbove/umPremiumRanking.do";
    String TEAMRANING = BASE_URL + "/umAbove/teamPremiumRanking.do";
    String UMTEAMSTUDYRANKING = BASE_URL + "/umAbove/teamStudyRanking.do";
    String PROFORMANCERANKING = BASE_URL + "/proformance/proformanceRanking.do";
    /**
     * Reads paper numbers by pass. YPDATEPAPERNUM writes them, and SAVEPAPERNUMBYPASSID under
     * /track/ also saves them.
     */
    String STUDYSCHEDULEQUERYPAPERNUMBYPASS = BASE_URL + "/studySchedule/queryPaperNumByPass.do";
    String YPDATEPAPERNUM = BASE_URL + "/studySchedule/updatePaperNum.do";
    /**
     * GETVERSION sits with USER_ADD and USER_LIST in /user_data/.
     */
    String GETVERSION = BASE_URL + "/user_data/getVersion.do";
    String TEAMINDEX = BASE_URL + "/team/index.do";
    String TEAMSAVECREW = BASE_URL + "/team/saveCrew.do";
    /**
     * QURRYTARGETRATIO and QURYTSRDAYDATA go to BASE_URL3. SAVEPRP between them stays on BASE_URL
     * /team/.
     */
    String QURRYTARGETRATIO = BASE_URL3+"/BankPremiumTotal/queryTargetRatio";
    String SAVEPRP = BASE_URL + "/team/savePRP.do";
    String QURYTSRDAYDATA = BASE_URL3+"/target/queryTsrDayData";
    String QUESTIONRECORDANALYSISINFO = BASE_URL + "/question/recordAnalysisInfo.do";
    String TSRPROFORMANCERANKING = BASE_URL + "/achievements/tsrPremiumRanking.do";
    /**
     * UPDATE_STATUS and ISPROMPT both update /user_data/ fields, update_status.do and
     * update_isprompt.do.
     */
    String UPDATE_STATUS = BASE_URL + "/user_data/update_status.do";
    String ISPROMPT = BASE_URL + "/user_data/update_isprompt.do";
    //设备接口
    String PHONT_TYPE = "2";

    /**
     * Updates push settings under /user/ on BASE_URL. The three taskTrain calls after it switch to
     * BASE_URL3.
     */
    String UPDATEUSERPUSH = BASE_URL + "/user/updateUserPush.do";
    String  HOMEINDEXMANYTASKDETAIL = BASE_URL3+"/taskTrain/indexManyTaskDetail";
    String TASKTRAINTAKDETAILS = BASE_URL3+"/taskTrain/manyTaskDetail";
    String SETTINGLEAVE = BASE_URL3+"/taskTrainManage/settingLeave";
    /**
     * UMABOVE targets centerPremiumRatio.do in /umAbove/.
     */
    String UMABOVE = BASE_URL + "/umAbove/centerPremiumRatio.do";
    String TEAMMONTHPEPORT = BASE_URL + "/achievements/queryTeamMonthReport.do";
    String TEAMWEEKPEPORT = BASE_URL + "/achievements/queryTeamWeekReport.do";
    String TARGETTLINDSX = BASE_URL3+"/target/tlIndex";
    String QUERYWEEKLISTTL = BASE_URL3+"/BankPremiumTotal/queryWeekListTl";
    /**
     * Uses BASE_URL /target/ with .do. TARGETTLINDSX and QUERYWEEKLISTTL just above use BASE_URL3.
     */
    String HISTORYTEAMTARGET = BASE_URL + "/target/historyTeamTarget.do";

    /**
     * Its path is /bankAchievement/queryWeekListTl, while QUERYWEEKLISTTL is
     * /BankPremiumTotal/queryWeekListTl: same last segment, different module.
     */
    String TLQUERYWEEKLISTTL= BASE_URL3 + "/bankAchievement/queryWeekListTl";
    String TLSTUDYRANKING = BASE_URL + "/achievements/teamStudyRanking.do";
    String TSRSTUDYRANKING = BASE_URL + "/achievements/tsrStudyRanking.do";
    String SAVEUSERPASSINFO = BASE_URL + "/track/saveUserPassInfoByOrg.do";
    /**
     * Same value as QUERYUSERTARGET; either name reaches the same endpoint.
     */
    String NEWQUERYUSERTARGET = BASE_URL3+"/jtTarget/queryUserTarget";
    /**
     * Posts to updateUserTargetsTsr in /jtTarget/, the per-TSR form of the QUERYUSERTARGETTJ path.
     */
    String NEWQQUERYWEEKLISRTSR = BASE_URL3+"/jtTarget/updateUserTargetsTsr";
    String UPDATEUSERPASS = BASE_URL + "/track/updateUserPass.do";
    String RELEASETASKLIST = BASE_URL3+"/taskTrainManage/releaseTaskList";
    String QUERYUSERTASKTEMPLIST = BASE_URL3+"/taskTrainManage/queryUserTaskTempList";
    /**
     * SEARCHBYKEYWORD uses BASE_URL. LOADCONSULTATIONINFO and SAVECONSULTATION use BASE_URL3, so
     * consultation calls are split across both servers.
     */
    String SEARCHBYKEYWORD = BASE_URL + "/consultation/searchByKeyword.do";
    String LOADCONSULTATIONINFO = BASE_URL3+"/consultation/loadConsultationInfo";
    String SAVECONSULTATION = BASE_URL3+"/consultation/saveConsultation";

    /**
     * LOGIN and LOGOUT share /ulogin/ with REGISTER and GET_CODE.
     */
    String LOGIN = BASE_URL + "/ulogin/userlogin.do";
    String LOGOUT = BASE_URL + "/ulogin/logout.do";
    String QUERYIDTYTP= BASE_URL+"/user/queryIdentity.do";
    String SELECTTARGET = BASE_URL + "/target/selectTarget.do";
    /**
     * Resolves to ".../telephone-operator/target/updateTeamTarget.do". GSUPDATETEAMTARGET later
     * has the same path on BASE_URL3 without .do, so it reaches the other server.
     */
    String UPDATETEAMTARGET = BASE_URL + "/target/updateTeamTarget.do";
    String SAVETEAM = BASE_URL + "/team/saveTeam.do";
    String DELETETEAM = BASE_URL +"/team/deleteTeam.do";
    String SAVESECONDCOMMENT = BASE_URL + "/consultation/saveSecondComment.do";
    /**
     * CONSULTATIONQUERYLABEL and QUERYALLLABEL use BASE_URL3, while QUERLABLE earlier is
     * /consultation/queryLaber.do on BASE_URL.
     */
    String CONSULTATIONQUERYLABEL = BASE_URL3 + "/consultation/queryLabel";
    String QUERYALLLABEL = BASE_URL3+"/consultation/queryAllLabel";

    /**
     * The consultation calls below stay on BASE_URL with .do: index, comments, likes, details,
     * collection and read count.
     */
    String CONSULTATION = BASE_URL + "/consultation/index.do";
    String CONSULTATIONCOMENTLIST = BASE_URL + "/consultation/consultationComment.do";
    String SECONDCONSULTATIONCOMMENT = BASE_URL + "/consultation/secondConsultationComment.do";
    String CONSULTATIONSAVECOMENT = BASE_URL + "/consultation/saveComment.do";
    /**
     * CONSULTATIONDELETECOMENTFAB removes what CONSULTATIONCOMENTFAB adds, both in /consultation/.
     */
    String CONSULTATIONDELETECOMENTFAB= BASE_URL + "/consultation/deleteCommentFab.do";
    String CONSULTATIONCOMENTFAB= BASE_URL + "/consultation/commentFab.do";
    String CONSULTATIONFAB  = BASE_URL + "/consultation/consultationFab.do";
    String CONSULTATIONDETAILS = BASE_URL + "/consultation/info.do";
    String CONSULTATIONINFO = BASE_URL + "/consultation/consultationInfo.do";
    String SAVECONSULTATIONCOLL = BASE_URL + "/consultation/saveConsultationColl.do";
    /**
     * Despite its name, the path is saveConsultationReadNum.do; go by the path.
     */
    String SAVECONSULTATIONSAVECOMENT = BASE_URL + "/consultation/saveConsultationReadNum.do";
    /**
     * Uses /proformance/analyzeKPI.do, not /target/.
     */
    String SELECTTARGETFINSH = BASE_URL + "/proformance/analyzeKPI.do";
    String QUERYSTUDYTIMECHART = BASE_URL3+"/taskTrain/queryStudyTimeChart";
    String COMPLAINTCONSULTATION = BASE_URL + "/consultation/complaintConsultation.do";
    String SCENEINFOLIST = BASE_URL+"/aiTopic/sceneInfoList.do";
    String MATTERREMIND = BASE_URL3+"/index/matterRemind";

    /**
     * Both hiFinance paths have an extra /team/ segment before the action.
     */
    String   HIFINANCECOURESDETAIL= BASE_URL3 + "/hiFinance/team/courseDetail";
    String  HIFINANCECURSELIST= BASE_URL3 + "/hiFinance/team/courseList";
    String QYERYTEAMHISTORYTARGET = BASE_URL3+"/target/queryTeamHistoryTarget";


    /**
     * The /meeting/ calls that follow are on BASE_URL3: add, detail, update, delete, chat room and
     * record.
     */
    String ADDMEETING = BASE_URL3+"/meeting/addMeeting";
    String QYERYMEETINGDEAIL= BASE_URL3 + "/meeting/queryMeetingDetail";
    String QUERYINSURANCESTATIGROUP = BASE_URL3+"/insurance/queryInsuranceStateGroup";
    /**
     * The /bankAchievement/ day, week and month queries run to QUERYMONTHDATA. The premium week
     * call after them uses /BankPremiumTotal/.
     */
    String QYERYNEWDAYLIST = BASE_URL3+"/bankAchievement/queryBankDayList";
    String QUERYWEEKLISTTSR = BASE_URL3+"/bankAchievement/queryWeekListTsr";
    String QUERYMONTHDATA = BASE_URL3+"/bankAchievement/queryBankMonthData";
    String  PREMIUMTOTALQUERYWEEKLISTTSR= BASE_URL3 + "/BankPremiumTotal/queryPremiumInfoMonthAndWeek";
    String TSRDAILYTRAINGINGTOTAL = BASE_URL3+"/training/tsrDailyTrainingTotal";
    String QUERYRECORDING = BASE_URL3+"/follow/queryRecording";
    /**
     * UPDATECUSTOMERINFO and DELETECUSTOMERINFO act on a customer record under /customer/ on
     * BASE_URL3.
     */
    String UPDATECUSTOMERINFO  = BASE_URL3+"/customer/updateCustomerInfo";
    String DELETECUSTOMERINFO  = BASE_URL3+"/customer/deleteCustomerInfo";
    String CUSTOMERINTRODUCTION = BASE_URL3+"/customer/customerIntroduction";
    String QUERYTODAYRECORDTASKLIS  = BASE_URL3+"/taskTrain/queryTodayRecordTaskList";
    String INDEXCALENDARBYORGCODE = BASE_URL3+"/taskTrain/indexCalendarByOrgCode";
    String TASKTRAININDEXCALENDAR = BASE_URL3+"/taskTrain/indexCalendar";
    /**
     * Same last segment as TSRTASKFINISHGROUPRATIO further down, but in /taskTrainCCM/, not
     * /taskTrainManage/.
     */
    String CCMTSRTASKTASKFINISHGROUPRATIO = BASE_URL3+"/taskTrainCCM/tsrTaskFinishGroupRatio";
    String CCMTEAMKPIRANKING = BASE_URL3+"/taskTrainCCM/teamKpiRanking";
    /**
     * CCMTEAMKPIGROUPREPORT and TEAMKPIGROUPREPORT share the path ending teamKpiGroupReport in two
     * modules, taskTrainCCM and taskTrainManage.
     */
    String CCMTEAMKPIGROUPREPORT = BASE_URL3+"/taskTrainCCM/teamKpiGroupReport";
    String TEAMKPIGROUPREPORT = BASE_URL3+"/taskTrainManage/teamKpiGroupReport";
    String USERTOPICSCENETOPICLIST = BASE_URL + "/aiUserTopic/sceneToppicList.do";
    /**
     * Same value as UPDATEPRPACHIECEMENT above, so either name posts to
     * /prpAchievementTrace/updatePrpAchievement.
     */
    String UPADATEPRPACHIECEMENT = BASE_URL3+"/prpAchievementTrace/updatePrpAchievement";
    /**
     * Posts to /bankKpi/importAchievement. GETTOTALTEAM uses /bankKpi/getTotalItem, and
     * QUERYBANKPI and KPIADDKPI use the same module.
     */
    String BANKPIIMPROACHIEVEMMENT = BASE_URL3+"/bankKpi/importAchievement";
    String ADDPRPACHIEVEMENT = BASE_URL3+"/prpAchievementTrace/addPrpAchievement";
    /**
     * AITOPICSTAGEIST and AITOPICSTAGEISTBYORG differ only by the ByOrg path suffix.
     */
    String AITOPICSTAGEIST = BASE_URL + "/aiTopic/stageList.do";
    String AITOPICSTAGEISTBYORG = BASE_URL + "/aiTopic/stageListByOrg.do";
    String QUERYPAPERLIST = BASE_URL + "/studySchedule/queryPaperList.do";
    String GETTOTALTEAM = BASE_URL3+"/bankKpi/getTotalItem";
    String AITOPISCNETITLE = BASE_URL + "/aiTopic/sceneTitle.do";
    /**
     * QUERYSCENPAPER fetches a scene paper and SUBMITSCENPAPER posts it back. Both are in
     * /aiTopic/.
     */
    String QUERYSCENPAPER = BASE_URL + "/aiTopic/queryScenePaper.do";
    String TARGETQUERYTSRTAGINFO = BASE_URL3+"/target/queryTsrTargetInfo";
    /**
     * DELETEAUDIOSTATUS and UPDATEAUDIOSTATUS both act on audio status in /aiUserTopic/.
     */
    String DELETEAUDIOSTATUS = BASE_URL + "/aiUserTopic/deleteAudioStatus.do";
    String UPDATEAUDIOSTATUS = BASE_URL + "/aiUserTopic/updateAudioStatus.do";
    String TARGETTSRTARGETINFO = BASE_URL3+"/target/tsrTargetInfo";
    /**
     * Uses /kpi/, separate from /bankKpi/. KPIUPDATEKPI writes to the same /kpi/ module.
     */
    String KPIQUERYKPI = BASE_URL3+"/kpi/queryKpi";

    String ADDRATE= BASE_URL3 + "/rate/addRate";
    String QUERYMEEYMEALINFO = BASE_URL3+"/bigLecture/queryMealInfo";
    /**
     * SUBMITSCENPAPER and SUBMITSCENLIST both submit to /aiTopic/: one paper, or a list.
     */
    String SUBMITSCENPAPER = BASE_URL + "/aiTopic/submitScenePaper.do";
    String SUBMITSCENLIST = BASE_URL + "/aiTopic/submitSceneList.do";
    String ADDUNITPROGRAME = BASE_URL + "/track/addUnitProgramme.do";
    String CUSTOMERCATENDAR= BASE_URL3+"/index/customerCalendar";
    String  QUERYGEROUPDAYBYLABEL= BASE_URL3 + "/consultation/queryGroupDayByLabel";
    /**
     * Uses BASE_URL /target/updateUserTarget.do, not the BASE_URL3 /jtTarget/ paths.
     */
    String UPDATEUSERTARGET = BASE_URL + "/target/updateUserTarget.do";
    String  TASKTRAINLIST = BASE_URL3 + "/taskTrain/list";
    String QUERYINDEXFINISHRATIO = BASE_URL3+"/taskTrainManage/queryIndexFinishRatio";
    String INFORMATIONRECOMMEND = BASE_URL3+"/index/informationRecommend";
    String ADDUNITCLAS = BASE_URL + "/track/addUnitClassByOrg.do";
    String SAVEQUESTIONNAIRE = BASE_URL+"/track/saveQuestionnaire.do";
    /**
     * QUERYSTUDYLIST and QUERYFOLLOWCOUNT use /jxAchievement/, like QUERYWEEKLIST and
     * JXACHIEVEMENTQUERYDAYLIST later.
     */
    String QUERYSTUDYLIST= BASE_URL3+"/jxAchievement/queryStudyList";
    String QUERYFOLLOWCOUNT= BASE_URL3+"/jxAchievement/queryFollowCount";
    /**
     * The /fundUtil/ calls cover customer fund info, user fund list, add-or-update, query by code
     * and fund info list.
     */
    String QUERYCUSTOMERFUNDINFO = BASE_URL3+"/fundUtil/queryCustomerFundInfo";
    String QUERYUSERFUNDLIST = BASE_URL3+"/fundUtil/queryUserFundList";
    String ADDORUPDATEUSERFUND= BASE_URL3 + "/fundUtil/addOrUpdateUserFund";

    /**
     * TARGETINDEX is the BASE_URL /target/ index. TARGETTSRINDEX and TARGETTLINDSX are BASE_URL3
     * variants.
     */
    String  TARGETINDEX= BASE_URL + "/target/index.do";
    /**
     * Sends a certificate ID for the server to check, under /customer/ on BASE_URL3.
     */
    String CUSTOMERCHECKCERTTIFICATEID = BASE_URL3+"/customer/checkCertificateID";
    String ADDORDUPDATETSRPREMIUMINFO = BASE_URL3+"/BankPremiumTotal/addOrUpdateTsrPremiumInfo";
    String QUERYFUNDBYCODE= BASE_URL3 + "/fundUtil/queryFundByCode";



    /**
     * Customer search lives in /customer/, while SEARCHCONSULTATION uses /consultation/.
     */
    String CUSTOMERSEARCH= BASE_URL3 + "/customer/customerSearch";

    /**
     * ADDCHATROOMNUMBER and QUERYCHATROOMNUMBER pair under /meeting/. MEETINGDELCHATROOM removes
     * the room.
     */
    String ADDCHATROOMNUMBER = BASE_URL3+"/meeting/addChatRoomNumber";
    String QUERYCHATROOMNUMBER = BASE_URL3+"/meeting/queryChatRoomNumber";

    /**
     * The path segment is queryGroupMemberPhone; use the constant name as written.
     */
    String QUERYGROUPNUMBERPHONE = BASE_URL3+"/meeting/queryGroupMemberPhone";
    String QUERYBANKPI = BASE_URL3+"/bankKpi/queryBankKpi";
    String UPDAEMEETING = BASE_URL3+"/meeting/updateMeeting";

    String FUNDQUERYUSERFUNDINFOLIST= BASE_URL3 + "/fundUtil/queryUserFundInfoList";
    /**
     * The /target/ TSR calls that follow are confirm, delete team target, save, batch update and,
     * later, aloneUpdateTsrTarget.
     */
    String TARGETCONFIMTSRTARGET= BASE_URL3 + "/target/confirmTsrTarget";
    String TARGETDELETETEAMTARGET= BASE_URL3 + "/target/deleteTeamTarget";
    String SAVETEATRGET= BASE_URL3 + "/target/saveTeamTarget";
    String BATCHUPDATETSRTARGET= BASE_URL3 + "/target/batchUpdateTsrTarget";
    /**
     * DELETEHISTORYTEMPLATE and DELETEPRODTEMPLATE delete two kinds of template under
     * /taskTrainManage/.
     */
    String DELETEHISTORYTEMPLATE = BASE_URL3+"/taskTrainManage/deleteHistoryTemplate";
    String UMTRAININGTLLIST = BASE_URL3+"/training/umTrainingTlList";
    String QUERYTRAININFOLIST  = BASE_URL3+"/taskTrain/queryManyTrainInfoList";
    String TSRTASKFINISHGROUPRATIO = BASE_URL3+"/taskTrainManage/tsrTaskFinishGroupRatio";
    String QUERYSINGLETAKFINISHINFO = BASE_URL3+"/taskTrain/querySingleTaskFinishInfo";
    String DELETEPRODTEMPLATE = BASE_URL3+"/taskTrainManage/deleteProdTemplate";
    String TRAININGQUERUTLTRAININNUM= BASE_URL3 + "/training/queryTlTrainingNum";
    /**
     * TASKTRAINFINISHSITUATION and TASKTRAINFINSHSITUATION on the next line hold the same address,
     * so either name works.
     */
    String TASKTRAINFINISHSITUATION = BASE_URL3+"/taskTrain/finishSituation";
    String TASKTRAINFINSHSITUATION = BASE_URL3+"/taskTrain/finishSituation";

    String CUSTOMERQUERYCLASSLIST= BASE_URL3 + "/customer/queryClassList";
    String QUERYWEEKLIST= BASE_URL3 + "/jxAchievement/queryWeekListUm";
    String TRAGINGTLTRAINGITLKIST = BASE_URL3+"/training/tlTrainingTlList";
    /**
     * BIGLECTUREINDEX is under /bigLecture/. ISSHOWBIGLECTURE, on the next line, is under
     * /team_login/ instead.
     */
    String BIGLECTUREINDEX = BASE_URL3+"/bigLecture/index";
    String ISSHOWBIGLECTURE = BASE_URL3+"/team_login/isShowBigLecture";
    /**
     * SRARHIMUSER and TEAMLIGINREGISTERIM both use /team_login/: IM user search and IM
     * registration.
     */
    String SRARHIMUSER = BASE_URL3+"/team_login/searchIMUser";
    String TEAMLIGINREGISTERIM = BASE_URL3+"/team_login/registerIm";
    String TASKPACKAGEINFO = BASE_URL3+"/taskTrainManage/taskPackageInfo";
    /**
     * 课程运用详情
     */
    String DETAILS = BASE_URL3+"/bigLecture/details";
    /**
     * Day-list query in /jxAchievement/, separate from the /bankAchievement/ day list in
     * QYERYNEWDAYLIST.
     */
    String JXACHIEVEMENTQUERYDAYLIST= BASE_URL3 + "/jxAchievement/queryDayList";
    /**
     * 课程运用会议昨日待办
     */
    String QUERYSTUDYINFOLIST = BASE_URL3+"/taskTrain/queryManyStudyInfoList";

    /**
     * Resolves to /BankPremiumTotal/querySubordinatesPremium; go by that path when choosing it.
     */
    String QUERYTSRPREMIUMWEEK = BASE_URL3+"/BankPremiumTotal/querySubordinatesPremium";
    /**
     * Inserts into /bankKpi/ via insertBankKpi, which differs from KPIUPDATEKPI in /kpi/.
     */
    String KPIADDKPI = BASE_URL3+"/bankKpi/insertBankKpi";

    /**
     * 昨日待办详情列表
     */
    String QUERYWAITODOINFILLIST = BASE_URL3+"/taskTrain/queryManyWaitTodoInfoList";
    /**
     * 待办回访人员完成情况
     */
    String TASKTRAINQUERYUSERNOTTASKNUM = BASE_URL3+"/taskTrain/queryUserNotTaskNum";
    /**
     * 检验昨日待办完成情况修改昨日待办自动转今日待办状态
     */
    String FINISHWAITTODO = BASE_URL3+"/taskTrain/finishWaitTodo";
    /**
     * TARGETTSRINDEX is the TSR index, with TARGETTLINDSX as the TL index, both in /target/ on
     * BASE_URL3.
     */
    String TARGETTSRINDEX= BASE_URL3 + "/target/tsrIndex";

    /**
     * Team member list from /taskTrainCCM/, like TASKTRAINCCMQURYTEAMLIST.
     */
    String TASKQURYTEAMMEMBERLIST= BASE_URL3 + "/taskTrainCCM/queryTeamMemberList";
    String QUERYPRODUCTYPELIST= BASE_URL3 + "/BankPremiumTotal/queryProductTypeList";
    String MEETINGDELMEETING = BASE_URL3+"/meeting/delMeeting";
    String KPIUPDATEKPI= BASE_URL3 + "/kpi/updateKpi";
    /**
     * The identifier has a lower-case t inside it (UPDATEtSRTARGET); callers must match that exact
     * case.
     */
    String TARGETALONEUPDATEtSRTARGET= BASE_URL3 + "/target/aloneUpdateTsrTarget";

    String QUERYWAITTODOTYPE= BASE_URL3 + "/taskTrainManage/queryWaitTodoType";

    /**
     * Reads user labels from /consultation/, the module SAVEUSERLABEL writes to.
     */
    String QUERYUSERLABEL = BASE_URL3+"/consultation/queryUserLabel";

    /**
     * CUSTOMERADDSALESUPPER adds a sale support class. QUERYSALESUPPERLATELY queries the latest
     * ones; both are in /customer/.
     */
    String CUSTOMERADDSALESUPPER= BASE_URL3 + "/customer/addSaleSupportClass";

    /**
     * Uses /bigLecture/queryStudyTrainPlan, distinct from QUERYSTUDYPLAN and QUERYTRAINPLAN in the
     * same module.
     */
    String QUERYSTUDYTRANPLAN = BASE_URL3+"/bigLecture/queryStudyTrainPlan";
    String QUERYSALESUPPERLATELY= BASE_URL3 + "/customer/querySaleSupportLatelyClass";

    String QUERYTEAMWEEKDATA = BASE_URL3+"/target/queryTeamWeekData";

    String MEETINADDMEETINGRECORD = BASE_URL3+"/meeting/addMeetingRecord";
    /**
     * Same path as UPDATETEAMTARGET but on BASE_URL3 and without .do, so it reaches the other
     * server.
     */
    String GSUPDATETEAMTARGET = BASE_URL3+"/target/updateTeamTarget";

    String MEETINGDELCHATROOM = BASE_URL3+"/meeting/delChatRoom";

    /**
     * INSURANCEADDROUPDATE and INSURANCEDELETEINSURANCE write to /insurance/. Reads use
     * GXINSURANCELIST, INSURANCEUSERLIST and INSURANCEQUERYINFO.
     */
    String INSURANCEADDROUPDATE = BASE_URL3+"/insurance/addOrUpdate";
    String PRPQUERYTRACEINDEXLIST = BASE_URL3+"/prpAchievementTrace/queryTraceIndexList";
    String  INSURANCEDELETEINSURANCE= BASE_URL3 + "/insurance/deleteInsurance";

    /**
     * Uses /calendarBatch/, not the /calendar/ module of CALENDARQUERYCALENDAR.
     */
    String  QUERYCALENDAR= BASE_URL + "/calendarBatch/queryCalendar.do";
    String  TEAMQUERYEAMINFOISMENTOR= BASE_URL + "/team/queryTeamInfoIsMentor.do";
    /**
     * RECORDUNITSTOPTIME and DEEDRECORDUNITIPASSTIME record stop and start under /deed/. The start
     * call's path is recordUnitStartTime.do.
     */
    String RECORDUNITSTOPTIME = BASE_URL + "/deed/recordUnitStopTime.do";
    /**
     * GETFLOWLIST and GETFLOWINFO give a list, then one item, from /studyMap/.
     */
    String GETFLOWLIST =  BASE_URL3 + "/studyMap/getFlowList";
    String DEEDRECORDSTUDYCLASS =  BASE_URL + "/deed/recordStudyClass.do";
    String GETFLOWINFO =  BASE_URL3 + "/studyMap/getFlowInfo";
    String INDEXGROUPDAY = BASE_URL3 + "/consultation/indexGroupDay";
    String DEEDRECORDUNITIPASSTIME =  BASE_URL + "/deed/recordUnitStartTime.do";
    /**
     * USERINFO and USERINFO_CHANGE read and update the user through /user/getUser.do and
     * /user/updateUser.do.
     */
    String USERINFO = BASE_URL + "/user/getUser.do";
    String USERINFO_CHANGE = BASE_URL + "/user/updateUser.do";
    String FREELIST =  BASE_URL + "/meal/freeList.do";
    String DELETECONSULTATIONCOLL  = BASE_URL + "/consultation/deleteConsultationColl.do";

    /*查询内训师课程*/
    String QUERYTRAINPLAN = BASE_URL3+"/bigLecture/queryTrainPlan";

    /**
     * FINSHEXAMINELIST and NOTTOEXAMINELIST split examine lists by finished and not-yet state,
     * both in /aiUserTopic/.
     */
    String FINSHEXAMINELIST= BASE_URL+"/aiUserTopic/finshExamineList.do";
    String NOTTOEXAMINELIST = BASE_URL+"/aiUserTopic/notToExamineList.do";

    /**
     * The four /task/ endpoints on BASE_URL3 form a separate module from /taskTrain/.
     */
    String TASKCALENDAR  =  BASE_URL3 + "/task/taskCalendar";
    String TASKDETAIL  =  BASE_URL3 + "/task/taskDetail";
    String TASKGETTEAMMEMBERTAK  =  BASE_URL3 + "/task/getTeamMemberTask";
    String TASKTRAINRECOCD  =  BASE_URL3 + "/task/taskTrainRecord";
    String SEARCHCONSULTATION  =  BASE_URL3 + "/consultation/searchConsultation";
    String WORKLOGSELECTUSERWORKLOG  =  BASE_URL + "/worklog/selectUserWorklog.do";

    /**
     * The /taskTrainManage/ calls from here cover history and system templates, TL finish ratio
     * and TSR report.
     */
    String TASKTRAINHISTORYTEMLATE  =  BASE_URL3 + "/taskTrainManage/historyTemplate";
    String TASKTRAINMANGEQUERYTL  =  BASE_URL3 + "/taskTrainManage/queryTlFinishRatio";
    String TASKTRAINMANGERSYSTEM  =  BASE_URL3 + "/taskTrainManage/systemTemplate";
    String TASKTRAINMANGERTSR  =  BASE_URL3 + "/taskTrainManage/tsrReport";
    String STUDYADPROBLEM  =  BASE_URL3 + "/studyMap/addProblem";
    String DELETECOMMENT  =  BASE_URL + "/consultation/deleteComment.do";
    /**
     * TASKCANCELZAN undoes TASKSAVEUSERZAN in /taskTrainManage/.
     */
    String TASKCANCELZAN  =  BASE_URL3 + "/taskTrainManage/cancelZan";
    String TASKSAVEUSERZAN  =  BASE_URL3 + "/taskTrainManage/saveUserZan";

    String QUERYREPLAY  =  BASE_URL3+"/bankReplay/queryBankReplay";
    /**
     * UPDATETASKPACKAGE and SAVETASKPACKAGE are update and save for task packages. TASKPACKAGEINFO
     * reads one.
     */
    String UPDATETASKPACKAGE  =  BASE_URL3 + "/taskTrainManage/updateTaskPackage";
    String SAVETASKPACKAGE  =  BASE_URL3 + "/taskTrainManage/saveTaskPackage";
    String TRAGININGTLTRAINGINTSRLIST  =  BASE_URL3 + "/training/tlTrainingTsrList";
    /**
     * QUERYTITRAGETINFO is /jtTarget/queryTlTargetInfo and QUERYTLTARGEINFO is
     * /bankAchievement/queryTlTargetInfo: same last segment, two modules.
     */
    String QUERYTITRAGETINFO =  BASE_URL3 + "/jtTarget/queryTlTargetInfo";
    String QUERYTLTARGEINFO =  BASE_URL3 + "/bankAchievement/queryTlTargetInfo";
    String AnalogTopicSUBMITSTAGEINFO =  BASE_URL+"/analogTopic/submitStageInfo.do";

    /**
     * The path ends in queryListNewTwo; keep it exact, since it names the server handler.
     */
    String CUSTOMERQUERYLIST = BASE_URL3 + "/customer/queryListNewTwo";
    String QUERYINDEXCUSTOMERLIST = BASE_URL3 + "/customer/queryIndexCustomerList";
    /**
     * INDEXINSTANTUPDATES and ACHIEVEMENTSINDES use /achievements/ on BASE_URL.
     */
    String INDEXINSTANTUPDATES = BASE_URL+"/achievements/indexInstantUpdates.do";
    String ACHIEVEMENTSINDES = BASE_URL+"/achievements/index.do";
    String INSURANCEUSERLIST = BASE_URL3+"/insurance/userList";
    String INSURANCEQUERYINFO = BASE_URL3+"/insurance/queryInfo";
    /**
     * Updates insurance state. QUERYINSURANCESTATIGROUP reads the state groups.
     */
    String INSURANCEUPDATEINSURANCESTATE = BASE_URL3+"/insurance/updateInsuranceState";
    String HOTKEYWORD = BASE_URL3+"/consultation/hotKeyword";

    String SELECTTEAMTARGETFINSH = BASE_URL + "/target/selectTargetFinsh.do";
    /**
     * FRIEND_SAVE_REPLY and FRIEND_UPDATE_REPLY are save and update for replies in /friend/.
     */
    String FRIEND_SAVE_REPLY = BASE_URL + "/friend/save_reply.do";
    String FRIEND_UPDATE_REPLY = BASE_URL + "/friend/update_reply.do";
    String HELPCOMONPROBLEM = BASE_URL + "/help/commonProblem.do";

    /* 列表加载方式 */
    int LOADMORE = 3;
    /**
     * NORMAL 1, REFRESH 2 and LOADMORE 3 are distinct int codes for how a list loads, so a switch
     * over them has no duplicate labels.
     */
    int NORMAL = 1;
    int REFRESH = 2;
    /**
     * A String, not an int, so it can go into request parameters directly. Numeric use needs
     * Integer.parseInt(PAGE_SIZE), which gives 10.
     */
    String PAGE_SIZE = "10";
    /**
     * 微信支付
     */

    // 微信
    String WEIXINPAY_URL = "http://notify.example/telephone-operator/payNotice/wx.do";
    String WEIXIN_APPID = "YOUR_WEIXIN_APP_ID";
    /**
     * WEIXINPAY_URL and ALIPAY_URL use their own http host and are not built from BASE_URL or
     * BASE_URL3, so changing the roots leaves them unchanged. The WeChat path ends in wx.do and
     * the Alipay path ends in ali, with no suffix.
     */
    String ALIPAY_URL = "http://notify.example/telephone-operator/payNotice/ali";


    /**
     * Built on BASE_URL under /chain/, alongside USER_AGREEMENT and CHAIN.
     */
    String H5_NOTICE = BASE_URL + "/chain/queryInstructions.do";

}
