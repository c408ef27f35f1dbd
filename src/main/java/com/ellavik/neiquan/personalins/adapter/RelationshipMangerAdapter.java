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

import java.util.ArrayList;
import java.util.List;

/**
 * 关系管理记录：记录时间与内容。
 */
public class RelationshipMangerAdapter extends BaseRecycleViewAdapter {
    private Context context;
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();

    public RelationshipMangerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bookhistory, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View v = holder.itemView;
        ((TextView) v.findViewById(R.id.tv_time)).setText(itemInfos.get(position).remarkTime);
        ((TextView) v.findViewById(R.id.tv_content)).setText(itemInfos.get(position).remark);
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    public void refresh(List<TeamListInfo.ResponseInfoBean> data) {
        this.itemInfos = data;
        notifyDataSetChanged();
    }
}
