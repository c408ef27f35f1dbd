/*
 * Binds one row per day, or per person when a row has a nickname, in a TSR performance-tracking
 * table. Each row has three columns: a target cell, a KPI list and a replay cell with follow-up
 * records. Row data arrives through setDatas. The header object passed to the constructor supplies
 * the KPI labels that are joined to each row's values. For each cell, targetType, kpiType or
 * replayType decides whether it shows an "add" button or content. Taps are reported through
 * OnItemViewClickListener as the row position, a column code ("0" name, "1" target, "2" KPI, "3"
 * replay) and an action ("new", "info" or "noEdit").
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.personalins.info.TeamListInfo;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * TSR业绩跟踪列表的适配器
 */
public class PerformanceTrackingTSRAdapter extends BaseRecycleViewAdapter implements PerformanceStringListAdapter.OnItemClickListener{

    /**
     * Row data, replaced as a whole by setDatas; it starts as an empty list so getItemCount
     * returns 0 before any data arrives.
     */
    private List<TeamListInfo.Type> itemInfos = new ArrayList<>();

    private Context context;
    private PerformanceStringListAdapter performanceStringListAdapter;
    /**
     * Holds only the KPI adapter created by the most recent bind, because every row with kpiType
     * "1" replaces it.
     */
    private PerformanceStringListAdapter performanceStringCenterListAdapter;
    /**
     * Interaction mode: "no" blocks taps on target content and KPI items and disables the add
     * buttons. "noEdit" also disables the add buttons, and those content taps report "noEdit"
     * instead of "info". Null, empty or any other value allows everything.
     */
    private String type;
    /**
     * Header record whose kpi1…kpi9 and eachPiece fields give the label text put in front of each
     * row's values in the KPI list.
     */
    private TeamListInfo.Type info;
    /**
     * Compared with "1" to choose the KPI set and with "3" to change the first column title.
     */
    private String userType;

    /**
     * Leaves type null, which onBindViewHolder and onItemClick treat as full interaction.
     */
    public PerformanceTrackingTSRAdapter(Context context, TeamListInfo.Type info, String userType) {
        this.context = context;
        this.info = info;
        this.userType = userType;
    }

