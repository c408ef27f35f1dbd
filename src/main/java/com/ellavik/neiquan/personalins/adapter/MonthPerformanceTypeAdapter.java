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
import com.ellavik.neiquan.personalins.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品类型横向选择：每项显示 name，isCheck 的一项高亮；点击回报 onItemClick(view, position)，由页面改选中项。
 */
public class MonthPerformanceTypeAdapter extends BaseRecycleViewAdapter {
    private Context context;
    private List<TeamListInfo.ResponseInfoBean> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public MonthPerformanceTypeAdapter(Context context) {
        this.context = context;
    }

    public void refresh(List<TeamListInfo.ResponseInfoBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_month_type, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TextView tvName = holder.itemView.findViewById(R.id.tv_name);
        tvName.setText(items.get(position).name);
        tvName.setTextColor(context.getResources().getColor(items.get(position).isCheck ? R.color.color3b97fb : R.color.color2a2a2a));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
