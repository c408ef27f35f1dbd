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
 * 相关课程的名字，一行一个。
 */
public class TopicInfoStringAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<TopicInfo.Menu> menus = new ArrayList<>();

    public TopicInfoStringAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.me_item_report_line, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(menus.get(position).name);
    }

    @Override
    public int getItemCount() {
        return menus.size();
    }

    public void refresh(List<TopicInfo.Menu> menus) {
        this.menus = menus;
        notifyDataSetChanged();
    }
}
