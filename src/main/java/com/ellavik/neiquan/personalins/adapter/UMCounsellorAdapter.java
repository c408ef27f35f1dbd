package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 经理看各组长的练习：行与 CounsellorAdapter 相同（姓名与各项练习次数，点某项回报 onViewClick(行, 类型)），
 * 另外点整行回调 onItemClick(行)。
 */
public class UMCounsellorAdapter extends CounsellorAdapter {
    private OnItemClickListener onItemClickListener;

    public UMCounsellorAdapter(Context context) {
        super(context, "um");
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
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemViewClickListener extends CounsellorAdapter.OnItemViewClickListener {
    }
}
