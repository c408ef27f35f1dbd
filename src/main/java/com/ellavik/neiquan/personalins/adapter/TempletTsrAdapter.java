/*
 * Shows a single-level list of SaleItemInfo names as pill-style labels. Selected entries get a red
 * background and white text, and the rest get a divider-style background with dark text. Clicks
 * only report the position. The caller changes the selected flags and then calls refresh or a
 * notify method to restyle.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.personalins.info.SaleItemInfo;

import java.util.List;

public class TempletTsrAdapter extends BaseRecycleViewAdapter {
    private Context context;
    private List<SaleItemInfo> saleItemInfos;
    public OnItemClickListener onItemClickListener;

    public TempletTsrAdapter(Context context, List<SaleItemInfo> saleItemInfos) {

        this.context = context;
        this.saleItemInfos = saleItemInfos;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView groupName;

        public ViewHolder(View view) {
            super(view);

            this.groupName = (TextView) view.findViewById(R.id.tv_content);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder =
                new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_templet_tsr, parent, false)
                );
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The cast holds because onCreateViewHolder here only creates this ViewHolder type.
        ViewHolder tempHolder = (ViewHolder) holder;

        // position is captured at bind time. Clicks do nothing if no listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

        // Both branches set text color and background together, so a recycled label never keeps
        // the other state's styling.
        if (saleItemInfos.get(position).isSelected()) {
            tempHolder.groupName.setTextColor(context.getResources().getColor(R.color.white));
            tempHolder.groupName.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_red));
        } else {
            tempHolder.groupName.setBackground(context.getResources().getDrawable(R.drawable.hot_tv_bg_20_divi));
            tempHolder.groupName.setTextColor(context.getResources().getColor(R.color.dark_black));
        }
        tempHolder.groupName.setText(saleItemInfos.get(position).getName());
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return saleItemInfos == null ? 0 : saleItemInfos.size();
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {

        void onItemClick(int position);
    }

    /**
     * Replaces the list reference and redraws, which is how new selection flags get shown.
     */
    public void refresh(List<SaleItemInfo> saleItemInfos) {
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }

}
