/*
 * Holds a status code and one nested record of three string fields, all public and null until
 * assigned.
 */
package com.ellavik.neiquan.personalins.info;

import java.io.Serializable;

public class TeamMangerInfo implements Serializable {

    public String code;
    public ResponseInfoBean response;


    public static class ResponseInfoBean implements Serializable {
        public String identity;
        public String typeNumber;
        public String isMentor;
    }
}
