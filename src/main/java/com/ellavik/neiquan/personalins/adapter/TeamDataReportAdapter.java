/*
 * Fills the rows of a team data report list from ClassInfo.Info items supplied through refresh or
 * setDatas. onBindViewHolder picks a column scheme from the type string and the size count fixed
 * at construction. It then writes the name cell and up to six content cells, turns rows of people
 * on leave red and stripes the backgrounds. Finally it sets a row's height by its isvib flag. A
 * tap on a row is reported to OnItemClickListener with the position the row was bound at.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.personalins.info.ClassInfo;
import com.ellavik.neiquan.personalins.util.ScreenUtil;
import com.ellavik.neiquan.personalins.util.Util;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class TeamDataReportAdapter extends BaseRecycleViewAdapter {

    /**
     * May stay null; the row click handler checks it before calling.
     */
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    /**
     * Starts empty, so getItemCount returns 0 before any data arrives. refresh and setDatas
     * replace this reference with the caller's list rather than copying it.
     */
    private List<ClassInfo.Info> itemInfos = new ArrayList<>();
    private Context context;
    /**
     * Selects the column scheme: "1" and "2" fill content cells. Any other value sets only the
     * name, background, height and the hidden seventh cell. It must not be null, because equals is
     * called on it.
     */
    private String type;
    /**
     * Picks the variant within a scheme: for "1" it is 5 or anything else, and for "2" it is 3, 5
     * or anything else.
     */
    private int size;
    /**
     * Recomputed at the start of every bind from the row's leaveType. Being a field, it keeps the
     * last bound row's value between binds.
     */
    private boolean leveType = false;

    public TeamDataReportAdapter(Context context, String type, int size) {
        this.context = context;
        this.type = type;
        this.size = size;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teamdata_report, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A new listener is set on each bind and captures that bind's position. A row that moves
        // without being rebound reports its old index.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

        // The guard covers the list's contents only. The height step below still reads the item at
        // this position.
        if (itemInfos != null && itemInfos.size() > 0) {
            // Drops all decimals, so a fraction like 0.756 becomes 75.6 and is shown as "76".
            // Values of 0.5 show as "50".
            DecimalFormat df = new DecimalFormat("######0");
            // Only the exact string "1" marks the person as on leave. Null, empty or any other
            // value gives normal colours.
            if (!TextUtils.isEmpty(itemInfos.get(position).leaveType) && itemInfos.get(position).leaveType.equals("1")) {

                leveType = true;
            } else {
                leveType = false;
            }
            // Even positions get layout_bg and odd ones white, so neighbouring rows alternate.
            if (position % 2 == 0) {
                holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.layout_bg));
            } else {

                holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));

            }

            // Rows without a nickname fall back to the team name, shown in the normal colour.
            if (!TextUtils.isEmpty(itemInfos.get(position).nickname)) {
                // An on-leave person gets "(请假)" on a second line of the name cell, in red.
                if (leveType == true) {
                    ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).nickname + "\n(请假)");
                    ((ViewHolder) holder).mTvName.setTextColor(context.getResources().getColor(R.color.newred));
                } else {
                    ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).nickname);
                    ((ViewHolder) holder).mTvName.setTextColor(context.getResources().getColor(R.color.color2a2a2a));
                }
            } else {
                ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).teamName);
                ((ViewHolder) holder).mTvName.setTextColor(context.getResources().getColor(R.color.color2a2a2a));
            }
            // Scheme "1" shows KPI values as they arrive, with no percent handling.
            if (type.equals("1")) {
                // In this layout the cells are shown out of field order: kpi2, kpi1, kpi8, kpi9,
                // kpi5, kpi6. Empty values leave a cell blank.
                if (size == 5) {
                    // Holders are recycled, so both branches set every cell colour. Otherwise a
                    // red row could leave its colour on a later normal row.
                    if (leveType == true) {
                        ((ViewHolder) holder).mContent1.setTextColor(context.getResources().getColor(R.color.newred));
                        ((ViewHolder) holder).mContent2.setTextColor(context.getResources().getColor(R.color.newred));
                        ((ViewHolder) holder).mContent3.setTextColor(context.getResources().getColor(R.color.newred));
                        ((ViewHolder) holder).mContent4.setTextColor(context.getResources().getColor(R.color.newred));
                        ((ViewHolder) holder).mContent5.setTextColor(context.getResources().getColor(R.color.newred));
                        ((ViewHolder) holder).mContent6.setTextColor(context.getResources().getColor(R.color.newred));

                    } else {
                        ((ViewHolder) holder).mTvName.setTextColor(context.getResources().getColor(R.color.color2a2a2a));
                        ((ViewHolder) holder).mContent1.setTextColor(context.getResources().getColor(R.color.color2a2a2a));
                        ((ViewHolder) holder).mContent2.setTextColor(context.getResources().getColor(R.color.color2a2a2a));
                        ((ViewHolder) holder).mContent3.setTextColor(context.getResources().getColor(R.color.color2a2a2a));
                        ((ViewHolder) holder).mContent4.setTextColor(context.getResources().getColor(R.color.color2a2a2a));
                        ((ViewHolder) holder).mContent5.setTextColor(context.getResources().getColor(R.color.color2a2a2a));
                        ((ViewHolder) holder).mContent6.setTextColor(context.getResources().getColor(R.color.color2a2a2a));
                    }
                    ((ViewHolder) holder).mContent1.setText("");
                    ((ViewHolder) holder).mContent2.setText("");
                    ((ViewHolder) holder).mContent3.setText("");
                    ((ViewHolder) holder).mContent4.setText("");
                    ((ViewHolder) holder).mContent5.setText("");
                    ((ViewHolder) holder).mContent6.setText("");
                    // Only a non-empty value overwrites the blank written just above, so missing
                    // KPIs show as empty cells.
                    if (!TextUtils.isEmpty(itemInfos.get(position).kpi2)) {
                        ((ViewHolder) holder).mContent1.setText(itemInfos.get(position).kpi2);
                    }
                    if (!TextUtils.isEmpty(itemInfos.get(position).kpi1)) {
                        ((ViewHolder) holder).mContent2.setText(itemInfos.get(position).kpi1);
                    }
                    if (!TextUtils.isEmpty(itemInfos.get(position).kpi8)) {
                        ((ViewHolder) holder).mContent3.setText(itemInfos.get(position).kpi8);
                    }
                    if (!TextUtils.isEmpty(itemInfos.get(position).kpi9)) {
                        ((ViewHolder) holder).mContent4.setText(itemInfos.get(position).kpi9);
                    }
                    if (!TextUtils.isEmpty(itemInfos.get(position).kpi5)) {
                        ((ViewHolder) holder).mContent5.setText(itemInfos.get(position).kpi5);
                    }
                    if (!TextUtils.isEmpty(itemInfos.get(position).kpi6)) {
                        ((ViewHolder) holder).mContent6.setText(itemInfos.get(position).kpi6);
                    }

                } else {
                    // Other sizes show the head count followed by the four type fields in cells 1
                    // to 5, with cell 6 hidden.
                    if (!TextUtils.isEmpty(itemInfos.get(position).factSize)) {
                        ((ViewHolder) holder).mContent1.setText(itemInfos.get(position).factSize);
                    }
                    if (!TextUtils.isEmpty(itemInfos.get(position).kpi8Type)) {
                        ((ViewHolder) holder).mContent2.setText(itemInfos.get(position).kpi8Type);
                    }
                    if (!TextUtils.isEmpty(itemInfos.get(position).kpi9Type)) {
                        ((ViewHolder) holder).mContent3.setText(itemInfos.get(position).kpi9Type);
                    }
                    if (!TextUtils.isEmpty(itemInfos.get(position).kpi5Type)) {
                        ((ViewHolder) holder).mContent4.setText(itemInfos.get(position).kpi5Type);
                    }
                    if (!TextUtils.isEmpty(itemInfos.get(position).kpi6Type)) {
                        ((ViewHolder) holder).mContent5.setText(itemInfos.get(position).kpi6Type);
                    }
                    ((ViewHolder) holder).mContent6.setVisibility(View.GONE);
                }
            } else if (type.equals("2")) {

                ((ViewHolder) holder).mContent6.setVisibility(View.GONE);
                ((ViewHolder) holder).mContent7.setVisibility(View.GONE);
                ((ViewHolder) holder).mContent5.setVisibility(View.GONE);
                if (size == 3) {

                    // Cell 5 is coloured even though it is hidden, so it has the right colour if a
                    // later bind shows it.
                    if (leveType == true) {
                        ((ViewHolder) holder).mContent1.setTextColor(context.getResources().getColor(R.color.newred));
                        ((ViewHolder) holder).mContent2.setTextColor(context.getResources().getColor(R.color.newred));
                        ((ViewHolder) holder).mContent3.setTextColor(context.getResources().getColor(R.color.newred));
                        ((ViewHolder) holder).mContent4.setTextColor(context.getResources().getColor(R.color.newred));
                        ((ViewHolder) holder).mContent5.setTextColor(context.getResources().getColor(R.color.newred));


                    } else {
                        ((ViewHolder) holder).mContent1.setTextColor(context.getResources().getColor(R.color.color2a2a2a));
                        ((ViewHolder) holder).mContent2.setTextColor(context.getResources().getColor(R.color.color2a2a2a));
                        ((ViewHolder) holder).mContent3.setTextColor(context.getResources().getColor(R.color.color2a2a2a));
                        ((ViewHolder) holder).mContent4.setTextColor(context.getResources().getColor(R.color.color2a2a2a));
                        ((ViewHolder) holder).mContent5.setTextColor(context.getResources().getColor(R.color.color2a2a2a));
                    }

                    ((ViewHolder) holder).mContent4.setVisibility(View.GONE);
                    // The study ratio is only shown when there is one.
                    if (!TextUtils.isEmpty(itemInfos.get(position).studyStatusRatio)) {
                        // A value that already has "%" is shown as is. Otherwise it is read as a
                        // fraction and scaled: "0.25" becomes 25.0 and then "25%". A non-numeric
                        // value makes Float.valueOf throw NumberFormatException.
                        if (itemInfos.get(position).studyStatusRatio.contains("%")) {
                            ((ViewHolder) holder).mContent2.setText(itemInfos.get(position).studyStatusRatio);
                        } else {
                            ((ViewHolder) holder).mContent2.setText(df.format(Float.valueOf(itemInfos.get(position).studyStatusRatio)*100) + "%");
                        }
                    }

                    // trainStatusRatio is read with no emptiness check, so this layout needs it
                    // present on every item.
                    if (itemInfos.get(position).trainStatusRatio.contains("%")) {
                        ((ViewHolder) holder).mContent3.setText(itemInfos.get(position).trainStatusRatio);
                    } else {
                        ((ViewHolder) holder).mContent3.setText(df.format(Float.valueOf(itemInfos.get(position).trainStatusRatio)*100) + "%");
                    }

                    if (!TextUtils.isEmpty(itemInfos.get(position).waitTodoStatusRatio)) {
                        if (itemInfos.get(position).waitTodoStatusRatio.contains("%")) {
                            ((ViewHolder) holder).mContent1.setText(itemInfos.get(position).waitTodoStatusRatio);
                        } else {
                            ((ViewHolder) holder).mContent1.setText(df.format(Float.valueOf(itemInfos.get(position).waitTodoStatusRatio) * 100) + "%");
                        }

                    }

                } else if (size == 5) {
                    // Size 5 puts the team name in cell 1 and the three ratios in cells 2 to 4. It
                    // uses the same red-for-leave colouring.
                    if (leveType == true) {
                        ((ViewHolder) holder).mContent1.setTextColor(context.getResources().getColor(R.color.newred));
                        ((ViewHolder) holder).mContent2.setTextColor(context.getResources().getColor(R.color.newred));
                        ((ViewHolder) holder).mContent3.setTextColor(context.getResources().getColor(R.color.newred));
                        ((ViewHolder) holder).mContent4.setTextColor(context.getResources().getColor(R.color.newred));
                        ((ViewHolder) holder).mContent5.setTextColor(context.getResources().getColor(R.color.newred));
                    } else {
                        ((ViewHolder) holder).mContent1.setTextColor(context.getResources().getColor(R.color.color2a2a2a));
                        ((ViewHolder) holder).mContent2.setTextColor(context.getResources().getColor(R.color.color2a2a2a));
                        ((ViewHolder) holder).mContent3.setTextColor(context.getResources().getColor(R.color.color2a2a2a));
                        ((ViewHolder) holder).mContent4.setTextColor(context.getResources().getColor(R.color.color2a2a2a));
                        ((ViewHolder) holder).mContent5.setTextColor(context.getResources().getColor(R.color.color2a2a2a));
                    }
                    ((ViewHolder) holder).mContent1.setText(itemInfos.get(position).teamName);
                    // The study ratio moves to cell 3 here, one place right of its spot in the
                    // size 3 layout.
                    if (!TextUtils.isEmpty(itemInfos.get(position).studyStatusRatio)) {

                        if (itemInfos.get(position).studyStatusRatio.contains("%")) {
                            ((ViewHolder) holder).mContent3.setText(itemInfos.get(position).studyStatusRatio);
                        } else {
                            ((ViewHolder) holder).mContent3.setText(df.format(Float.valueOf(itemInfos.get(position).studyStatusRatio)*100)+"%");
                        }


                    }

                    // As in size 3, trainStatusRatio is required, and it lands in cell 4.
                    if (itemInfos.get(position).trainStatusRatio.contains("%")) {
                        ((ViewHolder) holder).mContent4.setText(itemInfos.get(position).trainStatusRatio);
                    } else {
                        ((ViewHolder) holder).mContent4.setText(df.format(Float.valueOf(itemInfos.get(position).trainStatusRatio)*100)+"%");
                    }
                    if (!TextUtils.isEmpty(itemInfos.get(position).waitTodoStatusRatio)) {
                        if (itemInfos.get(position).waitTodoStatusRatio.contains("%")) {
                            ((ViewHolder) holder).mContent2.setText(itemInfos.get(position).waitTodoStatusRatio);

                        } else {
                            ((ViewHolder) holder).mContent2.setText(df.format(Float.valueOf(itemInfos.get(position).waitTodoStatusRatio) * 100) + "%");
                        }

                    }

                } else {
                    ((ViewHolder) holder).mContent4.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).mContent5.setVisibility(View.VISIBLE);
                    // General layout: head count, average study minutes ("0分钟" when empty), then
                    // three ratios. A ratio that already contains "%" is shown as is, as in the
                    // other layouts.
                    if (!TextUtils.isEmpty(itemInfos.get(position).factSize)) {
                        ((ViewHolder) holder).mContent1.setText(itemInfos.get(position).factSize);
                    }
                    // A value of "12" shows as "12分钟". Unlike the other cells, an empty value
                    // still writes text.
                    if (!TextUtils.isEmpty(itemInfos.get(position).avgStudyTime)) {
                        ((ViewHolder) holder).mContent2.setText(itemInfos.get(position).avgStudyTime + "分钟");
                    } else {
                        ((ViewHolder) holder).mContent2.setText("0分钟");
                    }
                    if (!TextUtils.isEmpty(itemInfos.get(position).waitTodoStatusRatio)) {
                        if (itemInfos.get(position).waitTodoStatusRatio.contains("%")) {
                            ((ViewHolder) holder).mContent3.setText(itemInfos.get(position).waitTodoStatusRatio);
                        } else {
                            ((ViewHolder) holder).mContent3.setText(df.format(Float.valueOf(itemInfos.get(position).waitTodoStatusRatio) * 100) + "%");
                        }
                    }
                    // The percent handling matches the other layouts: "0.8" is scaled to "80%".
                    if (!TextUtils.isEmpty(itemInfos.get(position).studyStatusRatio)) {
                        if (itemInfos.get(position).studyStatusRatio.contains("%")) {
                            ((ViewHolder) holder).mContent4.setText(itemInfos.get(position).studyStatusRatio);
                        } else {
                            ((ViewHolder) holder).mContent4.setText(df.format(Float.valueOf(itemInfos.get(position).studyStatusRatio)*100) +"%");
                        }
                    }
                    // Here train is checked for emptiness first, unlike in the size 3 and size 5
                    // layouts.
                    if (!TextUtils.isEmpty(itemInfos.get(position).trainStatusRatio)) {
                        if (itemInfos.get(position).trainStatusRatio.contains("%")) {
                            ((ViewHolder) holder).mContent5.setText(itemInfos.get(position).trainStatusRatio);
                        } else {
                            ((ViewHolder) holder).mContent5.setText(df.format(Float.valueOf(itemInfos.get(position).trainStatusRatio)*100) + "%");
                        }
                    }

                }


            }

        } else {
            // Logged when the list is empty. The bind still goes on to the height step below.
            Log.d("tag", "item==null");
        }


        // Visible rows get a fixed 30dp height; hidden rows collapse to zero height
        if (itemInfos.get(position).isvib) {
            holder.itemView.setVisibility(View.VISIBLE);
            // The existing layout params are changed in place and reapplied, so the row keeps its
            // own params type.
            ViewGroup.LayoutParams layoutPara = holder.itemView.getLayoutParams();
            layoutPara.height = Util.dip2px(context, 30);
            // Both branches set the width to the full screen width, whatever the parent's width.
            layoutPara.width = ScreenUtil.getScreenWidth(context);
            holder.itemView.setLayoutParams(layoutPara);
        } else {

            ViewGroup.LayoutParams layoutPara = holder.itemView.getLayoutParams();
            // Zero height together with GONE makes the hidden row take no space, even in a
            // recycled slot.
            layoutPara.height = 0;
            layoutPara.width = ScreenUtil.getScreenWidth(context);
            holder.itemView.setVisibility(View.GONE);
            holder.itemView.setLayoutParams(layoutPara);

        }

        ((ViewHolder) holder).mContent7.setVisibility(View.GONE);

    }


    @Override
    public int getItemCount() {
        // Counts the list directly, so refresh must never be passed null.
        return itemInfos.size();
    }


    /**
     * Its eight text fields are filled in the constructor by ButterKnife and are read by every
     * bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_content1)
        TextView mContent1;
        @BindView(R.id.tv_content2)
        TextView mContent2;
        @BindView(R.id.tv_content3)
        TextView mContent3;
        @BindView(R.id.tv_content4)
        TextView mContent4;
        @BindView(R.id.tv_content5)
        TextView mContent5;
        @BindView(R.id.tv_content6)
        TextView mContent6;
        @BindView(R.id.tv_content7)
        TextView mContent7;

        ViewHolder(View view) {
            super(view);
            // Looks up each annotated id in the row view. It fails if any of them is missing from
            // item_teamdata_report.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Can be set or replaced at any time, because rows read the field only when tapped.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Receives the adapter position captured when the tapped row was last bound.
     */
    public interface OnItemClickListener {
        void onItemClick(int position); //点击回调事件
    }

    /**
     * viewtype tells which view inside a row was tapped, as passed to ViewClikListener.
     */
    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

    /**
     * Keeps the caller's list itself and redraws every row. Later changes to that list show only
     * after another notify.
     */
    public void refresh(List<ClassInfo.Info> infos) {
        itemInfos = infos;
        notifyDataSetChanged();
    }

    /**
     * The raw list is passed to the base class and also kept here. Its elements must be
     * ClassInfo.Info, or binding fails when it reads an item.
     */
    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        itemInfos = datas;
        notifyDataSetChanged();
    }


    /**
     * Fixes a position and view type at construction and forwards both on click, with no null
     * check on the listener.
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
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }


}
