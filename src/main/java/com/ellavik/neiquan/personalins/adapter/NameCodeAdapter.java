package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 两行文字的列表（名称与代码或摘要），点击一项交给 OnItemClickListener；子类只说明每行显示什么。
 */
public abstract class NameCodeAdapter<T> extends RecyclerView.Adapter<NameCodeAdapter.ViewHolder> {
    private final Context context;
    private List<T> datas = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    protected NameCodeAdapter(Context context) {
        this.context = context;
    }

    protected abstract String name(T info);

    protected abstract String code(T info);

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
        holder.tvName.setText(name(datas.get(position)));
        holder.tvCode.setText(code(datas.get(position)));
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

    public void setDatas(List<T> list) {
        refresh(list);
    }

    public void refresh(List<T> list) {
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
