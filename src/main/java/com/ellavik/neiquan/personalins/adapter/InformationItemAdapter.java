/*
 * Binds each channel entry to its title text only. bind never calls clickTo, so no row reports a
 * tap, which matches the Void listener type.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.TeamListInfo;

/**
 * 资讯频道（标签）横排：每项显示标签名。
 */
public class InformationItemAdapter extends ListItemAdapter<TeamListInfo.ResponseInfoBean, Void> {

    public InformationItemAdapter(Context context) {
        super(context, R.layout.item_information_item);
    }

    @Override
    protected void bind(View itemView, TeamListInfo.ResponseInfoBean info, int position) {
        ((TextView) itemView.findViewById(R.id.tv_title)).setText(info.title);
    }
}
