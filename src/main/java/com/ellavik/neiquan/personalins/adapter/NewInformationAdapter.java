/*
 * Adds nothing to MessageAdapter: context and type pass straight through, so all behaviour comes
 * from MessageAdapter.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;

/**
 * 按天分组的资讯列表：与 MessageAdapter 是同一个列表（每天一行，内含当天的资讯）。
 */
public class NewInformationAdapter extends MessageAdapter {

    public NewInformationAdapter(Context context, String type) {
        super(context, type);
    }
}
