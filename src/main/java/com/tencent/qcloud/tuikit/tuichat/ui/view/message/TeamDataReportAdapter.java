/*
 * Binds rows of a team data report, one ClassInfoBean.Info per row, into a RecyclerView whose rows
 * each have a name cell and up to seven content TextViews. The type and size given to the
 * constructor fix which record fields go to which columns, which columns are hidden, and whether
 * ratio values are turned into percentages. A row is drawn in red when its record marks leave, and
 * a row whose isvib flag is false is collapsed to zero height. The list is replaced through
 * setDatas or refresh, which both redraw everything, and getItemCount shows at most three rows
 * while isOpen is false. Click listeners are stored in public fields and wrapped by the inner
 * ViewClikListener.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.ClassInfoBean;
import com.tencent.qcloud.tuikit.tuichat.util.FileUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class TeamDataReportAdapter extends RecyclerView.Adapter {
    /**
     * Starts as an empty list so getItemCount returns 0 before any data is set; setDatas and
     * refresh replace it with the caller's list itself.
     */
    private List<ClassInfoBean.Info> itemInfos = new ArrayList<>();
    private Context context;
    /**
     * Recomputed at the start of every bind from the current record's leaveType, so it only
     * describes the row being bound and carries no meaning between calls.
     */
    private boolean leveType = false;//自己是否请假

    /**
     * While false, getItemCount caps the list at three rows.
     */
    private boolean isOpen = false;
    /**
     * Together with type, picks the column layout in onBindViewHolder: 5 with type "1" gives six
     * KPI columns, while 3 or 5 with type "2" give the short ratio layouts; any other value falls
     * into each branch's default layout.
     */
    private int size;


    /**
     * Compared with equals in onBindViewHolder, so it must be non-null; only "1" and "2" fill
     * content columns, and any other value leaves only the name cell bound.
     */
    private String type;

    /**
     * Stores the layout selectors only; the data arrives later through setDatas or refresh.
     */
    public TeamDataReportAdapter(Context context, String type, int size) {
        this.context = context;
        this.type = type;
        this.size = size;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates each row from item_teamdata_report without attaching it, so RecyclerView adds
        // it itself; every row uses this one layout and viewType is not read.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teamdata_report, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Fills one row: the name cell, then the content columns for the current type and size, then
     * the row height from isvib. Content views are only written when their field is non-empty, so
     * an empty field leaves whatever text the recycled view already showed.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // All formatting runs only while the list has entries.
        if (itemInfos != null && itemInfos.size() > 0) {
            // The pattern has no fraction digits, so a ratio is rounded to a whole percent with
            // DecimalFormat's default half-even rounding: "0.125" gives 12.5, which formats as
            // "12".
            DecimalFormat df = new DecimalFormat("######0");

            // Only the exact string "1" marks leave; null, empty or any other value counts as not
            // on leave.
            if (!TextUtils.isEmpty(itemInfos.get(position).leaveType) && itemInfos.get(position).leaveType.equals("1")) {
                leveType = true;
            } else {
                leveType = false;
            }
            // Alternating backgrounds: even positions (0, 2, ...) get the light input colour and
            // odd positions get white.
            if (position % 2 == 0) {
                holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.chat_input_layout_bg_light));
            } else {
                holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
            // A record with a nickname shows it, in red with a second-line marker when on leave;
            // otherwise the team name is shown in the normal colour.
            if (!TextUtils.isEmpty(itemInfos.get(position).nickname)) {
                if (leveType) {
                    ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).nickname + "\n(请假)");
                    ((ViewHolder) holder).mTvName.setTextColor(context.getResources().getColor(R.color.newred));

                } else {
                    ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).nickname);
                    ((ViewHolder) holder).mTvName.setTextColor(context.getResources().getColor(R.color.black_font_color));

                }
            } else {
                ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).teamName);
                ((ViewHolder) holder).mTvName.setTextColor(context.getResources().getColor(R.color.black_font_color));
            }

            // Type "1" shows KPI values as stored, with no percent conversion.
            if (type.equals("1")) {

                // The six-column layout, with all six content colours reset on every bind so a
                // recycled row does not keep a red colour from a record on leave.
                if (size == 5) {
                    if (leveType) {
                        ((ViewHolder) holder).mContent1.setTextColor(context.getResources().getColor(R.color.newred));
                        ((ViewHolder) holder).mContent2.setTextColor(context.getResources().getColor(R.color.newred));
                        ((ViewHolder) holder).mContent3.setTextColor(context.getResources().getColor(R.color.newred));
                        ((ViewHolder) holder).mContent4.setTextColor(context.getResources().getColor(R.color.newred));
                        ((ViewHolder) holder).mContent5.setTextColor(context.getResources().getColor(R.color.newred));
                        ((ViewHolder) holder).mContent6.setTextColor(context.getResources().getColor(R.color.newred));
                    } else {
                        ((ViewHolder) holder).mTvName.setTextColor(context.getResources().getColor(R.color.black_font_color));

                        ((ViewHolder) holder).mContent1.setTextColor(context.getResources().getColor(R.color.black_font_color));
                        ((ViewHolder) holder).mContent2.setTextColor(context.getResources().getColor(R.color.black_font_color));
                        ((ViewHolder) holder).mContent3.setTextColor(context.getResources().getColor(R.color.black_font_color));
                        ((ViewHolder) holder).mContent4.setTextColor(context.getResources().getColor(R.color.black_font_color));
                        ((ViewHolder) holder).mContent5.setTextColor(context.getResources().getColor(R.color.black_font_color));
                        ((ViewHolder) holder).mContent6.setTextColor(context.getResources().getColor(R.color.black_font_color));
                    }
                    // The columns are not in field order: kpi2, kpi1, kpi8, kpi9, kpi5, kpi6 fill
                    // columns one to six.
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
                    // The other type "1" layout shows factSize and four typed KPI fields in
                    // columns one to five and hides the sixth column; text colours are not set
                    // here.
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
                // Columns 5 to 7 were hidden just above; this layout also hides column 4, so only
                // columns 1 to 3 show the waitTodo, study and train ratios.
                if (size == 3) {
                    if (leveType) {
                        ((ViewHolder) holder).mContent1.setTextColor(context.getResources().getColor(R.color.newred));
                        ((ViewHolder) holder).mContent2.setTextColor(context.getResources().getColor(R.color.newred));
                        ((ViewHolder) holder).mContent3.setTextColor(context.getResources().getColor(R.color.newred));
                        ((ViewHolder) holder).mContent4.setTextColor(context.getResources().getColor(R.color.newred));
                        ((ViewHolder) holder).mContent5.setTextColor(context.getResources().getColor(R.color.newred));
                    } else {
                        ((ViewHolder) holder).mContent1.setTextColor(context.getResources().getColor(R.color.black_font_color));
                        ((ViewHolder) holder).mContent2.setTextColor(context.getResources().getColor(R.color.black_font_color));
                        ((ViewHolder) holder).mContent3.setTextColor(context.getResources().getColor(R.color.black_font_color));
                        ((ViewHolder) holder).mContent4.setTextColor(context.getResources().getColor(R.color.black_font_color));
                        ((ViewHolder) holder).mContent5.setTextColor(context.getResources().getColor(R.color.black_font_color));
                    }
                    ((ViewHolder) holder).mContent4.setVisibility(View.GONE);
                    // The study ratio is shown only when there is one.
                    if (!TextUtils.isEmpty(itemInfos.get(position).studyStatusRatio)) {
                        // A ratio is shown as is when it already has "%"; otherwise it must parse
                        // as a float fraction and is scaled by 100, so "0.5" becomes "50%".
                        if (itemInfos.get(position).studyStatusRatio.contains("%")) {
                            ((ViewHolder) holder).mContent2.setText(itemInfos.get(position).studyStatusRatio);
                        } else {
                            ((ViewHolder) holder).mContent2.setText((df.format(Float.valueOf(itemInfos.get(position).studyStatusRatio) * 100)) + "%");
                        }
                    }
                    // Unlike the other two ratios, trainStatusRatio is read without an emptiness
                    // check, so it is expected to be non-null here.
                    if (itemInfos.get(position).trainStatusRatio.contains("%")) {
                        ((ViewHolder) holder).mContent3.setText(itemInfos.get(position).trainStatusRatio);
                    } else {
                        ((ViewHolder) holder).mContent3.setText((df.format(Float.valueOf(itemInfos.get(position).trainStatusRatio) * 100)) + "%");
                    }


                    // Filled last but placed first: the waitTodo ratio goes to column 1, ahead of
                    // the study and train ratios.
                    if (!TextUtils.isEmpty(itemInfos.get(position).waitTodoStatusRatio)) {
                        if (itemInfos.get(position).waitTodoStatusRatio.contains("%")) {
                            ((ViewHolder) holder).mContent1.setText(itemInfos.get(position).waitTodoStatusRatio);
                        } else {
                            ((ViewHolder) holder).mContent1.setText((df.format(Float.valueOf(itemInfos.get(position).waitTodoStatusRatio) * 100)) + "%");
                        }
                    }
                } else if (size == 5) {
                    // This layout puts the team name in column 1, then the waitTodo, study and
                    // train ratios in columns 2 to 4; column 5 stays hidden from the start of the
                    // branch.
                    if (leveType) {
                        ((ViewHolder) holder).mContent1.setTextColor(context.getResources().getColor(R.color.newred));
                        ((ViewHolder) holder).mContent2.setTextColor(context.getResources().getColor(R.color.newred));
                        ((ViewHolder) holder).mContent3.setTextColor(context.getResources().getColor(R.color.newred));
                        ((ViewHolder) holder).mContent4.setTextColor(context.getResources().getColor(R.color.newred));
                        ((ViewHolder) holder).mContent5.setTextColor(context.getResources().getColor(R.color.newred));
                    } else {
                        ((ViewHolder) holder).mContent1.setTextColor(context.getResources().getColor(R.color.black_font_color));
                        ((ViewHolder) holder).mContent2.setTextColor(context.getResources().getColor(R.color.black_font_color));
                        ((ViewHolder) holder).mContent3.setTextColor(context.getResources().getColor(R.color.black_font_color));
                        ((ViewHolder) holder).mContent4.setTextColor(context.getResources().getColor(R.color.black_font_color));
                        ((ViewHolder) holder).mContent5.setTextColor(context.getResources().getColor(R.color.black_font_color));
                    }
                    ((ViewHolder) holder).mContent1.setText(itemInfos.get(position).teamName);

                    // Same percent rule as above, one column further right because column 1 holds
                    // the team name.
                    if (!TextUtils.isEmpty(itemInfos.get(position).studyStatusRatio)) {
                        if (itemInfos.get(position).studyStatusRatio.contains("%")) {
                            ((ViewHolder) holder).mContent3.setText(itemInfos.get(position).studyStatusRatio);
                        } else {
                            ((ViewHolder) holder).mContent3.setText((df.format(Float.valueOf(itemInfos.get(position).studyStatusRatio) * 100)) + "%");
                        }
                    }
                    // As in the size 3 layout, the train ratio is read without an emptiness check.
                    if (itemInfos.get(position).trainStatusRatio.contains("%")) {
                        ((ViewHolder) holder).mContent4.setText(itemInfos.get(position).trainStatusRatio);
                    } else {
                        ((ViewHolder) holder).mContent4.setText((df.format(Float.valueOf(itemInfos.get(position).trainStatusRatio) * 100)) + "%");
                    }


                    // The waitTodo ratio goes to column 2, right after the team name.
                    if (!TextUtils.isEmpty(itemInfos.get(position).waitTodoStatusRatio)) {
                        if (itemInfos.get(position).waitTodoStatusRatio.contains("%")) {
                            ((ViewHolder) holder).mContent2.setText(itemInfos.get(position).waitTodoStatusRatio);
                        } else {
                            ((ViewHolder) holder).mContent2.setText((df.format(Float.valueOf(itemInfos.get(position).waitTodoStatusRatio) * 100)) + "%");
                        }
                    }
                } else {
                    ((ViewHolder) holder).mContent4.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).mContent5.setVisibility(View.VISIBLE);

                    // factSize, average study minutes, then the waitTodo, study and train ratios.
                    // A ratio that already contains "%" is shown as is, as in the other branches.
                    if (!TextUtils.isEmpty(itemInfos.get(position).factSize)) {
                        ((ViewHolder) holder).mContent1.setText(itemInfos.get(position).factSize);
                    }

                    // An empty average study time still writes a zero value with the minutes
                    // suffix, so this column always gets fresh text.
                    if (!TextUtils.isEmpty(itemInfos.get(position).avgStudyTime)) {
                        ((ViewHolder) holder).mContent2.setText(itemInfos.get(position).avgStudyTime + "分钟");
                    } else {
                        ((ViewHolder) holder).mContent2.setText("0分钟");
                    }
                    // The three ratios go to columns 3 to 5 in the order waitTodo, study, train;
                    // columns 4 and 5 were made visible again just above because this branch's
                    // opening hid column 5 on the same holder.
                    if (!TextUtils.isEmpty(itemInfos.get(position).waitTodoStatusRatio)) {
                        if (itemInfos.get(position).waitTodoStatusRatio.contains("%")) {
                            ((ViewHolder) holder).mContent3.setText(itemInfos.get(position).waitTodoStatusRatio);
                        } else {
                            ((ViewHolder) holder).mContent3.setText((df.format(Float.valueOf(itemInfos.get(position).waitTodoStatusRatio) * 100)) + "%");
                        }
                    }
                    if (!TextUtils.isEmpty(itemInfos.get(position).studyStatusRatio)) {
                        if (itemInfos.get(position).studyStatusRatio.contains("%")) {
                            ((ViewHolder) holder).mContent4.setText(itemInfos.get(position).studyStatusRatio);
                        } else {
                            ((ViewHolder) holder).mContent4.setText((df.format(Float.valueOf(itemInfos.get(position).studyStatusRatio) * 100)) + "%");
                        }
                    }
                    // Here the train ratio gets the same emptiness check as the other ratios.
                    if (!TextUtils.isEmpty(itemInfos.get(position).trainStatusRatio)) {
                        if (itemInfos.get(position).trainStatusRatio.contains("%")) {
                            ((ViewHolder) holder).mContent5.setText(itemInfos.get(position).trainStatusRatio);
                        } else {
                            ((ViewHolder) holder).mContent5.setText((df.format(Float.valueOf(itemInfos.get(position).trainStatusRatio) * 100)) + "%");
                        }
                    }
                }
            }
        } else {
            // Logs only; no row content is written when the list is empty.
            Log.d("tag", "item==null");
        }

        // Runs for every row whatever the type: a visible row gets a fixed 30 dp height, and
        // setting it here also restores a recycled holder that an earlier record had collapsed.
        if (itemInfos.get(position).isvib) {
            holder.itemView.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            lp.height = FileUtil.dip2px(context, 30);
            holder.itemView.setLayoutParams(lp);
        } else {
            // A hidden row is collapsed by both zeroing its layout height and setting it GONE, so
            // it takes no space in the list.
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            lp.height = 0;
            holder.itemView.setVisibility(View.GONE);
            holder.itemView.setLayoutParams(lp);
        }
        ((ViewHolder) holder).mContent7.setVisibility(View.GONE);

    }

    /**
     * With isOpen false the count is min(size, 3): five records show three rows and two records
     * show two.
     */
    @Override
    public int getItemCount() {
        if (isOpen) {
            return itemInfos.size();
        } else {
            if (itemInfos.size() > 3) {
                return 3;
            } else {
                return itemInfos.size();
            }
        }
    }

    /**
     * Looks up the name view and the seven content views once per inflated row, so binding only
     * casts the holder and sets text, colour and visibility.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTvName, mContent1, mContent2, mContent3, mContent4, mContent5, mContent6, mContent7;


        ViewHolder(View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_name);
            mContent1 = itemView.findViewById(R.id.tv_content1);
            mContent2 = itemView.findViewById(R.id.tv_content2);
            mContent3 = itemView.findViewById(R.id.tv_content3);
            mContent4 = itemView.findViewById(R.id.tv_content4);
            mContent5 = itemView.findViewById(R.id.tv_content5);
            mContent6 = itemView.findViewById(R.id.tv_content6);
            mContent7 = itemView.findViewById(R.id.tv_content7);

        }

    }

    /**
     * Takes a raw List, but onBindViewHolder reads each element as ClassInfoBean.Info, so the
     * elements must be of that type; a full redraw follows.
     */
    public void setDatas(List itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * Public so callers can set it directly as well as through the setter.
     */
    public TeamDataReportAdapter.OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Only stores the listener.
     */
    public void setOnItemClickListener(TeamDataReportAdapter.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Click handler bound to one position and view type; each click forwards both to the listener
     * it was built with.
     */
    class ViewClikListener implements View.OnClickListener {
        int position;
        OnItemViewClickListener onItemViewClickListener;
        int viewtype;

        /**
         * The listener is passed in and not read from the adapter field, so it is fixed when the
         * handler is created.
         */
        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View view) {
            // The listener must be non-null by the time of the click.
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

    /**
     * Public so callers can set it directly as well as through setOnItemViewClickListener.
     */
    public OnItemViewClickListener onItemViewClickListener;

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewType);
    }

    /**
     * Only stores the listener.
     */
    public void setOnItemViewClickListener(OnItemViewClickListener listener) {
        this.onItemViewClickListener = listener;
    }

    /**
     * Typed counterpart of setDatas: it also stores the given list itself and redraws every row.
     */
    public void refresh(List<ClassInfoBean.Info> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }
}
