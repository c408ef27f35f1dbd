/*
 * Holds a status code and one response record with string totals, ratios and member details, and a
 * paging pair of hasNext and currentPage. The record also has a nested chartInfo of its own type
 * and two lists of TeamListInfo.ResponseInfoBean rows.
 */
package com.ellavik.neiquan.personalins.info;

import java.io.Serializable;
import java.util.List;

public class UmTeamInfo implements Serializable {


    public ResponseInfoBean response;
    public String code;


    public static class ResponseInfoBean implements Serializable {

        /**
         * Same type as the holder, so chart data can use any of these fields; it starts null.
         */
        public ResponseInfoBean chartInfo;
        public String title;
        public String dateTime;
        public String monthProformance;
        public String orgTotalMoney;
        public String orgTotalCapacity;
        public String orgTotalItem;
        public String proformanceRatio;
        public String proformanceRatioValue;
        public String name;
        public String number;
        public String telephone;
        public String company;
        public String dtCreat;
        public String headPic;
        /**
         * headpic and headPic above are distinct fields; each keeps only its own value.
         */
        public String headpic;
        public String identity;
        public String start;
        public String stop;
        public String tlName;
        public String id;
        public String monthNumber;
        public String content;
        public boolean hasNext;
        public int currentPage;
        /**
         * Uses the wide TeamListInfo.ResponseInfoBean rows, so only the fields the data fills in
         * those rows are non-null.
         */
        public List<TeamListInfo.ResponseInfoBean> message;
        public List<TeamListInfo.ResponseInfoBean> weekData; //一周数据


    }

}
