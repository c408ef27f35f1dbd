/*
 * Binds a list of team task records to rows of a RecyclerView and turns a tap on a row into
 * navigation to the screen for that task's type. Each row's status button, icon, source tag, time
 * or progress text and title come from string codes on the record. Before navigating, a tap
 * records the task's child id, type and title in the MyApplication singleton, which later code
 * such as postSaveTask reads back. Two tasks finish through a JSON POST whose success, when the
 * returned code is "0", sends a "ref_Task" broadcast so other screens reload their task lists.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.AcquisitionMangerActivity;
import com.ellavik.neiquan.personalins.activity.AnalysisActivity;
import com.ellavik.neiquan.personalins.activity.CounsellorActivity;
import com.ellavik.neiquan.personalins.activity.DesActivity;
import com.ellavik.neiquan.personalins.activity.DesActivity_;
import com.ellavik.neiquan.personalins.activity.InformationDetailsActivity;
import com.ellavik.neiquan.personalins.activity.InformationTaskActivity;
import com.ellavik.neiquan.personalins.activity.MonthPerformanceTrackingActivity;
import com.ellavik.neiquan.personalins.activity.MySpeechActivity;
import com.ellavik.neiquan.personalins.activity.MyTapeActivity;
import com.ellavik.neiquan.personalins.activity.PromoteActivity;
import com.ellavik.neiquan.personalins.activity.SpeechPracticeReportActivity;
import com.ellavik.neiquan.personalins.activity.TLMonthPerformanceTrackingActivity;
import com.ellavik.neiquan.personalins.activity.TLPerformanceTrackingActivity;
import com.ellavik.neiquan.personalins.activity.TSRActualDealActivity;
import com.ellavik.neiquan.personalins.activity.TSRDailyCheckingActivity;
import com.ellavik.neiquan.personalins.activity.TSRNewCheckingActivity;
import com.ellavik.neiquan.personalins.activity.TeamDataAndStudyReportActivity;
import com.ellavik.neiquan.personalins.activity.TestQuestionActivity;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.listener.OnItemClickListener;
import com.ellavik.neiquan.personalins.util.LogUtil;
import com.ellavik.neiquan.personalins.util.TimeUtil;
import com.ellavik.neiquan.personalins.util.ToastUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;
import com.ellavik.neiquan.personalins.widget.AlertDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter for task rows; each row uses the same layout and one ViewHolder type, so viewType is not
 * consulted.
 */
