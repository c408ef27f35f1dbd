/*
 * Shows one subordinate per row from the list given to the constructor, reading that same list
 * object on every count and bind, and reports a row tap as onItemClick(position). Changes made to
 * that list appear after a notify call, since the adapter keeps the reference rather than a copy.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.personalins.info.TeamListInfo;

import java.util.List;

/**
 * 下属本月业绩列表：每行姓名、绩效目标、当月累计、回款率；点击行打开该人的月度业绩追踪。
 * 行数据来自构造时传入的列表。
 */
public class MonthTSRPerformanceStringListAdapter extends BaseRecycleViewAdapter {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private Context context;
    private List<TeamListInfo.Type> items;
    private OnItemClickListener onItemClickListener;

    public MonthTSRPerformanceStringListAdapter(Context context, List<TeamListInfo.Type> items) {
        this.context = context;
        // Stored by reference; items must not be null because getItemCount calls size on it.
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_month_tsr_performance, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TeamListInfo.Type item = items.get(position);
        // Empty target and premium values show 0, and rate gets a percent sign, so 12.5 shows as
        // 12.5% while an empty rate shows 0%.
        View v = holder.itemView;
        ((TextView) v.findViewById(R.id.tv_name)).setText(item.nickname);
        ((TextView) v.findViewById(R.id.tv_target)).setText(TextUtils.isEmpty(item.targetPremium) ? "0" : item.targetPremium);
        ((TextView) v.findViewById(R.id.tv_premium)).setText(TextUtils.isEmpty(item.tlPremium) ? "0" : item.tlPremium);
        ((TextView) v.findViewById(R.id.tv_rate)).setText(TextUtils.isEmpty(item.rate) ? "0%" : item.rate + "%");
        // The position is captured at bind time, so the adapter must be notified after the list
        // changes for taps to report the right index.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
