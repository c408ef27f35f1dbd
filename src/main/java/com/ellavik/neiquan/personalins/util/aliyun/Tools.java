/*
 * Stores the Context passed to setContext in a static field, replacing any earlier one.
 */
package com.ellavik.neiquan.personalins.util.aliyun;

import android.content.Context;

/**
 * 上传所用的应用 Context，MyApplication 启动时设好。
 */
public class Tools {
    private static Context context;

    public static void setContext(Context c) {
        context = c;
    }
}
