/*
 * Shows label categories as rows, each hosting its own nested RecyclerView of child labels in
 * three vertical staggered columns. onCreateViewHolder sets the nested layout manager once per row
 * view, and onBindViewHolder attaches a fresh LabelPositionAdapter with that category's children
 * on every bind. Only the add button reports to the listener here, as onViewClick(position, 0).
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.personalins.info.TeamListInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签分类列表：每行是一个分类，下面是它的标签（点选切换选中）；"自定义" 回调 onViewClick(行, 0) 添加标签。
 */
public class LabelListAdapter extends BaseRecycleViewAdapter {
    private Context context;
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    private OnItemViewClickListener onItemViewClickListener;

    public LabelListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_label_list, parent, false);
        RecyclerView children = view.findViewById(R.id.recycleview);
        // Set once per row view rather than in bind, so a recycled row keeps its layout manager
        // and only the nested adapter is swapped.
        children.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TeamListInfo.ResponseInfoBean category = itemInfos.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(category.title);
        // A new child adapter per bind keeps one category's labels from lingering in a recycled
        // row that last showed another category.
        LabelPositionAdapter labelPositionAdapter = new LabelPositionAdapter(context);
        ((RecyclerView) holder.itemView.findViewById(R.id.recycleview)).setAdapter(labelPositionAdapter);
        // A category with null children gets an empty list, so its nested list shows nothing
        // instead of failing.
        labelPositionAdapter.refresh(category.children != null ? category.children : new ArrayList<TeamListInfo.ResponseInfoBean>());
        holder.itemView.findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onViewClick(position, 0);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    /**
     * Stores the caller's list itself and redraws every row; data must not be null because
     * getItemCount calls size on it.
     */
    public void refresh(List<TeamListInfo.ResponseInfoBean> data) {
        this.itemInfos = data;
        notifyDataSetChanged();
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int flag);
    }
}
