/*
 * Builds each row label from title and childTitle, colours it by isCheck through showChecked, and
 * reports a tap as onItemClick1(position).
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.TeamInfo;

/**
 * 训练任务类型列表：一行显示“标题-子标题”（无子标题时只显示标题），选中的一项标红；点击回调 onItemClick1。
 */
public class CreatTaskStudyAdapter extends ListItemAdapter.Clickable1<TeamInfo.Info> {

    public CreatTaskStudyAdapter(Context context) {
        super(context, R.layout.item_creat_task_type);
    }

    @Override
    protected void bind(View itemView, TeamInfo.Info info, int position) {
        // Example: title Sales with childTitle Calls gives Sales-Calls, while a null or empty
        // childTitle gives just Sales.
        showChecked(itemView, TextUtils.isEmpty(info.childTitle) ? info.title : info.title + "-" + info.childTitle, info.isCheck);
        clickTo(itemView, position);
    }
}
