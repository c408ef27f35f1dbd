package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 主管的历史团队目标：行同 CaculationListResumeAdapter，点击行打开该目标。
 */
public class CaculationListAdapter extends CaculationListResumeAdapter {

    public interface OnItemClickListener {
        void onItemClick1(int position);
    }

    private OnItemClickListener onItemClickListener;

    public CaculationListAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick1(position);
                }
            }
        });
    }
}
