/*
 * RecyclerView grid layout with spanCount items per row; both arguments go straight to
 * GridLayoutManager, which lays out vertically by default.
 */
package com.ellavik.neiquan.personalins.util;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 网格布局（每行 spanCount 个），高度随内容
 */
public class AutoGridLayoutManager extends GridLayoutManager {

    public AutoGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
