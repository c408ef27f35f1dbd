package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.PracticeTemplateInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用帮助的搜索结果：标题与摘要，点击看详情。
 */
public class UsingHelpListAdapter extends RecyclerView.Adapter<UsingHelpListAdapter.ViewHolder> {
    private final Context context;
    private List<PracticeTemplateInfo.Info> datas = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public UsingHelpListAdapter(Context context) {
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
        PracticeTemplateInfo.Info info = datas.get(position);
        holder.tvName.setText(info.title);
        holder.tvCode.setText(info.content);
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

    public void setDatas(List<PracticeTemplateInfo.Info> list) {
        refresh(list);
    }

    public void refresh(List<PracticeTemplateInfo.Info> list) {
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
