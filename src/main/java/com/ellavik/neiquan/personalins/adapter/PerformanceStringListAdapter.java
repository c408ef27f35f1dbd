/*
 * The target names of one outer row are shown as a nested list. The outer row's index and a column
 * type are fixed at construction, and every item tap reports those two values, not the index of
 * the item tapped.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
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
 * 业绩跟踪行内的指标文字列表（每项显示 targetName），点击回报所在行 position 与列类型 type。
 */
public class PerformanceStringListAdapter extends BaseRecycleViewAdapter {

    public interface OnItemClickListener {
        void onItemClick(int position, String viewType);
    }

    private Context context;
    private List<TeamListInfo.Type> items;
    private String type;
    /**
     * Index of the outer row that owns this nested list, not of any entry in items.
     */
    private int position;
    private OnItemClickListener onItemClickListener;

    public PerformanceStringListAdapter(Context context, List<TeamListInfo.Type> items, String type, int position) {
        this.context = context;
        this.items = items;
        this.type = type;
        this.position = position;
    }

    /**
     * Delegates to the four-argument constructor for all stored state.
     */
    public PerformanceStringListAdapter(Context context, List<TeamListInfo.Type> items, String type, int position, String userType) {
        this(context, items, type, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_performance_string, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(items.get(i).targetName);
        // A fresh listener is set on each bind, replacing the one left from the holder's previous
        // item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Both arguments come from fields, so an adapter built with position 3 reports
                    // 3 for every item, whichever one is tapped.
                    onItemClickListener.onItemClick(position, type);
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
