/*
 * Binds each reminder option as one name in the shared check-highlight style, and routes a row tap
 * through the Clickable base to OnItemClickListener with the row position.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.view.View;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.TeamInfo;

/**
 * 会议提醒列表（不提醒、提前15分钟……）：一行一个名称，选中的一项标红；点击回调 onItemClick。
 */
public class CreatPrpTipAdapter extends ListItemAdapter.Clickable<TeamInfo.TeamTarget> {

    public CreatPrpTipAdapter(Context context) {
        super(context, R.layout.item_creat_prp);
    }

    @Override
    protected void bind(View itemView, TeamInfo.TeamTarget info, int position) {
        showChecked(itemView, info.name, info.isCheck);
        clickTo(itemView, position);
    }
}
