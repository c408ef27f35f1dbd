/*
 * Binds each item_month_type row from a TeamListInfo.ResponseInfoBean and reads isCheck only while
 * binding, so a changed selection shows once its rows are bound again.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.TeamListInfo;

/**
 * 产品类型横向选择：每项显示 name，isCheck 的一项高亮；点击回报 onItemClick(view, position)，由页面改选中项。
 */
public class MonthPerformanceTypeAdapter extends ListItemAdapter.ViewClickable<TeamListInfo.ResponseInfoBean> {

    public MonthPerformanceTypeAdapter(Context context) {
        super(context, R.layout.item_month_type);
    }

    @Override
    protected void bind(View itemView, TeamListInfo.ResponseInfoBean info, int position) {
        TextView tvName = itemView.findViewById(R.id.tv_name);
        tvName.setText(info.name);
        // The colour is set on every bind in both cases, so a recycled row never keeps the
        // previous item's highlight.
        tvName.setTextColor(context.getResources().getColor(info.isCheck ? R.color.color3b97fb : R.color.color2a2a2a));
        clickTo(itemView, position);
    }
}
