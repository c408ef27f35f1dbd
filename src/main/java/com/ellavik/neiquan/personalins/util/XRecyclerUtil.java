/*
 * All three methods end in initRecyclerViewLinearNor, which installs a non-reversed
 * LinearLayoutManager. The first method is a plain alias, and the last adds one setting
 * afterwards.
 */
package com.ellavik.neiquan.personalins.util;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表（RecyclerView / XRecyclerView）初始化为线性布局，orientation 取 LinearLayoutManager 的方向
 */
public class XRecyclerUtil {

    public static void initRecyclerViewLinear(Context context, RecyclerView recyclerView, int orientation) {
        initRecyclerViewLinearNor(context, recyclerView, orientation);
    }

    public static void initRecyclerViewLinearNor(Context context, RecyclerView recyclerView, int orientation) {
        // false keeps the items in order from the start edge; an orientation other than HORIZONTAL
        // or VERTICAL makes LinearLayoutManager throw IllegalArgumentException.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, orientation, false));
    }

    /**
     * 放在滚动布局里的列表：自身不滚动，交给外层
     */
    public static void initRecyclerViewLinearNorScroll(Context context, RecyclerView recyclerView, int orientation) {
        initRecyclerViewLinearNor(context, recyclerView, orientation);
        recyclerView.setNestedScrollingEnabled(false);
    }
}
