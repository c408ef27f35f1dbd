/*
 * Shows each period's name and date range, colouring both texts alike, and reports a row tap as
 * onItemClick1(position).
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.TeamInfo;

/**
 * 周 / 月选择弹窗的列表：每行显示名称（如“第3周”）与起止日期，id 为 "true" 的一行是当前选中项（高亮）。
 * 点击行回报 onItemClick1(position)。
 */
public class LvAdapter extends ListItemAdapter.Clickable1<TeamInfo.TeamTarget> {

    public LvAdapter(Context context) {
        super(context, R.layout.item_lv);
    }

    @Override
    protected void bind(View itemView, TeamInfo.TeamTarget info, int position) {
        TextView tvName = itemView.findViewById(R.id.tv_name);
        TextView tvTime = itemView.findViewById(R.id.tv_time);
        tvName.setText(info.name);
        // A null start leaves the range blank; otherwise start and stop are joined with 至, so A
        // and B give A至B.
        tvTime.setText(info.start == null ? "" : info.start + "至" + info.stop);
        // id doubles as the selected flag: only the exact string true highlights, so null or TRUE
        // keeps the default colour.
        int color = context.getResources().getColor("true".equals(info.id) ? R.color.color3b97fb : R.color.color2a2a2a);
        tvName.setTextColor(color);
        tvTime.setTextColor(color);
        clickTo(itemView, position);
    }
}
