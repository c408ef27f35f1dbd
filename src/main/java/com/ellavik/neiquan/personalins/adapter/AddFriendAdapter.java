/*
 * Shows a list of friend entries as rows with a nickname, a rounded avatar and an integral value,
 * and reports row taps to a listener. Rows come from setDatas, which replaces the list and redraws
 * every row. onBindViewHolder fills each row from the entry at its position and attaches a click
 * handler that forwards the position and the type field to the listener set through the
 * one-argument setter that takes this class's own OnItemClickListener.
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
import com.ellavik.neiquan.personalins.info.TeamListInfo;
import com.ellavik.neiquan.personalins.util.GlideUtil;
import com.tencent.qcloud.tuicore.component.gatherimage.ShadeImageView;

import java.util.ArrayList;
import java.util.List;

public class AddFriendAdapter extends BaseRecycleViewAdapter {
    /**
     * Inflates rows and is passed to the image loader.
     */
    private Context context;
    /**
     * Sent back with every click. No code in this class assigns it, so it stays at its default of
     * 0.
     */
    private int type;

    private OnItemClickListener mOnItemClickListener;

    /**
     * Starts empty so that getItemCount returns 0 before setDatas is called.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();


    /**
     * Held for callers but not read by any code in this class. Clicks go through
     * mOnItemClickListener instead.
     */
    public SalePositionAdapter.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(SalePositionAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public AddFriendAdapter(Context context) {
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_add_friend, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        if (itemInfos != null) {
            // The listener is looked up when the click happens, so a listener set after binding
            // still receives clicks.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position, type);
                    }
                }
            });
        }
        viewHolder.tvContnt.setText(itemInfos.get(position).nickname);
        //加载头像
        GlideUtil.glideImgRoundInt(context, itemInfos.get(position).headpic, viewHolder.ivAvatar, 8);
        viewHolder.tvUserId.setText(itemInfos.get(position).integral);
    }


    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    /**
     * 设置item点击监听
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvContnt;
        private TextView tvUserId;
        private ShadeImageView ivAvatar;

        public ViewHolder(View view) {
            super(view);
            ivAvatar = view.findViewById(R.id.friend_icon);
            tvContnt = view.findViewById(R.id.friend_nick_name);
            tvUserId = view.findViewById(R.id.friend_account);
        }
    }


    @Override
    public void setDatas(List list) {
        // The base class gets the list first, and then this adapter keeps the same reference for
        // binding.
        super.setDatas(list);
        this.itemInfos = list;
        // Redraws every row, because any row may have changed.
        notifyDataSetChanged();
    }

    /**
     * Receives the row position and the adapter's type.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, int type);
    }
}
