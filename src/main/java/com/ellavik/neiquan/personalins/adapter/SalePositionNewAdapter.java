package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.personalins.info.SaleListInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 职务课程（套餐）列表：每行套餐名与简介，点击回调 onItemClick(位置)。
 */
public class SalePositionNewAdapter extends BaseRecycleViewAdapter {
    private Context context;
    private List<SaleListInfo> itemInfos = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public SalePositionNewAdapter(Context context, String type) {
        this.context = context;
    }

    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        itemInfos = datas;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sale_position_new, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(itemInfos.get(position).name);
        ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(itemInfos.get(position).content);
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
        return itemInfos.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
