/*
 * Feeds a RecyclerView from a list of TeamInfo.Info rows, each showing a title and one descriptive
 * text. refresh or setDatas swaps the list and rebinds every row. onBindViewHolder fills the
 * ViewHolder's two TextViews and forwards row taps to OnItemClickListener.onItemClick1 when a
 * listener is set.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.personalins.info.TeamInfo;

import java.util.ArrayList;
import java.util.List;

public class StydyMapStrategyAdapter extends BaseRecycleViewAdapter {

    /**
     * Starts empty so the list shows no rows until refresh or setDatas supplies data. Both replace
     * the reference rather than copying.
     */
    private List<TeamInfo.Info> itemInfos = new ArrayList<TeamInfo.Info>();
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    private Context context;

    public StydyMapStrategyAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_studymap_strategy, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is the one captured at this bind.
                    onItemClickListener.onItemClick1(position);
                }
            }
        });

        // Views are written only for non-empty fields. An item with an empty title, or with all
        // three info fields empty, leaves the TextView's current text in place.
        if (itemInfos !=null&&itemInfos.size()>0) {
            if (!TextUtils.isEmpty(itemInfos.get(position).title)) {
                viewHolder.mTvName.setText(itemInfos.get(position).title);
            }
            // Shows the first non-empty of info, answerInfo and topicInfo
            if (!TextUtils.isEmpty(itemInfos.get(position).info)) {
                viewHolder.mTvInfo.setText(itemInfos.get(position).info);
            }else if (!TextUtils.isEmpty(itemInfos.get(position).answerInfo)) {
                viewHolder.mTvInfo.setText(itemInfos.get(position).answerInfo);
            }else if (!TextUtils.isEmpty(itemInfos.get(position).topicInfo)) {
                viewHolder.mTvInfo.setText(itemInfos.get(position).topicInfo);
            }
        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * ButterKnife.bind fills both fields from item_studymap_strategy through the matching binding
     * class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView mTvName;
        @BindView(R.id.tv_name)
        TextView mTvInfo;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public interface OnItemClickListener {
        void onItemClick1(int position);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }


    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }


    /**
     * Holds a listener, position and view type, and replays them on click. The listener must be
     * non-null, since onClick calls it without a check.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position, viewtype;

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

    /**
     * Keeps the caller's list itself and rebinds all rows. The list must be non-null, because
     * getItemCount calls size on it.
     */
    public void refresh(List<TeamInfo.Info> mlist) {
        itemInfos = mlist;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        itemInfos = datas;
        notifyDataSetChanged();
    }

}
