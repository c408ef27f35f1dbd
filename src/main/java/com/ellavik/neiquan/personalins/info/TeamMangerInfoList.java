/*
 * Holds a status code and one nested response carrying three lists of the same Info entry plus two
 * strings. Info describes one team or member row with string fields, two boolean flags and two
 * lists of TeamInfo.UserTarget entries.
 */
package com.ellavik.neiquan.personalins.info;

import java.io.Serializable;
import java.util.List;

public class TeamMangerInfoList implements Serializable {

    public String code;
    public ResponseInfoBean response;


    public static class ResponseInfoBean implements Serializable {

        public List<Info> info;
        public List<Info> response;
        public List<Info> CCMKpiGroupList;
        public String identity;
        public String code;


    }

    public static class Info implements Serializable {
        /**
         * Set explicitly to false, and isCheck below defaults to false, so both flags start false
         * on a new Info.
         */
        public boolean isOpen = false;
        public String name;
        public String rankName;
        public String id;
        public String userId;
        public String company;
        public String teamName;
        public String teamSize;
        public String type;
        public String dtCreat;
        public String headPic;
        public boolean isCheck;
        public String peopleNumber;
        public String tlName;//tl名字
        public String tlUserId;//tl名字的userid
        public String telephone;
        public String number;
        public String umId;
        public String umName;
        public String tsrName;
        public String user_id;
        public String kpi6Type;
        public String isTaskToNull;
        public String tlNname;
        /**
         * Both lists start null. TeamSearchList and TopicInfo.ListInfo also use this Info type, so
         * a change here changes those shapes too.
         */
        public List<TeamInfo.UserTarget> tsrList;
        public List<TeamInfo.UserTarget> memberList;
    }

}
