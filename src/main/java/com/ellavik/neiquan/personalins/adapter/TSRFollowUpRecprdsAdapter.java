/*
 * Shows customer follow-up records in a RecyclerView, one row per TeamListInfo.ResponseInfoBean.
 * Data arrives through refresh or setDatas, which both replace the held list and redraw every row.
 * onCreateViewHolder inflates a row and the ViewHolder binds its views, then onBindViewHolder
 * turns a bean's fields into labels, styling and a formatted time. Tapping a row opens
 * NewFollowUpActivity for that customer and then tells the optional item listener. The isEdit flag
 * is fixed at construction: when set, the delete text removes rows and the done mark for finished
 * records stays hidden.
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
import com.ellavik.neiquan.personalins.activity.NewFollowUpActivity;
import com.ellavik.neiquan.personalins.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.personalins.info.TeamListInfo;
import com.ellavik.neiquan.personalins.util.TimeUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class TSRFollowUpRecprdsAdapter extends BaseRecycleViewAdapter {

    /**
     * Starts empty, so getItemCount returns 0 before any data is set. refresh and setDatas store
     * the caller's list itself, not a copy.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    /**
     * Set only by the two-argument constructor. When true, delete clicks are wired and the done
     * mark on step 4 stays hidden.
     */
    private boolean isEdit = false;
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    private Context context;

    public TSRFollowUpRecprdsAdapter(Context context) {
       this.context = context;
    }

    public TSRFollowUpRecprdsAdapter(Context context,boolean isEdit) {
        this.context = context;
        this.isEdit = isEdit;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tsr_followup_recprds, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final TeamListInfo.ResponseInfoBean info = itemInfos.get(position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity start is requested with the literal mode "fupan" before the
                // listener is told, so the listener runs after that request.
                NewFollowUpActivity.startIntent(context,info.customerId,"fupan",info.name,info.id);
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick1(position);
                }
            }
        });
        if (isEdit){
            viewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the bean from the held list, which is the caller's own list after
                    // refresh or setDatas, then redraws all rows so later rows move up by one.
                    itemInfos.remove(position);
                    notifyDataSetChanged();
                }
            });
        }


        if (itemInfos != null) {
            if (!TextUtils.isEmpty(info.buyWish)){
                viewHolder.tvYiyuan.setVisibility(View.VISIBLE);
                // Only "1", "2" and "3" set the label. "1" and "2" share the blue text and
                // background, while "3" uses text_color_02 with the plain background. Any other
                // non-empty value makes the view visible with whatever text it already held.
                if (info.buyWish.equals("1")) {
                    viewHolder.tvYiyuan.setText("意愿高");
                    viewHolder.tvYiyuan.setTextColor(context.getResources().getColor(R.color.color5788ff));
                    viewHolder.tvYiyuan.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_blue_33));
                }else if (info.buyWish.equals("2")){
                    viewHolder.tvYiyuan.setText("意愿中");
                    viewHolder.tvYiyuan.setTextColor(context.getResources().getColor(R.color.color5788ff));
                    viewHolder.tvYiyuan.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_blue_33));
                }else if (info.buyWish.equals("3")){
                    viewHolder.tvYiyuan.setText("意愿低");
                    viewHolder.tvYiyuan.setTextColor(context.getResources().getColor(R.color.text_color_02));
                    viewHolder.tvYiyuan.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                }
            }else {
                viewHolder.tvYiyuan.setVisibility(View.GONE);
            }

            // The follow level currently has no visual effect.
            if (!TextUtils.isEmpty(info.followLevel)){
                if (info.followLevel.equals("1")){
                }else if (info.followLevel.equals("2")){
                }else if (info.followLevel.equals("3")){
                }
            }
            // followStep picks the stage label. Steps 1 to 3 hide ivYes, and step 4 shows it only
            // outside edit mode.
            if (!TextUtils.isEmpty(info.followStep)){
                if (info.followStep.equals("1")){
                    viewHolder.tvType.setText("待接触"+"");
                    viewHolder.ivYes.setVisibility(View.GONE);
                }else if (info.followStep.equals("2")){
                    viewHolder.tvType.setText("待面谈"+"");
                    viewHolder.ivYes.setVisibility(View.GONE);
                }else if (info.followStep.equals("3")){
                    viewHolder.tvType.setText("待成交"+"");
                    viewHolder.ivYes.setVisibility(View.GONE);
                }else if (info.followStep.equals("4")){
                    viewHolder.tvType.setText("已成交"+"");
                    if (!isEdit){
                        viewHolder.ivYes.setVisibility(View.VISIBLE);
                    }else {
                        viewHolder.ivYes.setVisibility(View.GONE);
                    }
                }
            }

            if (!TextUtils.isEmpty(info.visitTime)){
                // A value containing a dash is read as a "yyyy-MM-dd HH:mm" date string. Any other
                // value is read as epoch milliseconds.
                if (info.visitTime.contains("-")){
                    // The raw string is shown first, so if parsing throws ParseException the row
                    // still shows visitTime as received.
                    viewHolder.mTvTitle.setText(info.visitTime);
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    if(!TextUtils.isEmpty(info.visitTime)){
                        try {
                            viewHolder.mTvTitle.setText(TimeUtil.getTimeByMillHHSecond(format.parse(info.visitTime).getTime()));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }else {
                    // Without a dash, the whole string must parse as a long. Otherwise
                    // Long.valueOf throws NumberFormatException, which is not caught here.
                    viewHolder.mTvTitle.setText(TimeUtil.getTimeByMillHHSecond(Long.valueOf(info.visitTime)));
                }

            }

            // name and remark are set with no check, so a null field shows as empty text.
            viewHolder.tvName.setText(info.name);
            viewHolder.mTvTc.setText(info.remark);

            if (!TextUtils.isEmpty(info.amount)){
                // amount is in units of ten thousand yuan, so "12" shows as "12万元". An empty
                // amount clears the text.
                viewHolder.tvMoney.setText(info.amount+"万元");
            }else {
                viewHolder.tvMoney.setText("");
            }
        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_content)
        TextView mTvTc;
        @BindView(R.id.tv_typ)
        TextView tvType;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_yiyuan)
        TextView tvYiyuan;
        @BindView(R.id.iv_yes)
        ImageView ivYes;
        @BindView(R.id.tv_money)
        TextView tvMoney;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    /**
     * Receives the position captured when the row was bound.
     */
    public interface OnItemClickListener {
        public void onItemClick1(int positon);
    }
    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }
    public interface OnItemViewClickListener {
        public void onViewClick(int positon, int viewType);
    }
    /**
     * Forwards a click to the given listener with a fixed position and view type. The listener
     * must be non-null, because onClick calls it without a check.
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

    /**
     * Keeps the given list itself, so rows removed by delete clicks also disappear from the
     * caller's list.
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
}
