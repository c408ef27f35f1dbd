/*
 * Adds nothing to DesCommentListAdapter; the type string is passed straight through to its
 * constructor.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;

/**
 * 评论列表（资讯、话术详情、评论详情共用）：与 DesCommentListAdapter 是同一个列表，
 * 显示方式、点赞/回复/删除的回调都由它提供。
 */
public class InformationCommentListAdapter extends DesCommentListAdapter {

    public InformationCommentListAdapter(Context context, String type) {
        super(context, type);
    }
}
