/*
 * Holds a smaller payload shaped like TeamInfo: a root with a status code and a response bean
 * carrying list, data and message lists, paging fields and single Info items. Its nested types
 * share simple names with TeamInfo's but are distinct classes with fewer fields, all public and
 * null or default until assigned.
 */
package com.ellavik.neiquan.personalins.info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TeamInfoNew implements Serializable {


    public String code;
    public ResponseInfoBean response;

    public static class ResponseInfoBean implements Serializable{



        public List<UserTarget> list;
        /**
         * Unlike list, which holds this class's own UserTarget, data is typed with
         * TeamInfo.UserTarget, so the two lists take different classes and can't be assigned to
         * each other.
         */
        public List<TeamInfo.UserTarget> data;
        public List<TeamListInfo.ResponseInfoBean> message;

        public String id;
        public String company;
        public String dtCreat;

        public String telephone;
        public String tlName;
        public String start;
        public String stop;
        public String identity;
        public String name;
        public ArrayList<String> title;
        public String number;
        public String content;
        public Info info;
        public Info year;
        /**
         * Primitive int and boolean, so they read 0 and false when never set.
         */
        public int currentPage;
        public boolean hasNext;


    }




    public static class Info implements Serializable {
        public String tlName;
        public String mealName;
        public String company;
        public String id;
        public String telephone;
        public String name;
        public String number;
        public String level;
        public String numCount;
        public String headPic;
        public String type;
        public String dtCreat;
        public List<Info> dataList;

    }

    public static class UserTarget implements Serializable {
        public String id;
        public String headpic;
        public String nickname;
        public String company;
        public String name;
        public String number;
        public String user_id;
        public String level;
        public String age;
        public String sex;
        public String phone;
        public String dtCreat;
        public String birthday;
        public String content;
        public String title;
        public String overPRP;
    }

    /**
     * Unlike the other nested types, it does not implement Serializable, and no field in these
     * types refers to it.
     */
    public static class TeamTarget {
        public String id;
        public String headpic;
        public String factProformance;
        public String name;
        public String level;
        public String stop;
        public String title;
        public String startTime;
        public String mealId;
        public String start;
    }







}
