package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.personalins.info.TeamInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 训练任务类型列表：一行显示“标题-子标题”（无子标题时只显示标题），选中的一项标红；点击回调 onItemClick1。
 */
public class CreatTaskStudyAdapter extends BaseRecycleViewAdapter {
    private Context context;
    private List<TeamInfo.Info> itemInfos = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public CreatTaskStudyAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_creat_task_type, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TeamInfo.Info info = itemInfos.get(position);
        TextView tvName = holder.itemView.findViewById(R.id.tv_name);
        tvName.setText(TextUtils.isEmpty(info.childTitle) ? info.title : info.title + "-" + info.childTitle);
        tvName.setTextColor(context.getResources().getColor(info.isCheck ? R.color.newred : R.color.color2a2a2a));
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

    public void refresh(List<TeamInfo.Info> list) {
        this.itemInfos = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick1(int position);
    }
}
