/*
 * Each SaleListInfo's name and content are bound into one row of item_sale_position_new, and row
 * taps go to clickTo with the row's position. The constructor passes only the context and layout
 * to the base.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.SaleListInfo;

/**
 * 职务课程（套餐）列表：每行套餐名与简介，点击回调 onItemClick(位置)。
 */
public class SalePositionNewAdapter extends ListItemAdapter.Clickable<SaleListInfo> {

    public SalePositionNewAdapter(Context context, String type) {
        super(context, R.layout.item_sale_position_new);
    }

    @Override
    protected void bind(View itemView, SaleListInfo info, int position) {
        ((TextView) itemView.findViewById(R.id.tv_name)).setText(info.name);
        ((TextView) itemView.findViewById(R.id.tv_content)).setText(info.content);
        clickTo(itemView, position);
    }
}
