package com.ellavik.neiquan.personalins.info;

import java.io.Serializable;
import java.util.List;

/** 历史绩效指标 */
public class HistoricalPerformanceTargetListInfo implements Serializable {

    public String code;

    public List<ResponseInfoBean> response;


    /**
     * One historical target row. Numbers stay strings as received, so parse them before any
     * arithmetic.
     */
    public static class ResponseInfoBean implements Serializable {


        public String dtCreat;//时间时间
        public String pieceNum;//销售目标件数
        public String userTargetId;//绩效目标主键
        /**
         * user_id and userId both carry the user id; read whichever one is filled.
         */
        public String user_id;//用户id
        public String userId;

        public String title;//标题    销售目标

        /**
         * The fact* values are highlight markers: per the notes, set when the value is non-empty
         * so it gets coloured in business and team views. factProformanceObjextives and factPiece
         * are strings; the others are booleans that default to false.
         */
        public boolean factNum;//销售定位格式化  格式化    不为空做变色处理   业务 团队展开
        public boolean factPieceNum;//销售目标格式化 //格式化    不为空做变色处理   业务 团队展开
        public String factProformanceObjextives;//绩效目标格式化 //格式化    不为空做变色处理   业务 团队展开
        public boolean factTurnoverPiece;//周转件数格式化  格式化    不为空做变色处理   业务 团队展开
        public boolean factTeleTime;//周转时长格式化   //格式化    不为空做变色处理   业务 团队展开
        public String factPiece;

        /**
         * These capitalised names stay as they are; ProformanceObjextives and TurnoverPiece are
         * spelled this way throughout.
         */
        public String ProformanceObjextives;//绩效目标
        public String TurnoverPiece;//周转件数
        public String content;//周转时长

        public String content2;

        public String content3;

        public String content4;//周围客户量

        public String content5;//拜访定位

        public String content7;
        public String content8;
        public String content9;
        public String content10;
        public String content11;
        public String content12;
        public String content13;

        /**
         * Nests this same type, so name and user id come as their own object.
         */
        public ResponseInfoBean nameAndUserId;//姓名
        /** 历史数据添加内容 */
        //路线
        public String topic;

        public String record;
        //试卷
        public String paperNum;
        //学习
        public String studyTime;
        //电话
        public String teleNum;
        public String teleTime;
        public String level;

        //备注
        public String messes;
        public String content6;
        //名字 名字及userid
        public String name;

        public String num;

        public String number;
        public String nickname;
        public String headpic;
        public String userNum;
        public String passNum;
        public String recordNum;
        public String recordAnalysisNum;
        public String topicNum;
        public String schedule;

        public String mealId;
        public String mealName;
        public String mealNum;

        public String planPiece;
        public String planMoney;
        public String profoemanceAchievingRate;
        public String pieceAchievingRate;

    }

}
