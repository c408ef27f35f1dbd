/*
 * Shows a dated list of TeamInfo.UserTarget rows in a RecyclerView. Each row shows title, date,
 * weekday and a status icon. Every bind compares the row's trainDate with today's date and picks
 * one of three styles: red for today, grey for rows after today's row, and the layout defaults
 * restored for the rest. The ViewHolder records those defaults when it is created, so recycled
 * rows can return to them. Data comes in through refresh or setDatas. Row taps go to the
 * OnItemClickListener set by the caller.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TaskDirectoryAdapter extends BaseRecycleViewAdapter {

    private Context context;
    /**
     * Set only through refresh or setDatas. getItemCount and getItem read it directly.
     */
    private List<TeamInfo.UserTarget> itemInfos;

    public TaskDirectoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_task_directory, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // The listener keeps the position given at bind time, and that value is what reaches
        // onItemClick.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        // With an empty list nothing is set, so the row keeps whatever it showed before.
        if (itemInfos != null && itemInfos.size() > 0) {
             viewHolder.tvTitle.setText(itemInfos.get(position).title);
             viewHolder.tvTime.setText(itemInfos.get(position).trainDate);

            // isStart "1" shows the done icon and any other non-empty value shows the grey icon.
            // An empty value sets no icon here; earlier rows fall back to the layout's icon below.
            if (!TextUtils.isEmpty(itemInfos.get(position).isStart)){
                if (itemInfos.get(position).isStart.equals("1")){
                    viewHolder.ivCheck.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_wancheng));
                }else{
                    viewHolder.ivCheck.setImageDrawable(context.getResources().getDrawable(R.mipmap.tip_grey_mbglpage));
                }
            }

            // trainDate must match yyyy-MM-dd. Today is formatted the same way, so the two can be
            // compared as plain strings.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date d1 = null;
            try {
                d1 = sdf.parse(itemInfos.get(position).trainDate);
                viewHolder.tvWeek.setText(TimeUtil.getTimeByWeek(d1.getTime()));
                // 999 means today's row has not been found. With no match, position > index stays
                // false for lists shorter than 1000, so no row gets the grey style.
                int index = 999;//用于记录今日

                String currTime = sdf.format(System.currentTimeMillis());
                // Scans every row and does not stop early, so if several rows carry today's date
                // the last one sets index.
                for (int i = 0; i < itemInfos.size(); i++) {
                    if (currTime.equals(itemInfos.get(i).trainDate)) {
                        index = i;
                    }

                }if (currTime.equals(itemInfos.get(position).trainDate)) {
                    viewHolder.tvWeek.setBackground(context.getResources().getDrawable(R.drawable.test_option_red));
                    viewHolder.tvWeek.setTextColor(context.getResources().getColor(R.color.red));
                } else if (position > index) {
                    viewHolder.tvWeek.setBackgroundColor(context.getResources().getColor(R.color.white));
                    viewHolder.tvWeek.setTextColor(context.getResources().getColor(R.color.colorb7b7b7));
                    viewHolder.tvTitle.setTextColor(context.getResources().getColor(R.color.colorb7b7b7));
                    viewHolder.tvTime.setTextColor(context.getResources().getColor(R.color.colorb7b7b7));

                    viewHolder.ivCheck.setImageDrawable(context.getResources().getDrawable(R.drawable.test_radio_blue_5));
                } else {
                    // Puts back the background and time colours recorded in the ViewHolder,
                    // undoing a red or grey style left by an earlier bind of this recycled view.
                    viewHolder.tvWeek.setBackground(viewHolder.weekBackground);
                    viewHolder.tvTime.setTextColor(viewHolder.timeColors);
                    // The status icon is reset only when isStart is empty. Otherwise the icon
                    // chosen above stays.
                    if (TextUtils.isEmpty(itemInfos.get(position).isStart)) {
                        viewHolder.ivCheck.setImageDrawable(viewHolder.checkDrawable);
                    }
                    viewHolder.tvTitle.setTextColor(context.getResources().getColor(R.color.color2a2a2a));
                    viewHolder.tvWeek.setTextColor(context.getResources().getColor(R.color.color2a2a2a));
                }

            } catch (ParseException e) {
                // If parsing fails, the weekday and all the date-based styling are skipped, but
                // the title, time and status icon set earlier stay.
                e.printStackTrace();
            }

        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    //1.添加点击事件的内容，声明接口
    public TaskDirectoryAdapter.OnItemClickListener onItemClickListener;

    //2.方法的实现
    public void setOnItemClickListener(TaskDirectoryAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    //3.接口
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public TaskDirectoryAdapter.OnItemViewClickListener onItemViewClickListener;

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewType);
    }

    /**
     * Sends a click on a sub-view to the OnItemViewClickListener together with the fixed position
     * and view type it was built with.
     */
    class ViewClikListener implements View.OnClickListener {
        TaskDirectoryAdapter.OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        public ViewClikListener(TaskDirectoryAdapter.OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

//刷新

    public void refresh(List<TeamInfo.UserTarget> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        this.itemInfos = datas;
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        return itemInfos.get(position);
    }

    /**
     * The views are bound by ButterKnife through TaskDirectoryAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.tv_week)
        TextView tvWeek;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        Drawable weekBackground;
        ColorStateList timeColors;
        Drawable checkDrawable;

        /**
         * The defaults are read right after binding, before any onBindViewHolder has changed them,
         * so they match the inflated item_task_directory layout.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            weekBackground = tvWeek.getBackground();
            timeColors = tvTime.getTextColors();
            checkDrawable = ivCheck.getDrawable();
        }
    }


}
