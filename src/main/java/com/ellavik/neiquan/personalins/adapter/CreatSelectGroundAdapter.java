/*
 * Shows TeamInfo.UserTarget entries as selectable rows, where isCheck on each item picks the blue
 * or the plain background. In edit mode, tapping the image inside a row flips isCheck and restyles
 * that row at once. A tap on the whole row is passed to onItemClickListener with its position. The
 * title comes from name, or else from tsrName with rankName on a second line. refresh replaces the
 * list that getItemCount and binding read.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.TeamInfo;

import java.util.ArrayList;
import java.util.List;

public class CreatSelectGroundAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Starts as an empty list, so getItemCount returns 0 before the first refresh.
     */
    private List<TeamInfo.UserTarget> itemInfos = new ArrayList<>();
    public OnItemViewClickListener onItemViewClickListener;
    public OnItemClickListener onItemClickListener;
    /**
     * Fixed at construction: only when true does the image in each row toggle selection.
     */
    private boolean  isEdit;

    public CreatSelectGroundAdapter(Context context , boolean isEdit) {
        this.context = context;
        this.isEdit=isEdit;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_creat_select_group, parent, false);
        CreatSelectGroundAdapter.ViewHolder holder = new CreatSelectGroundAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The position is captured at bind time; the row click only reports it and does not change
        // isCheck.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }

            }
        });
        if (itemInfos != null) {
            final TeamInfo.UserTarget saleItemInfo = itemInfos.get(position);
            // Selected rows get the blue background and white text, others the plain background
            // and dark text; both branches set both values, so a recycled holder loses the
            // previous row's style.
            if (saleItemInfo.isCheck) {
                ((ViewHolder) holder).rlContent.setBackgroundResource(R.drawable.bg_circle_color_10_blue);
                ((ViewHolder) holder).tvTitle.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                ((ViewHolder) holder).rlContent.setBackgroundResource(R.drawable.bg_circle_color_10);
                ((ViewHolder) holder).tvTitle.setTextColor(context.getResources().getColor(R.color.color2a2a2a));
            }
            // The toggle updates the item and the holder directly without notifying the adapter,
            // so isCheck and the look stay in step only because both are set together here.
            if (isEdit) {
                ((ViewHolder) holder).tvContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (saleItemInfo.isCheck) {
                            ((ViewHolder) holder).tvTitle.setTextColor(context.getResources().getColor(R.color.color2a2a2a));
                            ((ViewHolder) holder).rlContent.setBackgroundResource(R.drawable.bg_circle_color_10);
                            saleItemInfo.isCheck = false;

                        } else {
                            ((ViewHolder) holder).tvTitle.setTextColor(context.getResources().getColor(R.color.white));
                            ((ViewHolder) holder).rlContent.setBackgroundResource(R.drawable.bg_circle_color_10_blue);
                            saleItemInfo.isCheck = true;
                        }
                    }
                });
            }
            // name wins over tsrName; with tsrName "X" and rankName "Y" the text becomes X, a
            // newline, then (Y). A row with neither gets empty text, so a recycled holder drops
            // its old title.
            if (!TextUtils.isEmpty(saleItemInfo.name)) {
                ((ViewHolder) holder).tvTitle.setText(saleItemInfo.name);

            } else if (!TextUtils.isEmpty(saleItemInfo.tsrName)) {
                ((ViewHolder) holder).tvTitle.setText(saleItemInfo.tsrName);
                if (!TextUtils.isEmpty(saleItemInfo.rankName)) {
                    ((ViewHolder) holder).tvTitle.setText(saleItemInfo.tsrName + "\n(" + saleItemInfo.rankName + ")");

                }
            } else {
                ((ViewHolder) holder).tvTitle.setText("");
            }

        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    /**
     * Static, so it holds no reference to the adapter; its fields are filled by ButterKnife.bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        ImageView tvContent;
        @BindView(R.id.rl_content)
        RelativeLayout rlContent;
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Keeps the given list by reference and redraws all rows, so isCheck changes made by taps land
     * in the caller's objects.
     */
    public void refresh(List<TeamInfo.UserTarget> saleItemInfos) {
        this.itemInfos = saleItemInfos;
        notifyDataSetChanged();
    }

    /**
     * Callback for a view inside a row, carrying its position and a caller-defined view type.
     */
    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

    /**
     * 点击回调接口。
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Stores a fixed position and view type and forwards them to the given OnItemViewClickListener
     * on click; that listener must be non-null.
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


}
