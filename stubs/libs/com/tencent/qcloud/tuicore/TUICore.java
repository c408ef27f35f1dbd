// Stand-in for Tencent TUIKit (com.tencent.qcloud.tuicore / tuikit): IM is a service, so these
// are plain stand-ins that let the app's code run.
// TUICore: opens a kit page by name; no kit pages (chat) exist here, so the request is logged.
package com.tencent.qcloud.tuicore;

import android.os.Bundle;
import android.util.Log;

public class TUICore {
    public static void startActivity(String activityName, Bundle param) {
        Log.w("TUICore", "no page " + activityName + " in this build: " + param);
    }
}
