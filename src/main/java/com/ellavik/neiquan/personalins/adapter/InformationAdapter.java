package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;

/**
 * 社区资讯列表（"top" 为置顶列表）：与 MessageGroupAdapter 是同一个列表，
 * 显示方式、点条目进入资讯详情与 OnItemClickListener 都由它提供。
 */
public class InformationAdapter extends MessageGroupAdapter {

    public InformationAdapter(Context context, String type) {
        super(context, type);
    }
}
