/*
 * Reports a tap on a list row to whoever implements it, passing the view and that row's index.
 */
package com.ellavik.neiquan.personalins.listener;

import android.view.View;

/**
 * 列表条目点击回调：被点的视图和它在列表中的位置。
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
