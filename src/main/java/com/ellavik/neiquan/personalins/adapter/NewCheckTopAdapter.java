package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.personalins.info.TeamListInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 主管每日复盘顶部的出单人员：每行“姓名：成交X件 Y万元”。
 */
public class NewCheckTopAdapter extends BaseRecycleViewAdapter {
    private Context context;
    private List<TeamListInfo.ResponseInfoBean> items = new ArrayList<>();

    public NewCheckTopAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        this.items = datas == null ? new ArrayList<TeamListInfo.ResponseInfoBean>() : datas;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_performance_string, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TeamListInfo.ResponseInfoBean item = items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(item.nickname + "：成交" + item.kpi5 + "件 " + item.proformance + "万元");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
