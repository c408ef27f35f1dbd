/*
 * Holds one OnItemClickListener reference, set through setOnItemClickListener, and declares the
 * single-argument position callback that registrants implement.
 */
package com.ellavik.neiquan.personalins.adapter;

/**
 * 资讯详情里的置顶列表只用到它的条目点击回调（InformationDetailsActivity2 注册 OnItemClickListener）。
 */
public class InformationRecycleAdapter {
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
