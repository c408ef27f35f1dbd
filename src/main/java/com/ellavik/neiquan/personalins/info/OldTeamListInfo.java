package com.ellavik.neiquan.personalins.info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** E
 * 团队的详情

 */
public class OldTeamListInfo implements Serializable {
	public String code;
	public List<ResponseInfoBean> response;

	/**
	 * type 1 means revenue and type 2 means count. num holds the value as a string.
	 */
	public static class Type implements Serializable {
		public String type;//类型 1营收 2数量
		public String num;
		}
	public static class MonthPerformance implements Serializable {
		public String MONTH_ID;//年累计
		public String WEEK_ID;//周绩效目标
		public String timeId;
		public String dayArr;//历史填报日累计绩效   历史累计数据
		public String targetPremium;//绩效目标
		public String tlPremium;//月累计绩效     绩效目标当月累计数据
		public String rate;//预估回款率
		/**
		 * The formatted rate is spaced like "1.1.1" so that it can be split on spaces.
		 */
		public String rateName;//预估回款率格式化 加空格1.1.1 添加格式化  空格切割
		public String userId;
		/**
		 * 1 is director, 2 class officer, 3 member, 4 to 6 group kinds. colorType runs from 0
		 * (weak) up to 3 (deep blue).
		 */
		public String userType;//类型 1 主任,2班干,3 部员 4 努力在一起  5集体记忆   6 加油小队

		public String colorType;//0弱色 1淡蓝 2 3 深蓝
	}
	/**
	 * Recursive row: nameAndUserId, contents and sceneList hold this same type. Both lists start
	 * empty, so they can be iterated without a null check unless replaced.
	 */
	public static class ResponseInfoBean implements Serializable {
		//主题
		public String topic;

		public String sceneContentTitle;//情景课程内容

		public String startTime;

		public String titleCore;//权益标题

		//系统音频地址
		public String systemAudioUrl;

		//录音信息
		public String audioUrl;

		//PRM 到场时间格式化
		public String kk;

		//格式化
		public String content;

		//格式化
		public String classText;
		//格式化
		public String content16;
		//格式化
		public String content17;
		//租户详情
		public ResponseInfoBean nameAndUserId;
		//周转时长
		public String avgContent3;

		//活动标志
		public String flowTitle;
		//格式化
		public String introduce;
		//格式化
		public String conversion;

		//预计成交金额
		public String targetPremium;

		//实际成交金额与目标比例回款进度
		public String tlPremium;

		//周数据
		public String dayArr;

		//房间权益 格式化
		public String  option;

		//房间权益 1知，2权，3益
		public String passType;

		//房间权益 1进行中，2待开始
		public String passStatus;

		//备注轮转   点评
		public String messes;

		public String client;//备注	预估目标客户量

		//预计上月回款率
		public String proformanceReach;

		public String userName;
		public String audioTime;  //录音信息
		public String teleTime;
		public String record;
		public String analogDialing;
		public String recordAnalysisNum;
		public String visit;
		public String teleNum;
		//直线上级格式化内容
		public String topicTitle;
		//绩效目标
		public String ProformanceObjextives;
		//周转周期
		public String TurnoverPiece;
		//排名
		public String ranking;
		/** S 历史数据新增内容*/
		public String studyTime;  //学习时长
		public String num;
		/**
		 * content2 to content13 are Type objects holding a type and a number. In
		 * HistoricalPerformanceTargetListInfo the same names are plain strings.
		 */
		public Type content10;
		public Type content2;
		public Type content3;
		public Type content4;
		public Type content5;
		public Type content6;
		public Type content7;
		public Type content8;
		public Type content9;
		public Type content11;
		public Type content12;
		public Type content13;

		public String recordReciteNum;//背稿数
		public String level;
		public String nickname;
		public String passNum;  //合格人数
		public String recordNum;  //录制话数
		public String paperNum;  //试卷数
		public String topicNum;  //课程数
		/** E 历史数据新增内容*/
		public String headpic;


		public String mealName;
		public String mealId;
		public String mealNum;
		public String mealImg;//套餐封面
		/**
		 * meal_id and mealId both carry the package id; read whichever one is set.
		 */
		public String meal_id;//套餐id

		public String schedule;//课程进度字段:

		public String MONTH_ID;
		public String WEEK_ID;
		public String timeId;
		public String rate;
		public String rateName;
		public String dtCreat;
		public String id;
		public String name;
		public String number;
		public String pieceNum;
		public String title;
		public String userId;
		public String userTargetId;
		public String userType;
		public String user_id;

		/**
		 * iscon2 to iscon12 are per-column string flags, matching content2 to content12 by number.
		 */
		public String iscon2;
		public String iscon3;
		public String iscon4;
		public String iscon5;
		public String iscon6;
		public String iscon7;
		public String iscon8;
		public String iscon9;
		public String iscon10;
		public String iscon11;
		public String iscon12;

		//是否选择
		public String isSelect;
		/**
		 * isSelect is a string and isCheck a boolean; they are separate flags, and isCheck
		 * defaults to false.
		 */
		public boolean isCheck;

		//销售定位
		public boolean factNum;

		//绩效目标
		public boolean factProformanceObjextives;

		//周转件数
		public boolean factTurnoverPiece;

		//客户量
		public boolean factClient;

		//周转时长
		public boolean factTeleTime;

		//接通量
		public boolean factPieceNum;

		//拜访定位
		public boolean factVisit;

		//介绍定位
		public boolean factIntroduce;

		public List<ResponseInfoBean> contents = new ArrayList<>();
		public List<ResponseInfoBean> sceneList = new ArrayList<>();
	}

}
