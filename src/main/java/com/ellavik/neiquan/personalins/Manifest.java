/*
 * Holds the app's custom permission names as compile-time string constants, each fully qualified
 * under the app's package, so other code can refer to a permission without repeating its literal
 * text.
 */
package com.ellavik.neiquan.personalins;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.ellavik.neiquan.personalins.permission.C2D_MESSAGE";
        /**
         * Unlike the other names, this one has an extra ".push" segment before "permission".
         */
        public static final String MESSAGE = "com.ellavik.neiquan.personalins.push.permission.MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.ellavik.neiquan.personalins.permission.MIPUSH_RECEIVE";
        public static final String PROCESS_PUSH_MSG = "com.ellavik.neiquan.personalins.permission.PROCESS_PUSH_MSG";
        public static final String PUSH_PROVIDER = "com.ellavik.neiquan.personalins.permission.PUSH_PROVIDER";
        public static final String PUSH_WRITE_PROVIDER = "com.ellavik.neiquan.personalins.permission.PUSH_WRITE_PROVIDER";
        public static final String XGPUSH_RECEIVE = "com.ellavik.neiquan.personalins.permission.XGPUSH_RECEIVE";
    }
}
