/*
 * Sets the given layout manager on the RecyclerView; nothing else is configured here.
 */
package com.ellavik.neiquan.personalins.util;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表初始化
 */
public class RecyclerUtil {

    public static void initRecyclerView(Context context, RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }
}
