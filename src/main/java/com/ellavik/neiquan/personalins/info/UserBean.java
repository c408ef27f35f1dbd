/*
 * Holds a status code and one Respon record of user profile fields, paging state and nested data.
 * That nested data is made of Info lists, Friend lists, a single Friend in sys, and further Respon
 * records in userList and friendMessage. Friend nests itself through product. Of the three nested
 * types only Info implements Serializable, so Java serialization of a UserBean succeeds only while
 * response is null.
 */
package com.ellavik.neiquan.personalins.info;

import java.io.Serializable;
import java.util.List;

public class UserBean implements Serializable {
    public String code;
    public Respon response;

    /**
     * Used at several levels, since userList and friendMessage are also Respon. Any field the data
     * lacks stays null, with hasNext false and currentPage 0.
     */
    public static class Respon {
        public String id;
        public String name;
        public String nickname;
        public String phone;
        public String sex;
        public String age;
        public String content;
        public String headpic;
        public String company;
        public String status;
        public String TlPhone;
        public String level;
        public String type;
        public String remind;
        public String birthday;
        public String createTime;
        public String time;
        public String tsrUserId;
        public String userUnitTime;
        public boolean hasNext;
        public int currentPage;
        /**
         * Holds a single Friend rather than a list; like every Friend it is not serializable.
         */
        public Friend sys;
        public String version;
        public String prpTitle;
        public String isMentor;
        public List<Info> prpTraceList;
        public List<Info> prpRecordList;
        public List<Friend> list;
        public Respon userList;
        public Respon friendMessage;
        public List<Friend> friend;
    }

    /**
     * Every field is a string, including checkTime and isExpire, so comparing or ordering by them
     * needs parsing first.
     */
    public static class Info implements Serializable {
        public String remind;
        public String prpTraceId;
        public String isExpire;
        public String isShow;
        public String checkType;
        public String title;
        public String checkTime;
        public String traceIndexId;
        public String traceIndexTitle;
        public String id;
        public String prpRecord;
        public String prpRecordId;
        public String workLogType;
        public String prpTraceTitle;
    }

    /**
     * product holds further Friend entries, so a Friend can head a tree of any depth. Fields
     * spelled in camelCase and in underscores are all independent of each other.
     */
    public static class Friend {
        public String checkbox;
        public String id;
        public String headpic;
        public String account;
        public String company;
        public String user;
        public String age;
        public String job;
        public String form;
        public String level;

        public String main_city;
        public String work_address;
        public String company_name;
        public String introduce_my;
        public String main_data;
        public String featured_data_name;
        public String featured_city_name;

        public String mouthMent;
        public String mouthAccept;
        public String sales_merit;

        public String product_name;
        public String pid;
        public String create_time;
        public String groupname;
        public String number;
        public String isYes;
        public String tradeName;
        public String tieName;
        public String title_name;
        public String sortLetters;
        public String nickname;
        public  String phone;

        public String groupid;
        public String type;
        public String content;
        public String title;
        public String dtCreat;
        public String name;
        public String user_sex;
        /**
         * A plain string, while Respon.friend is a list of Friend; the two share a name but not a
         * type or content.
         */
        public String friend;
        public List<Friend> product;
        public String blood_type;
        public String constellation;


    }
}
