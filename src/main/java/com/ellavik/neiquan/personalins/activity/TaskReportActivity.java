/*
 * Shows one day's task report for a task package. The report has a line chart of study time per
 * day, three collapsible sections listing item, study and training tasks with their counts, a KPI
 * panel, and a control that marks the viewed user on leave. onCreate copies the launch extras
 * written by the startIntent overloads into fields. initView derives from them the type sent as
 * userType, then posts the four report requests and, unless isMe is set, the KPI request. Each
 * request method puts its parameters in a map, converts it to JSON with Gson, posts it through
 * VolleyUtil and fills its own views from the parsed reply in the success callback; postDate also
 * keeps the reply's day list in timeList, which the chart's x-axis formatter reads to label each
 * point.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.TaskReportAdapter;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.info.TrackBean;
import com.ellavik.neiquan.personalins.info.TrackInfo;
import com.ellavik.neiquan.personalins.util.DialogUtil;
import com.ellavik.neiquan.personalins.util.LogUtil;
import com.ellavik.neiquan.personalins.util.TimeUtil;
import com.ellavik.neiquan.personalins.util.ToastUtil;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;
import com.ellavik.neiquan.personalins.widget.AlertDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.model.AxisValue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds on BaseActivity: initView calls its version first, and every request method here assigns
 * the inherited myJsonObject field just before passing it to VolleyUtil, so that field holds the
 * body of whichever request was built last.
 */
