/*
 * Maps each fund to its fundName and code for the two NameCodeAdapter lines; a tap reports the row
 * position to OnItemClickListener.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;

import com.ellavik.neiquan.personalins.info.TopicInfo;

/**
 * 我的基金列表：基金名称与代码，点击进入该基金的客户管理。
 */
public class FundListAdapter extends NameCodeAdapter<TopicInfo.ListInfo> {

    public FundListAdapter(Context context) {
        super(context);
    }

    @Override
    protected String name(TopicInfo.ListInfo info) {
        return info.fundName;
    }

    @Override
    protected String code(TopicInfo.ListInfo info) {
        return info.code;
    }
}
