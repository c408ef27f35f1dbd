/*
 * Shows a RecyclerView list of follow-up records, one TeamInfo.UserTarget per row.
 * onBindViewHolder maps coded string fields to display text. buyWish and then followLevel choose a
 * level suffix, and followStep chooses the stage label and its colors and appends that suffix.
 * visitTime becomes a formatted time, and productType chooses the product text. refresh or
 * setDatas replaces the list, and a row tap is passed to OnItemClickListener.onItemClick1 with the
 * bound position.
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
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class FollowUpRecprdsAdapter extends BaseRecycleViewAdapter {
    private List<TeamInfo.UserTarget> itemInfos = new ArrayList<>();
    private Context context;


    public FollowUpRecprdsAdapter(Context context) {
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_followup_recprds, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The entry is fetched once and reused for every field below.
        TeamInfo.UserTarget userTarget = itemInfos.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener captures the position from this bind call, and it is re-created on
                // each bind.
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick1(position);
            }
        });
        if (itemInfos != null) {
            // Starts empty, so when neither buyWish nor followLevel gives a known code, the stage
            // label gets no suffix.
            String levelSuffix = "";
            // tvYiyuan is hidden in both branches. Its text and colors are still set, so only its
            // visibility needs changing to show it. Wish values other than 1, 2 or 3 leave levelSuffix
            // empty.
            if (!TextUtils.isEmpty(userTarget.buyWish)) {
                viewHolder.tvYiyuan.setVisibility(View.GONE);
                if (userTarget.buyWish.equals("1")) {
                    levelSuffix = "- 高";
                    viewHolder.tvYiyuan.setText("意愿高");
                    viewHolder.tvYiyuan.setTextColor(context.getResources().getColor(R.color.color5788ff));
                    viewHolder.tvYiyuan.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_blue_33));
                } else if (userTarget.buyWish.equals("2")) {
                    levelSuffix = "- 中";
                    viewHolder.tvYiyuan.setText("意愿中");
                    viewHolder.tvYiyuan.setTextColor(context.getResources().getColor(R.color.color5788ff));
                    viewHolder.tvYiyuan.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_blue_33));
                } else if (userTarget.buyWish.equals("3")) {
                    levelSuffix = "- 低";
                    viewHolder.tvYiyuan.setText("意愿低");
                    viewHolder.tvYiyuan.setTextColor(context.getResources().getColor(R.color.text_color_02));
                    viewHolder.tvYiyuan.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                }

            } else {
                viewHolder.tvYiyuan.setVisibility(View.GONE);
            }

            // The follow level overrides the purchase wish suffix; no level clears it
            if (!TextUtils.isEmpty(userTarget.followLevel)) {
                // A non-empty level other than 1, 2 or 3 leaves levelSuffix as set from buyWish above.
                if (userTarget.followLevel.equals("1")) {
                    levelSuffix = "- 高";
                } else if (userTarget.followLevel.equals("2")) {
                    levelSuffix = "- 中";
                } else if (userTarget.followLevel.equals("3")) {
                    levelSuffix = "- 低";
                }
            } else {
                levelSuffix = "";
            }


            // Example: buyWish "3", followLevel "2" and followStep "2" give levelSuffix "- 中" from
            // the level. tvType then shows the step-2 label with that suffix, on the yellow
            // background with barchart_yelow text. A step outside 1 to 4 leaves tvType as a
            // recycled holder last had it.
            if (!TextUtils.isEmpty(userTarget.followStep)) {
                if (userTarget.followStep.equals("1")) {
                    viewHolder.tvType.setText("待接触" + levelSuffix);
                    viewHolder.tvType.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_green));
                    viewHolder.tvType.setTextColor(context.getResources().getColor(R.color.white));
                } else if (userTarget.followStep.equals("2")) {
                    viewHolder.tvType.setText("待面谈" + levelSuffix);
                    viewHolder.tvType.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_yelow_qian_33));
                    viewHolder.tvType.setTextColor(context.getResources().getColor(R.color.barchart_yelow));
                } else if (userTarget.followStep.equals("3")) {
                    viewHolder.tvType.setText("已面谈" + levelSuffix);
                    viewHolder.tvType.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_speakfen));
                    viewHolder.tvType.setTextColor(context.getResources().getColor(R.color.newred));
                } else if (userTarget.followStep.equals("4")) {
                    viewHolder.tvType.setText("已成交" + levelSuffix);
                    viewHolder.tvType.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_blue_33));
                    viewHolder.tvType.setTextColor(context.getResources().getColor(R.color.color5788ff));
                }
            }
            if (!TextUtils.isEmpty(userTarget.visitTime)) {
                try {
                    // visitTime is parsed as a long and formatted by TimeUtil.getTimeByymdHM. A
                    // non-numeric value is caught and printed, and mTvTitle keeps its earlier
                    // text.
                    viewHolder.mTvTitle.setText(TimeUtil.getTimeByymdHM(Long.valueOf(userTarget.visitTime)));

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            }
            // Only codes 1, 2 and 3 set tvMontey. Any other value keeps whatever text the view
            // already shows.
            if (!TextUtils.isEmpty(userTarget.productType)) {
                if (userTarget.productType.equals("1")) {
                    viewHolder.tvMontey.setText("保险 - 期缴");
                } else if (userTarget.productType.equals("2")) {
                    viewHolder.tvMontey.setText("保险 - 趸缴");
                } else if (userTarget.productType.equals("3")) {
                    viewHolder.tvMontey.setText("基金");
                }
            }

            // amount and remark are joined into the text as they are, so a null field shows up as
            // the text "null".
            viewHolder.mTvTc.setText("￥" + userTarget.amount + "万元");
            viewHolder.tvRemark.setText("促点：" + userTarget.remark);
            if (!TextUtils.isEmpty(userTarget.communicateType)) {
            }
        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public void refresh(List<TeamInfo.UserTarget> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    public interface OnItemViewClickListener {
        void onViewClick(int postion, int viewtype);
    }

    /**
     * Sends a click to the given OnItemViewClickListener with the position and view type fixed at
     * construction. The listener must be non-null, because onClick calls it directly.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position, viewtype;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int postion, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = postion;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View view) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        // The raw List is assigned without a check, so it must hold UserTarget elements, or the
        // cast in onBindViewHolder fails.
        itemInfos = datas;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick1(int position);

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_content)
        TextView mTvTc;
        @BindView(R.id.tv_typ)
        TextView tvType;
        @BindView(R.id.iv_content)
        ImageView ivContent;
        @BindView(R.id.view_btm)
        View ViewBtm;

        @BindView(R.id.tv_yiyuan)
        TextView tvYiyuan;
        @BindView(R.id.tv_remork)
        TextView tvRemark;

        @BindView(R.id.tvmoney)
        TextView tvMontey;

        /**
         * ButterKnife.bind fills all eight fields through the generated binding class, so
         * item_followup_recprds must contain every bound id.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
