/*
 * Holds one week of daily figures: a code, an errorMessage and a ResponseInfoBean with one Info
 * per weekday from mon to sun, the start and stop bounds, and weekData for a nested summary of the
 * same shape. Each Info stores its figures as strings beside color fields and boolean fact flags;
 * the flags start false and are independent of the strings.
 */
package com.ellavik.neiquan.personalins.info;

import java.io.Serializable;

public class PersonalGoalsInfo implements Serializable {
public String code;
public String errorMessage;
 public ResponseInfoBean response;

    public static class ResponseInfoBean implements Serializable {

        public Info mon;
        public Info tue;
        public Info wed;
        public Info thu;
        public Info fri;
        public Info sat;
        public Info sun;
        public String start;
        public String stop;
        /**
         * weekData is the same type as its parent, so it can also hold seven days and another
         * weekData, and its start and stop are separate from the outer ones.
         */
        public ResponseInfoBean weekData;
    }
    public  static class Info implements Serializable {

        public String client;
        public String dayTime;  //日期
        public String teleNum;  //有效接通(x通)
        public String teleTime;  //平均通话时长（xxs）
        public String introduce;  //介绍面谈量（x个）
        public String visit;  //拜访量（x个）
        public String dtCreat;  //创建时间
        public String nowTime;
        public String avgTeleTime;  //大于整周平均通话时长标记
        public String numberTotal;  //有效接通累计标记
        public String numberTotalColor;
        public String periodPayTotal;  //客户量标记
        public String periodPayTotalColor;
        public String pieceNum;  //拜访量标记
        public String promoteClinchADeal;  //平均通话时长标记
        public String promoteClinchADealColor;
        public String introduceColor;  //介绍面谈标记
        public String account;  //日上报人数
        public String demand;  //今日目标（x个）
        public String demandColor;  //今日目标标记
        public String money;  //300元/件
        public String pieceTime;  //当前合计:xxs
        public String week;  //第x周

        public String wltime;

        public String title;
        public String content1;
        public String content2;
        public String content3;
        public String content4;
        public String content5;
        public String content6;
        public String content7;
        public String content8;
        public String content9;
        public String content10;
        public String content11;

        /** S. 格式化有效接通量--导入修改 */
        public boolean factTeleNum;
        /** S. 格式化客户量--导入修改 */
        public boolean factClient;
        /** S. 格式化拜访量--导入修改 */
        public boolean factVisit;
        /** S. 格式化平均通话时长--导入修改 */
        public boolean factAvgTeleTime;
        /** S. 格式化件数--导入修改 */
        public boolean factPieceNum;
        /** S. 格式化 累计时长 --导入修改 */
        public boolean factPieceTime;
        /** S. 格式化介绍量--导入修改 */
        public boolean factIntroduce;
        /**
         * These last two flags have no note; like the others they are plain booleans that start
         * false.
         */
        public boolean factProformanceObjextives;
        public boolean factTeleTime;
    }
}
