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
import com.ellavik.neiquan.personalins.info.TeamListInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 主管看组员练习：每行姓名与各项练习次数，点某项回报 onViewClick(行, 类型)：
 * 2 AI 练习、3 话术、4 录音、5 模拟拨打、6 课程练习。
 */
public class CounsellorAdapter extends BaseRecycleViewAdapter {

    public interface OnItemViewClickListener {
        void onViewClick(int position, int type);
    }

    private static final int[] CELLS = {R.id.tv_num2, R.id.tv_num3, R.id.tv_num4, R.id.tv_num5, R.id.tv_num6};
    private Context context;
    private List<TeamListInfo.ResponseInfoBean> items = new ArrayList<>();
    private OnItemViewClickListener onItemViewClickListener;

    public CounsellorAdapter(Context context, String type) {
        this.context = context;
    }

    public void refresh(List<TeamListInfo.ResponseInfoBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        refresh(datas);
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_counsellor, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TeamListInfo.ResponseInfoBean item = items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(item.nickname);
        String[] values = {item.aiTopicNum, item.recordNum, item.recordReciteNum, item.analogDialing, item.topicNum};
        for (int i = 0; i < CELLS.length; i++) {
            final int type = i + 2;
            TextView cell = holder.itemView.findViewById(CELLS[i]);
            cell.setText(TextUtils.isEmpty(values[i]) ? "0" : values[i]);
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemViewClickListener != null) {
                        onItemViewClickListener.onViewClick(position, type);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
