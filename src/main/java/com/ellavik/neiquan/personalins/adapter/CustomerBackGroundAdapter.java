package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.UserFindInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 核查报告里的客户背景：每格一项，项目名（title_name）和说明（remark）。
 * VerificationAndImprovementAdapter 用同样的格子列核查要点和改进建议。
 */
public class CustomerBackGroundAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<UserFindInfo.DataProduct> list = new ArrayList<>();

    public CustomerBackGroundAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.me_item_report_line, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(list.get(position).title_name);
        ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(list.get(position).remark);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void refresh(List<UserFindInfo.DataProduct> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
