// Stand-in for Tencent TUIKit (com.tencent.qcloud.tuicore / tuikit): IM is a service, so these
// are plain stand-ins that let the app's code run.
// FileUtil (chat kit): the dp-to-px helper the app calls.
package com.tencent.qcloud.tuikit.tuichat.util;

import android.content.Context;

public class FileUtil {
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
