/*
 * Holds a code, a response Info and column titles title2 to title10 for a table. Info is
 * recursive: its success and fail lists hold more Info objects, and each of those can carry row
 * content, a customer's name, phone, sex and birthday, and visit dates.
 */
package com.ellavik.neiquan.personalins.info;

import java.io.Serializable;
import java.util.List;

public class ExcelInfo implements Serializable {
    public String code;
    public Info response;
    // 表格标题
    public  String title2;

    public String title3;

    public String title4;

    public String title5;

    public String title6;
    public String title7;

    public String title8;

    public String title9;

    public String title10;

    /**
     * None of the lists is initialised here, so at any level successList, failList and the
     * work-log lists may be null rather than empty.
     */
    public static class Info implements Serializable {

        //失败日志和成功日志
        public  List<Info> failWorkLogList;
        public List<Info> successWorkLogList;


        // 表格内容
        public String content5;

        public String content6;

        public String content7;

        public String content8;

        public String content9;

        //失败名单数量
        public String failInfo;


        //成功和失败名单
        public List<Info> successList;
        public List<Info> failList;

        public String sexStr;//使用的性别，男1 女2
        public List<String> list;
        public String name;//客户名
        public String phone;//电话

        public String account;//微信
        public String remark;//备注
        public String sex;//性别(1男2女)
        public String birthday;//生日



        public String visitDate;//指导/督导日期
        public String visitDateTime;//指导/督导时长
        public String dtCreat;

        public String title8;
        public String title9;
        public String title10;
    }

}