public class HomeTaskItemListAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Backing list. It is shared by reference with the caller, and refresh(List) swaps the whole
     * list.
     */
    private List<TeamInfo.Info> saleItemInfos;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Request body of the most recent getInfo or postSaveTask call; each call overwrites it.
     */
    public JSONObject myJsonObject;
    private boolean kpiType = false;
    /**
     * Copied into MyApplication's unitId before the class detail screen opens. Nothing shown here
     * assigns it after construction.
     */
    private String id = "";
    /**
     * Intent extra keys read by the class detail screen; startIntent fills all four together with
     * "isStudy".
     */
    private static final String INTENT_TO_DES_DATA_ID = "intent_to_des_dataid";
    private static final String DES_NAME = "des_name";
    private static final String DES_TYPE = "des_type";

    private static final String DES_CAN_SHARE = "des_can_share";
    /**
     * Time value from the constructor, passed unchanged to the TSR, report and deal screens opened
     * from a tap.
     */
    private String time;
    /**
     * When equal to "home", getItemCount shows at most four rows; null or any other value shows
     * the whole list.
     */
    public String type;

    /**
     * Leaves type null, so this adapter always shows every item.
     */
    public HomeTaskItemListAdapter(Context context, List<TeamInfo.Info> saleItemInfos, String time) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
        this.time = time;
    }

    /**
     * Passing "home" as type limits the list to its first four items.
     */
    public HomeTaskItemListAdapter(Context context, List<TeamInfo.Info> saleItemInfos, String time, String type) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
        this.time = time;
        this.type = type;
    }

    /**
     * Inflates item_home_itemlist_details without attaching it to the parent, which RecyclerView
     * requires so it can add the row itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_itemlist_details, parent, false));
        return viewHolder;
    }

    /**
     * Fills a row in three independent steps: status styling from finishType, source tag from
     * packageType, then title and time text from the other fields. A field that is empty skips its
     * step, so the row keeps what the layout or an earlier binding of a reused holder left there.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        final ViewHolder vh = (ViewHolder) holder;
        final TeamInfo.Info saleItemInfo = saleItemInfos.get(position);
        // A null record skips all styling, but a click listener is still attached below.
        if (saleItemInfo != null) {
            LogUtil.i("finishType==" + saleItemInfo.finishType);
            if (!TextUtils.isEmpty(saleItemInfo.finishType)) {
                // finishType "3": the button text depends on the task type, with one label for
                // types 7, 19 and 17 and another for all other types. The colours are the same in
                // both cases, and any tint from a reused row is cleared.
                if (saleItemInfo.finishType.equals("3")) {
                    if (!TextUtils.isEmpty(saleItemInfo.type)) {
                        if (saleItemInfo.type.equals("7") || saleItemInfo.type.equals("19") || saleItemInfo.type.equals("17")) {
                            vh.tvGoto.setText("已完成");
                        } else vh.tvGoto.setText("去查看");
                    }
                    vh.tvGoto.setTextColor(context.getResources().getColor(R.color.color2a2a2a));
                    vh.tvGoto.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10));
                    vh.ivType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_wancheng));
                    vh.ivType.clearColorFilter();
                } else if (saleItemInfo.finishType.equals("4")) {
                    vh.tvGoto.setText("去修改");
                    vh.tvGoto.setTextColor(context.getResources().getColor(R.color.color3b97fb));
                    vh.tvGoto.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10));
                    vh.ivType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_wancheng));
                    // The "3" and "2" branches clear this colour filter, so a reused row does not
                    // keep the tint.
                    vh.ivType.setColorFilter(context.getResources().getColor(R.color.dele_yellow));
                } else if (saleItemInfo.finishType.equals("1")) {
                    vh.tvGoto.setTextColor(context.getResources().getColor(R.color.white));
                    vh.ivType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_norok));
                    vh.ivType.setColorFilter(context.getResources().getColor(R.color.color3b97fb));
                } else if (saleItemInfo.finishType.equals("2")) {
                    vh.ivType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_err));
                    vh.ivType.clearColorFilter();

                    vh.tvGoto.setTextColor(context.getResources().getColor(R.color.white));
                    vh.tvGoto.setText("去完成");
                    vh.tvGoto.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
                }
            }
            // packageType picks the source tag. "0", "2" and "4" each get their own label and
            // background, and an empty value hides the tag.
            if (!TextUtils.isEmpty(saleItemInfo.packageType)) {
                vh.tvTaskType.setVisibility(View.VISIBLE);
                if (saleItemInfo.packageType.equals("0")) {
                    vh.tvTaskType.setText("系统");
                    vh.tvTaskType.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_red));
                } else if (saleItemInfo.packageType.equals("2")) {
                    vh.tvTaskType.setText("组长");
                    vh.tvTaskType.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_blue));
                } else if (saleItemInfo.packageType.equals("4")) {
                    vh.tvTaskType.setText("自定义");
                    vh.tvTaskType.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_yellow));
                }
            } else {
                vh.tvTaskType.setVisibility(View.GONE);
            }


            // Title, time and description are set only when the task has a type. For type "1" a
            // fixed title is set first, and any non-empty taskDetailsTitle then replaces it.
            if (!TextUtils.isEmpty(saleItemInfo.type)) {
                switch (saleItemInfo.type) {
                    case "1":
                        vh.groupName.setText("话术演练");
                        break;
                }
                // The first pair of fields that is present wins: a time range, then a count, then
                // minutes studied. If none is present, tvTime keeps its previous text.
                if (!TextUtils.isEmpty(saleItemInfo.startTime) && !TextUtils.isEmpty(saleItemInfo.endTime)) {
                    // startTime and endTime are epoch-millisecond strings that Long.valueOf
                    // parses; the two formatted times are joined by "~" and followed by two
                    // spaces. This local time exists only inside this block, so the click handler
                    // below still uses the adapter's field.
                    String time = TimeUtil.getTimeByMillHHSecond(Long.valueOf(saleItemInfo.startTime)) + "~" + TimeUtil.getTimeByMillHHSecond(Long.valueOf(saleItemInfo.endTime)) + "  ";
                    vh.tvTime.setText(time);
                } else if (!TextUtils.isEmpty(saleItemInfo.fackNum) && !TextUtils.isEmpty(saleItemInfo.standardNum)) {
                    vh.tvTime.setText(saleItemInfo.fackNum + "/" + saleItemInfo.standardNum);
                } else if (!TextUtils.isEmpty(saleItemInfo.userStudyTime) && !TextUtils.isEmpty(saleItemInfo.standardNum)) {
                    vh.tvTime.setText(saleItemInfo.userStudyTime + "/" + saleItemInfo.standardNum + "分钟");
                }

                if (!TextUtils.isEmpty(saleItemInfo.taskDetailsTitle)) {
                    vh.groupName.setText(saleItemInfo.taskDetailsTitle);
                }
                vh.tvContent.setText(saleItemInfo.taskDetailsInfo);
            }
        }
        // The listener captures this position's record, so a tap always acts on the item that was
        // bound here.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These singleton fields are written before the switch runs, so every target
                // screen and postSaveTask can read the current task's id, type and title.
                MyApplication.getIntance().taskId = saleItemInfo.taskChildId;
                MyApplication.getIntance().taskType = saleItemInfo.type;
                MyApplication.getIntance().taskTitle = saleItemInfo.taskDetailsTitle;
                switch (saleItemInfo.type) {
                    // Type "0" is a study task. It sets the study path and unit, greys the title
                    // to mark it as opened, and flags the record as "task". A class whose taskType
                    // is "14" opens the information detail screen; any other class opens the class
                    // detail screen with sharing off.
                    case "0":
                        MyApplication.getIntance().studyPath = "1";
                        MyApplication.getIntance().unitId = id;
                        MyApplication.getIntance().taskId = saleItemInfo.taskChildId;
                        vh.groupName.setTextColor(context.getResources().getColor(R.color.text_hui));
                        saleItemInfo.isStudy = "task";
                        if (!TextUtils.isEmpty(saleItemInfo.classInfo.taskType) && saleItemInfo.classInfo.taskType.equals("14")) {
                            InformationDetailsActivity.startIntent(context, saleItemInfo.classInfo.dataId, "task");

                        } else
                            startIntent(context, false, saleItemInfo.classInfo.dataId, saleItemInfo.classInfo.title, saleItemInfo.classInfo.type);
                        break;
                    // Types "1" and "2" open the speech and recording screens in task mode, keyed
                    // by the child id.
                    case "1":
                        MySpeechActivity.startIntent(context, "task", saleItemInfo.taskChildId);
                        break;
                    case "2":
                        MyTapeActivity.startIntent(context, "task", saleItemInfo.taskChildId);
                        break;
                    // Type "3" passes targetId to the analysis screen only when it is non-empty;
                    // otherwise it calls the overload without it.
                    case "3":
                        if (!TextUtils.isEmpty(saleItemInfo.targetId))
                            AnalysisActivity.startIntent(context, "task", saleItemInfo.taskChildId, saleItemInfo.targetId);
                        else AnalysisActivity.startIntent(context, "task", saleItemInfo.taskChildId);
                        break;
                    // Types "4" and "5" open the same practice report, with report mode "1" and
                    // "2" respectively.
                    case "4":
                        if (!TextUtils.isEmpty(saleItemInfo.targetId))
                            SpeechPracticeReportActivity.startIntent(context, "1", saleItemInfo.targetId, saleItemInfo.taskDetailsTitle, "");
                        else
                            SpeechPracticeReportActivity.startIntent(context, "1", saleItemInfo.targetId, saleItemInfo.taskDetailsTitle, "");
                        break;
                    case "5":
                        if (!TextUtils.isEmpty(saleItemInfo.targetId))
                            SpeechPracticeReportActivity.startIntent(context, "2", saleItemInfo.targetId, saleItemInfo.taskDetailsTitle, "");
                        else
                            SpeechPracticeReportActivity.startIntent(context, "2", saleItemInfo.targetId, saleItemInfo.taskDetailsTitle, "");
                        break;
                    // Type "6" stores studyType and targetId in the singleton before opening the
                    // test, so the test screen can read them.
                    case "6":
                        MyApplication.getIntance().studyId = saleItemInfo.studyType;
                        MyApplication.getIntance().id = saleItemInfo.targetId;
                        TestQuestionActivity.startIntent(context, saleItemInfo.targetId, "task");
                        break;
                    case "7":
                        // Already finished tasks need no confirmation
                        if ("3".equals(saleItemInfo.finishType)) {
                        } else {
                            // An unfinished type "7" task asks for confirmation. Only the positive
                            // button calls getInfo to mark the task done on the server; the
                            // negative button just closes the dialog.
                            new AlertDialog.Builder(context).setTitle("您确认在规定时间完成了以下任务吗？")
                                    .setMessage(saleItemInfo.taskDetailsInfo)
                                    .setPositiveButton("确认完成", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            getInfo(saleItemInfo.taskChildId);
                                        }
                                    }).setNegativeButton("返回", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    }).create().show();
                        }
                        break;
                    // Type "8": isWrite "1" opens the existing entry in "info" mode, and any other
                    // value opens a new one.
                    case "8":
                        if (saleItemInfo.isWrite.equals("1")) {
                            TSRActualDealActivity.startIntent(context, time, "info");
                        } else {
                            TSRActualDealActivity.startIntent(context, time, "new");
                        }
                        break;
                    // Type "9" routing, which types 10, 11, 12 and 15 repeat. With finishType "2",
                    // isWrite "1" opens the checking screen in "info" mode and any other isWrite
                    // opens it in "new" mode. Otherwise, isWrite "1" opens the daily checking
                    // screen and any other isWrite opens a new checking entry.
                    case "9":
            if (!TextUtils.isEmpty(saleItemInfo.finishType) && saleItemInfo.finishType.equals("2")) {
                if (saleItemInfo.isWrite.equals("1")) {
                    TSRNewCheckingActivity.startIntent(context, time, "info", "");
                } else {
                    TSRNewCheckingActivity.startIntent(context, time, "new");
                }

            } else {
                if (saleItemInfo.isWrite.equals("1")) {
                    TSRDailyCheckingActivity.startIntent(context, time, "");
                } else {
                    TSRNewCheckingActivity.startIntent(context, time, "new");
                }
            }
                        break;
                    // Same routing as type "9".
                    case "10":
            if (!TextUtils.isEmpty(saleItemInfo.finishType) && saleItemInfo.finishType.equals("2")) {
                if (saleItemInfo.isWrite.equals("1")) {
                    TSRNewCheckingActivity.startIntent(context, time, "info", "");
                } else {
                    TSRNewCheckingActivity.startIntent(context, time, "new");
                }

            } else {
                if (saleItemInfo.isWrite.equals("1")) {
                    TSRDailyCheckingActivity.startIntent(context, time, "");
                } else {
                    TSRNewCheckingActivity.startIntent(context, time, "new");
                }

            }
                        break;
                    // Same routing as type "9".
                    case "11":
                        if (!TextUtils.isEmpty(saleItemInfo.finishType) && saleItemInfo.finishType.equals("2")) {
                            if (saleItemInfo.isWrite.equals("1")) {
                                TSRNewCheckingActivity.startIntent(context, time, "info", "");
                            } else {
                                TSRNewCheckingActivity.startIntent(context, time, "new");
                            }

                        } else {
                            if (saleItemInfo.isWrite.equals("1")) {
                                TSRDailyCheckingActivity.startIntent(context, time, "");
                            } else {
                                TSRNewCheckingActivity.startIntent(context, time, "new");
                            }

                        }
                        break;
                    // Same routing as type "9".
                    case "12":
            if (!TextUtils.isEmpty(saleItemInfo.finishType) && saleItemInfo.finishType.equals("2")) {
                if (saleItemInfo.isWrite.equals("1")) {
                    TSRNewCheckingActivity.startIntent(context, time, "info", "");
                } else {
                    TSRNewCheckingActivity.startIntent(context, time, "new");
                }

            } else {
                if (saleItemInfo.isWrite.equals("1")) {
                    TSRDailyCheckingActivity.startIntent(context, time, "");
                } else {
                    TSRNewCheckingActivity.startIntent(context, time, "new");
                }

            }

                        break;
                    // Type "13" passes the record's remark and its own id, not the child id, to
                    // the promote screen.
                    case "13":
                        LogUtil.i("remark==" + saleItemInfo.remark);
                        PromoteActivity.startIntent(context, "task", saleItemInfo.remark, saleItemInfo.id, "", "task");
                        break;
                    // Type "14" opens the information detail screen from classInfo.dataId, so a
                    // type "14" record needs classInfo.
                    case "14":
                        InformationDetailsActivity.startIntent(context, saleItemInfo.classInfo.dataId, "task");
                        break;
                    // Same routing as type "9".
                    case "15":
            if (!TextUtils.isEmpty(saleItemInfo.finishType) && saleItemInfo.finishType.equals("2")) {
                if (saleItemInfo.isWrite.equals("1")) {
                    TSRNewCheckingActivity.startIntent(context, time, "info", "");
                } else {
                    TSRNewCheckingActivity.startIntent(context, time, "new");
                }

            } else {
                if (saleItemInfo.isWrite.equals("1")) {
                    TSRDailyCheckingActivity.startIntent(context, time, "");
                } else {
                    TSRNewCheckingActivity.startIntent(context, time, "new");
                }

            }
                        break;
                    // The counsellor types (16, 17 and 21 to 25) all pass the stored "number"
                    // value and forward the type code unchanged, so one screen serves every type.
                    case "16":
                        CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"), "16");
                        break;
                    case "17":
                        CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"), "17");
                        break;
                    // Type "18" opens performance tracking and also logs the task as done through
                    // postSaveTask, which reads the taskId set at the top of this handler.
                    case "18":
                        TLPerformanceTrackingActivity.startIntent(context, "TSR", MyApplication.spUtil.get("number"));
                        postSaveTask();
                        break;
                    // Type "19" opens the information task list with no arguments.
                    case "19":
                        InformationTaskActivity.startIntent(context);
                        break;
                    // Types "20" and "26" open the same team report, with "study" and "date"
                    // selecting the view.
                    case "20":
                        TeamDataAndStudyReportActivity.startIntent(context, "tl", time, "study", "task");
                        break;
                    case "21":
                        CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"), "21");
                        break;
                    case "22":
                        CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"), "22");
                        break;
                    case "23":
                        CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"), "23");
                        break;
                    case "24":
                        CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"), "24");
                        break;
                    case "25":
                        CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"), "25");
                        break;
                    case "26":
                        TeamDataAndStudyReportActivity.startIntent(context, "tl", time, "date", "task");
                        break;
                    // Types "27" to "31" all open the acquisition manager with an empty argument.
                    case "27":
                        AcquisitionMangerActivity.startIntent(context, "");
                        break;
                    case "28":
                        AcquisitionMangerActivity.startIntent(context, "");
                        break;
                    case "29":
                        AcquisitionMangerActivity.startIntent(context, "");
                        break;
                    case "30":
                        AcquisitionMangerActivity.startIntent(context, "");
                        break;
                    case "31":
                        AcquisitionMangerActivity.startIntent(context, "");
                        break;
                    // Types "32" and "33" open the team lead and personal monthly tracking screens
                    // in task mode.
                    case "32":
                        TLMonthPerformanceTrackingActivity.startIntent(context, MyApplication.spUtil.get("number"), "task");
                        break;
                    case "33":
                        MonthPerformanceTrackingActivity.startIntent(context, "task");
                        break;

                }

            }
        });
    }


    @Override
    public int getItemCount() {
        // The home page shows at most four items
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("home")) {
                // For example, a list of 10 items in "home" mode reports 4, so only positions 0 to
                // 3 are ever bound.
                if (saleItemInfos.size() > 4)
                    return 4;
                else return saleItemInfos.size();
            }
        }
        // Outside "home" mode, the count is the full list size, and an empty list shows no rows.
        return saleItemInfos.size();
    }

    /**
     * Keeps the listener in mOnItemClickListener; row taps are handled by the click listener set
     * in onBindViewHolder.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the list reference and redraws every row; the caller's new list is shared, not
     * copied.
     */
    public void refresh(List<TeamInfo.Info> saleItemInfos) {
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }

    /**
     * Redraws all rows after the caller has changed the current list in place.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Marks a type "7" task finished. The request carries the account, the child id, the day and
     * package ids held in the singleton, and type "1".
     */
    public void getInfo(String taskId) {
        Map<java.lang.String, java.lang.Object> params = new HashMap<>();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("taskChildId", taskId);
        params.put("taskDayId", MyApplication.getIntance().taskDayId);
        params.put("taskPackageId", MyApplication.getIntance().pakageId);
        params.put("type", "1");
        // The map is serialised with Gson and then parsed into a JSONObject, because
        // VolleyUtil.postJsonLis takes a JSONObject body.
        String json = new Gson().toJson(params);
        LogUtil.i("json==" + json);
        // If parsing fails, myJsonObject keeps the body of the previous request.
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only the success path is handled here. The reply is parsed as TeamInfo, and code "0"
        // triggers a "ref_Task" broadcast with id "3" so that task lists reload.
        VolleyUtil.postJsonLis(context, "https://api.example:9001/jt/taskTrain/finishWaitTodo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);

                if (new Gson().fromJson(s.toString(), TeamInfo.class).code.equals("0")) {
                    Intent intent = new Intent();
                    intent.setAction("ref_Task");
                    intent.putExtra("id", "3");
                    context.sendBroadcast(intent);
                }

            }
        });
    }

    /**
     * Logs a type "18" task as done. It depends on a row tap having set the singleton's taskId and
     * taskTitle first.
     */
    public void postSaveTask() {
        Map<java.lang.String, java.lang.Object> params = new HashMap<>();
        params.put("userId", MyApplication.spUtil.get("account"));
        // Reads the child id from the singleton rather than from a parameter, so it must run after
        // the click handler has stored it.
        params.put("taskChildId", MyApplication.getIntance().taskId);
        params.put("type", "18");
        String json = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On code "0" it shows a completion toast with the stored task title, then sends the same
        // "ref_Task" broadcast as getInfo.
        VolleyUtil.postJsonLis(context, "https://api.example:9001/jt/taskTrain/addUserTaskLog", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);

                if (new Gson().fromJson(s.toString(), TeamInfo.class).code.equals("0")) {
                    ToastUtil.showCompletedToast_Task(context, "任务已完成\n" + MyApplication.getIntance().taskTitle);
                    Intent intent = new Intent();
                    intent.setAction("ref_Task");
                    intent.putExtra("id", "3");
                    context.sendBroadcast(intent);
                }

            }
        });
    }

    /**
     * Opens the class detail screen. canShare becomes DES_CAN_SHARE, and unitId is overwritten
     * with this adapter's id.
     */
    public void startIntent(Context context, boolean canShare, String targetId, String title, String type) {
        Intent intent;
        MyApplication.getIntance().unitId = id;
        // Above KitKat the DesActivity_ class is started; on KitKat and below it is DesActivity.
        // Both receive the same extras.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            intent = new Intent(context, DesActivity_.class);
        } else
            intent = new Intent(context, DesActivity.class);
        intent.putExtra(INTENT_TO_DES_DATA_ID, targetId);
        intent.putExtra(DES_NAME, title);
        intent.putExtra(DES_TYPE, type);
        intent.putExtra(DES_CAN_SHARE, canShare);
        intent.putExtra("isStudy", "task");
        ((Activity) context).startActivity(intent);
    }

    /**
     * Holds the six views of one row, looked up once so that rebinding a reused row does not
     * search the layout again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvGoto;
        public TextView groupName;
        public TextView tvTime;
        public TextView tvContent;
        public TextView tvTaskType;
        public ImageView ivType;

        /**
         * The ids must exist in item_home_itemlist_details; if one is missing, that field is null
         * and binding it fails.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            groupName = (TextView) itemView.findViewById(R.id.tv_title);
            tvGoto = (TextView) itemView.findViewById(R.id.tv_goto);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            ivType = (ImageView) itemView.findViewById(R.id.iv_type);
            tvTaskType = (TextView) itemView.findViewById(R.id.tv_tasktype);
        }
    }
}
