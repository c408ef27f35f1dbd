/*
 * Binds each label to tv_leble by wrapping labelName in hash marks, so a label named Health shows
 * as #Health#. bind never calls clickTo, so rows report no taps.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.TopicInfo;

/**
 * 资讯详情的标签横排：每个标签显示为 "#标签名#"。
 */
public class InformationLableAdapter extends ListItemAdapter<TopicInfo.ListInfo, Void> {

    public InformationLableAdapter(Context context) {
        super(context, R.layout.item_information_lable);
    }

    @Override
    protected void bind(View itemView, TopicInfo.ListInfo info, int position) {
        ((TextView) itemView.findViewById(R.id.tv_leble)).setText("#" + info.labelName + "#");
    }
}
