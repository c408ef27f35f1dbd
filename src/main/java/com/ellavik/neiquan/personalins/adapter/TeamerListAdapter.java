/*
 * Lists team members from item_teamer_list, one row per entry, with nickname and round avatar. Row
 * clicks report the bound position through the nested listener's onItemClick1. refresh swaps in a
 * new list, and a null list shows zero rows.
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
import com.ellavik.neiquan.personalins.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.personalins.info.TeamListInfo;
import com.ellavik.neiquan.personalins.util.GlideUtil;

import java.util.List;

public class TeamerListAdapter extends BaseRecycleViewAdapter {
    private Context context;
    private List<TeamListInfo.ResponseInfoBean> saleItemInfos;
    public OnItemClickListener onItemClickListener;

    public TeamerListAdapter(Context context, List<TeamListInfo.ResponseInfoBean> saleItemInfos) {

        this.context = context;
        this.saleItemInfos = saleItemInfos;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView groupName;
        public ImageView ivAvatar;

        public ViewHolder(View view) {
            super(view);

            this.groupName = (TextView) view.findViewById(R.id.tv_content);

            ivAvatar = view.findViewById(R.id.iv_avatar);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder =
                new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_teamer_list, parent, false)
                );
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The cast holds because onCreateViewHolder here only creates this ViewHolder type.
        ViewHolder tempHolder = (ViewHolder) holder;

        // position is captured when the row is bound. If no listener is set, clicks are ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick1(position);
                }
            }
        });

        // Each bind reads nickname and headpic from the same list entry, so text and avatar always
        // match.
        tempHolder.groupName.setText(saleItemInfos.get(position).nickname);

        GlideUtil.glideImgRound(context, saleItemInfos.get(position).headpic, tempHolder.ivAvatar);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing, so refresh(null) simply empties the
        // view.
        return saleItemInfos == null ? 0 : saleItemInfos.size();
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * Its method name onItemClick1 keeps it distinct from the other OnItemClickListener types in
     * this package.
     */
    public interface OnItemClickListener {

        void onItemClick1(int position);
    }

    /**
     * Replaces the list reference and redraws all rows.
     */
    public void refresh(List<TeamListInfo.ResponseInfoBean> saleItemInfos) {
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }

}
