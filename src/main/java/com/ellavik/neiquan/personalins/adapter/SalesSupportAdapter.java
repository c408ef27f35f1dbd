/*
 * Each entry's dataTypeName is bound into item_labelposition, and taps go through clickTo with the
 * row's position. What an entry opens is decided by the Clickable1 listener, not here.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.TeamListInfo;

/**
 * 销售支持入口（话术示范、相关案例…）：每格显示 dataTypeName，点击回调 onItemClick1(位置)。
 */
public class SalesSupportAdapter extends ListItemAdapter.Clickable1<TeamListInfo.ResponseInfoBean> {

    public SalesSupportAdapter(Context context) {
        super(context, R.layout.item_labelposition);
    }

    @Override
    protected void bind(View itemView, TeamListInfo.ResponseInfoBean info, int position) {
        ((TextView) itemView.findViewById(R.id.tv_name)).setText(info.dataTypeName);
        clickTo(itemView, position);
    }
}
