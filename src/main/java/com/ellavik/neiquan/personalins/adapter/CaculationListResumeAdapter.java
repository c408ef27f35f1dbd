package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.personalins.info.TeamListInfo;
import com.ellavik.neiquan.personalins.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史团队目标（只看）：每行起止日期（毫秒时间戳）、团队目标业绩 proformance 与已达成 amount（万元）。
 */
public class CaculationListResumeAdapter extends BaseRecycleViewAdapter {
    protected Context context;
    protected List<TeamListInfo.ResponseInfoBean> items = new ArrayList<>();

    public CaculationListResumeAdapter(Context context) {
        this.context = context;
    }

    public void refresh(List<TeamListInfo.ResponseInfoBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_caculation, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TeamListInfo.ResponseInfoBean item = items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_time)).setText(TimeUtil.getTimeByYMD(Long.valueOf(item.startTime))
                + "至" + TimeUtil.getTimeByYMD(Long.valueOf(item.stopTime)));
        ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText("目标：" + (TextUtils.isEmpty(item.proformance) ? "0" : item.proformance)
                + "万元  已达成：" + (TextUtils.isEmpty(item.amount) ? "0" : item.amount) + "万元");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
