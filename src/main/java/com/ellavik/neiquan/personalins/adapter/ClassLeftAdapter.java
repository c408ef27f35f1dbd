/*
 * Renders TeamListInfo.ResponseInfoBean entries as rows whose look follows each entry's isCheck
 * flag. A checked row shows the selection marker, a dark title and a white background; an
 * unchecked one hides the marker and uses grey colors. Data arrives through refresh or setDatas,
 * and both replace the list and redraw all rows. A tap only reports its position to
 * onItemClickListener, so the caller must flip isCheck and then refresh.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.personalins.info.TeamListInfo;

import java.util.ArrayList;
import java.util.List;

public class ClassLeftAdapter extends BaseRecycleViewAdapter {
    /**
     * Starts empty, so getItemCount is 0 before any data arrives; refresh and setDatas replace it
     * by reference.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    private Context context;
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;

    public ClassLeftAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent's context rather than the stored one.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_class_left, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The position is captured at bind time and passed unchanged to
        // onItemClickListener.onItemClick1; with no listener set, taps do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick1(position);
                }
            }
        });

        if (itemInfos == null)
            return;
        // Each branch sets the marker visibility, the title color and the background, so a
        // recycled holder never keeps the other state.
        if (itemInfos.get(position).isCheck) {
            viewHolder.viewSel.setVisibility(View.VISIBLE);
            viewHolder.mTvTitle.setTextColor(context.getResources().getColor(R.color.dark_black));
            viewHolder.relativeLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            viewHolder.relativeLayout.setBackgroundColor(context.getResources().getColor(R.color.layout_bg));
            viewHolder.mTvTitle.setTextColor(context.getResources().getColor(R.color.color818181));
            viewHolder.viewSel.setVisibility(View.GONE);

        }
        viewHolder.mTvTitle.setText(itemInfos.get(position).title);

    }

    /**
     * Forwards a click to the stored listener with the position and viewtype fixed at
     * construction; that listener must not be null.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener listener) {
        this.onItemViewClickListener = listener;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_sel)
        View viewSel;

        @BindView(R.id.tv_tltle)
        TextView mTvTitle;

        @BindView(R.id.rl_content)
        RelativeLayout relativeLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    //item 监听
    public interface OnItemClickListener {
        void onItemClick1(int position);
    }

    // item 点击监听
    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

    //刷新
    public void refresh(List<TeamListInfo.ResponseInfoBean> itemInfo) {
        this.itemInfos = itemInfo;
        notifyDataSetChanged();
    }

    /**
     * Passes the list to the base class first, then points itemInfos at the same list. The raw
     * List is taken to hold ResponseInfoBean entries.
     */
    @Override
    public void setDatas(List itemList) {
        super.setDatas(itemList);
        this.itemInfos = itemList;
        notifyDataSetChanged();
    }
}
