/*
 * Lists TopicInfo.Menu entries one per row in the me_item_report_line layout, showing only each
 * entry's name.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.TopicInfo;

/**
 * 相关课程的名字，一行一个。
 */
public class TopicInfoStringAdapter extends ListItemAdapter<TopicInfo.Menu, Void> {

    public TopicInfoStringAdapter(Context context) {
        super(context, R.layout.me_item_report_line);
    }

    /**
     * Only tv_title is filled; a null name shows as empty text.
     */
    @Override
    protected void bind(View itemView, TopicInfo.Menu info, int position) {
        ((TextView) itemView.findViewById(R.id.tv_title)).setText(info.name);
    }
}
