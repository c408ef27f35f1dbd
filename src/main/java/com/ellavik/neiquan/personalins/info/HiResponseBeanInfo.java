/*
 * Holds a code and an errorMessage, plus a nested Info type that pairs a name with a userId.
 */
package com.ellavik.neiquan.personalins.info;

import java.io.Serializable;

public class HiResponseBeanInfo implements Serializable {
    public String code;
    public String errorMessage;

    public static class Info {
        public String  name;
        public String userId;
    }
}
