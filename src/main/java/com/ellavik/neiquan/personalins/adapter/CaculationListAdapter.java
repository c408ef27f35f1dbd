/*
 * Makes each row clickable through clickTo after the parent fills its texts; the parent's bind
 * sets texts only and wires no click.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.view.View;

import com.ellavik.neiquan.personalins.info.TeamListInfo;

/**
 * 主管的历史团队目标：行同 CaculationListResumeAdapter，点击行回调 onItemClick1 打开该目标。
 */
public class CaculationListAdapter extends CaculationListResumeAdapter {

    public CaculationListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bind(View itemView, TeamListInfo.ResponseInfoBean item, int position) {
        super.bind(itemView, item, position);
        clickTo(itemView, position);
    }
}
