package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.TeamListInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 按代码查到的基金：名称与代码，点击选中。
 */
public class SearchFundListAdapter extends RecyclerView.Adapter<SearchFundListAdapter.ViewHolder> {
    private final Context context;
    private List<TeamListInfo.ResponseInfoBean> datas = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public SearchFundListAdapter(Context context) {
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
        TeamListInfo.ResponseInfoBean info = datas.get(position);
        holder.tvName.setText(info.fundName);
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

    public void setDatas(List<TeamListInfo.ResponseInfoBean> list) {
        refresh(list);
    }

    public void refresh(List<TeamListInfo.ResponseInfoBean> list) {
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
