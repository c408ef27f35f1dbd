/*
 * Maps each customer entry to customerName and the fund code for the two NameCodeAdapter lines, so
 * the same ListInfo type used by FundListAdapter is shown by person instead of by fund name.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;

import com.ellavik.neiquan.personalins.info.TopicInfo;

/**
 * 一只基金下的客户：客户姓名与基金代码，点击看该客户的基金详情。
 */
public class FundMangerAdapter extends NameCodeAdapter<TopicInfo.ListInfo> {

    public FundMangerAdapter(Context context) {
        super(context);
    }

    @Override
    protected String name(TopicInfo.ListInfo info) {
        return info.customerName;
    }

    @Override
    protected String code(TopicInfo.ListInfo info) {
        return info.code;
    }
}