public class TaskReportActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.ll_item)
    LinearLayout linItem;
    @BindView(R.id.itemRecycle)
    RecyclerView itemRecycle;
    /**
     * Hidden together with ll2 in initView whenever the isMe extra is non-empty.
     */
    @BindView(R.id.ll)
    LinearLayout lin;
    @BindView(R.id.ll_study)
    LinearLayout linStudy;
    @BindView(R.id.studyRecycle)
    RecyclerView studyRecycel;
    @BindView(R.id.lineChart)
    LineChart lineChart;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_trace)
    LinearLayout llTrace;
    @BindView(R.id.traceRecycle)
    RecyclerView traceRecycle;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.tv_item_title)
    TextView tvItemTitle;
    @BindView(R.id.tv_item_content)
    TextView tvItemContent;
    @BindView(R.id.iv_item)
    ImageView ivItem;
    @BindView(R.id.iv_item2)
    ImageView ivItem2;
    @BindView(R.id.iv_item3)
    ImageView ivItem3;
    @BindView(R.id.tv_study_title)
    TextView tvStudyTitle;
    @BindView(R.id.tv_study_content)
    TextView tvStudyContent;
    @BindView(R.id.tv_trace_title)
    TextView tvTraceTitle;
    @BindView(R.id.tv_trace_content)
    TextView tvTraceContent;
    @BindView(R.id.tv_titletime)
    TextView tvTitleTime;
    /**
     * The leave control, bound to tv_setleave: hidden for a launch with userId and type, shown as
     * 已请假 when the day is already leave or the leave request succeeds, and opening the
     * confirmation dialog only while leaveType is "0".
     */
    @BindView(R.id.tv_setleave)
    TextView tvComplete;

    /**
     * KPI panel; getInfo fills tvKpi1, 2, 5, 6, 8 and 9 with unit suffixes, and only when the
     * stored identity is TSR or userType is "1".
     */
    @BindView(R.id.ll_kpi)
    LinearLayout llkpi;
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


    /**
     * One adapter per collapsible section; each success callback creates and attaches a fresh
     * adapter, so a repeated request replaces the previous list rather than appending to it.
     */
    private TaskReportAdapter taskReportAdapter;
    private TaskReportAdapter taskStudyReportAdapter;
    private TaskReportAdapter taskTrainReportAdapter;


    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Receives one hellocharts AxisValue per day of a successful postDate reply, labelled with
     * dayTime2 and indexed like the chart entries; each such reply appends to it.
     */
    private List<AxisValue> mAxisXValues = new ArrayList<AxisValue>();
    private Context context = this;
    private String mealId;
    private String time;
    private String dayId;//当天taskDayId
    private String userId;
    /**
     * Value of the "type" extra; "1" makes initView label the control 已请假, and only "0" lets a tap
     * on tv_setleave open the leave dialog.
     */
    private String leaveType;
    private String name;
    /**
     * Open flags for the item, study and training lists; each mirrors its list's visibility and
     * its arrow's rotation (90 open, 0 closed), and onClick flips flag and view state together.
     */
    private boolean itemIsOpen = false;
    private boolean studyIsOpen = false;
    private boolean traceIsOpen = false;
    /**
     * Day list from the last successful postDate reply; the x-axis formatter indexes into it, so
     * labels are null while it is empty.
     */
    private List<TrackInfo> timeList = new ArrayList<>();
    /**
     * Sent as userType by the item, study and training requests; initView overwrites this default
     * before those requests are built.
     */
    private String type = "1";
    /**
     * Any non-empty value hides ll2 and lin and skips getInfo; with a non-empty userId it also
     * forces type "2".
     */
    private String isMe;
    /**
     * Cached by getInfo; once set, a later getInfo call for the current account reuses it instead
     * of reading the stored identity again.
     */
    private String userType;

    /**
     * Reads the launch extras before initView because initView and every request method depend on
     * them; extras that the chosen startIntent overload did not write come back null.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_taskreport);
        ButterKnife.bind(this);
        mealId = getIntent().getStringExtra("mealId");
        dayId = getIntent().getStringExtra("dayId");
        time = getIntent().getStringExtra("time");
        userId = getIntent().getStringExtra("userId");
        leaveType = getIntent().getStringExtra("type");
        name = getIntent().getStringExtra("name");
        isMe = getIntent().getStringExtra("isMe");

        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("任务报告");
        tvTitleTime.setText(time);
        XRecyclerUtil.initRecyclerViewLinearNor(context, itemRecycle, LinearLayoutManager.VERTICAL);
        XRecyclerUtil.initRecyclerViewLinearNor(context, studyRecycel, LinearLayoutManager.VERTICAL);
        XRecyclerUtil.initRecyclerViewLinearNor(context, traceRecycle, LinearLayoutManager.VERTICAL);
        // Turns off nested scrolling on the three lists so they lay out inside the outer
        // ScrollView and the page scrolls as one.
        itemRecycle.setNestedScrollingEnabled(false);
        studyRecycel.setNestedScrollingEnabled(false);
        traceRecycle.setNestedScrollingEnabled(false);
        // Chooses type from the extras in priority order. Example: isMe "1" with userId "u" gives
        // "2"; userId "u" with leaveType "0" and no isMe gives "1" and hides the leave control;
        // otherwise the stored identity decides, "1" for TSR and "2" for anything else.
        if (!TextUtils.isEmpty(isMe) && !TextUtils.isEmpty(userId)) {
            title.setText(name + "任务报告");
            type = "2";
        } else if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(leaveType)) {
            type = "1";
            tvComplete.setVisibility(View.GONE);
            title.setText(name + "任务报告");
            if (!TextUtils.isEmpty(leaveType) && leaveType.equals("1")) {
                tvComplete.setText("已请假");
                tvComplete.setTextColor(getResources().getColor(R.color.white));
            }
        } else {
            if (MyApplication.spUtil.get("identity").equals("TSR")) {
                type = "1";
            } else {
                type = "2";
            }
        }


        // These four requests read type, so they must come after the branch above; none waits on
        // another and each fills only its own views.
        postDate();
        postItemDate();
        postStudyDate();
        postTrainDate();

        // With isMe set, ll2 and lin are hidden and the KPI request is never sent; otherwise
        // getInfo loads the KPI figures.
        if (!TextUtils.isEmpty(isMe)) {
            ll2.setVisibility(View.GONE);
            lin.setVisibility(View.GONE);
        } else {
            getInfo();

        }

    }


    @OnClick({R.id.ll_item, R.id.ll_study, R.id.ll_trace, R.id.title_back, R.id.tv_setleave})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_item:
                if (itemIsOpen) {
                    itemRecycle.setVisibility(View.GONE);
                    ivItem.setRotation(0);
                    itemIsOpen = false;
                } else {
                    itemRecycle.setVisibility(View.VISIBLE);
                    ivItem.setRotation(90);
                    itemIsOpen = true;
                }
                break;
            case R.id.ll_study:
                if (studyIsOpen) {
                    studyRecycel.setVisibility(View.GONE);
                    ivItem2.setRotation(0);
                    studyIsOpen = false;
                } else {
                    studyRecycel.setVisibility(View.VISIBLE);
                    ivItem2.setRotation(90);
                    studyIsOpen = true;
                }
                break;
            case R.id.ll_trace:
                if (traceIsOpen) {
                    traceRecycle.setVisibility(View.GONE);
                    ivItem3.setRotation(0);
                    traceIsOpen = false;
                } else {
                    traceRecycle.setVisibility(View.VISIBLE);
                    ivItem3.setRotation(90);
                    traceIsOpen = true;
                }

                break;
            case R.id.title_back:
                finish();
                break;
            // Only leaveType "0" opens the confirmation; any other value, including null from a
            // launch without the extra, makes the tap do nothing.
            case R.id.tv_setleave:
                if (!TextUtils.isEmpty(leaveType) && leaveType.equals("0")) {
                    // The title embeds name and time; only the positive button calls setLeave, and
                    // the negative listener is empty.
                    new AlertDialog.Builder(this)
                            .setTitle("您确定将" + name + time + "设为请假吗？")
                            .setMessage("说明：\n\n\n\n\n请假者可以继续做业务和完成任务，但是这天的数据不计入当天的人均、达标率等指标中。\n")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    setLeave();
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .create()
                            .show();
                }
                break;

        }
    }


    /**
     * Launches the report for the current account with only mealId, dayId and time, so initView
     * falls back to the stored identity for type and getInfo is sent.
     */
    public static void startIntent(Context ctx, String mealId, String dayId, String time) {
        Intent intent = new Intent(ctx, TaskReportActivity.class);
        intent.putExtra("mealId", mealId);
        intent.putExtra("dayId", dayId);
        intent.putExtra("time", time);
        ((Activity) ctx).startActivity(intent);
    }

    /**
     * Launches the report for another user; type1 is stored under the "type" key and read back as
     * leaveType, which together with a non-empty userId selects the second initView branch.
     */
    public static void startIntent(Context ctx, String mealId, String dayId, String time, String userId, String type1, String name) {
        Intent intent = new Intent(ctx, TaskReportActivity.class);
        intent.putExtra("mealId", mealId);
        intent.putExtra("dayId", dayId);
        intent.putExtra("time", time);
        intent.putExtra("userId", userId);
        intent.putExtra("type", type1);
        intent.putExtra("name", name);
        ((Activity) ctx).startActivity(intent);
    }

    /**
     * Adds isMe, which with a non-empty userId selects type "2" and, in every case where it is
     * non-empty, hides ll2 and lin and skips getInfo.
     */
    public static void startIntent(Context ctx, String mealId, String dayId, String time, String userId, String type1, String name, String isMe) {
        Intent intent = new Intent(ctx, TaskReportActivity.class);
        intent.putExtra("mealId", mealId);
        intent.putExtra("dayId", dayId);
        intent.putExtra("time", time);
        intent.putExtra("userId", userId);
        intent.putExtra("type", type1);
        intent.putExtra("name", name);
        intent.putExtra("isMe", isMe);
        ((Activity) ctx).startActivity(intent);
    }

    /**
     * Loads study time per day for the chart; userId falls back to the stored account when none
     * was passed, and time is sent as trainDate.
     */
    public void postDate() {
        Map<String, String> map = new HashMap<>();
        map.put("taskPackageId", mealId);

        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        } else {
            map.put("userId", (String) MyApplication.spUtil.get("account"));
        }
        map.put("trainDate", time);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.service.example:9001/jt/taskTrain/queryStudyTimeChart", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            public void OnSuccess(String result) {
                LogUtil.i("请求成功" + result);
                DialogUtil.dismissLoading();
                try {
                    Gson gson = new Gson();
                    TrackInfo trackInfo = gson.fromJson(result.toString(), TrackInfo.class);
                    // Only a code of "0" updates anything; any other code leaves timeList and the
                    // chart as they were.
                    if (trackInfo.code.equals("0")) {
                        timeList = trackInfo.response;
                        ArrayList<Entry> yValue = new ArrayList<Entry>();
                        List<String> timeList1 = new ArrayList<>();
                        // A null or empty day list skips initLineChart, leaving the chart
                        // unconfigured.
                        if (trackInfo.response != null && trackInfo.response.size() > 0) {
                            for (int i = 0; i < trackInfo.response.size(); i++) {
                                mAxisXValues.add(new AxisValue(i)
                                        .setLabel(trackInfo.response.get(i).dayTime2));
                                timeList1.add(trackInfo.response.get(i).dayTime2);
                            }
                            for (int j = 0; j < trackInfo.response.size(); j++) {
                                // Each day becomes an entry at x equal to its index, with
                                // useTimeFormat rounded to one decimal: "2.46" gives 24.6, rounds
                                // to 25, then 2.5.
                                yValue.add(new Entry(j, Math.round(Float.valueOf(trackInfo.response.get(j).useTimeFormat) * 10) / 10f));
                            }
                            // The x-axis labels come from timeList, set above from the same reply,
                            // so labels and points share indexes.
                            initLineChart(lineChart, yValue);

                        }


                    }


                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads the day's item tasks, sending type as userType plus the package id, day id and date;
     * userId falls back to the stored account.
     */
    public void postItemDate() {
        Map<String, String> map = new HashMap<>();
        map.put("userType", type);
        map.put("taskPackageId", mealId);
        map.put("dayTime", time);
        map.put("taskDayId", dayId);
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        } else {
            map.put("userId", (String) MyApplication.spUtil.get("account"));
        }

        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.service.example:9001/jt/taskTrain/queryManyWaitTodoInfoList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            public void OnSuccess(String result) {
                LogUtil.i("请求成功" + result);
                DialogUtil.dismissLoading();
                try {
                    Gson gson = new Gson();
                    TrackBean trackInfo = gson.fromJson(result.toString(), TrackBean.class);
                    if (trackInfo.code.equals("0")) {
                        linItem.setVisibility(View.VISIBLE);
                        String allCount = "0";
                        String finishCount = "0";
                        // Both counts must be present to be used. Example: finishNumTotal "3" and
                        // standardNum "5" gives 3 < 5, so the title reads 3/5 with 3 in #FF4361;
                        // "5" over "5" gives a plain title.
                        if (!TextUtils.isEmpty(trackInfo.response.finishNumTotal) && !TextUtils.isEmpty(trackInfo.response.standardNum)) {
                            allCount = trackInfo.response.finishNumTotal;
                            finishCount = trackInfo.response.standardNum;
                            if (Integer.valueOf(trackInfo.response.finishNumTotal) < Integer.valueOf(trackInfo.response.standardNum)) {
                                tvItemTitle.setText(Html.fromHtml("事项：（<font color='#FF4361'>" + allCount + "</font>/" + finishCount + "）"));
                            } else {
                                tvItemTitle.setText("事项：（" + allCount + "/" + finishCount + ")");
                            }
                        } else {
                            // When either count is missing, the title shows 0 over standardNum as
                            // received.
                            allCount = "0";
                            finishCount = trackInfo.response.standardNum;
                            tvItemTitle.setText("事项：（" + allCount + "/" + finishCount + ")");
                        }
                        SpannableString spannableString = new SpannableString(allCount);
                        spannableString.setSpan(new ForegroundColorSpan(Color.RED), 0, allCount.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);


                        // Normal, abnormal and unfinished counts are copied straight from the
                        // reply strings.
                        tvItemContent.setText("正常:" + trackInfo.response.finishNum + "项   异常:" + trackInfo.response.exFinishNum + "项   未完成:" + trackInfo.response.notFinishNum + "项");
                        taskReportAdapter = new TaskReportAdapter(context);
                        itemRecycle.setAdapter(taskReportAdapter);
                        taskReportAdapter.setDatas(trackInfo.response.taskChildInfoList);
                        // Unlike the study and training lists, the item list is opened after
                        // loading, so its flag is set to true and the next header tap closes it.
                        itemRecycle.setVisibility(View.VISIBLE);
                        ivItem.setRotation(90);
                        itemIsOpen = true;
                    } else {
                        linItem.setVisibility(View.VISIBLE);
                        ivItem.setVisibility(View.GONE);
                        tvItemTitle.setText("事项：（" + "0" + "/" + "0" + ")");
                        tvItemContent.setText("正常:" + "0" + "项   异常:" + "0" + "项   未完成:" + "0" + "项");
                    }


                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same flow as postItemDate against the study endpoint; the list is filled but not opened, and
     * the content line gives only completed and unfinished counts.
     */
    public void postStudyDate() {
        Map<String, String> map = new HashMap<>();
        map.put("userType", type);
        map.put("taskPackageId", mealId);//任务套餐ID
        map.put("taskDayId", dayId);//任务计划id
        map.put("dayTime", time);
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        } else {
            map.put("userId", (String) MyApplication.spUtil.get("account"));
        }

        Gson gson = new Gson();
        String json = gson.toJson(map);
        LogUtil.i("jsont=====" + json);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.service.example:9001/jt/taskTrain/queryManyStudyInfoList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            public void OnSuccess(String result) {
                LogUtil.i("请求成功" + result);
                DialogUtil.dismissLoading();
                try {
                    Gson gson = new Gson();
                    TrackBean trackInfo = gson.fromJson(result.toString(), TrackBean.class);
                    if (trackInfo.code.equals("0")) {
                        linStudy.setVisibility(View.VISIBLE);
                        String allCount = "0";
                        String finishCount = "0";
                        if (!TextUtils.isEmpty(trackInfo.response.finishNumTotal)) {

                            finishCount = trackInfo.response.finishNumTotal;
                        }
                        // Same title rule as the item section: a red first number when
                        // finishNumTotal is below standardNum, plain text otherwise, and 0 over
                        // standardNum when either count is missing.
                        if (!TextUtils.isEmpty(trackInfo.response.finishNumTotal) && !TextUtils.isEmpty(trackInfo.response.standardNum)) {
                            allCount = trackInfo.response.finishNumTotal;
                            finishCount = trackInfo.response.standardNum;
                            if (Integer.valueOf(trackInfo.response.finishNumTotal) < Integer.valueOf(trackInfo.response.standardNum)) {
                                tvStudyTitle.setText(Html.fromHtml("学习：（<font color='#FF4361'>" + allCount + "</font>/" + finishCount + "）"));
                            } else {
                                tvStudyTitle.setText("学习：（" + allCount + "/" + finishCount + ")");
                            }
                        } else {
                            allCount = "0";
                            finishCount = trackInfo.response.standardNum;
                            tvStudyTitle.setText("学习：（" + allCount + "/" + finishCount + ")");
                        }

                        tvStudyContent.setText("已完成:" + trackInfo.response.finishNum + "项   未完成:" + trackInfo.response.notFinishNum + "项");
                        taskStudyReportAdapter = new TaskReportAdapter(context);
                        studyRecycel.setAdapter(taskStudyReportAdapter);
                        taskStudyReportAdapter.setDatas(trackInfo.response.taskChildInfoList);
                    } else {
                        linStudy.setVisibility(View.VISIBLE);
                        ivItem2.setVisibility(View.GONE);
                        tvStudyTitle.setText("学习：（0/" + "0)");
                        tvStudyContent.setText("已完成:" + "0" + "项    未完成:" + "0" + "项");
                    }


                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same flow as postStudyDate for training tasks, filling tvTraceTitle, tvTraceContent and
     * traceRecycle.
     */
    public void postTrainDate() {
        Map<String, String> map = new HashMap<>();
        map.put("userType", type);
        map.put("taskPackageId", mealId);//任务套餐ID
        map.put("taskDayId", dayId);//任务计划id
        map.put("dayTime", time);
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        } else {
            map.put("userId", (String) MyApplication.spUtil.get("account"));
        }

        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.service.example:9001/jt/taskTrain/queryManyTrainInfoList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            public void OnSuccess(String result) {
                LogUtil.i("请求成功" + result);
                DialogUtil.dismissLoading();
                try {
                    Gson gson = new Gson();
                    TrackBean trackInfo = gson.fromJson(result.toString(), TrackBean.class);
                    if (trackInfo.code.equals("0")) {
                        llTrace.setVisibility(View.VISIBLE);
                        String allCount = "0";
                        String finishCount = "0";
                        if (!TextUtils.isEmpty(trackInfo.response.finishNumTotal)) {

                            finishCount = trackInfo.response.finishNumTotal;
                        }
                        if (!TextUtils.isEmpty(trackInfo.response.finishNumTotal) && !TextUtils.isEmpty(trackInfo.response.standardNum)) {
                            allCount = trackInfo.response.finishNumTotal;
                            finishCount = trackInfo.response.standardNum;
                            // Example: "2" of "4" shows 2 in #FF4361; "4" of "4" shows plain text.
                            if (Integer.valueOf(trackInfo.response.finishNumTotal) < Integer.valueOf(trackInfo.response.standardNum)) {
                                tvTraceTitle.setText(Html.fromHtml("训练：（<font color='#FF4361'>" + allCount + "</font>/" + finishCount + "）"));
                            } else {
                                tvTraceTitle.setText("训练：（" + allCount + "/" + finishCount + ")");
                            }
                        } else {
                            allCount = "0";
                            finishCount = trackInfo.response.standardNum;
                            tvTraceTitle.setText("训练：（" + allCount + "/" + finishCount + ")");
                        }

                        tvTraceContent.setText("已完成:" + trackInfo.response.finishNum + "项   未完成:" + trackInfo.response.notFinishNum + "项");
                        taskTrainReportAdapter = new TaskReportAdapter(context);
                        traceRecycle.setAdapter(taskTrainReportAdapter);
                        taskTrainReportAdapter.setDatas(trackInfo.response.taskChildInfoList);
                    } else {
                        llTrace.setVisibility(View.VISIBLE);
                        ivItem3.setVisibility(View.GONE);
                        tvTraceTitle.setText("训练：（0/" + "0)");
                        tvTraceContent.setText("已完成:" + "0" + "项    未完成:" + "0" + "项");
                    }


                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Marks the viewed day as leave. The current account is always sent as userId, the viewed user
     * is sent as tsrUserId only when one was passed, and time is sent as trainDate.
     */
    public void setLeave() {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(userId)) {
            map.put("tsrUserId", userId);
        }
        map.put("userId", (String) MyApplication.spUtil.get("account"));
        map.put("trainDate", time);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.service.example:9001/jt/taskTrainManage/settingLeave", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                Gson gson = new Gson();
                TeamInfo teamInfo = gson.fromJson(result.toString(), TeamInfo.class);
                // Only code "0" counts as success: the broadcast with action qingjia goes to
                // whatever receivers are registered for it, then the control is relabelled 已请假 in
                // white and a toast confirms; other codes change nothing on screen.
                if (teamInfo.code.equals("0")) {
                    Intent i = new Intent();
                    i.setAction("qingjia");
                    sendBroadcast(i);
                    tvComplete.setText("已请假");
                    tvComplete.setTextColor(getResources().getColor(R.color.white));
                    ToastUtil.showTest(context, "请假成功");
                }
            }
        });
    }

    /**
     * Sets the chart's look, axes and touch handling, then either updates the first existing
     * dataset in place or builds a styled one, so a later call keeps the styling from the first.
     */
    private void initLineChart(LineChart mChart, ArrayList<Entry> valueList) {
        Description description = new Description();
        description.setText("");
        description.setTextColor(0xFF3b97fb);
        description.setTextSize(20f);
        mChart.setDescription(description);//设置描述

        mChart.setNoDataText("没有数据熬");
        mChart.setNoDataTextColor(0xFF3b97fb);

        mChart.setDrawGridBackground(false);
        mChart.setDrawBorders(false);

        // Toggles zoom: an unzoomed chart (scale 1) is zoomed 2x horizontally about the centre, so
        // half the x range fits on screen and the rest is reached by dragging; an already zoomed
        // chart has its fling stopped and is reset to fit.
        if (mChart.getScaleX() == 1.0) {
            mChart.zoomToCenter(2.0f, 1);
        } else {
            ((BarLineChartTouchListener) mChart.getOnTouchListener()).stopDeceleration();
            mChart.fitScreen();
        }

        XAxis xAxis = mChart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // With at most 7 labels and a granularity of 1, labels fall on whole indexes, each of
        // which is one day of timeList.
        xAxis.setLabelCount(7, false);
        xAxis.setAxisMinimum(0);
        xAxis.setLabelRotationAngle(1);
        xAxis.setGridColor(Color.WHITE);
        xAxis.setGranularity(1f); // only intervals of 1 day
        // Maps an x index back to its day: with three days, 2.0 reads timeList.get(2).dayTime2,
        // while 3.0 or a negative value gives null.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (value >= 0 && value < timeList.size()) {
                    return timeList.get((int) value).dayTime2;
                } else {
                    return null;
                }
            }
        });
        // Only the left axis is kept; its minimum of 0 anchors the line at zero, and its labels
        // are hidden while each point draws its own value.
        mChart.getAxisRight().setEnabled(false);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setAxisMinimum(0);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawLabels(false);
        leftAxis.setAxisLineColor(Color.parseColor("#dbeafc"));
        leftAxis.setDrawGridLines(false);
        leftAxis.setYOffset(0f);
        leftAxis.setXOffset(0f);
        leftAxis.setEnabled(true);

        Legend l = mChart.getLegend();
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setTextSize(12f);
        // The legend is styled and then disabled, so none of those settings show.
        l.setEnabled(false);
        // A chart that already holds data gets its first dataset's values replaced and both data
        // and chart notified, keeping the colours and formatter from the first build.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(valueList);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            LineDataSet lineDataSet = new LineDataSet(valueList, "");
            lineDataSet.setColor(context.getResources().getColor(R.color.color3b97fb));
            lineDataSet.setCircleColor(context.getResources().getColor(R.color.color3b97fb));
            lineDataSet.setLineWidth(2f);
            lineDataSet.setCircleRadius(5f);
            lineDataSet.setCircleHoleRadius(3f);
            lineDataSet.setDrawCircleHole(true);
            lineDataSet.setHighLightColor(context.getResources().getColor(R.color.divider));
            lineDataSet.setValueTextSize(9f);
            lineDataSet.setDrawValues(true);
            lineDataSet.setValueTextColor(context.getResources().getColor(R.color.color3b97fb));

            // Point values print with one decimal and grouping, for example 2.5 as "2.5", 3 as
            // "3.0" and 1234.5 as "1,234.5".
            final DecimalFormat mFormat = new DecimalFormat("###,###,##0.0");

            lineDataSet.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    return mFormat.format(value);
                }
            });

            if (Utils.getSDKInt() >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                // fill drawable only supported on api level 18 and above
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.shape_gradient);
                lineDataSet.setFillDrawable(drawable);
            } else {
                lineDataSet.setFillDrawable(getResources().getDrawable(R.drawable.shape_gradient));
            }
            ArrayList<ILineDataSet> lineDataSets = new ArrayList<ILineDataSet>();
            lineDataSets.add(lineDataSet);
            LineData lineData = new LineData(lineDataSets);
            mChart.setData(lineData);
            mChart.invalidate();
        }
        // Installed after the data on every call, replacing the previous listener; it returns
        // false for every action, so the chart's own touch handling still runs after the
        // ScrollView is told to hold off.
        mChart.setOnTouchListener(new View.OnTouchListener() {
            // 触摸图表时阻止外层ScrollView拦截事件，松开或取消时恢复
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();

                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        // Disallow ScrollView to intercept touch events.
                        scrollView.requestDisallowInterceptTouchEvent(true);
                        return false;

                    case MotionEvent.ACTION_UP:
                        // Allow ScrollView to intercept touch events.
                        scrollView.requestDisallowInterceptTouchEvent(false);
                        return false;

                    // A cancelled gesture must also allow interception again, or the ScrollView
                    // would stay unable to scroll the page.
                    case MotionEvent.ACTION_CANCEL:
                        scrollView.requestDisallowInterceptTouchEvent(false);
                        return false;

                    default:
                        return false;
                }
            }
        });
        // The axis minimum is set again and the chart redrawn on both the update path and the
        // build path.
        leftAxis.setAxisMinimum(0f);
        mChart.invalidate();
    }


    /**
     * Loads the KPI figures. A passed userId always means userType "1"; otherwise the current
     * account is used, and userType comes from the cached field or, on first use, from the stored
     * identity.
     */
    public void getInfo() {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
            userType = "1";
            map.put("userType", "1");
        } else {
            map.put("userId", (String) MyApplication.spUtil.get("account"));
            if (!TextUtils.isEmpty(userType)) {
                map.put("userType", userType);
            } else {
                userType = "1";
                // Identity mapping: TL gives "2", TSR gives "1", UM or a stored studyTime of UM
                // gives "3", and any other identity, or an empty one, keeps the default "1".
                if (!TextUtils.isEmpty((String) MyApplication.spUtil.get("identity"))) {
                    if (MyApplication.spUtil.get("identity").equals("TL")) {
                        userType = "2";
                    } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                        userType = "1";
                    } else if (MyApplication.spUtil.get("identity").equals("UM") || MyApplication.spUtil.get("studyTime").equals("UM")) {
                        userType = "3";
                    }
                }
                map.put("userType", userType);

            }
        }
        // kpiTime is the screen's date, or TimeUtil.getTime() when no time extra was passed.
        if (!TextUtils.isEmpty(time)) {
            map.put("kpiTime", time);
        } else {
            map.put("kpiTime", TimeUtil.getTime());

        }

        Gson gson = new Gson();
        String json = gson.toJson(map);
        LogUtil.i("json===" + json);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.service.example:9001/jt/kpi/queryKpi", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                Gson gson = new Gson();
                TeamInfo teamInfo = gson.fromJson(result.toString(), TeamInfo.class);
                if (teamInfo.code.equals("0")) {
                    // KPI views are filled only when the stored identity is non-empty and is
                    // either TSR or paired with userType "1"; otherwise the panel keeps its layout
                    // text even on a successful reply.
                    if (!TextUtils.isEmpty((String) MyApplication.spUtil.get("identity")) && (MyApplication.spUtil.get("identity").equals("TSR") || (!TextUtils.isEmpty(userType) && userType.equals("1")))) {
                        tvKpi1.setText(teamInfo.response.kpi1 + "个");
                        tvKpi2.setText(teamInfo.response.kpi2 + "个");
                        tvKpi5.setText(teamInfo.response.kpi5 + "件");
                        tvKpi6.setText(teamInfo.response.kpi6 + "元");
                        tvKpi8.setText(teamInfo.response.kpi8 + "人");
                        tvKpi9.setText(teamInfo.response.kpi9 + "人");

                    }


                }
            }
        });
    }

}
