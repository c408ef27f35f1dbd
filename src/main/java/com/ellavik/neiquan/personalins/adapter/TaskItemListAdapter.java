/*
 * Binds a list of TeamInfo.Info task entries to RecyclerView rows and turns a tap on a row into
 * navigation to the screen that handles that task. onBindViewHolder styles each row from
 * finishType, packageType, type and the time range. It then installs a click listener that stores
 * the task's id, type and title on the MyApplication singleton before switching on type to start
 * an activity. Two task types also report completion to the server: type "7" through getInfo after
 * a confirm dialog, and type "18" through postSaveTask; both send the "ref_Task" broadcast when
 * the response code is "0". getItemCount caps the list at four rows when the adapter was built
 * with type "home".
 */
package com.ellavik.neiquan.personalins.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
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
import com.ellavik.neiquan.personalins.activity.AddTapeKeepActivity;
import com.ellavik.neiquan.personalins.activity.AddTextSpeechActivity;
import com.ellavik.neiquan.personalins.activity.AnalysisActivity;
import com.ellavik.neiquan.personalins.activity.CounsellorActivity;
import com.ellavik.neiquan.personalins.activity.DesActivity;
import com.ellavik.neiquan.personalins.activity.DesActivity_;
import com.ellavik.neiquan.personalins.activity.InformationDetailsActivity;
import com.ellavik.neiquan.personalins.activity.InformationTaskActivity;
import com.ellavik.neiquan.personalins.activity.MonthPerformanceTrackingActivity;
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
 * Uses the raw RecyclerView.Adapter type, so onBindViewHolder casts every holder to the inner
 * ViewHolder, which is the only holder class onCreateViewHolder creates.
 */
