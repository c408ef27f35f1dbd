package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.TopicInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 一只基金下的客户：客户姓名与基金代码，点击看该客户的基金详情。
 */
public class FundMangerAdapter extends RecyclerView.Adapter<FundMangerAdapter.ViewHolder> {
    private final Context context;
    private List<TopicInfo.ListInfo> datas = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public FundMangerAdapter(Context context) {
        this.context = context;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvCode;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvCode = itemView.findViewById(R.id.tv_code);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_name_code, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        TopicInfo.ListInfo info = datas.get(position);
        holder.tvName.setText(info.customerName);
        holder.tvCode.setText(info.code);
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
        return datas.size();
    }

    public void setDatas(List<TopicInfo.ListInfo> list) {
        refresh(list);
    }

    public void refresh(List<TopicInfo.ListInfo> list) {
        this.datas = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
