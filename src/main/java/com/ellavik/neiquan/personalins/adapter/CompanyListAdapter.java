/*
 * Lists organisations by name, marks the checked ones, and redraws the whole list after each
 * click.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.QueryListInfo;

/**
 * 机构选择列表：显示机构名称，已选中的机构打勾；点击一项交给 OnItemClickListener。
 */
public class CompanyListAdapter extends ListItemAdapter.Clickable<QueryListInfo.ResponseInfoBean> {

    public CompanyListAdapter(Context context) {
        super(context, R.layout.item_company_list);
    }

    @Override
    protected void bind(View itemView, QueryListInfo.ResponseInfoBean info, int position) {
        ((TextView) itemView.findViewById(R.id.tv_name)).setText(info.orgName);
        // INVISIBLE rather than GONE keeps the mark's space, so names stay aligned whether checked
        // or not.
        itemView.findViewById(R.id.iv_check).setVisibility(info.isCheck ? View.VISIBLE : View.INVISIBLE);
        clickTo(itemView, position);
    }

    @Override
    protected void onItemClick(OnItemClickListener listener, View view, int position) {
        // The listener runs first, so any isCheck change it makes is drawn by the full refresh
        // that follows.
        super.onItemClick(listener, view, position);
        notifyDataSetChanged();
    }
}
