/*
 * RecyclerView linear layout manager; orientation and reverseLayout pass unchanged to
 * LinearLayoutManager.
 */
package com.ellavik.neiquan.personalins.util;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 线性布局，高度随内容
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    public CustomLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
