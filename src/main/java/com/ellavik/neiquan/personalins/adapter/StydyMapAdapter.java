/*
 * Lists study-map entries (TeamListInfo.ResponseInfoBean) as rows showing a title and a selection
 * mark that is visible only when the entry's isCheck is true. Row taps go by position to
 * OnItemClickListener; the adapter never changes isCheck itself, so the list owner updates entries
 * and then calls refresh or setDatas to redraw. setDatas also passes the list to
 * BaseRecycleViewAdapter, while refresh only replaces this adapter's reference.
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

import java.util.ArrayList;
import java.util.List;

public class StydyMapAdapter extends BaseRecycleViewAdapter {
    /**
     * Starts empty so the count is 0 before any data arrives.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    private Context context;
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;

    public StydyMapAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context, not the stored one; attachToRoot is false because
        // RecyclerView attaches the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_studymap_select,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Set before the data check, so every bound row is clickable and reports its bind-time
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick1(position);
                }
            }
        });
        // An empty list has a count of 0 and so never binds; the check only guards the lookups
        // below.
        if (itemInfos != null && itemInfos.size() > 0) {
            // A null or empty title sets empty text so a recycled row doesn't keep an earlier
            // title.
            if (!TextUtils.isEmpty(itemInfos.get(position).title)) {
                ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).title);
            } else {
                ((ViewHolder) holder).mTvName.setText("");
            }
            // Both branches set visibility, so recycled rows always match their entry's isCheck.
            if (itemInfos.get(position).isCheck) {
                ((ViewHolder) holder).mIvSelect.setVisibility(View.VISIBLE);
            } else
                ((ViewHolder) holder).mIvSelect.setVisibility(View.GONE);
        }

    }


    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Stores the reference only, without passing it to the base adapter as setDatas does.
     */
    public void refresh(List<TeamListInfo.ResponseInfoBean> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * Fields are package-private so the generated binding class can assign them, and
     * ButterKnife.bind fills them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.iv_select)
        ImageView mIvSelect;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        /**
         * item点击事件
         *
         * @param position 点击位置
         */
        void onItemClick1(int position);
    }

    /**
     * Takes a position and a view type; ViewClikListener forwards to it.
     */
    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

    /**
     * Forwards a fixed position and view type on click, without a null check on the listener.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, int viewType) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewType;

        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype);

        }
    }
}
