/*
 * Adapter for a vertical list of rows. Each row holds its own horizontal RecyclerView, filled by a
 * TeamDataReportPositionAdapter with that row's ClassInfo.Info strings. Data comes in through
 * refresh or setDatas; both store the given list itself and redraw every row. Clicks on items in
 * any row's inner list come back here through onItemClick and go on to the listener set by
 * setOnItemClickListener, so that listener must be set before items are clicked.
 */
package com.ellavik.neiquan.personalins.activity;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.TeamDataReportPositionAdapter;
import com.ellavik.neiquan.personalins.info.ClassInfo;

import java.util.ArrayList;
import java.util.List;

public class TeamDataReportGroupAdapter extends RecyclerView.Adapter implements TeamDataReportPositionAdapter.OnItemClickListener {
    private Context context;
    /**
     * Starts empty so getItemCount returns 0 before data arrives. refresh and setDatas replace it
     * with the caller's list, not a copy.
     */
    private List<ClassInfo.Info> itemInfos = new ArrayList<>();
    public OnItemViewClickListener onItemViewClickListener;
    public OnItemClickListener onItemClickListener;
    /**
     * Holds only the inner adapter from the most recent bind, because each bind creates a new one.
     */
    private TeamDataReportPositionAdapter positionAdapter;
    private boolean isOpen = false;

    private int size = 0;

    public TeamDataReportGroupAdapter(Context context, boolean isOpen) {
        this.context = context;
        this.isOpen = isOpen;
    }

    public TeamDataReportGroupAdapter(Context context, boolean isOpen, int size) {
        this.context = context;
        this.isOpen = isOpen;
        this.size = size;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_performance_report, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // With a non-empty list, each bind gives the inner list a new layout manager and a new
        // inner adapter, so nothing carries over from a recycled row.
        if (itemInfos != null && itemInfos.size() > 0) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            ((ViewHolder) holder).recyclerView.setLayoutManager(linearLayoutManager);
            // Row 0 always shows its inner list, and a later row shows it only when isvib is true.
            // Example: position 0 with isvib false stays visible, while position 2 with isvib
            // false is hidden.
            if (!itemInfos.get(position).isvib && position > 0)
                ((ViewHolder) holder).recyclerView.setVisibility(View.GONE);
            else
                ((ViewHolder) holder).recyclerView.setVisibility(View.VISIBLE);

            // The row position goes to the inner adapter, and this adapter registers itself as the
            // inner click listener.
            positionAdapter = new TeamDataReportPositionAdapter(context, position);
            ((ViewHolder) holder).recyclerView.setAdapter(positionAdapter);
            positionAdapter.setDatas(itemInfos.get(position).strings);
            positionAdapter.setOnItemClickListener(this);
        } else {
            Log.d("tag", "item==null");
        }
    }


    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    @Override
    public void onItemClick(int i) {
        // Passes the inner adapter's value on unchanged. It throws NullPointerException if no
        // listener was set.
        onItemClickListener.onItemClick(i);
    }


    public interface OnItemViewClickListener {
        void onViewClick(int position, int type);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewType;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, int viewType) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewType = viewType;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewType);
        }
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public void refresh(List<ClassInfo.Info> mDatas) {
        this.itemInfos = mDatas;
        notifyDataSetChanged();
    }

    /**
     * Empties the list held here, which is the caller's own list when it came from refresh or
     * setDatas.
     */
    public void clear() {
        this.itemInfos.clear();
        notifyDataSetChanged();
    }

    /**
     * Takes a raw List, so element types are not checked here. An element that is not a
     * ClassInfo.Info fails with ClassCastException when its row is bound.
     */
    public void setDatas(List mDatas) {
        this.itemInfos = mDatas;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        TextView tvAll;

        ViewHolder(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
            tvAll = (TextView) itemView.findViewById(R.id.tv_all);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
