package com.ellavik.neiquan.personalins.info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** 班权
 E
 */
public class ClassRightInfo implements Serializable {

	/**
	 * code and errorMessage are kept as strings, so status checks compare text, not numbers.
	 */
	public String code;
	public String errorMessage;
	/**
	 * Holds TeamInfo.Info entries, not the Info class nested in this file.
	 */
	public List<TeamInfo.Info> response;



	/**
	 * One class-rights row. Counts, ratios and standards stay strings as received, so any
	 * arithmetic must parse them and handle null.
	 */
	public static class Info {

		/**
		 * A client-side flag that is false on every new instance.
		 */
		public boolean isFrist = false;

		public String notStudyNum;//未学习人数

		public String recordAnalysisNum;//学习AI分析人数
		public String kpi9;//asr标准
		public String kpi9Ratio;//ASR勾选状态
		public String kpi9Type;//asr完成状况
		public String recordReciteNum;//背逐字稿完成的学员

		/**
		 * Starts as an empty list, so entries can be added without creating it first.
		 */
		public List<String> strings = new ArrayList<>();
		public String trainStandard;//训练标准
		public String trainStatusRatio;//训练是否勾选
		public String kpi6;//训练标准
		public String kpi6Type;//训练完成情况




		public String waitTodoStandard;//带办标准
		public  String waitTodoStatusRatio;//带办是否勾选
		public String kpi8;//带办标准
		public String kpi8Ratio;//带办是否勾选
		public String kpi8Type;//带办完成情况




		/**
		 * Defaults to true, so the vibration check stays on until something clears it.
		 */
		public boolean isvib = true;//是否进行震动判断
		public String factSize;//实际出勤

		public String paperNum;//试卷完成人数
		public String topicNum;//课程报销人数


		public String headpic;
		public String userId;
		public String analogDialing;
		public String nickname;
		public String teamName;
		public String endDate;
		public String startDate;
		public String isTaskToNull;
		public String leaveType;

		public String trainDate;//训练最晚完成时间
		public String studyTimeStandard;//学习时长标准
		public String recordNum;//录音完成时间
		public String studyStatusRatio;//时长完成是否勾选
		public String studyStandardNum;//学习完成学员人数

		public String userNotStudyTime;//未满足时长用户
		public String userNotTrain;//未满足训练要求用户
		public String userNotWaitTodo;//未满足带办标准用户
		public String viewTotalStatus;//0未达标，1达标
		public String avgStudyTime;//用户平均学习时长
		public String teamSize;//总人数
		public String userStudyTime;//平均学习时长用户
		public String userExStudyTime;//平均学习时长达标用户
		public String userTrain;//满足训练人员
		public String userExTrain;//满足训练达标人员
		public String userWaitTodo;//带办学员
		public String userExWaitTodo;//带办达标学员

		public String kpi1;//时长整数
		public String kpi2;//学习整数
		public String kpi5;
		public String kpi5Ratio;
		public String kpi5Type;


		public String userStudyNum;//学习人数

		public String taskPackageId;//训练任务包id
		public String taskDayId;//每日学习任务id



	}
	
}
