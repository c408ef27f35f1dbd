/*
 * Shows a week/month calendar and, for the chosen day, a list of task reports that is fetched by
 * HTTP POST and bound into a single RecyclerView. The stored "identity" value picks the source:
 * "CCM" or "isSuperCCM" users get a team ranking through getCCMTaskDetails and settingItemList,
 * others get per-user daily reports through getTaskDetails and seeting. getCalenderTask loads the
 * month's dates that carry tasks, marks them on both calendars and keeps them in LearningTast; on
 * the first load it then requests today's list. The chosen day lives in taskTime, which the day
 * picker, the today button, a "qingjia" broadcast and a delayed handler message all reuse to
 * reload the list.
 */
package com.ellavik.neiquan.personalins.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amy.monthweek.materialcalendarview.MonthWeekMaterialCalendarView;
import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.GroupTaskActivity;
import com.ellavik.neiquan.personalins.activity.TaskReportActivity;
import com.ellavik.neiquan.personalins.activity.TeamTaskMangerActivity;
import com.ellavik.neiquan.personalins.adapter.GroupTaskAdapter;
import com.ellavik.neiquan.personalins.adapter.StatisticaTsrReportAdapter;
import com.ellavik.neiquan.personalins.adapter.TeamTaskMangerListAdapter;
import com.ellavik.neiquan.personalins.base.BaseFragment;
import com.ellavik.neiquan.personalins.info.ClassInfo;
import com.ellavik.neiquan.personalins.info.TeamListInfo;
import com.ellavik.neiquan.personalins.info.TeamMangerInfoList;
import com.ellavik.neiquan.personalins.util.CustomLinearLayoutManager;
import com.ellavik.neiquan.personalins.util.DialogUtil;
import com.ellavik.neiquan.personalins.util.LogUtil;
import com.ellavik.neiquan.personalins.util.TeamTaskRemindDecorator;
import com.ellavik.neiquan.personalins.util.TimeUtil;
import com.ellavik.neiquan.personalins.util.ToastUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 集团目标
 */
public class TeamTaskFragment extends BaseFragment implements StatisticaTsrReportAdapter.OnItemClickListener, TeamTaskMangerListAdapter.OnItemClickListener {
    /**
     * Week-mode calendar; getCalenderTask removes and re-adds its task-date decorators on each
     * response.
     */
    @BindView(R.id.calendarView_week_mode)
    MaterialCalendarView materialCalendarView;
    @BindView(R.id.calendarView_month_mode)
    MaterialCalendarView materialCalendarViewMonth;
    @BindView(R.id.slidelayout)
    MonthWeekMaterialCalendarView monthWeekMaterialCalendarView;

    /**
     * Starts as today and is replaced by a tapped day or by the today button.
     */
    private CalendarDay selectedDate;
    private String timeYm;
    private String time;
    private String timeDay;
    /**
     * Day whose list is shown, as text from TimeUtil.getTime or currentDateStrByDate; it is sent
     * as trainDate and compared with each task date's trainDate in settingItemList, so both sides
     * must use the same text format.
     */
    private String taskTime;

    @BindView(R.id.tv_time)
    TextView tvTIme;
    @BindView(R.id.tv_today)
    TextView tvToday;
    private StatisticaTsrReportAdapter statisticaReportAdapter;
    private TeamTaskMangerListAdapter teamMangerListAdapter;
    /**
     * Rows of the non-CCM list: after a good response index 0 holds userTotalReport and the later
     * indexes hold the daily entries, which is why onItemClick handles position 0 apart.
     */
    private List<ClassInfo.Info> itemInfo = new ArrayList<>();
    /**
     * Rows of the CCM ranking list; onItemClick reads teamName and userId from it by adapter
     * position.
     */
    private List<TeamMangerInfoList.Info> teemList = new ArrayList<>();
    /**
     * Task dates of the month last loaded by getCalenderTask; settingItemList checks taskTime
     * against it.
     */
    private List<TeamListInfo.ResponseInfoBean> LearningTast = new ArrayList<>();

