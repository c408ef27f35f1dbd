/*
 * Loads the signed-in user's task report from the server and shows totals, an avatar or status
 * icon and a per-day list. It reloads on swipe-refresh, each time the fragment becomes visible,
 * and two seconds after either of two broadcast actions. initView registers the receiver, sets up
 * the list and refresh control and makes the first load. onDestroyView unregisters that same
 * receiver. The response callback fills the views, keeps the task package id and day list, and
 * rebuilds the adapter. Item clicks read that id and list to open the report for one day.
 */
package com.ellavik.neiquan.personalins.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.bumptech.glide.Glide;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.TaskReportActivity;
import com.ellavik.neiquan.personalins.adapter.StatisticaReportAdapter;
import com.ellavik.neiquan.personalins.base.BaseFragment;
import com.ellavik.neiquan.personalins.info.ClassInfo;
import com.ellavik.neiquan.personalins.util.CustomLinearLayoutManager;
import com.ellavik.neiquan.personalins.util.DialogUtil;
import com.ellavik.neiquan.personalins.util.GlideUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计报表
 */
public class StatisticalReportFragment extends BaseFragment implements StatisticaReportAdapter.OnItemClickListener {
    /**
     * Replaced by a new instance on every successful load in seeting, not reused.
     */
    private StatisticaReportAdapter statisticaReportAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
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
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_starttime)
    TextView tvStartTime;
    @BindView(R.id.container)
    SwipeRefreshLayout mUltimateRefreshView;
    /**
     * Day list from the last response; onItemClick indexes it by adapter position, so it must be
     * the same list handed to the adapter.
     */
    private List<ClassInfo.Info> itemInfo = new ArrayList<>();
    /**
     * taskPackageId from the last successful response, passed on with every item click.
     */
    private String taskId;
    /**
     * Created in initView; the broadcast receiver posts message 1 to it to delay a reload.
     */
    Handler messageHandler = null;

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_statistical_report;
    }

    @Override
    protected void initView() {
        // Only what == 1 triggers a reload; other messages are ignored. A Handler built with no
        // looper binds to the thread that runs initView.
        messageHandler = new Handler() {
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    getTaskDetails();
                }
            }
        };
        // Registered here once per view creation and paired with the unregister call in
        // onDestroyView.
        registerBoradcastReceiver();
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // First load happens as soon as the view is set up.
        getTaskDetails();
        mUltimateRefreshView.setColorSchemeResources(R.color.newred, R.color.newred33);
        mUltimateRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Waits 2000 ms before reloading; the spinner keeps turning until the response
                // callback calls setRefreshing(false).
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 更新数据
                        getTaskDetails();
                    }
                }, 2000);
            }
        });
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Loads again each time the fragment becomes visible, on top of the load in initView.
        if (isVisible) {
            getTaskDetails();
        }

    }

    //获取任务详情
    public void getTaskDetails() {
        // Stops early when detached, since the request and the later image calls need an Activity.
        if (getActivity() == null) return;
        Map<String, String> map = new HashMap<>();
        // The request body has a single userId entry taken from the stored "account" preference.
        // Gson turns the map into a string such as {"userId":"u1"}, which is then parsed into
        // myJsonObject. If parsing fails, myJsonObject keeps its earlier value.
        map.put("userId", (String) MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String jsonStr = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "https://api.example:9001/jt/taskTrain/tsrManyTaskReport", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                // Closes the shared loading dialog once the response arrives.
                DialogUtil.dismissLoading();
                Gson gson = new Gson();
                ClassInfo classInfo = gson.fromJson(json.toString(), ClassInfo.class);
                // Only code "0" counts as success. Any other code just stops the spinner and
                // leaves the views showing the previous data.
                if (classInfo.code.equals("0")) {
                    mUltimateRefreshView.setRefreshing(false);
                    if (classInfo.response != null) {
                        // taskId is updated even when the report totals are absent.
                        taskId = classInfo.response.taskPackageId;
                        if (classInfo.response.userTotalReport != null) {
                            ClassInfo.Info info = classInfo.response.userTotalReport;
                            // A unit is appended to each number; for example, kpi6 of 12 shows as
                            // "12万元".
                            tvKpi1.setText(info.kpi1 + "个");
                            tvKpi2.setText(info.kpi2 + "个");
                            tvKpi5.setText(info.kpi5 + "件");
                            tvKpi6.setText(info.kpi6 + "万元");
                            tvKpi8.setText(info.kpi8 + "人");
                            tvKpi9.setText(info.kpi9 + "人");
                            // Uses the picture URL from the response, falling back to the stored
                            // "headimg" preference when it is empty.
                            if (!TextUtils.isEmpty(info.headpic)){
                                GlideUtil.glideImgRound(getActivity(), info.headpic, ivAvatar);
                            }else
                                GlideUtil.glideImgRound(getActivity(), (String) MyApplication.spUtil.get("headimg"), ivAvatar);
                            // The text lines, the list and itemInfo change only while an Activity
                            // is attached; otherwise they keep their earlier values.
                            if (getActivity() != null){
                                // A status of "1" selects the yes icon. Anything else, including
                                // empty or null, selects the no icon. The icon takes the avatar's
                                // place, so the avatar load is cancelled and can't replace it.
                                Glide.with(getActivity()).clear(ivAvatar);
                                if (!TextUtils.isEmpty(info.viewTotalStatus) && info.viewTotalStatus.equals("1"))
                                    ivAvatar.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.icon_task_yes));
                                else
                                    ivAvatar.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.icon_task_no));
                                // Built by concatenation; for example, userTrain 3 and
                                // userNotTrain 1 give "训练累计：已完成 3 / 未完成 1".
                                tvItem.setText("事项累计：正常 " + info.userWaitTodo + " / 异常 " + info.userExWaitTodo + "/ 未完成 " + info.userNotWaitTodo);
                                tvTrain.setText("训练累计：已完成 " + info.userTrain + " / 未完成 " + info.userNotTrain);
                                tvStudy.setText("学习累计：已完成 " + info.userStudyNum + " / 未完成 " + info.notStudyNum + "/ 实际时长 " + info.userStudyTime + "分钟");
                                tvStartTime.setText(info.startDate + "~" + info.endDate);
                                // itemInfo and the adapter get the same list, so click positions
                                // match the rows.
                                itemInfo = classInfo.response.userDayReportList;
                                seeting(classInfo.response.userDayReportList);
                            }
                        }
                    }
                } else {
                    mUltimateRefreshView.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Builds and attaches a fresh adapter on each call, then gives it the data and makes this
     * fragment its click listener.
     */
    private void seeting(List<ClassInfo.Info> list) {
        statisticaReportAdapter = new StatisticaReportAdapter(getActivity());
        recyclerView.setAdapter(statisticaReportAdapter);
        statisticaReportAdapter.setDatas(list);
        statisticaReportAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(int position) {
        // Opens the per-day report with the package id and the clicked day's taskDayId and
        // trainDate.
        TaskReportActivity.startIntent(getActivity(), taskId, itemInfo.get(position).taskDayId, itemInfo.get(position).trainDate);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the receiver registered in initView through registerBoradcastReceiver.
        getActivity().unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * 注册广播
     */
    public void registerBoradcastReceiver() {
        // One filter covers both actions that trigger a reload.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("ref_Task");
        myIntentFilter.addAction("refush_performancetracking");
        //注册广播
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //获取Action
            String action = intent.getAction();
            // Reloads 2000 ms later through messageHandler. Each matching broadcast queues its own
            // message, so two broadcasts lead to two reloads.
            if (action.equals("ref_Task") || action.equals("refush_performancetracking")) {
                messageHandler.sendEmptyMessageDelayed(1, 2000);
            }
        }
    };
}
