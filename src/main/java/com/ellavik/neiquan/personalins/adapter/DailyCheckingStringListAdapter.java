/*
 * Lays out StringListInfo.ResponseInfoBean entries as cells, each showing a title and a value, and
 * reports taps by position through OnItemClickListener. Each bind restores the title's original
 * background, then gives the first cell bg_circle_right_10 and the last bg_circle_lift_10. It also
 * sets the cell width: a quarter of the usable width for titles longer than eight characters,
 * otherwise an equal share among all entries. The list is taken by reference from the constructor
 * and replaced by refresh, which rebinds every row.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.personalins.info.StringListInfo;
import com.ellavik.neiquan.personalins.util.ScreenUtil;
import com.ellavik.neiquan.personalins.util.Util;

import java.util.List;

public class DailyCheckingStringListAdapter extends BaseRecycleViewAdapter {
    public DailyCheckingStringListAdapter.OnItemClickListener onItemClickListener;

    /**
     * Receives the position captured when the tapped cell was last bound.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private Context context;
    private List<StringListInfo.ResponseInfoBean> saleItemInfos;

    public DailyCheckingStringListAdapter(Context context, List<StringListInfo.ResponseInfoBean> responseInfo) {
        this.context = context;
        saleItemInfos = responseInfo;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView groupTitle;


        public TextView tvContent;

        /**
         * Captured once from the freshly inflated layout, so later binds can undo the first or
         * last cell's rounded background when a holder is recycled into a middle position.
         */
        public Drawable defaultTitleBackground;

        public ViewHolder(View convertView) {
            super(convertView);
            groupTitle = (TextView) convertView.findViewById(R.id.tv_title);
            tvContent = (TextView) convertView.findViewById(R.id.tv_content);
            defaultTitleBackground = groupTitle.getBackground();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_dailycheckingstring, parent, false);
        DailyCheckingStringListAdapter.ViewHolder viewHolder = new DailyCheckingStringListAdapter.ViewHolder(
                convertView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        DailyCheckingStringListAdapter.ViewHolder itemHolder = (DailyCheckingStringListAdapter.ViewHolder) holder;
        // The listener reads onItemClickListener when the tap happens, so a listener set after
        // binding still receives it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        itemHolder.groupTitle.setText(saleItemInfos.get(position).title);
        if (!TextUtils.isEmpty(saleItemInfos.get(position).name)) {
            itemHolder.tvContent.setText(saleItemInfos.get(position).name);
        } else {
            // A null or empty name shows "0" rather than a blank cell.
            itemHolder.tvContent.setText("0");
        }
        // Reset first so a recycled holder drops an end-cell background. With a single entry both
        // checks below match, and the last-cell background wins.
        itemHolder.groupTitle.setBackground(itemHolder.defaultTitleBackground);
        if (position == 0) {
            itemHolder.groupTitle.setBackground(context.getResources().getDrawable((R.drawable
                    .bg_circle_right_10)));
        }
        if (position == saleItemInfos.size() - 1) {
            itemHolder.groupTitle.setBackground(context.getResources().getDrawable((R.drawable.bg_circle_lift_10)));
        }
        // 动态改变titile的长度
        if (!TextUtils.isEmpty(saleItemInfos.get(position).title) && saleItemInfos.get(position).title.length
                () > 8) {
            // Example: on a 1080 px screen where dip2px gives 60 for 20, a 10-character title gets
            // (1080 - 60) / 4 = 255 px, and integer division drops any remainder.
            ViewGroup.LayoutParams lp = itemHolder.itemView.getLayoutParams();
            lp.width = (ScreenUtil.getScreenWidth(context) - Util.dip2px(context, 20)) / 4;
            itemHolder.itemView.setLayoutParams(lp);
        } else {
            ViewGroup.LayoutParams lp = itemHolder.itemView.getLayoutParams();
            // With three entries and a short title the same screen gives 1020 / 3 = 340 px; the
            // size is at least 1 whenever a row is bound, so this never divides by zero.
            lp.width = (ScreenUtil.getScreenWidth(context) - Util.dip2px(context, 20)) / saleItemInfos.size();
            itemHolder.itemView.setLayoutParams(lp);
        }
    }


    @Override
    public int getItemCount() {
        return saleItemInfos.size();
    }

    public void setOnItemClickListener(DailyCheckingStringListAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 添加数据
     */
    public void refresh(List<StringListInfo.ResponseInfoBean> info) {
        // Replaces the reference. The full rebind also recomputes every cell width and end
        // background, since both depend on the list size.
        saleItemInfos = info;
        notifyDataSetChanged();
    }
}
