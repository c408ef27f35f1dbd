package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.personalins.info.TypeInfo;
import com.ellavik.neiquan.personalins.listener.OnItemClickListener;

import java.util.List;

/**
 * 一级分类列表：一项一个分类名，选中的标红。点击时把条目视图（id 为 type）和位置交给监听器，
 * 监听器按视图 id 分辨是哪一级的分类。
 */
public class SaleTypeAdapter extends BaseRecycleViewAdapter {
    private Context context;
    private List<TypeInfo> typeInfos;
    private int layout;
    private OnItemClickListener onItemClickListener;

    public SaleTypeAdapter(Context context, List<TypeInfo> typeInfos) {
        this(context, typeInfos, R.layout.item_sale_type);
    }

    SaleTypeAdapter(Context context, List<TypeInfo> typeInfos, int layout) {
        this.context = context;
        this.typeInfos = typeInfos;
        this.layout = layout;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TextView tvType = (TextView) holder.itemView;
        tvType.setText(typeInfos.get(position).getName());
        tvType.setTextColor(context.getResources().getColor(typeInfos.get(position).isCheck() ? R.color.newred : R.color.color2a2a2a));
        tvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return typeInfos == null ? 0 : typeInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
