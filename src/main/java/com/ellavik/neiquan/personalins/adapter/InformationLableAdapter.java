package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.TopicInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯详情的标签横排：每个标签显示为 "#标签名#"。
 */
public class InformationLableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<TopicInfo.ListInfo> itemInfos = new ArrayList<>();

    public InformationLableAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_information_lable, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.tv_leble)).setText("#" + itemInfos.get(position).labelName + "#");
    }

    @Override
    public int getItemCount() {
        return itemInfos == null ? 0 : itemInfos.size();
    }

    public void refresh(List<TopicInfo.ListInfo> list) {
        itemInfos = list;
        notifyDataSetChanged();
    }
}
