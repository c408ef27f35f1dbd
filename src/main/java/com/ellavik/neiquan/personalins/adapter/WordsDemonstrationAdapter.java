package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.personalins.info.StudyMapListInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 话术示范：每行一条示范的标题和话术原文。
 */
public class WordsDemonstrationAdapter extends BaseRecycleViewAdapter {
    private Context context;
    private List<StudyMapListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();

    public WordsDemonstrationAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        itemInfos = datas;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_words_demonstration, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(itemInfos.get(position).title);
        ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(itemInfos.get(position).content);
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }
}
