/*
 * Each team member becomes one text row on item_performance_string that joins nickname, the kpi5
 * count and the proformance amount. The row is display-only: no click is wired.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.TeamListInfo;

/**
 * 主管每日复盘顶部的出单人员：每行“姓名：成交X件 Y万元”。
 */
public class NewCheckTopAdapter extends ListItemAdapter<TeamListInfo.ResponseInfoBean, Void> {

    public NewCheckTopAdapter(Context context) {
        super(context, R.layout.item_performance_string);
    }

    /**
     * String concatenation prints a null field as the text "null", so a member with no nickname
     * shows "null：成交…" rather than an empty name.
     */
    @Override
    protected void bind(View itemView, TeamListInfo.ResponseInfoBean info, int position) {
        ((TextView) itemView.findViewById(R.id.tv_content)).setText(info.nickname + "：成交" + info.kpi5 + "件 " + info.proformance + "万元");
    }
}
