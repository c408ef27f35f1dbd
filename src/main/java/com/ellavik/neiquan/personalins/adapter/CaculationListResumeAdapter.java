/*
 * Fills one row per team target with a date range and two amounts; rows are not clickable in this
 * class.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.TeamListInfo;
import com.ellavik.neiquan.personalins.util.TimeUtil;

/**
 * 历史团队目标（只看）：每行起止日期（毫秒时间戳）、团队目标业绩 proformance 与已达成 amount（万元）。
 */
public class CaculationListResumeAdapter extends ListItemAdapter.Clickable1<TeamListInfo.ResponseInfoBean> {

    public CaculationListResumeAdapter(Context context) {
        super(context, R.layout.item_caculation);
    }

    /**
     * startTime and stopTime must be numeric strings, as Long.valueOf throws on null or
     * non-numbers. An empty proformance or amount shows 0, so proformance "50" with amount ""
     * reads 目标：50万元  已达成：0万元.
     */
    @Override
    protected void bind(View itemView, TeamListInfo.ResponseInfoBean item, int position) {
        ((TextView) itemView.findViewById(R.id.tv_time)).setText(TimeUtil.getTimeByYMD(Long.valueOf(item.startTime))
                + "至" + TimeUtil.getTimeByYMD(Long.valueOf(item.stopTime)));
        ((TextView) itemView.findViewById(R.id.tv_content)).setText("目标：" + (TextUtils.isEmpty(item.proformance) ? "0" : item.proformance)
                + "万元  已达成：" + (TextUtils.isEmpty(item.amount) ? "0" : item.amount) + "万元");
    }
}
