/*
 * Binds a list of TrackInfo records into report rows, each with a colour-prefixed title, an
 * optional allowed time window, and finish-time text built from the record's child entries.
 * setDatas stores the list and redraws everything. onCreateViewHolder inflates item_task_report,
 * and ViewHolder finds the three text views. onBindViewHolder fills those views for each position
 * and sends row taps to the listener set through the OnItemClickListener overload.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.personalins.info.TrackInfo;
import com.ellavik.neiquan.personalins.util.TimeUtil;

import java.util.List;

public class TaskReportAdapter extends BaseRecycleViewAdapter {
    /**
     * Stays null until setDatas runs, and getItemCount and onBindViewHolder read it without a null
     * check, so data must be set before the RecyclerView asks for items.
     */
    private List<TrackInfo> itemInfos;
    private Context context;
    public SalePositionAdapter.OnItemClickListener onItemClickListener;
    private OnItemClickListener mOnItemClickListener;

    /**
     * The same context inflates rows and resolves the span colours in onBindViewHolder.
     */
    public TaskReportAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder;
        // Passing the parent with attach=false gives the row the parent's layout params and leaves
        // adding the view to the RecyclerView.
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_task_report, parent, false);
        viewHolder = new ViewHolder(convertView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final TrackInfo itemInfo = itemInfos.get(position);
        // The click listener is replaced on every bind and keeps the position it was bound with; a
        // tap does nothing while no listener is set.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
        // Rows with an empty finishType get empty title, time and finish text in this pass.
        if (!TextUtils.isEmpty(itemInfo.finishType)) {
            // The span end matches the prefix length: "(未完成)" has 5 characters, so it gets 0..5,
            // while "(正常)" and "(异常)" have 4 and get 0..4. A finishType other than "1", "2" or "3"
            // leaves the title as the previous bind of this recycled holder set it.
            if (itemInfo.finishType.equals("1")) {
                String taskMame = "(未完成)" + itemInfo.taskDetailsTitle;
                SpannableString spannableString = new SpannableString(taskMame);
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.newred)), 0, 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                viewHolder.tvTitle.setText(spannableString);
            } else if (itemInfo.finishType.equals("2")) {
                String taskMame = "(正常)" + itemInfo.taskDetailsTitle;
                SpannableString spannableString = new SpannableString(taskMame);
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.newgreen333)), 0, 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                viewHolder.tvTitle.setText(spannableString);
            } else if (itemInfo.finishType.equals("3")) {
                String taskMame = "(异常)" + itemInfo.taskDetailsTitle;
                SpannableString spannableString = new SpannableString(taskMame);
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.achieve_ju)), 0, 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                viewHolder.tvTitle.setText(spannableString);
            }

            // Both start and end must be non-empty; each is parsed with Long.valueOf, which throws
            // NumberFormatException on text that is not a whole number.
            if (!TextUtils.isEmpty(itemInfo.startTime) && !TextUtils.isEmpty(itemInfo.endTime)) {
                viewHolder.tvStipulateTime.setVisibility(View.VISIBLE);
                viewHolder.tvStipulateTime.setText("规定时间：" + TimeUtil.getTimeByMillHHSecond(Long.valueOf(itemInfo.startTime)) + "~" + TimeUtil.getTimeByMillHHSecond(Long.valueOf(itemInfo.endTime)));
            } else {
                viewHolder.tvStipulateTime.setVisibility(View.GONE);
            }
            // This label is kept only when there is a single child; the multi-child loop discards
            // it on its first pass.
            String timeFinish = "完成时间：";
            viewHolder.tvFinishTime.setVisibility(View.VISIBLE);
            if (itemInfo.childInfoList != null) {
                // With more than one child, text is rebuilt from "" and every usable child adds
                // its own line starting with "\n". For example, two children with createdTime A
                // and B give "\n完成时间：A\n完成时间：B", so the text opens with a blank line.
                if (itemInfo.childInfoList.size() > 1) {
                    for (int i = 0; i < itemInfo.childInfoList.size(); i++) {
                        if (i == 0) {
                            timeFinish = "";
                        }
                        // createdTime takes priority. Otherwise a child needs both dtCreat and
                        // useTime, although the text then shows userStudyTimeFormat. A child with
                        // none of these adds nothing.
                        if (!TextUtils.isEmpty(itemInfo.childInfoList.get(i).createdTime)) {
                            // Only records whose type is "6" append the child's examNum after the
                            // time.
                            if (!TextUtils.isEmpty(itemInfo.type) && itemInfo.type.equals("6")) {
                                timeFinish = timeFinish + "\n完成时间：" + TimeUtil.getTimeByMMEDDNOyhms(Long.valueOf(itemInfo.childInfoList.get(i).createdTime)) + "    得分：" + itemInfo.childInfoList.get(i).examNum;
                            } else {
                                timeFinish = timeFinish + "\n完成时间：" + TimeUtil.getTimeByMMEDDNOyhms(Long.valueOf(itemInfo.childInfoList.get(i).createdTime));
                            }

                        } else if (!TextUtils.isEmpty(itemInfo.childInfoList.get(i).dtCreat) && !TextUtils.isEmpty(itemInfo.childInfoList.get(i).useTime)) {
                            timeFinish = timeFinish + "\n于" + TimeUtil.getTimeByMMEDDNOyhms(Long.valueOf(itemInfo.childInfoList.get(i).dtCreat)) + "完成 用时" + itemInfo.childInfoList.get(i).userStudyTimeFormat;
                        }
                    }
                } else if (itemInfo.childInfoList.size() > 0 && itemInfo.childInfoList.get(0) != null) {
                    if (!TextUtils.isEmpty(itemInfo.childInfoList.get(0).createdTime)) {
                        if (!TextUtils.isEmpty(itemInfo.type) && itemInfo.type.equals("6")) {
                            timeFinish = timeFinish + TimeUtil.getTimeByMMEDDNOyhms(Long.valueOf(itemInfo.childInfoList.get(0).createdTime)) + "    得分：" + itemInfo.childInfoList.get(0).examNum;
                        } else {
                            timeFinish = timeFinish + TimeUtil.getTimeByMMEDDNOyhms(Long.valueOf(itemInfo.childInfoList.get(0).createdTime));
                        }
                    } else if (!TextUtils.isEmpty(itemInfo.childInfoList.get(0).dtCreat) && !TextUtils.isEmpty(itemInfo.childInfoList.get(0).useTime)) {
                        // This branch assigns instead of appending, so the text becomes "\n于…完成
                        // 用时…" without the "完成时间：" label.
                        timeFinish = "\n于" + TimeUtil.getTimeByMMEDDNOyhms(Long.valueOf(itemInfo.childInfoList.get(0).dtCreat)) + "完成 用时" + itemInfo.childInfoList.get(0).userStudyTimeFormat;
                    }
                } else {
                    // An empty list hides the view, but the setText below still writes the bare
                    // label into it.
                    viewHolder.tvFinishTime.setVisibility(View.GONE);
                }
                // This runs for all three list branches, including the hidden empty-list case.
                viewHolder.tvFinishTime.setText(timeFinish);
            } else {
                viewHolder.tvFinishTime.setVisibility(View.GONE);
            }
        } else {
            // Texts are cleared, but visibility stays as the previous bind of this recycled holder
            // left it.
            viewHolder.tvTitle.setText("");
            viewHolder.tvStipulateTime.setText("");
            viewHolder.tvFinishTime.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }


    /**
     * This overload stores a listener of SalePositionAdapter's type in the public field; row taps
     * do not go through it.
     */
    public void setOnItemClickListener(SalePositionAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Row taps in onBindViewHolder call only this listener.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * Caches the three text views of item_task_report so that binding does not look them up again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTitle;
        private TextView tvStipulateTime;
        private TextView tvFinishTime;

        public ViewHolder(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvStipulateTime = (TextView) view.findViewById(R.id.tv_stipulate_time);
            tvFinishTime = (TextView) view.findViewById(R.id.tv_finish_time);
        }
    }
}
