/*
 * Shows one row per person in a daily task report. Each row has KPI figures with units, counts for
 * items, training and study, and an avatar or a task-status icon. Data comes in through refresh or
 * setDatas, which swap in the caller's list and redraw every row. onBindViewHolder then reads the
 * ClassInfo.Info at the row's position and fills the holder. Row 0 is handled as the leader row:
 * its detail blocks are hidden, and its avatar click either sends the "home_changed_task"
 * broadcast or opens the task detail screen with type "2". Every other row passes type "1".
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.LearningTaskDetailsActivity;
import com.ellavik.neiquan.personalins.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.personalins.info.ClassInfo;
import com.ellavik.neiquan.personalins.util.GlideUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class StatisticaTsrReportAdapter extends BaseRecycleViewAdapter {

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
        @BindView(R.id.ll)
        LinearLayout linearLayout;
        @BindView(R.id.ll2)
        LinearLayout linearLayout2;
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.iv)
        ImageView ivRight;
        @BindView(R.id.tv_right)
        TextView tvRight;

        /**
         * Saves tv_right's text from the layout when the holder is created. A recycled holder may
         * have had "今日无任务" written over it, and this value restores the label for rows whose
         * isTaskToNull is "1".
         */
        CharSequence tvRightText;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            tvRightText = tvRight.getText();
        }
    }

    private Context context;
    public StatisticaTsrReportAdapter.OnItemClickListener onItemClickListener;
    public StatisticaTsrReportAdapter.OnItemViewClickListener onItemViewClickListener;

    /**
     * Starts empty, so getItemCount returns 0 before any data arrives. refresh and setDatas
     * replace this reference with the caller's list and do not copy it.
     */
    private List<ClassInfo.Info> itemInfos = new ArrayList<>();


    public StatisticaTsrReportAdapter(Context context) {
        this.context = context;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself. The parent
        // is still passed so the layout params get resolved.
        View listItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_statistica_report, parent, false);
        RecyclerView.ViewHolder holder = new StatisticaTsrReportAdapter.ViewHolder(listItemView);
        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The listener is set again on every bind and reports the position this bind received.
        // Nothing happens if no item listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

        if (itemInfos != null) {
            if (position == 0) {
                ((ViewHolder) holder).linearLayout.setVisibility(View.GONE);
                ((ViewHolder) holder).linearLayout2.setVisibility(View.GONE);
                // If the leader row has no nickname, the nickname stored in spUtil is shown with
                // the group-leader suffix. Otherwise the row's own nickname gets the management
                // suffix.
                if (!TextUtils.isEmpty(itemInfos.get(position).nickname)) {
                    ((ViewHolder) holder).tvTime.setText(itemInfos.get(position).nickname + "(管理职)");
                } else {
                    ((ViewHolder) holder).tvTime.setText(MyApplication.spUtil.get("nickname") + "(组长)");
                }
            } else {
                ((ViewHolder) holder).linearLayout.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).linearLayout2.setVisibility(View.VISIBLE);
                // leaveType "1" marks the person as on leave. The name gets the leave suffix and
                // ivRight is hidden. Any other value, or an empty one, shows the plain name and
                // ivRight.
                if (!TextUtils.isEmpty(itemInfos.get(position).leaveType) && itemInfos.get(position).leaveType.equals("1")) {
                    ((ViewHolder) holder).tvTime.setText(itemInfos.get(position).nickname + "(已请假)");
                    ((ViewHolder) holder).ivRight.setVisibility(View.GONE);
                } else {
                    ((ViewHolder) holder).tvTime.setText(itemInfos.get(position).nickname);
                    ((ViewHolder) holder).ivRight.setVisibility(View.VISIBLE);
                }
            }
            // Worked cases: isTaskToNull "1" with viewTotalStatus "2" skips the load and shows the
            // finished icon. isTaskToNull "1" with an empty viewTotalStatus loads headpic.
            // isTaskToNull "0" loads headpic and switches the right label to "今日无任务".
            if (!("1".equals(itemInfos.get(position).isTaskToNull) && !TextUtils.isEmpty(itemInfos.get(position).viewTotalStatus))) {
                GlideUtil.glideImgRound(context, itemInfos.get(position).headpic, ((ViewHolder) holder).ivAvatar);
            }
            // The status icon replaces the avatar only when isTaskToNull is "1". viewTotalStatus
            // "1" and "2" each pick their own icon, and any other non-empty value picks the "no"
            // icon. An empty value keeps the avatar. The avatar is requested only when no icon is set.
            if (!TextUtils.isEmpty(itemInfos.get(position).isTaskToNull) && itemInfos.get(position).isTaskToNull.equals("1")) {
                ((ViewHolder) holder).tvRight.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).tvRight.setText(((ViewHolder) holder).tvRightText);
                if (!TextUtils.isEmpty(itemInfos.get(position).viewTotalStatus)) {
                    if (itemInfos.get(position).viewTotalStatus.equals("1")) {
                        ((ViewHolder) holder).ivAvatar.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_yes));
                    } else if (itemInfos.get(position).viewTotalStatus.equals("2")) {
                        ((ViewHolder) holder).ivAvatar.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_yiwancheng));
                    } else {
                        ((ViewHolder) holder).ivAvatar.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_no));
                    }

                }
            } else {
                ((ViewHolder) holder).ivRight.setVisibility(View.GONE);
                ((ViewHolder) holder).tvRight.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).tvRight.setText("今日无任务");

            }
            // An empty KPI clears the view's text. Each KPI gets its
            // unit appended, e.g. kpi6 "1200" shows as "1200元".
            if (!TextUtils.isEmpty(itemInfos.get(position).kpi1)) {
                ((ViewHolder) holder).tvKpi1.setText(itemInfos.get(position).kpi1 + "个");
            } else {
                ((ViewHolder) holder).tvKpi1.setText("");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).kpi2)) {
                ((ViewHolder) holder).tvKpi2.setText(itemInfos.get(position).kpi2 + "个");
            } else {
                ((ViewHolder) holder).tvKpi2.setText("");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).kpi5)) {
                ((ViewHolder) holder).tvKpi5.setText(itemInfos.get(position).kpi5 + "件");
            } else {
                ((ViewHolder) holder).tvKpi5.setText("");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).kpi6)) {
                ((ViewHolder) holder).tvKpi6.setText(itemInfos.get(position).kpi6 + "元");
            } else {
                ((ViewHolder) holder).tvKpi6.setText("");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).kpi8)) {
                ((ViewHolder) holder).tvKpi8.setText(itemInfos.get(position).kpi8 + "人");
            } else {
                ((ViewHolder) holder).tvKpi8.setText("");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).kpi9)) {
                ((ViewHolder) holder).tvKpi9.setText(itemInfos.get(position).kpi9 + "人");
            } else {
                ((ViewHolder) holder).tvKpi9.setText("");
            }
            ((ViewHolder) holder).tvItem.setText("事项：" + "正常 " + itemInfos.get(position).userWaitTodo + " / 异常 " + itemInfos.get(position).userExWaitTodo + " / 未完成 " + itemInfos.get(position).userNotWaitTodo);
            ((ViewHolder) holder).tvTrain.setText("训练：" + "已完成 " + itemInfos.get(position).userTrain + " / 未完成 " + itemInfos.get(position).userNotTrain);
            ((ViewHolder) holder).tvStudy.setText("学习：" + "已完成 " + itemInfos.get(position).userStudyNum + " / 未完成 " + itemInfos.get(position).notStudyNum + " / 实际时长 " + itemInfos.get(position).userStudyTime + "分钟");


            // Parses trainDate in year-month-day form, using the device's default time zone. The
            // result is local midnight of that day, in epoch milliseconds.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            String finalType = "1";

            if (position == 0) finalType = "2";

            // An anonymous class can capture only an effectively final local. finalType is
            // reassigned, so this unchanged copy is the one the click handler reads.
            String finalType1 = finalType;
            ((ViewHolder) holder).ivAvatar.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The broadcast is sent only for row 0, and only when its userId equals the
                    // "account" value in spUtil. In every other case the detail screen opens.
                    if (!TextUtils.isEmpty(itemInfos.get(position).userId) && itemInfos.get(position).userId.equals(MyApplication.spUtil.get("account")) && position == 0) {
                        Intent intent = new Intent();
                        intent.setAction("home_changed_task");
                        context.sendBroadcast(intent);
                    } else if (!TextUtils.isEmpty(itemInfos.get(position).trainDate)) {
                        try {
                            // The day goes to the detail screen as a millisecond count turned into
                            // a string, together with the row's task ids, nickname and type.
                            LearningTaskDetailsActivity.startIntent(context, itemInfos.get(position).userId, format.parse(itemInfos.get(position).trainDate).getTime() + "", itemInfos.get(position).taskDayId, itemInfos.get(position).taskPackageId,
                                    itemInfos.get(position).nickname, finalType1);
                        } catch (ParseException e) {
                            // If trainDate cannot be parsed, the trace is printed and no screen
                            // opens for that click.
                            e.printStackTrace();
                        }
                    } else {
                        // With no trainDate, the current time is used as the day.
                        LearningTaskDetailsActivity.startIntent(context, itemInfos.get(position).userId, System.currentTimeMillis() + "", itemInfos.get(position).taskDayId, itemInfos.get(position).taskPackageId,
                                itemInfos.get(position).nickname, finalType1);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    public void setOnItemClickListener(StatisticaTsrReportAdapter.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemViewClickListener(StatisticaTsrReportAdapter.OnItemViewClickListener listener) {
        this.onItemViewClickListener = listener;
    }

    /**
     * Calls the listener given at construction with a fixed position and view type. There is no
     * null check, so that listener must be non-null before any click.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        public ViewClikListener(StatisticaTsrReportAdapter.OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View view) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Keeps the given list by reference, so later changes to it show up only after another notify
     * call. Every row is redrawn.
     */
    public void refresh(List<ClassInfo.Info> users) {
        this.itemInfos = users;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List all) {
        // The base class gets the list first, then the same list becomes this adapter's data. Its
        // elements must be ClassInfo.Info, or binding fails when casting a row.
        super.setDatas(all);
        this.itemInfos = all;
        notifyDataSetChanged();
    }

}
