/*
 * Shows a list of task entries in a RecyclerView. Each row is built from a TeamInfo.Info item and
 * the item_tracelist_details layout held by ViewHolder. onBindViewHolder fills the title, body,
 * source badge, icon and progress label from the item, and attaches a click handler only when the
 * item has a type. The mode passed at construction decides what a click does. In "task" mode it
 * flips the item's isCheck flag and reports the position to the registered listener; otherwise it
 * stores ids on the MyApplication instance and starts the activity matching the type.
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

import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.AnalysisActivity;
import com.ellavik.neiquan.personalins.activity.MySpeechActivity;
import com.ellavik.neiquan.personalins.activity.MyTapeActivity;
import com.ellavik.neiquan.personalins.activity.PromoteActivity;
import com.ellavik.neiquan.personalins.activity.SpeechPracticeReportActivity;
import com.ellavik.neiquan.personalins.activity.TestQuestionActivity;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.util.LogUtil;

import java.text.SimpleDateFormat;
import java.util.List;

public class TaskTraceListAdapter extends RecyclerView.Adapter {


    /**
     * Used for inflation, for resources and as the start context for every activity launched from
     * a click.
     */
    private Context context;
    /**
     * Backing list, indexed directly by adapter position; the adapter keeps the reference it is
     * given, so isCheck flips made on click are seen by anyone else holding the same list.
     */
    private List<TeamInfo.Info> saleItemInfos;
    /**
     * Receives the position of each toggled row in "task" mode; if it stays null, toggles still
     * happen but nobody is told.
     */
    private OnItemClickListener mOnItemClickListener;
    /**
     * Overwritten by the constructor; every check on it uses TextUtils.isEmpty, so a null mode
     * behaves like a non-task mode instead of throwing.
     */
    private String mode="";


    /**
     * mode picks what a click does. "task" turns a click into a selection toggle, and any other
     * value opens the task.
     */
    public TaskTraceListAdapter(Context context, List<TeamInfo.Info> saleItemInfos, String mode) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
        this.mode=mode;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout's params resolve against it.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tracelist_details,
                parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Rows are recycled, so the previous click handler and label are cleared first; otherwise
        // an item without a type would keep a stale handler that opens some other task.
        final ViewHolder vh = (ViewHolder) holder;
        vh.itemView.setOnClickListener(null);
        vh.tvLabel.setText("");
        final TeamInfo.Info saleItemInfo = saleItemInfos.get(position);
        // A null entry leaves the row with only the cleared listener and label, and the other
        // views keep whatever they showed before.
        if (saleItemInfo!=null){

            vh.groupName.setText(saleItemInfo.taskDetailsTitle);
            vh.tvContent.setText(saleItemInfo.taskDetailsInfo);

            // packageType selects a source badge: "0", "2" and "4" each set their own text and
            // coloured circle drawable, while an empty value hides the badge.
            if (!TextUtils.isEmpty(saleItemInfo.packageType)){
                vh.tvTaskType.setVisibility(View.VISIBLE);
               if (saleItemInfo.packageType.equals("0")){
                   vh.tvTaskType.setText("系统");
                   vh.tvTaskType.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_red));
               }else if (saleItemInfo.packageType.equals("2")){
                   vh.tvTaskType.setText("组长");
                   vh.tvTaskType.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_blue));
               }else if (saleItemInfo.packageType.equals("4")){
                   vh.tvTaskType.setText("自定义");
                   vh.tvTaskType.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_yellow));
               }
            }else {
                vh.tvTaskType.setVisibility(View.GONE);
            }


            // The check icon is drawn from isCheck only in "task" mode, so a rebind after
            // refresh() shows the current selection.
            if (!TextUtils.isEmpty(mode) && mode.equals("task")){
                if (saleItemInfo.isCheck){
                    vh.ivPaper.setImageDrawable(context.getResources().getDrawable(R.mipmap.check_yes));
                }else {
                    vh.ivPaper.setImageDrawable(context.getResources().getDrawable(R.mipmap.check_no));

                }
            }

            // Every row with a type starts with a "done/target" label; for example, fackNum "3"
            // and standardNum "5" give "3/5". The switch below then adjusts the icon and label per
            // type.
            if (!TextUtils.isEmpty(saleItemInfo.type)){

                vh.tvLabel.setText(saleItemInfo.fackNum+"/"+saleItemInfo.standardNum);
                switch (saleItemInfo.type){

                    case "6":
                        // Test rows (type "6") append a score unit, so the same numbers read as
                        // "3/5" followed by that suffix.
                        vh.tvLabel.setText(saleItemInfo.fackNum+"/"+saleItemInfo.standardNum+"分");
                        vh.ivContent.setImageDrawable(context.getResources().getDrawable(R.mipmap.kaoshi_daguan));
                        vh.groupName.setText("技能测试");
                        break;
                    case "3":
                        vh.ivContent.setImageDrawable(context.getResources().getDrawable(R.mipmap.luyinfenxi_daguan));
                        vh.groupName.setText("录音分析");
                        break;
                    case "4":
                        vh.ivContent.setImageDrawable(context.getResources().getDrawable(R.mipmap.list_icon_huashu));
                        vh.groupName.setText("话术背诵");
                        break;
                    case "5":

                        vh.ivContent.setImageDrawable(context.getResources().getDrawable(R.mipmap.list_icon_zhineng));
                        vh.groupName.setText("智能陪练");
                        break;
                    case "2":
                        vh.ivContent.setImageDrawable(context.getResources().getDrawable(R.mipmap.luyin_daguan));
                        vh.groupName.setText("自我录音");
                        break;
                    case "1":
                        vh.ivContent.setImageDrawable(context.getResources().getDrawable(R.mipmap.huashu_daguan));
                        vh.groupName.setText("话术演练");
                        break;
                    // Type "13" replaces the count with a filled or not-filled label: fackNum "2"
                    // parses to 2 and gives the filled text, while "0" or an empty value gives the
                    // other. A fackNum that is not a whole number makes Long.valueOf throw
                    // NumberFormatException.
                    case "13":
                        if (!TextUtils.isEmpty(saleItemInfo.fackNum)){
                            if (Long.valueOf(saleItemInfo.fackNum)>0){
                                vh.tvLabel.setText("已填写");
                            }else {
                                vh.tvLabel.setText("未填写");
                            }
                        }else {
                            vh.tvLabel.setText("未填写");

                        }
                        break;
                    default:
                        break;
                }
                vh.groupName.setText(saleItemInfo.taskDetailsTitle);

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // The listener is set only inside the type check, so rows without a type are not
            // clickable after the reset above.
            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // In "task" mode a click toggles the item's selection instead of opening it
                    if (!TextUtils.isEmpty(mode) && mode.equals("task")){

                        // The icon is swapped directly on this holder and the flag is changed on
                        // the shared item, so the visible row needs no notify call.
                        if (saleItemInfo.isCheck){
                            vh.ivPaper.setImageDrawable(context.getResources().getDrawable(R.mipmap.check_no));
                            saleItemInfo.isCheck=false;


                        }else {
                            vh.ivPaper.setImageDrawable(context.getResources().getDrawable(R.mipmap.check_yes));
                            saleItemInfo.isCheck=true;
                        }
                        if (mOnItemClickListener != null ) {
                            // Reports the position captured at bind time, not one re-read from the
                            // holder.
                            mOnItemClickListener.onItemClick1((position));
                        }
                    }else {
                        // Every launch first records the child task id on the application object,
                        // where the started screens can read it.
                        MyApplication.getIntance().taskId = saleItemInfo.taskChildId;

                        // A type with no case here only sets taskId and opens nothing.
                        switch (saleItemInfo.type){
                            case "1":

                                MySpeechActivity.startIntent(context, "task", saleItemInfo.taskChildId);

                                break;
                            case "2":
                                MyTapeActivity.startIntent(context,"task",saleItemInfo.taskChildId);
                                break;
                            case "3":
                                // With a targetId the analysis screen is opened for that target as
                                // well; without one, only the task id is passed.
                                if (!TextUtils.isEmpty(saleItemInfo.targetId)){
                                    AnalysisActivity.startIntent(context,"task",saleItemInfo.taskChildId,saleItemInfo.targetId);
                                }else {
                                    AnalysisActivity.startIntent(context,"task",saleItemInfo.taskChildId);
                                }
                                break;
                            case "4":
                                if (!TextUtils.isEmpty(saleItemInfo.targetId)){
                                    SpeechPracticeReportActivity.startIntent(context, "1", saleItemInfo.targetId, saleItemInfo.taskDetailsTitle, "");
                                }else {
                                    SpeechPracticeReportActivity.startIntent(context, "1", saleItemInfo.targetId, saleItemInfo.taskDetailsTitle, "");
                                }

                                break;
                            case "5":
                                if (!TextUtils.isEmpty(saleItemInfo.targetId)){
                                    SpeechPracticeReportActivity.startIntent(context, "2", saleItemInfo.targetId, saleItemInfo.taskDetailsTitle, "");
                                }else {
                                    SpeechPracticeReportActivity.startIntent(context, "2", saleItemInfo.targetId, saleItemInfo.taskDetailsTitle, "");
                                }

                                break;
                            case "6":
                                // Tests also need the study type and target id stored on the
                                // application object before TestQuestionActivity starts.
                                MyApplication.getIntance().studyId=saleItemInfo.studyType;
                                MyApplication.getIntance().id=saleItemInfo.targetId;
                                TestQuestionActivity.startIntent(context,saleItemInfo.targetId,"task");
                                break;
                            case  "13":
                                LogUtil.i("remark=="+saleItemInfo.remark);
                                // Type "13" passes remark and the item id, rather than
                                // taskChildId, to the next screen.
                                PromoteActivity.startIntent(context,"task",saleItemInfo.remark,saleItemInfo.id,"","task");
                                break;

                        }
                    }

                }
            });
            }
        }
    }

    @Override
    public int getItemCount() {
        // One row per list entry, null entries included.
        return saleItemInfos.size();
    }


    /**
     * Holds the six views of one row so that binding does not look them up again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView groupName,tvTaskType, tvContent, tvLabel;
        public ImageView ivContent,ivPaper;

        public ViewHolder(View view) {
            super(view);

            groupName = (TextView) view.findViewById(R.id.item_track_info_paper);
            tvContent = (TextView) view.findViewById(R.id.tv_paper_content);
            ivContent = (ImageView) view.findViewById(R.id.imageview_paper);
            tvLabel = (TextView) view.findViewById(R.id.tv_paper_lable);
            tvTaskType = (TextView) view.findViewById(R.id.tv_tasktype);

            ivPaper =view.findViewById(R.id.iv_paper);

        }
    }
    /**
     * Called only from the "task" branch of a row click, after isCheck has been flipped.
     */
    public interface OnItemClickListener {
        void onItemClick1(int position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
    /**
     * Replaces the backing list and redraws every row; later toggles act on the new list.
     */
    public void refresh(List<TeamInfo.Info> subjectLists ) {
        this.saleItemInfos=subjectLists;
        notifyDataSetChanged();
    }

    /**
     * Redraws from the current list, for example after the caller has changed isCheck or other
     * fields in place.
     */
    public void refresh() {
        notifyDataSetChanged();
    }
    public OnItemClickListener onItemClickListener;


}
