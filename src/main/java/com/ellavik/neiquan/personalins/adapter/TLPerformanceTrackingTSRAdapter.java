/*
 * Reuses TSRPerformanceTrackingAdapter unchanged: both constructors pass their arguments through
 * as they are.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;

import com.ellavik.neiquan.personalins.info.TeamListInfo;

/**
 * 主管业绩跟踪列表：行布局与点击规则同 TSRPerformanceTrackingAdapter，userType "2" 时显示团队成交业绩、件数、件均。
 */
public class TLPerformanceTrackingTSRAdapter extends TSRPerformanceTrackingAdapter {

    /**
     * Adds no methods, so any implementation also satisfies the parent's OnItemViewClickListener
     * and can be used wherever that type is expected.
     */
    public interface OnItemViewClickListener extends TSRPerformanceTrackingAdapter.OnItemViewClickListener {
    }

    public TLPerformanceTrackingTSRAdapter(Context context, TeamListInfo.Type info, String userType) {
        super(context, info, userType);
    }

    public TLPerformanceTrackingTSRAdapter(Context context, TeamListInfo.Type info, String type, String userType) {
        super(context, info, type, userType);
    }
}
