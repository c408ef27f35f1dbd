/*
 * Maps each holding record to fundName on the first line and code on the second; layout, binding
 * and tap reporting come from NameCodeAdapter.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;

import com.ellavik.neiquan.personalins.info.TeamInfo;

/**
 * 基金详情下的持有记录：基金名称与代码。
 */
public class FundDetailsAdapter extends NameCodeAdapter<TeamInfo.Info> {

    public FundDetailsAdapter(Context context) {
        super(context);
    }

    @Override
    protected String name(TeamInfo.Info info) {
        return info.fundName;
    }

    @Override
    protected String code(TeamInfo.Info info) {
        return info.code;
    }
}
