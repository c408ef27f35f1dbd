/*
 * Renders a ranked list of team entries, one item_ccmteam row each, showing a name, a round avatar
 * and the manager line. A row shows either team size with performance, or a plain head count. The
 * first three rows get medal images and later rows get a 1-based rank number. Each row holds a
 * four-column HomeTypeAdapter grid whose tile clicks come back to this adapter's onItemClick(View,
 * int), which opens a screen chosen by tile index. Whole-row clicks go to the nested
 * OnItemClickListener. Avatar clicks parse the constructor's time string as yyyy-MM-dd and open
 * task details for that entry's user.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.CounsellorActivity;
import com.ellavik.neiquan.personalins.activity.LearningTaskDetailsActivity;
import com.ellavik.neiquan.personalins.activity.MeetingMangerActivity;
import com.ellavik.neiquan.personalins.activity.PrPActivity;
import com.ellavik.neiquan.personalins.activity.SelectedMealActivity;
import com.ellavik.neiquan.personalins.activity.StatementAnalysisActivity;
import com.ellavik.neiquan.personalins.activity.StudyMapActivity;
import com.ellavik.neiquan.personalins.activity.TLMonthPerformanceTrackingActivity;
import com.ellavik.neiquan.personalins.activity.TLPerformanceTrackingActivity;
import com.ellavik.neiquan.personalins.customview.SlidingButtonView;
import com.ellavik.neiquan.personalins.info.TeamMangerInfoList;
import com.ellavik.neiquan.personalins.util.GlideUtil;
import com.ellavik.neiquan.personalins.util.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Implements the listener-package OnItemClickListener only to receive grid tile clicks. The nested
 * OnItemClickListener declared below is a separate type, and it is the one used for whole-row
 * clicks.
 */
public class TeamTaskMangerListAdapter extends RecyclerView.Adapter<TeamTaskMangerListAdapter.MyViewHolder> implements com.ellavik.neiquan.personalins.listener.OnItemClickListener {

    private Context context;
    private List<TeamMangerInfoList.Info> saleItemInfos;
    public OnItemClickListener onItemClickListener;
    /**
     * Overwritten on every onBindViewHolder call, so it holds the last bound position, not a
     * clicked one.
     */
    private int positionThis;
    private SlidingButtonView mMenu = null;
    /**
     * When false, rows that have a team size always get the "今日无任务" suffix, whatever isTaskToNull
     * says.
     */
    private boolean isTask = true;


