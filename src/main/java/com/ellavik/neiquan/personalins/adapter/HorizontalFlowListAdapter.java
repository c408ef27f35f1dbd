/*
 * Shows a list of flow entries by their titles. Tapping a row opens FlowPathDetailsActivity for
 * that entry's flowId and title. The list is held by reference: refresh(List) swaps it, and
 * refresh() only redraws after the caller has changed the same list in place. The registered
 * OnItemClickListener is stored but not called on bind, because each row's click opens the detail
 * screen directly.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.FlowPathDetailsActivity;
import com.ellavik.neiquan.personalins.customview.SlidingButtonView;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.listener.OnItemClickListener;

import java.util.List;

public class HorizontalFlowListAdapter extends RecyclerView.Adapter {
    private final Context context;
    private boolean isDelete = false;
    private SlidingButtonView mMenu = null;
    private OnItemClickListener mOnItemClickListener;
    private List<TeamInfo.Info> saleItemInfos;
    private SelectGroundAdapter selectGroundAdapter;

    public HorizontalFlowListAdapter(Context context, List<TeamInfo.Info> datas) {
        this.context = context;
        this.saleItemInfos = datas;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_horizontal_flowlist, parent, false));
    }

    /**
     * A new click listener is set on each bind, so a recycled row always opens the entry it
     * currently shows.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        if (this.saleItemInfos == null) {
            return;
        }
        // Declared final so the anonymous listener can capture it. The listener passes this row's
        // flowId and title, not a position that could change later.
        final TeamInfo.Info saleItemInfo = this.saleItemInfos.get(position);
        viewHolder.title.setText(saleItemInfo.flowTitle);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                FlowPathDetailsActivity.startIntent(HorizontalFlowListAdapter.this.context,saleItemInfo.flowId,saleItemInfo.flowTitle);
            }
        });
    }

    public int getItemCount() {
        return this.saleItemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Keeps the caller's list itself and calls notifyDataSetChanged, so every row is rebound and
     * the count is read again.
     */
    public void refresh(List<TeamInfo.Info> datas) {
        this.saleItemInfos = datas;
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Looks up the title and image views once per inflated row. Only the title is filled in
     * onBindViewHolder.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView ivContent;

        public ViewHolder(View itemView) {
            super(itemView);
            this.title = (TextView) itemView.findViewById(R.id.tv_title);
            this.ivContent = (ImageView) itemView.findViewById(R.id.iv_img);
        }
    }
}