public class TaskItemListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<TeamInfo.Info> saleItemInfos;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Date or period string passed unchanged to the report screens opened for types 8 to 12, 15,
     * 20 and 26. onBindViewHolder declares a local variable of the same name, but that local does
     * not reach the click listener.
     */
    private String time;
    private boolean kpiType = false;
    /**
     * Request body of the most recent getInfo or postSaveTask call. Each call replaces it before
     * posting, so the two methods share this one field.
     */
    public  JSONObject  myJsonObject;
    /**
     * Copied into MyApplication.unitId by the type "0" click path and by startIntent.
     */
    private   String id = "";
    /**
     * 跳转的tag
     */
    private static final String DES_TYPE = "des_type";
    /**
     * Extra keys read by the description screen; in this class only startIntent writes them.
     */
    private static final String DES_NAME = "des_name";
    private static final String INTENT_TO_DES_DATA_ID = "intent_to_des_dataid";
    private static final String DES_CAN_SHARE = "des_can_share";
    /**
     * When this equals "home", getItemCount shows at most four rows. The three-argument
     * constructor leaves it null, which means no cap.
     */
    public   String  type;
    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * after refresh().
     */
    public TaskItemListAdapter(Context context, List<TeamInfo.Info> saleItemInfos, String time) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
        this.time = time;
    }

    public TaskItemListAdapter(Context context, List<TeamInfo.Info> saleItemInfos, String time,String type) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
        this.time = time;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every row uses the same layout whatever the viewType. attachToRoot is false because
        // RecyclerView attaches the view itself.
        RecyclerView.ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_itemlist_details, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        final ViewHolder holder1 = (ViewHolder) holder;
        // Looks the item up by adapter position; under the home cap the position is at most three.
        final TeamInfo.Info saleItemInfo = saleItemInfos.get(position);
        if (saleItemInfo!=null){
            LogUtil.i("finishType=="+ saleItemInfo.finishType);
            /**
             * 区分任务是否完成  1未开始 2 待学习 3已完成
             * */
            if (!TextUtils.isEmpty(saleItemInfo.finishType)){
                // Finished tasks of types "7", "17" and "19" get the finished label, and other
                // finished tasks get the view label. If type is empty, the label text is not
                // written here.
                if (saleItemInfo.finishType .equals("3")){
                    if (!TextUtils.isEmpty(saleItemInfo.type)){
                        if (saleItemInfo.type
                        .equals("7")||saleItemInfo.type
                        .equals("19")||saleItemInfo.type
                                .equals("17")){
                            holder1.tvGoto.setText("已完成");
                        }else {
                            holder1.tvGoto.setText("去查看");
                        }
                    }

                    holder1.tvGoto.setTextColor(context.getResources().getColor(R.color.color2a2a2a));
                    holder1.tvGoto.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10));
                    holder1.ivType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_wancheng));
                    // The tint is cleared because a recycled row may still carry the blue or
                    // yellow tint set by the other status branches.
                    holder1.ivType.clearColorFilter();
                }else if (saleItemInfo.finishType .equals("4")){
                    // Status "4" reuses the finished icon, tints it yellow and shows an edit label
                    // in blue text.
                    holder1.tvGoto.setText("去修改");
                    holder1.tvGoto.setTextColor(context.getResources().getColor(R.color.color3b97fb));
                    holder1.tvGoto.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10));
                    holder1.ivType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_wancheng));
                    holder1.ivType.setColorFilter(context.getResources().getColor(R.color.dele_yellow));
                }else if (saleItemInfo.finishType .equals("1")){
                    holder1.tvGoto. setTextColor(context.getResources().getColor(R.color.white));
                    holder1.tvGoto.setText("去完成");
                    holder1.tvGoto.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
                    holder1.ivType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_wh));
                    holder1.ivType.setColorFilter(context.getResources().getColor(R.color.color3b97fb));
                }else if (saleItemInfo.finishType .equals("2")){
                    holder1.ivType.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_task_wh));
                    holder1.ivType.setColorFilter(context.getResources().getColor(R.color.color3b97fb));
                    holder1.tvGoto. setTextColor(context.getResources().getColor(R.color.white));
                    holder1.tvGoto.setText("去完成");
                    holder1.tvGoto.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
                }
            }

            // packageType picks the badge text and background: "0" red, "2" blue, "4" yellow. An
            // empty value hides the badge.
            if (!TextUtils.isEmpty(saleItemInfo.packageType)){
                holder1.tvTaskType.setVisibility(View.VISIBLE);
                if (saleItemInfo.packageType.equals("0")){
                    holder1.tvTaskType.setText("系统");
                    holder1.tvTaskType.setBackground(context.getResources().getDrawable(R.drawable. bg_circle_color_10_red));
                }else  if (saleItemInfo.packageType.equals("2")){
                    holder1.tvTaskType.setText("组长");
                    holder1.tvTaskType.setBackground(context.getResources().getDrawable(R.drawable. bg_circle_color_10_blue));
                }else  if (saleItemInfo.packageType.equals("4")){
                    holder1.tvTaskType.setText("自定义");
                    holder1.tvTaskType.setBackground(context.getResources().getDrawable(R.drawable. bg_circle_color_10_yellow));
                }
            }else {
                holder1.tvTaskType.setVisibility(View.GONE);
            }


            // Title and content are written only when type is non-empty.
            if (!TextUtils.isEmpty(saleItemInfo.type)){
                switch (saleItemInfo.type) {
                    case "1":
                        // The fixed title for type "1" is overwritten below whenever
                        // taskDetailsTitle is non-empty.
                        holder1.groupName.setText("话术演练");
                        break;
                }
                // time range prefix shown before the title
                String time = "";
                if (!TextUtils.isEmpty(saleItemInfo.startTime) && !TextUtils.isEmpty(saleItemInfo.endTime)) {
                    // Both times are parsed as long millisecond values, so a non-numeric string
                    // throws NumberFormatException. The prefix has the form start~end followed by
                    // two spaces before the title.
                    time = TimeUtil.getTimeByMillHHSecond(Long.valueOf(saleItemInfo.startTime)) + "~" +TimeUtil.getTimeByMillHHSecond(Long.valueOf(saleItemInfo.endTime))+"  ";
                }
                if (!TextUtils.isEmpty( saleItemInfo.taskDetailsTitle)){
                    // Only the title sits inside the font tag, so the time prefix keeps the
                    // TextView's own colour while the title turns blue.
                    holder1. groupName.setText(Html.fromHtml(time+"<font color='#3b87fb'>"+ saleItemInfo.taskDetailsTitle+"</font>"));
                }
                holder1.tvContent.setText( saleItemInfo.taskDetailsInfo);
            }

        }


        // The listener is rebuilt on every bind and captures this row's saleItemInfo, so a
        // recycled view acts on the item it currently shows.
        holder1. itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These singleton fields are written before the switch so the screens opened below
                // see this task. postSaveTask also reads taskId and taskTitle back from them.
                MyApplication.getIntance().taskId = saleItemInfo.taskChildId ;
                MyApplication.getIntance().taskType = saleItemInfo.type ;
                MyApplication.getIntance().taskTitle = saleItemInfo.taskDetailsTitle ;
                // Switching on a String calls its hashCode, so a null type throws
                // NullPointerException here. A value with no matching case does nothing.
                switch (saleItemInfo.type) {
                    case "0":       //音频
                        // Study path for media: the title is greyed in place and the item is
                        // tagged as opened from a task.
                        MyApplication.getIntance().studyPath = "1";
                        MyApplication.getIntance().unitId=id;
                        MyApplication.getIntance().taskId = saleItemInfo.taskChildId ;
                        holder1.groupName.setTextColor(context.getResources().getColor(R.color.text_hui));
                        saleItemInfo.isStudy = "task";
                        // classInfo is dereferenced without a null check. A taskType of "14" opens
                        // the information detail screen, as type "14" does; any other value opens
                        // the description screen with sharing off.
                        if (!TextUtils.isEmpty( saleItemInfo. classInfo.taskType)){
                            if (saleItemInfo. classInfo.taskType.equals("14")){
                                InformationDetailsActivity.startIntent(context, saleItemInfo. classInfo.dataId ,"task");
                            }else {
                                startIntent(context, false, saleItemInfo. classInfo.dataId , saleItemInfo. classInfo.title, saleItemInfo. classInfo.type);
                            }
                        }else {
                            startIntent(context, false, saleItemInfo. classInfo.dataId , saleItemInfo. classInfo.title, saleItemInfo. classInfo.type);
                        }
                        break;
                    case "1":     //话术练习
                        // Types "1" and "2" pass the item's id rather than taskChildId, together
                        // with a "task" origin tag.
                        AddTextSpeechActivity.startIntent(context, "task" ,  saleItemInfo.id);
                        break;
                    case "2":    //录音
                        AddTapeKeepActivity.startIntent(context, "", "", "task" ,  saleItemInfo.id);
                        break;
                    case "3":       //雷达图
                        // The four-argument form is used only when targetId is present.
                        if (!TextUtils.isEmpty(saleItemInfo.targetId)){
                            AnalysisActivity.startIntent(context, "task",  saleItemInfo.taskChildId , saleItemInfo.targetId);
                        }else {
                            AnalysisActivity.startIntent(context, "task",  saleItemInfo.taskChildId);
                        }
                        break;
                    case "4":       //演练报告
                        if (!TextUtils.isEmpty(saleItemInfo.targetId)){
                            // Both branches make the same call, so targetId is passed even when it
                            // is empty. Types "4" and "5" differ only in the first argument.
                            SpeechPracticeReportActivity.startIntent(context, "1",  saleItemInfo.targetId, saleItemInfo.taskDetailsTitle, "");
                        }else {
                            SpeechPracticeReportActivity.startIntent(context, "1",  saleItemInfo.targetId, saleItemInfo.taskDetailsTitle, "");
                        }
                        break;
                    case "5":       //演练报告
                        if (!TextUtils.isEmpty(saleItemInfo.targetId)){
                            SpeechPracticeReportActivity.startIntent(context, "2",  saleItemInfo.targetId, saleItemInfo.taskDetailsTitle, "");
                        }else {
                            SpeechPracticeReportActivity.startIntent(context, "2",  saleItemInfo.targetId, saleItemInfo.taskDetailsTitle, "");
                        }
                        break;
                    case "6":             //题库
                        // The question screen also needs studyType and targetId stored on the
                        // singleton.
                        MyApplication.getIntance().studyId=  saleItemInfo.studyType;
                        MyApplication.getIntance().id=  saleItemInfo.targetId;
                        TestQuestionActivity.startIntent(context,  saleItemInfo.targetId, "task");
                        break;
                    case "7":      //签到
                        // Taps on an already finished sign-in task are ignored. Otherwise a dialog
                        // shows the task details, and only the positive button posts completion
                        // through getInfo.
                        if (saleItemInfo.finishType.equals("3")){
                            return;
                        }
                        new AlertDialog.Builder(context).setTitle("您确认在规定时间完成了以下任务吗？").setMessage( saleItemInfo.taskDetailsInfo)
                                .setPositiveButton("确认完成", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        getInfo( saleItemInfo.taskChildId);
                                    }
                                })
                                .setNegativeButton("返回", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                    }
                                })
                                .create()
                                .show();
                        break;
                    case "8":      //日报
                        // isWrite "1" opens the existing report in info mode and any other value
                        // opens a new one. isWrite must be non-null.
                        if (saleItemInfo.isWrite.equals("1") ){
                            TSRActualDealActivity.startIntent(context, time, "info");
                        }else {
                            TSRActualDealActivity.startIntent(context, time, "new");
                        }
                        break;
                    case "9":      //日报
                        // Types "9" to "12" and "15" share this logic. With finishType "2",
                        // isWrite "1" opens TSRNewCheckingActivity in info mode and anything else
                        // opens the new form. For any other status, isWrite "1" opens
                        // TSRDailyCheckingActivity instead; for example, finishType "3" with
                        // isWrite "1" gives the daily checking screen.
                        if (!TextUtils.isEmpty(saleItemInfo.finishType)&& saleItemInfo.finishType.equals("2")){
                            if (saleItemInfo.isWrite.equals("1") ){
                                TSRNewCheckingActivity.startIntent(context, time, "info","");
                            }else {
                                TSRNewCheckingActivity.startIntent(context, time, "new");
                            }
                        }else {
                            if (saleItemInfo.isWrite.equals("1") ){
                                TSRDailyCheckingActivity.startIntent(context, time, "");
                            }else {
                                TSRNewCheckingActivity.startIntent(context, time, "new");
                            }
                        }
                        break;
                    case "10":        //日报
                        if (!TextUtils.isEmpty(saleItemInfo.finishType)&&saleItemInfo.finishType.equals("2")){
                            if (saleItemInfo.isWrite.equals("1") ){
                                TSRNewCheckingActivity.startIntent(context, time, "info","");
                            }else {
                                TSRNewCheckingActivity.startIntent(context, time, "new");
                            }
                        }else {
                            if (saleItemInfo.isWrite.equals("1") ){
                                TSRDailyCheckingActivity.startIntent(context, time, "");
                            }else {
                                TSRNewCheckingActivity.startIntent(context, time, "new");
                            }
                        }
                        break;
                    case "11":
                        if (!TextUtils.isEmpty(saleItemInfo.finishType)&&saleItemInfo.finishType.equals("2")){
                            if (saleItemInfo.isWrite.equals("1") ){
                                TSRNewCheckingActivity.startIntent(context, time, "info","");
                            }else {
                                TSRNewCheckingActivity.startIntent(context, time, "new");
                            }
                        }else {
                            if (saleItemInfo.isWrite.equals("1") ){
                                TSRDailyCheckingActivity.startIntent(context, time, "");
                            }else {
                                TSRNewCheckingActivity.startIntent(context, time, "new");
                            }
                        }
                        break;
                    case "12":         //日报
                        if (!TextUtils.isEmpty(saleItemInfo.finishType)&&saleItemInfo.finishType.equals("2")){
                            if (saleItemInfo.isWrite.equals("1") ){
                                TSRNewCheckingActivity.startIntent(context, time, "info","");
                            }else {
                                TSRNewCheckingActivity.startIntent(context, time, "new");
                            }
                        }else {
                            if (saleItemInfo.isWrite.equals("1") ){
                                TSRDailyCheckingActivity.startIntent(context, time, "");
                            }else {
                                TSRNewCheckingActivity.startIntent(context, time, "new");
                            }
                        }
                        break;
                    case "13":        //促动活动
                        LogUtil.i("remark=="+ saleItemInfo.remark);
                        // The item's remark and id are forwarded, with "task" given as both origin
                        // arguments.
                        PromoteActivity.startIntent(context,"task", saleItemInfo.remark,  saleItemInfo.id,
                                "","task");
                        break;
                    case "14":
                        InformationDetailsActivity.startIntent(context, saleItemInfo. classInfo.dataId ,"task");
                        break;
                    case "15":      //日报
                        if (!TextUtils.isEmpty(saleItemInfo.finishType)&&saleItemInfo.finishType.equals("2")){
                            if (saleItemInfo.isWrite.equals("1") ){
                                TSRNewCheckingActivity.startIntent(context, time, "info","");
                            }else {
                                TSRNewCheckingActivity.startIntent(context, time, "new");
                            }
                        }else {
                            if (saleItemInfo.isWrite.equals("1") ){
                                TSRDailyCheckingActivity.startIntent(context, time, "");
                            }else {
                                TSRNewCheckingActivity.startIntent(context, time, "new");
                            }
                        }
                        break;
                    case "16":
                        // Types 16, 17 and 21 to 25 open the same screen with the stored account
                        // number and pass the type code as the third argument.
                        CounsellorActivity.startIntent(context , MyApplication.spUtil.get("number"), "16");
                        break;
                    case "17":
                        CounsellorActivity.startIntent(context , MyApplication.spUtil.get("number"), "17");
                        break;
                    case "18":        //业绩跟踪，同时上报任务完成
                        // Opening the tracking screen counts as completion: postSaveTask logs the
                        // task at once and does not wait for anything on that screen.
                        TLPerformanceTrackingActivity.startIntent(context , "TSR", MyApplication.spUtil.get("number"));
                        postSaveTask();
                        break;
                    case "19":        //信息任务
                        InformationTaskActivity.startIntent(context);
                        break;
                    case "20":        //每日学习
                        // Types "20" and "26" open the same report with the adapter's time and
                        // differ only in "study" versus "date".
                        TeamDataAndStudyReportActivity.startIntent(context,"tl",time,"study","task");
                        break;
                    case "21":
                        CounsellorActivity.startIntent(context , MyApplication.spUtil.get("number"), "21");
                        break;
                    case "22":
                        CounsellorActivity.startIntent(context , MyApplication.spUtil.get("number"), "22");
                        break;
                    case "23":
                        CounsellorActivity.startIntent(context , MyApplication.spUtil.get("number"), "23");
                        break;
                    case "24":
                        CounsellorActivity.startIntent(context , MyApplication.spUtil.get("number"), "24");
                        break;
                    case "25":
                        CounsellorActivity.startIntent(context , MyApplication.spUtil.get("number"), "25");
                        break;
                    case "26":      //业绩统计
                        TeamDataAndStudyReportActivity.startIntent(context,"tl",time,"date","task");
                        break;
                    case "27":
                        // Types "27" to "31" all open the acquisition screen with an empty
                        // argument.
                        AcquisitionMangerActivity.startIntent(context,"");
                        break;
                    case "28":
                        AcquisitionMangerActivity.startIntent(context,"");
                        break;
                    case "29":
                        AcquisitionMangerActivity.startIntent(context,"");
                        break;
                    case "30":
                        AcquisitionMangerActivity.startIntent(context,"");
                        break;
                    case "31":
                        AcquisitionMangerActivity.startIntent(context, "");
                        break;
                    case "32":      //业绩统计（TL 月结）
                        TLMonthPerformanceTrackingActivity.startIntent(context, MyApplication.spUtil.get("number"),"task");
                        break;
                    case "33":      //业绩异动
                        MonthPerformanceTrackingActivity.startIntent(context,"task");
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Example: with type "home", seven items give a count of 4 and three items give 3. Any
        // other type, or a null one, returns the full size.
        if (!TextUtils.isEmpty(type)){
            if (type .equals("home")){
                if (saleItemInfos.size()>4){
                    return 4;
                }else {
                    return saleItemInfos.size();
                }
            }else {
                return saleItemInfos.size();
            }
        }else {
            return saleItemInfos.size();
        }

    }

    /**
     * Replaces any previously set listener.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    /**
     * Holds the row views, looked up once per inflation so that binding avoids repeated
     * findViewById calls.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView groupName;
        public TextView tvGoto;
        public TextView tvTime;
        public TextView tvContent;
        public TextView tvTaskType;
        public ImageView ivType;

        public ViewHolder(View view) {
            super(view);
            groupName = (TextView) view.findViewById(R.id.tv_title);
            tvGoto = (TextView) view.findViewById(R.id.tv_goto);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            ivType = (ImageView) view.findViewById(R.id.iv_type);
            tvTaskType = (TextView) view.findViewById(R.id.tv_tasktype);
        }
    }

    /**
     * Swaps in a new list reference and redraws every row.
     */
    public void refresh(List<TeamInfo.Info> saleItemInfos) {
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }

    /**
     * Redraws after the caller has changed the list this adapter already holds.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Marks a sign-in task done. userId comes from the stored account, taskDayId and pakageId come
     * from the singleton, and type is fixed to "1".
     */
    public void  getInfo(String taskChildId){
        Map<String, String> map = new HashMap<>();
        map.put("userId",MyApplication.spUtil.get("account"));
        map.put("taskChildId",taskChildId);
        map.put("taskDayId",MyApplication.getIntance().taskDayId);
        map.put("taskPackageId",MyApplication.getIntance().pakageId);
        map.put("type", "1");
        Gson gson = new Gson();
        // The map is serialized with Gson and reparsed into a JSONObject because
        // VolleyUtil.postJsonLis takes a JSONObject body.
        String json = gson.toJson(map);
        LogUtil.i("json=="+json);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "https://tasks.example:9001/jt/taskTrain/finishWaitTodo";
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                Gson gson = new Gson();
                TeamInfo info = gson.fromJson(result.toString(), TeamInfo.class);
                // Code "0" sends the "ref_Task" broadcast with id "3" so that screens listening
                // for it can reload. Other codes are ignored.
                if (info.code.equals("0")) {
                    Intent intent = new Intent();
                    intent.setAction("ref_Task");
                    intent.putExtra("id", "3");
                    context.sendBroadcast(intent);
                }
            }
        });
    }

    /**
     * Logs completion of the type "18" task. It reads MyApplication.taskId, so it must run after
     * the click handler has set that field.
     */
    public  void  postSaveTask(){
        Map<String, String> map = new HashMap<>();
        map.put("userId",MyApplication.spUtil.get("account"));
        map.put("taskChildId",MyApplication.getIntance().taskId);
        map.put("type", "18");
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "https://tasks.example:9001/jt/taskTrain/addUserTaskLog";
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                Gson gson = new Gson();
                TeamInfo info = gson.fromJson(result.toString(), TeamInfo.class);
                // On code "0" it first shows a completion toast using the singleton's taskTitle,
                // then sends the same refresh broadcast as getInfo.
                if (info.code.equals("0")) {
                    ToastUtil.showCompletedToast_Task( context , "任务已完成\n" +  MyApplication.getIntance().taskTitle);
                    Intent intent = new Intent();
                    intent.setAction("ref_Task");
                    intent.putExtra("id", "3");
                    context.sendBroadcast(intent);
                }
            }
        });
    }


    /**
     * context must be an Activity because startActivity is called through a cast; any other
     * Context throws ClassCastException.
     */
    public void startIntent(Context context, boolean canShare,String dataId , String title , String type ){
        MyApplication.getIntance().unitId=id;
        Intent intent;
        // Above API 19 (KITKAT) DesActivity_ is started, otherwise DesActivity.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            intent = new Intent(context, DesActivity_.class);
        } else {
            intent = new Intent(context, DesActivity.class);
        }
        // The extras use the DES_* keys plus a fixed "isStudy" value of "task".
        intent.putExtra(INTENT_TO_DES_DATA_ID, dataId);
        intent.putExtra(DES_NAME, title);
        intent.putExtra(DES_TYPE, type);
        intent.putExtra(DES_CAN_SHARE, canShare);
        intent.putExtra("isStudy", "task");

        ((Activity) context).startActivity(intent);
    }
}