    public PerformanceTrackingTSRAdapter(Context context, TeamListInfo.Type info, String type,String userType) {
        this.context = context;
        this.info = info;
        this.type = type;
        this.userType = userType;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so layout params are resolved, but attachToRoot is false because
        // RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_performance_tracking_tsr, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only returns this class's ViewHolder.
        final ViewHolder vh = (ViewHolder) holder;
        if (itemInfos != null) {
            // Only the first row shows the top strip and left header; other rows hide them
            // explicitly because holders are reused across positions.
            if (position == 0) {
                vh.linTop.setVisibility(View.VISIBLE);
                vh.linLeft.setVisibility(View.VISIBLE);
            } else {
                vh.linTop.setVisibility(View.GONE);
                vh.linLeft.setVisibility(View.GONE);
            }
            // Both nested lists get a fresh vertical layout manager on every bind.
            XRecyclerUtil.initRecyclerViewLinearNor(context, vh.recyclerViewCenter, LinearLayoutManager.VERTICAL);
            XRecyclerUtil.initRecyclerViewLinearNor(context, vh.recyclerView, LinearLayoutManager.VERTICAL);
            // && binds tighter than ||, so this reads (userType non-empty and equal to "3") or the
            // stored "identity" equals "UM".
            if (!TextUtils.isEmpty(userType)&&userType.equals("3")||MyApplication.spUtil.get("identity").equals("UM")){
                vh.tvTopTitle1.setText("目标管理");
            }
            // targetType "1" shows the summary with today's follow count; any other value, null
            // included, shows the add-target button instead.
            if (itemInfos.get(position).targetType != null && itemInfos.get(position).targetType.equals("1")) {
                vh.tvAddMubiao.setVisibility(View.GONE);
                vh.llContent.setVisibility(View.VISIBLE);
                vh.tvToday.setText("您今天有"+itemInfos.get(position).followNum+"个客户待邀约");
                vh.llContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With type "no" the tap does nothing; "noEdit" reports (position, "1",
                        // "noEdit"); anything else reports (position, "1", "info").
                        if (TextUtils.isEmpty(type)||!type.equals("no")){
                            if (!TextUtils.isEmpty(type)&&type.equals("noEdit")){
                                onItemViewClickListener.onViewClick(position,"1","noEdit");
                            }else {
                                onItemViewClickListener.onViewClick(position,"1","info");
                            }
                        }

                    }
                });
            } else {
                vh.tvAddMubiao.setVisibility(View.VISIBLE);
                vh.llContent.setVisibility(View.GONE);
                vh.tvAddMubiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemViewClickListener != null) {
                            onItemViewClickListener.onViewClick(position, "1","new");
                        }
                    }
                });
            }
            // kpiType "0" shows the add-KPI button and "1" shows the KPI list. With any other
            // value, including empty, neither view's visibility is changed here.
            if (!TextUtils.isEmpty(itemInfos.get(position).kpiType)&&itemInfos.get(position).kpiType.equals("0")) {
                vh.tvAddKpi.setVisibility(View.VISIBLE);
                vh.recyclerViewCenter.setVisibility(View.GONE);
                vh.tvAddKpi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemViewClickListener != null) {
                            onItemViewClickListener.onViewClick(position, "2","new");
                        }
                    }
                });
            } else if(!TextUtils.isEmpty(itemInfos.get(position).kpiType)&&itemInfos.get(position).kpiType.equals("1")) {
                vh.tvAddKpi.setVisibility(View.GONE);
                vh.recyclerViewCenter.setVisibility(View.VISIBLE);
                // Each non-empty value becomes one entry of header label, colon, value and unit;
                // for example header kpi2 "A" with row kpi2 "5" gives "A:5通". The order is fixed,
                // and empty values are skipped.
                List<TeamListInfo.Type> targetInfos = new ArrayList<>();
                // Same precedence as above: (userType non-empty and "1") or identity "TSR" selects
                // kpi2, kpi1, kpi8, kpi9 and kpi5.
                if (!TextUtils.isEmpty(userType)&&userType.equals("1")||MyApplication.spUtil.get("identity").equals("TSR")) {
                    if (!TextUtils.isEmpty(itemInfos.get(position).kpi2)) {
                        TeamListInfo.Type itemInfo = new TeamListInfo.Type();
                        itemInfo.targetName = info.kpi2 + ":" + itemInfos.get(position).kpi2 + "通";
                        targetInfos.add(itemInfo);
                    }
                    if (!TextUtils.isEmpty(itemInfos.get(position).kpi1)) {
                        TeamListInfo.Type itemInfo = new TeamListInfo.Type();
                        itemInfo.targetName = info.kpi1 + ":" + itemInfos.get(position).kpi1 + "通";
                        targetInfos.add(itemInfo);
                    }
                    if (!TextUtils.isEmpty(itemInfos.get(position).kpi8)) {
                        TeamListInfo.Type itemInfo = new TeamListInfo.Type();
                        itemInfo.targetName = info.kpi8 + ":" + itemInfos.get(position).kpi8 + "人";
                        targetInfos.add(itemInfo);
                    }
                    if (!TextUtils.isEmpty(itemInfos.get(position).kpi9)) {
                        TeamListInfo.Type itemInfo = new TeamListInfo.Type();
                        itemInfo.targetName = info.kpi9 + ":" + itemInfos.get(position).kpi9 + "人";
                        targetInfos.add(itemInfo);
                    }
                    if (!TextUtils.isEmpty(itemInfos.get(position).kpi5)) {
                        TeamListInfo.Type itemInfo = new TeamListInfo.Type();
                        itemInfo.targetName = info.kpi5 + ":" + itemInfos.get(position).kpi5 + "件";
                        targetInfos.add(itemInfo);
                    }
                }else {
                    // For everyone else the list is kpi6 and kpi5 counted in 件, followed by
                    // eachPiece in 万元.
                    if (!TextUtils.isEmpty(itemInfos.get(position).kpi6)) {
                        TeamListInfo.Type itemInfo = new TeamListInfo.Type();
                        itemInfo.targetName = info.kpi6 + ":" + itemInfos.get(position).kpi6 + "件";
                        targetInfos.add(itemInfo);
                    }

                    if (!TextUtils.isEmpty(itemInfos.get(position).kpi5)) {
                        TeamListInfo.Type itemInfo = new TeamListInfo.Type();
                        itemInfo.targetName = info.kpi5 + ":" + itemInfos.get(position).kpi5 + "件";
                        targetInfos.add(itemInfo);
                    }

                    if (!TextUtils.isEmpty(itemInfos.get(position).eachPiece)) {
                        TeamListInfo.Type itemInfo = new TeamListInfo.Type();
                        itemInfo.targetName = info.eachPiece + ":" + itemInfos.get(position).eachPiece + "万元";
                        targetInfos.add(itemInfo);
                    }
                }
                // The TSR case passes userType on to the nested adapter; the other case uses the
                // four-argument constructor. Both pass "2" as the column code and this row's
                // position.
                if (!TextUtils.isEmpty(userType)&&userType.equals("1")||MyApplication.spUtil.get("identity").equals("TSR")) {
                    performanceStringCenterListAdapter = new PerformanceStringListAdapter(context, targetInfos, "2", position,userType);
                }else {
                    performanceStringCenterListAdapter = new PerformanceStringListAdapter(context, targetInfos, "2", position);
                }
                vh.recyclerViewCenter.setAdapter(performanceStringCenterListAdapter);
                performanceStringCenterListAdapter.notifyDataSetChanged();
                // Registering this adapter routes taps on a KPI item back through onItemClick,
                // which applies the same type gating as the target cell.
                performanceStringCenterListAdapter.setOnItemClickListener(this);
            }
            // Clears any follow-up list left by a reused holder before one of the branches below
            // decides whether to attach a new list.
            vh.recyclerView.setAdapter(null);
            // replayType "0": the add-replay button is shown and tvFupanContent is hidden; the
            // follow-up records are still listed when present.
            if (!TextUtils.isEmpty(itemInfos.get(position).replayType)&&itemInfos.get(position).replayType.equals("0")) {
                vh.tvAddFupan.setVisibility(View.VISIBLE);
                vh.tvFupanContent.setVisibility(View.GONE);
                vh.tvAddFupan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemViewClickListener != null) {
                            onItemViewClickListener.onViewClick(position, "3","new");
                        }
                    }
                });
                // tvFupanContent keeps the GONE visibility set above in this branch, so the text
                // chosen here does not show.
                if (itemInfos.get(position).followLists != null) {
                    List<TeamListInfo.ResponseInfoBean> followLists = new ArrayList<>();
                    followLists = itemInfos.get(position).followLists;
                    TSRFollowUpRecprdsAdapter followUpRecprdsAdapter = new TSRFollowUpRecprdsAdapter(context);
                    vh.recyclerView.setAdapter(followUpRecprdsAdapter);
                    followUpRecprdsAdapter.setDatas(followLists);
                    if (!TextUtils.isEmpty(itemInfos.get(position).improve)){
                        vh.tvFupanContent.setText("点击查看详情");
                    }else {
                        vh.tvFupanContent.setText("");
                        vh.tvFupanContent.setVisibility(View.GONE);
                    }
                }
            } else if(!TextUtils.isEmpty(itemInfos.get(position).replayType)&&itemInfos.get(position).replayType.equals("1")&&!TextUtils.isEmpty(itemInfos.get(position).improve)){
                vh.tvAddFupan.setVisibility(View.GONE);
                vh.tvFupanContent.setVisibility(View.VISIBLE);
                vh.tvFupanContent.setText("点击查看详情");
                if (itemInfos.get(position).followLists != null) {
                    List<TeamListInfo.ResponseInfoBean> followLists = new ArrayList<>();
                    followLists = itemInfos.get(position).followLists;
                    TSRFollowUpRecprdsAdapter followUpRecprdsAdapter = new TSRFollowUpRecprdsAdapter(context);
                    vh.recyclerView.setAdapter(followUpRecprdsAdapter);
                    followUpRecprdsAdapter.setDatas(followLists);
                }
            }else {
                // Fallback for other replayType values, or "1" without improve. The last two
                // statements of this block leave the detail link visible with its text, whatever
                // improve holds.
                if (itemInfos.get(position).followLists != null) {
                    vh.tvAddFupan.setVisibility(View.GONE);
                    List<TeamListInfo.ResponseInfoBean> followLists = new ArrayList<>();
                    followLists = itemInfos.get(position).followLists;
                    TSRFollowUpRecprdsAdapter followUpRecprdsAdapter = new TSRFollowUpRecprdsAdapter(context);
                    vh.recyclerView.setAdapter(followUpRecprdsAdapter);
                    followUpRecprdsAdapter.setDatas(followLists);
                    if (!TextUtils.isEmpty(itemInfos.get(position).improve)){
                        vh.tvFupanContent.setText("点击查看详情");
                    }else {
                        vh.tvFupanContent.setText("");
                        vh.tvFupanContent.setVisibility(View.GONE);
                    }
                    vh.tvFupanContent.setText("点击查看详情");
                    vh.tvFupanContent.setVisibility(View.VISIBLE);
                }else {
                    vh.tvFupanContent.setText("点击查看详情");
                    vh.tvFupanContent.setVisibility(View.VISIBLE);
                }

            }
            // The replay content reports (position, "3", "info") whatever the type mode is.
            vh.tvFupanContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemViewClickListener != null) {
                        onItemViewClickListener.onViewClick(position,"3","info");
                    }
                }
            });
            // Touches on the follow-up list are forwarded to tvFupanContent, so tapping the
            // records acts like tapping the detail link. The list consumes an event only when the
            // link does.
            vh.recyclerView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    Log.e("zmm", "onTouch--->11111111111");
                    return vh.tvFupanContent.onTouchEvent(event);
                }
            });
            // Positions 0 to 6 map to Monday through Sunday; for position 7 or later the weekday
            // text is not set here.
            if (position == 0) {
                vh.tvWeek.setText("周一");
            } else if (position == 1) {
                vh.tvWeek.setText("周二");
            } else if (position == 2) {
                vh.tvWeek.setText("周三");
            } else if (position == 3) {
                vh.tvWeek.setText("周四");
            } else if (position == 4) {
                vh.tvWeek.setText("周五");
            } else if (position == 5) {
                vh.tvWeek.setText("周六");
            } else if (position == 6) {
                vh.tvWeek.setText("周日");
            }
            // substring(5) drops the first five characters, so a 10-character dayName shows its
            // last five. A non-empty value shorter than five characters throws
            // StringIndexOutOfBoundsException.
            if (!TextUtils.isEmpty(itemInfos.get(position).dayName)){
                vh.tvTime.setText(itemInfos.get(position).dayName.substring(5,itemInfos.get(position).dayName.length()));
            }

        }
            // Only the last row gets the rounded bottom background.
            if (position == itemInfos.size() - 1) {
                vh.linBtm.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_gray_10_left_right_btm));
            }
            // The weekday is made visible first, so a reused holder that hid it for a nickname row
            // shows it again.
            vh.tvWeek.setVisibility(View.VISIBLE);
            // A non-empty nickName turns the row into a person row: the name replaces the date,
            // the weekday is hidden, and tapping the name reports (position, "0", "info").
            if (!TextUtils.isEmpty(itemInfos.get(position).nickName)){
            vh.tvTime.setText(itemInfos.get(position).nickName);
            vh.tvWeek.setVisibility(View.GONE);
            vh.tvTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemViewClickListener != null) {
                        onItemViewClickListener.onViewClick(position,"0","info");
                    }
                }
            });
        }
            // The replay detail link always uses the blue link color.
            vh.tvFupanContent.setTextColor(context.getResources().getColor(R.color.color3b97fb));
            // In "no" and "noEdit" modes the three add buttons are greyed and disabled, so their
            // click listeners never fire.
            if ((!TextUtils.isEmpty(type)&&type.equals("no"))||(!TextUtils.isEmpty(type)&&type.equals("noEdit"))){
                vh.tvAddMubiao.setTextColor(context.getResources().getColor(R.color.text_hui));
                vh.tvAddFupan.setTextColor(context.getResources().getColor(R.color.text_hui));
                vh.tvAddKpi.setTextColor(context.getResources().getColor(R.color.text_hui));
                vh.tvAddMubiao.setEnabled(false);
                vh.tvAddFupan.setEnabled(false);
                vh.tvAddKpi.setEnabled(false);
            }
    }




    @Override
    public int getItemCount() {
        // Reads the list reference held in itemInfos, so a null list passed to setDatas makes this
        // throw.
        return itemInfos.size();
    }

    /**
     * Looks up each cell of item_performance_tracking_tsr once per inflated row. tvTime is bound
     * to R.id.tv_monday and shows either the trimmed dayName or a nickname.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout linLeft;
        private LinearLayout linTop;
        private RecyclerView recyclerViewCenter;
        private RecyclerView recyclerView;
        private TextView textView;
        private TextView tvWuHui;
        private TextView tvXiHui;
        private TextView tvWeek;
        private TextView tvAddMubiao;
        private TextView tvCucheng;
        private TextView tvChchengName;
        private TextView tvNoCucheng;
        private TextView tvNocuchengName;
        private View v;
        private LinearLayout linBtm;
        private LinearLayout llContent;
        private TextView tvAddKpi;
        private TextView tvFupanContent;
        private TextView tvAddFupan;
        private TextView tvTopTitle1;
        private TextView tvToday;
        private TextView tvTime;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            linLeft = itemView.findViewById(R.id.left);
            linTop = itemView.findViewById(R.id.ll_top);
            llContent = itemView.findViewById(R.id.ll_content);
            recyclerViewCenter = itemView.findViewById(R.id.recyclerViewCenter);
            tvAddMubiao = itemView.findViewById(R.id.tv_add_mubiao);
            tvAddKpi = itemView.findViewById(R.id.tv_addkpi);
            tvAddFupan = itemView.findViewById(R.id.tv_addfupan);
            tvFupanContent = itemView.findViewById(R.id.tv_fupan_content);
            tvTime = itemView.findViewById(R.id.tv_monday);
            tvWeek = itemView.findViewById(R.id.tv_week);
            linBtm = itemView.findViewById(R.id.ll_left_btm);
            tvTopTitle1 = itemView.findViewById(R.id.tv_top_title_1);
            tvToday = itemView.findViewById(R.id.tv_today);
            tvCucheng = itemView.findViewById(R.id.tv_yicucheng);
            tvChchengName = itemView.findViewById(R.id.tv_cecheng_name);
            tvNoCucheng = itemView.findViewById(R.id.tv_weicucheng);
            tvNocuchengName = itemView.findViewById(R.id.tv_nocucheng_name);
            recyclerView = itemView.findViewById(R.id.recycleview);
        }
    }
    private PerformanceTrackingTSRAdapter.OnItemClickListener mOnItemClickListener;

    /**
     * Called by the nested KPI adapter and gated like the target cell: nothing for "no", "noEdit"
     * for "noEdit", otherwise "info". The viewType it receives is passed on unchanged.
     */
    @Override
    public void onItemClick(int position,String viewType) {
        if (TextUtils.isEmpty(type)||!type.equals("no")) {
            if (!TextUtils.isEmpty(type)&&type.equals("noEdit")){
                onItemViewClickListener.onViewClick(position,viewType,"noEdit");
            }else {
                onItemViewClickListener.onViewClick(position,viewType,"info");
            }

        }
    }


    public interface OnItemClickListener {
        void onItemClick(int position,String viewType);
    }

    public void setOnItemClickListener(PerformanceTrackingTSRAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Receives every cell tap. The add buttons, detail link and name check it for null at tap
     * time, so it can be set after binding.
     */
    public PerformanceTrackingTSRAdapter.OnItemViewClickListener onItemViewClickListener;

    public void setOnItemViewClickListener(PerformanceTrackingTSRAdapter.OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * The raw List is stored by reference as List<TeamListInfo.Type>, so its elements must be
     * TeamListInfo.Type or binding fails with ClassCastException. It is passed to the base class
     * first, and then every row is redrawn.
     */
    @Override
    public void setDatas(List listDatas) {
        super.setDatas(listDatas);
        this.itemInfos = listDatas;
        notifyDataSetChanged();
    }

    /**
     * position is the row index, viewType the column code and type the action ("new", "info" or
     * "noEdit").
     */
    public interface OnItemViewClickListener {
        void onViewClick(int position,String viewType,String type);
    }

    /**
     * Captures a fixed listener, position, column code and action, so every click reports that
     * same triple.
     */
    class ViewClikListener implements View.OnClickListener {

        PerformanceTrackingTSRAdapter.OnItemViewClickListener onItemViewClickListener;
        int position;

        String viewtype;
        String type;
        public ViewClikListener(PerformanceTrackingTSRAdapter.OnItemViewClickListener onItemViewClickListener, int position, String viewtype,String type) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
            this.type=type;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype,type);
        }
    }

}
