/*
 * Each relationship record's remarkTime and remark are bound into the tv_time and tv_content
 * fields of the shared item_bookhistory layout. Rows are display-only, with no click handling.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.TeamListInfo;

/**
 * 关系管理记录：记录时间与内容。
 */
public class RelationshipMangerAdapter extends ListItemAdapter<TeamListInfo.ResponseInfoBean, Void> {

    public RelationshipMangerAdapter(Context context) {
        super(context, R.layout.item_bookhistory);
    }

    @Override
    protected void bind(View itemView, TeamListInfo.ResponseInfoBean info, int position) {
        ((TextView) itemView.findViewById(R.id.tv_time)).setText(info.remarkTime);
        ((TextView) itemView.findViewById(R.id.tv_content)).setText(info.remark);
    }
}
