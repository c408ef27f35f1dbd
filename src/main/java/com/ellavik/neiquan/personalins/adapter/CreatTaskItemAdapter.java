/*
 * Shows each task item type's name in the base class's check-highlight style and reports a row tap
 * as onItemClick1(position). The adapter never flips isCheck, so a new selection appears only
 * after the data is updated and refreshed.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.view.View;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.TeamListInfo;

/**
 * 过程管理的事项类型列表：一行一个类型名，选中的一项标红；点击回调 onItemClick1。
 */
public class CreatTaskItemAdapter extends ListItemAdapter.Clickable1<TeamListInfo.ResponseInfoBean> {

    public CreatTaskItemAdapter(Context context) {
        super(context, R.layout.item_creat_task_type);
    }

    @Override
    protected void bind(View itemView, TeamListInfo.ResponseInfoBean info, int position) {
        showChecked(itemView, info.name, info.isCheck);
        clickTo(itemView, position);
    }
}
