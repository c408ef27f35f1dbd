/*
 * Returns the simple class name of the given context, such as an Activity subclass name without
 * its package.
 */
package com.ellavik.neiquan.personalins.util;

import android.content.Context;

public class ProjectUtil {

    /**
     * MyApplication.add/delete 用作键的类名，与 XxxActivity.class.getSimpleName() 相同。
     */
    public static String getClassName(Context context) {
        return context.getClass().getSimpleName();
    }
}
