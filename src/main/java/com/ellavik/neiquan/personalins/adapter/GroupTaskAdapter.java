/*
 * Shows group task entries in a RecyclerView, each row showing a nickname, a task time and a
 * rounded avatar loaded through GlideUtil. Data arrives through refresh or setDatas. Both replace
 * itemInfos and redraw every row, and setDatas also hands the list to the base adapter. Row clicks
 * go to onItemClickListener with the row position. ButterKnife binds the views of the
 * item_task_group layout in ViewHolder.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.personalins.info.TeamListInfo;
import com.ellavik.neiquan.personalins.util.GlideUtil;

import java.util.List;

public class GroupTaskAdapter extends BaseRecycleViewAdapter {

    private Context context;
    /**
     * The last list given to refresh or setDatas, which stays null until one of them runs.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos;
    public GroupTaskAdapter.OnItemViewClickListener onItemViewClickListener;
    public GroupTaskAdapter.OnItemClickListener onItemClickListener;

    public GroupTaskAdapter(Context context) {
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_group, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;
        // The position is captured at bind time, so a click reports the position the row had when
        // it was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        // Rows get text and avatar only for positions the list holds, and at most the first five
        // are shown.
        if (itemInfos != null && position < itemInfos.size()) {
            h.tvTitle.setText(itemInfos.get(position).nickname);
            h.tvTime.setText(itemInfos.get(position).taskTime);
            // An empty headpic skips the image load and leaves the image view as it was.
            if (!TextUtils.isEmpty(itemInfos.get(position).headpic)) {
                GlideUtil.glideImgRoundInt(context, itemInfos.get(position).headpic, h.tvWeek, 8);
            }

        }
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void refresh(List<TeamListInfo.ResponseInfoBean> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // This is a fixed count, so RecyclerView always asks for five rows whatever the size of
        // itemInfos.
        return 5;
    }

    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        // The raw List is stored without a check, and onBindViewHolder reads its elements as
        // TeamListInfo.ResponseInfoBean.
        this.itemInfos = itemInfos;


        notifyDataSetChanged();

    }

    /**
     * Reads straight from itemInfos, so i must be within the last list given.
     */
    public Object getItem(int i) {

        return itemInfos.get(i);

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_week)
        ImageView tvWeek;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Carries a fixed position and view type and passes both to the given listener on click. That
     * listener must be non-null when the click arrives.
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
        public void onClick(View view) {
            onItemViewClickListener.onViewClick(position, viewtype);

        }
    }
}
