package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.SaleItemInfo;
import com.ellavik.neiquan.personalins.listener.OnItemClickListener;
import com.ellavik.neiquan.personalins.util.ValidatorUtil;

import java.util.List;

/**
 * 选择录音：服务器上的录音（标题、时间），选中的一条打勾。点一行回调 linear。
 */
public class ChooseTapeAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<SaleItemInfo> saleItemInfos;
    private OnItemClickListener mOnItemClickListener;

    public ChooseTapeAdapter(Context context, List<SaleItemInfo> saleItemInfos) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.me_item_choosetape, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SaleItemInfo info = saleItemInfos.get(position);
        final View linear = holder.itemView.findViewById(R.id.linear);
        ((TextView) holder.itemView.findViewById(R.id.title)).setText(ValidatorUtil.isEmptyIgnoreBlank(info.getTitle()) ? "" : info.getTitle());
        ((TextView) holder.itemView.findViewById(R.id.time)).setText(info.getDtCreat());
        ((ImageView) holder.itemView.findViewById(R.id.check)).setImageResource(info.isSelected() ? R.mipmap.check_green_homepage : R.mipmap.check_default_homepage);
        linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(linear, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return saleItemInfos == null ? 0 : saleItemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void refresh(List<SaleItemInfo> saleItemInfos) {
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }
}
