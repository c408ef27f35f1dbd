package com.ellavik.neiquan.personalins.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.StringListInfo;

import java.util.List;

/**
 * 问题模板列表（CreatProblemActivity 的弹窗）：每行一个模板名，选中（answer 为 "1"）的标红。
 */
public class StringListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<StringListInfo.ResponseInfoBean> itemInfos;
    private OnItemClickListener onItemClickListener;

    public StringListAdapter(Context context, List<StringListInfo.ResponseInfoBean> itemInfos) {
        this.context = context;
        this.itemInfos = itemInfos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_string_list, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TextView tvContent = holder.itemView.findViewById(R.id.tv_content);
        tvContent.setText(itemInfos.get(position).name);
        tvContent.setTextColor(context.getResources().getColor("1".equals(itemInfos.get(position).answer) ? R.color.newred : R.color.dark_black));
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
        return itemInfos == null ? 0 : itemInfos.size();
    }

    public void refresh(List<StringListInfo.ResponseInfoBean> list) {
        itemInfos = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
