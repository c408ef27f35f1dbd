/*
 * Gives NameCodeAdapter two accessors, fundName as the name and code as the code; everything else
 * comes from the base class.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;

import com.ellavik.neiquan.personalins.info.TeamListInfo;

/**
 * 按代码查到的基金：名称与代码，点击选中。
 */
public class SearchFundListAdapter extends NameCodeAdapter<TeamListInfo.ResponseInfoBean> {

    public SearchFundListAdapter(Context context) {
        super(context);
    }

    @Override
    protected String name(TeamListInfo.ResponseInfoBean info) {
        return info.fundName;
    }

    @Override
    protected String code(TeamListInfo.ResponseInfoBean info) {
        return info.code;
    }
}
