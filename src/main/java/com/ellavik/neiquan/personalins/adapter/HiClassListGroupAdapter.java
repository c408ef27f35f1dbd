/*
 * Shows groups of videos as an outer list in which each row holds a nested vertical RecyclerView
 * driven by HiClassListPositionAdapter. Each bind gives the nested adapter the group's videoList
 * and the group position, and registers this adapter as its click listener. A child click comes
 * back through onItemClick and is passed on to mOnItemClickListener as (child position, group
 * position). A click on the group row itself sends the same kind of pair.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;

import java.util.ArrayList;
import java.util.List;

public class HiClassListGroupAdapter extends BaseRecycleViewAdapter implements HiClassListPositionAdapter.OnItemClickListener {
    private Context context;
    private List<TeamInfo.UserTarget> itemInfos = new ArrayList<>();
    public SalePositionAdapter.OnItemClickListener onItemClickListener;
    /**
     * Receives both row clicks and forwarded child clicks, and while it is null, clicks are
     * ignored.
     */
    private OnItemClickListener mOnItemClickListener;
    private HiClassListPositionAdapter hiClassListPositionAdapter;

    public HiClassListGroupAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new HiClassListGroupAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_hi_class_group, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Clicking the row itself reports (0, position), the group's first child, as a child click
        // reports (child position, group position).
        HiClassListGroupAdapter.ViewHolder h = (HiClassListGroupAdapter.ViewHolder) holder;
        if (itemInfos != null) {
            h.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(0,position);
                    }
                }
            });
        }
        XRecyclerUtil.initRecyclerViewLinear(context, h.recyclerView, LinearLayoutManager.VERTICAL);
        // A new child adapter is made on every bind, with the group position as its
        // groupPosition, so the field keeps only the last one bound.
        hiClassListPositionAdapter = new HiClassListPositionAdapter(context,position);
        h.recyclerView.setAdapter(hiClassListPositionAdapter);
        // The group's videoList becomes the child's data, and the child's setDatas redraws it.
        hiClassListPositionAdapter.setDatas(itemInfos.get(position).videoList);
        hiClassListPositionAdapter.setOnItemClickListener(this);
    }


    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        // The raw List is stored as given and read as TeamInfo.UserTarget. getItemCount reads its
        // size, so it must not be null.
        this.itemInfos = itemInfos;
        notifyDataSetChanged();

    }


    /**
     * Holds only the nested list found by the id recycleview, whose adapter is replaced on each
     * bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;

        public ViewHolder(View itemview) {
            super(itemview);
            recyclerView = itemview.findViewById(R.id.recycleview);

        }
    }

    /**
     * The two overloads differ only in parameter type, so a bare null argument would not compile
     * because the call is ambiguous. A typed null or a real listener picks one of them.
     */
    public void setOnItemClickListener(SalePositionAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Called by the nested adapters, and the pair is forwarded unchanged.
     */
    @Override
    public void onItemClick(int position, int groupPosition) {
        if(mOnItemClickListener!=null){
            mOnItemClickListener.onItemClick(position,groupPosition);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position,int groupPosition);
    }
}
