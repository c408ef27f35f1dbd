package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.StudyMapInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题详情里的相关技巧：每行一个标题（学过的标"已学"），点行交给 OnItemClickListener1。
 */
public class ProblemsDetailsTopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<StudyMapInfo.ListInfo> itemInfos = new ArrayList<>();
    private OnItemClickListener1 onItemClickListener;

    public ProblemsDetailsTopicAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_problems_details, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        StudyMapInfo.ListInfo info = itemInfos.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText("1".equals(info.isStudy) ? info.title + "（已学）" : info.title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick1(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemInfos == null ? 0 : itemInfos.size();
    }

    public void refresh(List<StudyMapInfo.ListInfo> list) {
        itemInfos = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener1 onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener1 {
        void onItemClick1(int position);
    }
}