    private GroupTaskAdapter groupTaskAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * First and last day of the month on screen, from TimeUtil; set at start and on each month
     * change, and reused by the handler refresh.
     */
    private String startTime;
    private String stopTime;
    /**
     * Created in initView; message 1 reloads both the day list and the month's task dates.
     */
    Handler refreshHandler = null;
    @Override
    protected int getLayoutResource() {
        return R.layout.frg_group_task;
    }

    @Override
    protected void initView() {
        // The no-argument Handler binds to the looper of the thread that runs initView, so delayed
        // messages from onFragmentVisibleChange are handled there.
        refreshHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1://刷新列表

                        // Identity "CCM" or "isSuperCCM" selects the team ranking request; any
                        // other stored value takes the per-user report request.
                        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("CCM") || MyApplication.spUtil.get("identity").equals("isSuperCCM")) {
                            getCCMTaskDetails(taskTime);//获取组织训练节日列表

                        } else {
                            getTaskDetails(taskTime);//获取组织训练节日列表

                        }
                        // isOne is false here so this reply does not start a second day-list
                        // request.
                        getCalenderTask(startTime, stopTime, false);//获取有任务的日期列表

                        break;
                }
            }
        };
        // Registers for "qingjia" on the Activity; onDestroyView unregisters it, so each view
        // creation must be paired with one destruction.
        registerBoradcastReceiver();
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        // The first day shown is today, matching the selection initMonthWeek puts on the calendar.
        taskTime = TimeUtil.getTime();
        tvTIme.setText(TimeUtil.getMonthYearTime());
        initMonthWeek();//初始化日历
        // Bounds of the current month for the first task-date query; passing isOne true makes that
        // reply load today's list afterwards, so LearningTast is already filled when
        // settingItemList computes isLearnning.
        startTime = TimeUtil.getSupportBeginDayofMonthF(new Date(System.currentTimeMillis()));
        stopTime = TimeUtil.getSupportEndDayofMonthF(new Date(System.currentTimeMillis()));
        getCalenderTask(startTime, stopTime, true);//获取有任务的日期列表
    }

    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // One second after the fragment turns invisible, message 1 reloads the list for taskTime
        // and the task dates for startTime to stopTime.
        if (!isVisible) {
            refreshHandler.sendEmptyMessageDelayed(1, 1000);
        }
    }

    @OnClick(R.id.tv_today)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_today:
                // Resets the calendar, header and taskTime to today and reloads only the day list;
                // startTime and stopTime are left as they are, so the task-date marks are not
                // refetched here.
                selectedDate = CalendarDay.today();
                monthWeekMaterialCalendarView.setCurrentDate(selectedDate);
                monthWeekMaterialCalendarView.setSelectedDate(selectedDate);
                tvTIme.setText(TimeUtil.getMonthYearTime());
                taskTime = TimeUtil.getTime();
                if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("CCM") || MyApplication.spUtil.get("identity").equals("isSuperCCM")) {
                    getCCMTaskDetails(taskTime);
                } else {
                    getTaskDetails(taskTime);
                }

                break;

        }
    }

    /**
     * 组织训练节目列表
     */
    public void getTaskDetails(String trainDate) {
        // Body keys are userId from "account", trainDate and orgCode from "companyType"; the map
        // is turned into JSON text by Gson and parsed back into a JSONObject because postJsonLis
        // takes a JSONObject.
        Map<String, String> params = new HashMap<>();
        params.put("userId",  MyApplication.spUtil.get("account"));
        params.put("trainDate",  trainDate);
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
            if (MyApplication.spUtil.get("identity").equals("TL")) {
                //组长
            } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                //营业员
            } else if (MyApplication.spUtil.get("identity").equals("UM")) {
                //UM经理
            }
        }
        params.put("orgCode",  MyApplication.spUtil.get("companyType"));
        final Gson gson = new Gson();
        String jsonStr = gson.toJson(params);
        try {
            // Written to the shared myJsonObject field, which getCCMTaskDetails and
            // getCalenderTask also overwrite before their own posts.
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "https://server.example:9001/jt/taskTrainManage/tsrReport", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                // The loading dialog is dismissed before the reply is checked, so it closes on a
                // non-zero code too.
                DialogUtil.dismissLoading();
                // Rows change only when code is "0" and response is present; the server's
                // userDayReportList becomes itemInfo and userTotalReport is inserted at index 0,
                // e.g. three daily rows become four with the total first. Otherwise the previous
                // adapter stays on screen.
                final ClassInfo responseInfo = gson.fromJson(response.toString(), ClassInfo.class);
                if (responseInfo.code.equals("0")) {
                    if (responseInfo.response != null) {
                        itemInfo = responseInfo.response.userDayReportList;
                        itemInfo.add(0,responseInfo.response.userTotalReport);
                        seeting(itemInfo);
                    }
                }

            }
        });

    }

    /**
     * Same body as getTaskDetails, but posts to the team KPI ranking endpoint and parses the reply
     * as TeamMangerInfoList.ResponseInfoBean, showing its response list without reading a code
     * field.
     */
    public void getCCMTaskDetails(String trainDate) {
        Map<String, String> params = new HashMap<>();
        params.put("userId",  MyApplication.spUtil.get("account"));
        params.put("trainDate",  trainDate);
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
            if (MyApplication.spUtil.get("identity").equals("TL")) {
                //组长
            } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                //营业员
            } else if (MyApplication.spUtil.get("identity").equals("UM")) {
                //UM经理
            }
        }
        params.put("orgCode",  MyApplication.spUtil.get("companyType"));
        final Gson gson = new Gson();
        String jsonStr = gson.toJson(params);
        LogUtil.i("json==" + jsonStr);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "https://server.example:9001/jt/taskTrainCCM/teamKpiRanking", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                DialogUtil.dismissLoading();
                final TeamMangerInfoList.ResponseInfoBean responseInfo = gson.fromJson(response.toString(), TeamMangerInfoList.ResponseInfoBean.class);
                if (responseInfo.response != null) {
                    if (responseInfo.response != null) {
                        // Kept so onItemClick can map a tapped position back to a team.
                        teemList = responseInfo.response;
                        settingItemList(responseInfo.response);
                    }
                }

            }
        });

    }

    /**
     * 获取有任务的日期列表
     *
     * @param startTime 查询开始时间段
     */
    public void getCalenderTask(String startTime, String stopTime, final boolean isOne) {

        // Asks for every task date between startTime and stopTime for the user's orgCode, with
        // userType fixed at "1".
        Map<String, String> params = new HashMap<>();
        params.put("userId",  MyApplication.spUtil.get("account"));
        params.put("startTime", startTime);
        params.put("endTime", stopTime);
        params.put("userType", "1");
        params.put("orgCode", MyApplication.spUtil.get("companyType"));
        final Gson gson = new Gson();
        String jsonStr = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "https://server.example:9001/jt/taskTrain/indexCalendarByOrgCode", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                DialogUtil.dismissLoading();
                final TeamListInfo responseInfo = gson.fromJson(response.toString(), TeamListInfo.class);
                // Old marks are removed before the code is checked, so a reply with a non-zero
                // code leaves both calendars with no task marks.
                if (null != materialCalendarView) {
                    materialCalendarView.removeDecorators();
                }
                if (null != materialCalendarViewMonth) {
                    materialCalendarViewMonth.removeDecorators();
                }
                RecyclerView recyclerView = TeamTaskFragment.this.recyclerView;


                if (responseInfo.code.equals("0")) {
                    if (null != responseInfo.response) {
                        if (null != materialCalendarView) {
                            materialCalendarView.removeDecorators();
                        }
                        // The same response list is stored for settingItemList and handed to one
                        // decorator per calendar, so week and month views mark the same days.
                        LearningTast = responseInfo.response;
                        materialCalendarView.addDecorator(new TeamTaskRemindDecorator(getActivity(), responseInfo.response));
                        materialCalendarViewMonth.addDecorator(new TeamTaskRemindDecorator(getActivity(), responseInfo.response));
                    }


                }
                materialCalendarViewMonth.setVisibility(View.VISIBLE);
                // On the first load only, today's list is requested (TimeUtil.getTime, not
                // taskTime), using the same identity rule as elsewhere.
                if (isOne) {
                    if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("CCM") || MyApplication.spUtil.get("identity").equals("isSuperCCM")) {
                        getCCMTaskDetails(TimeUtil.getTime());
                    } else {
                        getTaskDetails(TimeUtil.getTime());
                    }

                }


            }
        });

    }

    /**
     * ccm节日列表
     */
    private void settingItemList(List<TeamMangerInfoList.Info> teemList) {
        // An empty ranking hides the RecyclerView but leaves its adapter in place.
        if (teemList.size() == 0) {
            if (null != recyclerView) {
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            if (null != recyclerView) {
                recyclerView.setVisibility(View.VISIBLE);
                // Set when any loaded task date equals taskTime, e.g. if taskTime matches one
                // trainDate among the month's dates it becomes true; with no dates loaded it stays
                // false.
                boolean isLearnning = false;

                if (null != LearningTast && LearningTast.size() > 0) {
                    for (int i = 0; i < LearningTast.size(); i++) {
                        if (LearningTast.get(i).trainDate.equals(taskTime)) {
                            isLearnning = true;
                        }
                    }
                }
                // A new adapter is built on each reply and given isLearnning and taskTime along
                // with the rows.
                teamMangerListAdapter = new TeamTaskMangerListAdapter(getActivity(), teemList, isLearnning, taskTime);
                recyclerView.setAdapter(teamMangerListAdapter);
                teamMangerListAdapter.refresh(teemList);
                teamMangerListAdapter.setOnItemClickListener(this);
            }
        }

    }

    private void seeting(List<ClassInfo.Info> itemInfo) {
        // A null or empty list keeps whatever adapter is shown; otherwise a new
        // StatisticaTsrReportAdapter replaces it, even one built for the CCM list.
        if (itemInfo != null && itemInfo.size() > 0) {

            statisticaReportAdapter = new StatisticaTsrReportAdapter(getActivity());
            recyclerView.setAdapter(statisticaReportAdapter);
            statisticaReportAdapter.setDatas(itemInfo);
            statisticaReportAdapter.setOnItemClickListener(this);
        }

    }

    /**
     * Opens GroupTaskActivity with the date under the "taskTime" extra; context is cast to
     * Activity, so callers must pass an Activity.
     */
    public static void startIntent(Context context, String traintime) {
        Intent intent = new Intent(context, GroupTaskActivity.class);
        intent.putExtra("taskTime", traintime);
        ((Activity) context).startActivity(intent);
    }

    @Override
    public void onItemClick(int position) {
        // position indexes teemList on the CCM path and itemInfo otherwise, so it is only valid
        // against the list last bound to the adapter.
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("CCM") || MyApplication.spUtil.get("identity").equals("isSuperCCM")) {
            //去团队任务
            TeamTaskMangerActivity.startIntent(getActivity(), taskTime, teemList.get(position).teamName, teemList.get(position).userId);
        } else {
            //去详情页面
            if (position == 0) {
                // Position 0 is the total row: with a taskPackageId it opens the report with an
                // empty userId and an extra "1" argument; without one it needs isTaskToNull "1",
                // else a "no task today" toast is shown.
                if (!TextUtils.isEmpty(itemInfo.get(position).taskPackageId)) {

                    TaskReportActivity.startIntent(getActivity(), itemInfo.get(position).taskPackageId, itemInfo.get(position).taskDayId, taskTime, "", itemInfo.get(position).leaveType, itemInfo.get(position).nickname, "1");
                } else {
                    if (!TextUtils.isEmpty(itemInfo.get(position).isTaskToNull) && itemInfo.get(position).isTaskToNull.equals("1")) {
                        TaskReportActivity.startIntent(getActivity(), itemInfo.get(position).taskPackageId, itemInfo.get(position).taskDayId, taskTime, itemInfo.get(position).userId, itemInfo.get(position).leaveType, itemInfo.get(position).nickname);
                    } else {
                        ToastUtil.showCompletedToast(getActivity(), "今日无任务");
                    }
                }

            } else {
                // Daily rows open that user's report only when isTaskToNull is "1"; otherwise the
                // same toast is shown.
                if (!TextUtils.isEmpty(itemInfo.get(position).isTaskToNull) && itemInfo.get(position).isTaskToNull.equals("1")) {
                    TaskReportActivity.startIntent(getActivity(), itemInfo.get(position).taskPackageId, itemInfo.get(position).taskDayId, taskTime, itemInfo.get(position).userId, itemInfo.get(position).leaveType, itemInfo.get(position).nickname);
                } else {
                    ToastUtil.showCompletedToast(getActivity(), "今日无任务");
                }

            }


        }

    }

    /**
     * Selects today, starts in WEEK mode, makes both inner calendars start weeks on Monday and
     * installs the date and month listeners.
     */
    private void initMonthWeek() {
        selectedDate = CalendarDay.today();
        monthWeekMaterialCalendarView.setCurrentDate(selectedDate);
        monthWeekMaterialCalendarView.setSelectedDate(selectedDate);
        monthWeekMaterialCalendarView.setMode(MonthWeekMaterialCalendarView.Mode.WEEK);
        materialCalendarView.state().edit().setFirstDayOfWeek(Calendar.MONDAY).commit();
        materialCalendarViewMonth.state().edit().setFirstDayOfWeek(Calendar.MONDAY).commit();
        monthWeekMaterialCalendarView.setSelectionColor(getActivity().getResources().getColor(R.color.color3b97fb));

        monthWeekMaterialCalendarView.state().edit()
                .setSlideModeChangeListener(mode -> {
                    mode.equals(MonthWeekMaterialCalendarView.Mode.MONTH);
                    mode.equals(MonthWeekMaterialCalendarView.Mode.WEEK);
                })
                .setSlideDateSelectedlistener(new MonthWeekMaterialCalendarView.SlideDateSelectedlistener() {
                    @Override
                    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                        // A tapped day updates selectedDate and taskTime and reloads only the day
                        // list; the task-date marks are not refetched here.
                        selectedDate = date;

                        taskTime = TimeUtil.currentDateStrByDate(date.getDate().getTime());

                        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("CCM") || MyApplication.spUtil.get("identity").equals("isSuperCCM")) {
                            getCCMTaskDetails(taskTime);
                        } else {
                            getTaskDetails(taskTime);
                        }
                    }
                })
                .setSlideOnMonthChangedListener(new MonthWeekMaterialCalendarView.SlideOnMonthChangedListener() {
                    @Override
                    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                        // Header text becomes two-digit month, "月", four-digit year, "年"; the new
                        // month's bounds are then stored and its task dates refetched with isOne
                        // false, so the day list stays on the current taskTime.
                        SimpleDateFormat sf = new SimpleDateFormat("MM月yyyy年");
                        tvTIme.setText(sf.format(date.getDate()));
                        startTime = TimeUtil.getSupportBeginDayofMonthF(date.getDate());
                        stopTime = TimeUtil.getSupportEndDayofMonthF(date.getDate());
                        getCalenderTask(startTime, stopTime, false);

                    }
                })
                .commit();
        AddDecorator();
    }

    private void AddDecorator() {

        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -2);
        List<CalendarDay> calendarDays = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            CalendarDay day = CalendarDay.from(calendar);
            calendarDays.add(day);
            calendar.add(Calendar.DAY_OF_MONTH, 5);
        }


    }

    // 刷新广播接收器
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        // A "qingjia" broadcast reloads the list for the current taskTime without refetching task
        // dates.
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("qingjia")) {
                if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("CCM") || MyApplication.spUtil.get("identity").equals("isSuperCCM")) {
                    getCCMTaskDetails(taskTime);//获取组织训练节日列表

                } else {
                    getTaskDetails(taskTime);//获取组织训练节日列表

                }
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Uses getActivity, so the fragment must still be attached to the Activity it registered
        // on in initView.
        getActivity().unregisterReceiver(mBroadcastReceiver);// 解注册
    }

    /**
     * Registered on the Activity rather than the fragment, so the receiver stays active until
     * onDestroyView removes it.
     */
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("qingjia");
        // 注册广播
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }
}
