/*
 * Has an empty constructor and no adapter behaviour; only its nested single-method callback
 * interface carries a contract.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;

/**
 * 岗位列表。行政内勤页建了它，列表本身由 SalePositionNewAdapter 显示；
 * 其它列表（标签、老师、课程章节、答题卡等）共用它的点击回调：被点条目的位置。
 */
public class SalePositionAdapter {

    public SalePositionAdapter(Context context, String type) {
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
