/*
 * Extends CounsellorAdapter built with the type "um" and adds a whole-row click on top of the
 * parent's binding.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.view.View;

import com.ellavik.neiquan.personalins.info.TeamListInfo;

/**
 * 经理看各组长的练习：行与 CounsellorAdapter 相同（姓名与各项练习次数，点某项回报 onViewClick(行, 类型)），
 * 另外点整行回调 onItemClick(行)。
 */
public class UMCounsellorAdapter extends CounsellorAdapter {

    public UMCounsellorAdapter(Context context) {
        super(context, "um");
    }

    @Override
    protected void bind(View itemView, TeamListInfo.ResponseInfoBean item, int position) {
        // The parent fills the row first; clickTo then receives the whole row view and its
        // position.
        super.bind(itemView, item, position);
        clickTo(itemView, position);
    }

    /**
     * Declares no new methods, so implementers only need the parent listener's methods.
     */
    public interface OnItemViewClickListener extends CounsellorAdapter.OnItemViewClickListener {
    }
}
