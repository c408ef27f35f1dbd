/*
 * Hides mc_switch after the parent constructor has inflated the layout, leaving all other
 * controller behaviour as in MediaController.
 */
package com.ellavik.neiquan.personalins.widget;

import android.content.Context;
import android.view.View;

import com.ellavik.neiquan.personalins.R;

/**
 * 全屏播放页用的控制条：与 MediaController 相同，但没有全屏切换按钮。
 */
public class MediaControllerBtm extends MediaController {

    public MediaControllerBtm(Context context, boolean useFastForward, boolean disableProgress) {
        super(context, useFastForward, disableProgress);
        findViewById(R.id.mc_switch).setVisibility(View.GONE);
    }
}