    /**
     * The list is held by reference, so later changes to it show up after a notify or refresh.
     * time must be in yyyy-MM-dd form for the avatar click to open anything.
     */
    public TeamTaskMangerListAdapter(Context context, List<TeamMangerInfoList.Info> saleItemInfos, boolean istask, String time) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
        this.isTask = istask;
        this.time = time;

    }

    @Override
    public int getItemCount() {
        // size() is called directly on the list, so it must not be null.
        return saleItemInfos.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        positionThis = position;
        final TeamMangerInfoList.Info saleItemInfo = saleItemInfos.get(position);
        // Falls back to the person's name when teamName is null or empty.
        if (!TextUtils.isEmpty(saleItemInfo.teamName)) {
            holder.name.setText(saleItemInfo.teamName);
        } else {
            holder.name.setText(saleItemInfo.name);
        }
        GlideUtil.glideImgRound(context, saleItemInfo.headPic, holder.ivAvatar);
        holder.towtitle.setText("管理职:" + saleItemInfo.tlNname);
        // A non-empty teamSize selects the team layout: the size is added to the manager line, the
        // head count is cleared and performance is shown. Otherwise head count shows and
        // performance is cleared. Example: tlNname "A" and teamSize "8" give "管理职:A     8人".
        if (!TextUtils.isEmpty(saleItemInfo.teamSize)) {
            holder.towtitle.setText("管理职:" + saleItemInfo.tlNname + "     " + saleItemInfo.teamSize + "人");
            holder.tvPeopleNum.setText("");

            if (isTask) {
                holder.tvYeji.setText("业绩：" + saleItemInfo.kpi6Type + "万元");
            } else {
                holder.tvYeji.setText("业绩：" + saleItemInfo.kpi6Type + "万元" + "\n\n今日无任务");

            }
            // isTaskToNull "0" overrides isTask and forces the no-task suffix. It is only checked
            // inside the teamSize branch here, while the row click checks it for every row.
            if (!TextUtils.isEmpty(saleItemInfo.isTaskToNull) && saleItemInfo.isTaskToNull.equals("0")) {
                holder.tvYeji.setText("业绩：" + saleItemInfo.kpi6Type + "万元" + "\n\n今日无任务");
            }
        } else {
            holder.tvPeopleNum.setText(saleItemInfo.peopleNumber + "人");
            holder.tvYeji.setText("");
        }

        // Every branch sets the visibility of all three rank views because holders are recycled.
        // rlPosition is INVISIBLE, not GONE, on medal rows, so it keeps its space. From the fourth
        // row the rank is position + 1, so position 3 shows "4". tvPosition gets the text but
        // stays GONE in every branch.
        if (position == 0) {
            holder.iv_logo.setVisibility(View.VISIBLE);
            holder.rlPosition.setVisibility(View.INVISIBLE);
            holder.tvPosition.setVisibility(View.GONE);
            holder.iv_logo.setImageDrawable(context.getResources().getDrawable(R.mipmap.number_one));
        } else if (position == 1) {
            holder.iv_logo.setVisibility(View.VISIBLE);
            holder.rlPosition.setVisibility(View.INVISIBLE);
            holder.tvPosition.setVisibility(View.GONE);
            holder.iv_logo.setImageDrawable(context.getResources().getDrawable(R.mipmap.number_tow));
        } else if (position == 2) {
            holder.iv_logo.setVisibility(View.VISIBLE);
            holder.rlPosition.setVisibility(View.INVISIBLE);
            holder.tvPosition.setVisibility(View.GONE);
            holder.iv_logo.setImageDrawable(context.getResources().getDrawable(R.mipmap.number_three));
        } else {
            holder.rlPosition.setText(position + 1 + "");
            holder.rlPosition.setVisibility(View.VISIBLE);
            holder.iv_logo.setVisibility(View.GONE);
            holder.tvPosition.setText(position + 1 + "");
            holder.tvPosition.setVisibility(View.GONE);
        }


        // position is captured at bind time. Entries whose isTaskToNull is "0" only show a toast
        // and never reach the listener. Nothing happens if no listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!TextUtils.isEmpty(saleItemInfo.isTaskToNull) && saleItemInfo.isTaskToNull.equals("0")) {
                    ToastUtil.showCompletedToast(context, "今日无任务");
                } else {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }

            }
        });

        // Converts time to epoch milliseconds, passed on as a string. On a ParseException the
        // stack trace is printed and no screen opens.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        holder.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    LearningTaskDetailsActivity.startIntent(context, saleItemInfo.userId, "" + sdf.parse(time).getTime(), "", "", saleItemInfo.tlNname, "2");
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        });


        // A new layout manager and HomeTypeAdapter are built on every bind, so the homeTypeAdapter
        // field only refers to the most recently bound row's grid. Tile clicks in every row are
        // routed to this adapter's onItemClick.
        holder.recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        homeTypeAdapter = new HomeTypeAdapter(context, 3);
        holder.recyclerView.setAdapter(homeTypeAdapter);
        homeTypeAdapter.setOnItemClickListener(this);
        // Both branches set visibility so a recycled holder doesn't keep the previous entry's
        // expanded state.
        if (saleItemInfo.isOpen) {
            holder.recyclerView.setVisibility(View.VISIBLE);
        } else {
            holder.recyclerView.setVisibility(View.GONE);
        }


    }

    private HomeTypeAdapter homeTypeAdapter;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder =
                new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_ccmteam, parent, false)
                );

        return holder;
    }

    /**
     * Takes the nested interface type, which only gets the row position.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView name;
        private TextView towtitle;
        private ImageView iv_logo;
        private TextView tvPosition;
        private RecyclerView recyclerView;
        private TextView tvPeopleNum;
        private TextView rlPosition;
        private ImageView ivAvatar;
        private TextView tvYeji;
        public MyViewHolder(View view) {
            super(view);

            name = view.findViewById(R.id.item_name);
            iv_logo = view.findViewById(R.id.item_logo);
            towtitle = view.findViewById(R.id.item_towtitle);
            tvPosition = view.findViewById(R.id.item_position);
            recyclerView = view.findViewById(R.id.xrecyclerview);
            tvPeopleNum = view.findViewById(R.id.item_personnum);
            rlPosition = view.findViewById(R.id.rl_position);
            ivAvatar = view.findViewById(R.id.item_avatar);
            tvYeji = view.findViewById(R.id.tv_yeji);

        }
    }


    /**
     * Replaces the list reference and redraws every row.
     */
    public void refresh(List<TeamMangerInfoList.Info> saleItemInfos) {
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }

    /**
     * Values passed into the screens opened from grid tiles in onItemClick(View, int).
     */
    private String umId;
    private String userid;
    private String number;
    private String name;
    private String time;

    /**
     * Maps tile index to screen: 0 monthly performance, 1 performance tracking, 2 counsellor, 3
     * PRP, 4 meetings, 5 selected meals, 6 statement analysis, 7 study map. Other indexes do
     * nothing. Cases 3 and 7 cast context to Activity, so context must be an Activity there. Case
     * 3 also reads "identity" from MyApplication.spUtil.
     */
    @Override
    public void onItemClick(View view, int position) {
        switch (position) {
            case 0://月目标当月业绩追踪
                TLMonthPerformanceTrackingActivity.startIntent(context, userid, "2", number);
                break;
            case 1:
                TLPerformanceTrackingActivity.startIntent(context, userid, "2", name, number);
                break;
            case 2:
                CounsellorActivity.startIntent(context, number);
                break;
            case 3://PRP执行追踪
                Intent intent = new Intent(context, PrPActivity.class);
                intent.putExtra("number", number);
                intent.putExtra("type", MyApplication.spUtil.get("identity"));
                intent.putExtra("umId", umId);
                ((Activity) context).startActivity(intent);

                break;
            case 4://会议管理
                MeetingMangerActivity.startIntent(context, number, userid);

                break;
            case 5://精选盒饭追踪
                SelectedMealActivity.startIntent(context, userid);
                break;
            case 6:
                StatementAnalysisActivity.startIntent(context, number);
                break;
            case 7://学习地图
                Intent intent1 = new Intent(context, StudyMapActivity.class);
                intent1.putExtra("userId", userid);
                ((Activity) context).startActivity(intent1);
                break;
        }
    }

}
