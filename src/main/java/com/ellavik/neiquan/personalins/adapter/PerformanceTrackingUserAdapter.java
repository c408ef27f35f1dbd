/*
 * Shows one row of performance totals per TeamListInfo.Type: a name column followed by eight text
 * columns taken from the record's fields. The list is passed to the constructor and replaced
 * through refresh, which redraws all rows. A tap on a row reports only its position through
 * OnItemClickListener.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.personalins.info.TeamListInfo;

import java.util.List;

/**
 * 业绩跟踪用户列表的适配器
 */
public class PerformanceTrackingUserAdapter extends BaseRecycleViewAdapter {

    /**
     * Held by reference; getItemCount calls size on it, so it must not be null.
     */
    private List<TeamListInfo.Type> saleItemInfos;
    private Context context;
    /**
     * "ccm" makes the first column show teamName instead of nickname.
     */
    private String type;

    public PerformanceTrackingUserAdapter(Context context, List<TeamListInfo.Type> saleItemInfos,String type) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
        this.type=type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_performance_userlist, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The listener is read at tap time, so one set after binding still receives clicks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        // In "ccm" mode teamName is shown as is; otherwise an empty nickname shows "-".
        if (!TextUtils.isEmpty(type)&&type.equals("ccm")){
            viewHolder.tvContent.setText(saleItemInfos.get(position).teamName);
        }else {
            if (!TextUtils.isEmpty(saleItemInfos.get(position).nickname)){
                viewHolder.tvContent.setText(saleItemInfos.get(position).nickname);
            }else {
                viewHolder.tvContent.setText("-");
            }
        }
        // The eight remaining columns copy the record's fields straight into their TextViews, in
        // layout order tv_content2 to tv_content9.
        viewHolder.tvcontent2.setText(saleItemInfos.get(position).totalNum);
        viewHolder.tvContent3.setText(saleItemInfos.get(position).introduce);
        viewHolder.tvContent4.setText(saleItemInfos.get(position).analysis);
        viewHolder.tvContent5.setText(saleItemInfos.get(position).facilitate);
        viewHolder.tvContent6.setText(saleItemInfos.get(position).toIntroduce);
        viewHolder.tvContent7.setText(saleItemInfos.get(position).predictAmount);
        viewHolder.tvContent8.setText(saleItemInfos.get(position).toIntroduceAmount);
        viewHolder.tvContent9.setText(saleItemInfos.get(position).levelNum);
    }

    @Override
    public int getItemCount() {
        return saleItemInfos.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvContent;
        public TextView tvcontent2;
        public TextView tvContent3;
        public TextView tvContent4;
        public TextView tvContent5;
        public TextView tvContent6;
        public TextView tvContent7;
        public TextView tvContent8;
        public TextView tvContent9;
        /**
         * Binds the nine column TextViews of item_performance_userlist once per inflated row.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvcontent2 = itemView.findViewById(R.id.tv_content2);
            tvContent = itemView.findViewById(R.id.tv_content);

                tvContent3 = itemView.findViewById(R.id.tv_content3);
                tvContent4 = itemView.findViewById(R.id.tv_content4);
                tvContent5 = itemView.findViewById(R.id.tv_content5);
                tvContent6 = itemView.findViewById(R.id.tv_content6);
                tvContent7 = itemView.findViewById(R.id.tv_content7);
                tvContent8 = itemView.findViewById(R.id.tv_content8);
                tvContent9 = itemView.findViewById(R.id.tv_content9);

        }
    }
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Swaps in the new list reference and redraws every row, since no item-range changes are
     * computed.
     */
    public void refresh(List<TeamListInfo.Type> saleItemInfos) {
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }

}
