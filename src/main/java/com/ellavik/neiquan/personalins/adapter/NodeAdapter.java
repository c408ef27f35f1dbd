package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.SaleItemInfo;
import com.ellavik.neiquan.personalins.listener.OnItemClickListener;

import java.util.List;

/**
 * 详情页的笔记：文字笔记显示内容，语音笔记（content 是录音地址）显示一行可点的“语音”，正在播放的
 * 一条（selected）显示“播放中”。点语音行回调 sound_linear，点删除回调 delete。
 */
public class NodeAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<SaleItemInfo> saleItemInfos;
    private OnItemClickListener mOnItemClickListener;

    public NodeAdapter(Context context, List<SaleItemInfo> saleItemInfos) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.me_item_node, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SaleItemInfo info = saleItemInfos.get(position);
        View itemView = holder.itemView;
        boolean sound = info.getContent() != null && info.getContent().startsWith("http");
        TextView content = itemView.findViewById(R.id.tv_content);
        content.setText(sound ? "" : info.getContent());
        content.setVisibility(sound ? View.GONE : View.VISIBLE);
        itemView.findViewById(R.id.sound_linear).setVisibility(sound ? View.VISIBLE : View.GONE);
        ((TextView) itemView.findViewById(R.id.tv_sound)).setText(info.isSelected() ? "播放中" : "语音");
        ((TextView) itemView.findViewById(R.id.tv_time)).setText(info.getDtCreat());
        for (int id : new int[]{R.id.sound_linear, R.id.delete}) {
            itemView.findViewById(id).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return saleItemInfos == null ? 0 : saleItemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void refresh(List<SaleItemInfo> saleItemInfos) {
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }
}
