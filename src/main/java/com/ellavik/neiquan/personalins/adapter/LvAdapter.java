package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.personalins.info.TeamInfo;

/**
 * 周 / 月选择弹窗的列表：每行显示名称（如“第3周”）与起止日期，id 为 "true" 的一行是当前选中项（高亮）。
 * 点击行回报 onItemClick1(position)。
 */
public class LvAdapter extends BaseRecycleViewAdapter {

    public interface OnItemClickListener {
        void onItemClick1(int position);
    }

    private Context context;
    private OnItemClickListener onItemClickListener;

    public LvAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_lv, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TeamInfo.TeamTarget item = (TeamInfo.TeamTarget) datas.get(position);
        TextView tvName = holder.itemView.findViewById(R.id.tv_name);
        TextView tvTime = holder.itemView.findViewById(R.id.tv_time);
        tvName.setText(item.name);
        tvTime.setText(item.start == null ? "" : item.start + "至" + item.stop);
        int color = context.getResources().getColor("true".equals(item.id) ? R.color.color3b97fb : R.color.color2a2a2a);
        tvName.setTextColor(color);
        tvTime.setTextColor(color);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick1(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
