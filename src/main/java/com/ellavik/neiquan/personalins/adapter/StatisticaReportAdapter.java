/*
 * Shows one statistics row per ClassInfo.Info in a RecyclerView. Rows are inflated from
 * item_statistica_report and their views are attached by ButterKnife in ViewHolder.
 * onBindViewHolder then resets the texts, writes the KPI values with unit suffixes, turns groups
 * of count strings into rounded percentages, fills the date, and shows either an avatar or a
 * status icon. refresh and setDatas each replace the whole list and redraw every row, and a tap on
 * a row reports its position to onItemClickListener.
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

import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.personalins.info.ClassInfo;
import com.ellavik.neiquan.personalins.util.GlideUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class StatisticaReportAdapter extends BaseRecycleViewAdapter {


    /**
     * Current rows, replaced as a whole by refresh and setDatas; getItemCount reads its size.
     */
    private List<ClassInfo.Info> itemInfos = new ArrayList<>();
    /**
     * Used for Glide loads and for reading drawables and colours while binding.
     */
    private Context context;

    public StatisticaReportAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_statistica_report, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The click handler captures the position passed to this bind, and does nothing while no
        // listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) onItemClickListener.onItemClick(position);
            }
        });

        // Holders are recycled, so the texts are cleared first; otherwise a row with missing
        // values would keep the previous row's numbers. tvTime is not cleared because it is always
        // set below.
        if (itemInfos != null) {
            ((ViewHolder) holder).tvKpi1.setText("");
            ((ViewHolder) holder).tvKpi2.setText("");
            ((ViewHolder) holder).tvKpi5.setText("");
            ((ViewHolder) holder).tvKpi6.setText("");
            ((ViewHolder) holder).tvKpi8.setText("");
            ((ViewHolder) holder).tvKpi9.setText("");
            ((ViewHolder) holder).tvItem.setText("");
            ((ViewHolder) holder).tvTrain.setText("");
            ((ViewHolder) holder).tvStudy.setText("");
            // An empty or null KPI leaves the view blank as cleared above, so only non-empty
            // values are written.
            if (!TextUtils.isEmpty(itemInfos.get(position).kpi1))
                ((ViewHolder) holder).tvKpi1.setText(itemInfos.get(position).kpi1 + "个");
            if (!TextUtils.isEmpty(itemInfos.get(position).kpi2))
                ((ViewHolder) holder).tvKpi2.setText(itemInfos.get(position).kpi2 + "个");
            if (!TextUtils.isEmpty(itemInfos.get(position).kpi5))
                ((ViewHolder) holder).tvKpi5.setText(itemInfos.get(position).kpi5 + "件");
            if (!TextUtils.isEmpty(itemInfos.get(position).kpi6))
                ((ViewHolder) holder).tvKpi6.setText(itemInfos.get(position).kpi6 + "万元");
            if (!TextUtils.isEmpty(itemInfos.get(position).kpi8))
                ((ViewHolder) holder).tvKpi8.setText(itemInfos.get(position).kpi8 + "人");
            if (!TextUtils.isEmpty(itemInfos.get(position).kpi9))
                ((ViewHolder) holder).tvKpi9.setText(itemInfos.get(position).kpi9 + "人");

            // The pattern has no fraction digits, so ratios print as whole percentages; for
            // example, 66.67 prints as 67.
            DecimalFormat df = new DecimalFormat("######0");

            // The item ratio is computed only when all three count strings are non-empty, and each
            // must then parse as an integer.
            if (!TextUtils.isEmpty(itemInfos.get(position).userWaitTodo) && !TextUtils.isEmpty(itemInfos.get(position).userNotWaitTodo) && !TextUtils.isEmpty(itemInfos.get(position).userExWaitTodo)) {
                // Example: userWaitTodo 3, userExWaitTodo 1 and userNotWaitTodo 4 give countNum 8.
                // The numerator below is 3 + 1 = 4, so the text is 事项：50%.
                int countNum = +Integer.valueOf(itemInfos.get(position).userWaitTodo) + Integer.valueOf(itemInfos.get(position).userExWaitTodo) + Integer.valueOf(itemInfos.get(position).userNotWaitTodo);
                // A zero total would divide by zero, so that case instead ends with the no-task
                // label set by the last call in the else branch.
                if (countNum != 0) {
                    Double count = Double.valueOf(itemInfos.get(position).userWaitTodo) + Integer.valueOf(itemInfos.get(position).userExWaitTodo);
                    ((ViewHolder) holder).tvItem.setText("事项：" + df.format(count / Double.valueOf(countNum) * 100) + "%");
                } else {
                    ((ViewHolder) holder).tvItem.setText("事项：" + " 正常 " + itemInfos.get(position).userWaitTodo + " / 异常 " + itemInfos.get(position).userExWaitTodo + " / 未完成 " + itemInfos.get(position).userNotWaitTodo);
                    ((ViewHolder) holder).tvItem.setText("事项：" + " 无事项任务 ");
                }
            }
            // The training share is userTrain over userTrain plus userNotTrain. For example, 1 and
            // 2 give 33.33, shown as 训练：33%; a zero total shows the no-training label.
            if (!TextUtils.isEmpty(itemInfos.get(position).userTrain) && !TextUtils.isEmpty(itemInfos.get(position).userNotTrain)) {
                int countNum = Integer.valueOf(itemInfos.get(position).userTrain) + Integer.valueOf(itemInfos.get(position).userNotTrain);
                if (countNum != 0)
                    ((ViewHolder) holder).tvTrain.setText("训练：" + df.format(Double.valueOf(itemInfos.get(position).userTrain) / Double.valueOf(countNum) * 100) + "%");
                else {
                    ((ViewHolder) holder).tvTrain.setText("训练：" + " 已完成 " + itemInfos.get(position).userTrain + " / 未完成 " + itemInfos.get(position).userNotTrain);
                    ((ViewHolder) holder).tvTrain.setText("训练：" + " 无训练任务 ");
                }
            }
            // The study share uses the same ratio, userStudyNum over itself plus notStudyNum, with
            // userStudyTime appended as minutes; a zero total shows the no-study label.
            if (!TextUtils.isEmpty(itemInfos.get(position).userStudyNum) && !TextUtils.isEmpty(itemInfos.get(position).notStudyNum)) {
                int countNum = Integer.valueOf(itemInfos.get(position).userStudyNum) + Integer.valueOf(itemInfos.get(position).notStudyNum);
                if (countNum != 0)
                    ((ViewHolder) holder).tvStudy.setText("学习：" + df.format(Double.valueOf(itemInfos.get(position).userStudyNum) / Double.valueOf(countNum) * 100) + "% / 实际时长 " + itemInfos.get(position).userStudyTime + "分钟");
                else {
                    ((ViewHolder) holder).tvStudy.setText("学习：" + " 已完成 " + itemInfos.get(position).userStudyNum + " / 未完成 " + itemInfos.get(position).notStudyNum + " / 实际时长 " + itemInfos.get(position).userStudyTime + "分钟");
                    ((ViewHolder) holder).tvStudy.setText("学习：" + " 无学习任务 ");
                }
            }
            ((ViewHolder) holder).tvTime.setText(itemInfos.get(position).trainDate);

            ((ViewHolder) holder).ivAvatar.clearColorFilter();
            // The colour filter was cleared just above because a recycled holder may still carry
            // the yellow tint of status 2. With no status, the row's own headpic is loaded
            // rounded, and if it is empty the picture stored under headimg in MyApplication.spUtil
            // is used.
            if (TextUtils.isEmpty(itemInfos.get(position).viewTotalStatus)) {
                if (!TextUtils.isEmpty(itemInfos.get(position).headpic))
                    GlideUtil.glideImgRound(context, itemInfos.get(position).headpic, ((ViewHolder) holder).ivAvatar);
                else
                    GlideUtil.glideImgRound(context, MyApplication.spUtil.get("headimg"), ((ViewHolder) holder).ivAvatar);
            }

            // Any non-empty status shows an icon instead: 1 gives icon_task_yes, 2 gives
            // icon_yiwancheng tinted dele_yellow, and any other value gives icon_task_no.
            if (!TextUtils.isEmpty(itemInfos.get(position).viewTotalStatus))
                if (itemInfos.get(position).viewTotalStatus.equals("1"))
                    ((ViewHolder) holder).ivAvatar.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_yes));
                else if (itemInfos.get(position).viewTotalStatus.equals("2")) {
                    ((ViewHolder) holder).ivAvatar.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_yiwancheng));
                    ((ViewHolder) holder).ivAvatar.setColorFilter(context.getResources().getColor(R.color.dele_yellow));
                } else
                    ((ViewHolder) holder).ivAvatar.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_no));

        }
    }

    @Override
    public int getItemCount() {
        // Counts the current list; onBindViewHolder indexes the same list with these positions.
        return itemInfos.size();
    }


    /**
     * Holds the eleven views of one row. The fields are not private so that the binding class can
     * assign and clear them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.kpi1)
        TextView tvKpi1;
        @BindView(R.id.kpi2)
        TextView tvKpi2;
        @BindView(R.id.kpi5)
        TextView tvKpi5;
        @BindView(R.id.kpi6)
        TextView tvKpi6;
        @BindView(R.id.kpi8)
        TextView tvKpi8;
        @BindView(R.id.kpi9)
        TextView tvKpi9;
        @BindView(R.id.tv_item)
        TextView tvItem;
        @BindView(R.id.tv_train)
        TextView tvTrain;
        @BindView(R.id.tv_study)
        TextView tvStudy;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;

        ViewHolder(View view) {
            super(view);
            // Attaches the views through StatisticaReportAdapter$ViewHolder_ViewBinding, which
            // fills every field or fails if a view is missing.
            ButterKnife.bind(ViewHolder.this, view);
        }
    }

    /**
     * Row tap callback; it receives the position the row had when it was last bound.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Stores the callback for per-view clicks, which carries a position and a view type.
     */
    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }


    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

    public OnItemViewClickListener onItemViewClickListener;

    /**
     * Replaces the list and redraws all rows; unlike setDatas, it does not pass the list to the
     * base adapter.
     */
    public void refresh(List<ClassInfo.Info> infos) {
        itemInfos = infos;
        notifyDataSetChanged();
    }

    /**
     * Hands the list to the base adapter and also keeps it as itemInfos for binding. Its elements
     * must be ClassInfo.Info, since binding reads them as that type.
     */
    @Override
    public void setDatas(List list) {
        super.setDatas(list);
        itemInfos = list;
        notifyDataSetChanged();
    }

    /**
     * Forwards a click on a sub-view to the given callback, using the position and view type fixed
     * when the listener was created.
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
        public void onClick(View view) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }
}
