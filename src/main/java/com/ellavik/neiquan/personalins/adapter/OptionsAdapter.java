package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.personalins.info.SaleListInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 试题选项：单选、多选或填空的候选项，选中的项打勾；查看解析（an）时正确选项标绿且不能再选。
 */
public class OptionsAdapter extends BaseRecycleViewAdapter {
    private Context context;
    private String patternType;
    private String an;
    private List<SaleListInfo> itemInfos = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public OptionsAdapter(Context context, String patternType, String an) {
        this.context = context;
        this.patternType = patternType;
        this.an = an;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_options, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        SaleListInfo info = itemInfos.get(position);
        viewHolder.tvContent.setText(info.content);
        viewHolder.ivCheck.setImageResource(info.isCheck ? R.mipmap.icon_check_yes : R.mipmap.icon_check_no);
        boolean review = "an".equals(an);
        viewHolder.tvContent.setTextColor(context.getResources().getColor(
                review && "1".equals(info.type) ? R.color.newgreen : R.color.dark_black));
        viewHolder.itemView.setOnClickListener(review ? null : new View.OnClickListener() {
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
        return itemInfos.size();
    }

    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        itemInfos = datas;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCheck;
        TextView tvContent;

        ViewHolder(View view) {
            super(view);
            ivCheck = view.findViewById(R.id.iv_check);
            tvContent = view.findViewById(R.id.tv_content);
        }
    }
}
