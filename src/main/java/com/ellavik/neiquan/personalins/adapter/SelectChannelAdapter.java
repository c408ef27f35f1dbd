package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.TeamListInfo;

import java.util.List;

/**
 * 选择频道：每个标签一格，已选（collectionType 为 "1"）的标蓝；点格子交给 OnItemClickListener 切换。
 */
public class SelectChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<TeamListInfo.ResponseInfoBean> itemInfos;
    private OnItemClickListener onItemClickListener;

    public SelectChannelAdapter(Context context, List<TeamListInfo.ResponseInfoBean> itemInfos) {
        this.context = context;
        this.itemInfos = itemInfos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_channel, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TextView tvTitle = holder.itemView.findViewById(R.id.tv_title);
        tvTitle.setText(itemInfos.get(position).title);
        boolean checked = "1".equals(itemInfos.get(position).collectionType);
        tvTitle.setBackground(context.getResources().getDrawable(checked ? R.drawable.bg_circle_color_20_blue : R.drawable.bg_circle_color_20_layout));
        tvTitle.setTextColor(context.getResources().getColor(checked ? R.color.white : R.color.text_color_02));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemInfos == null ? 0 : itemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
