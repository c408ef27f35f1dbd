/*
 * Drives a screen that pairs a month/week calendar with a scrolling list of the chosen day's task
 * lists, the study plan and KPI figures, with what is loaded chosen by the stored identity (TSR,
 * TL or any other). Each server call builds a map, turns it into a JSONObject through Gson and
 * posts it with VolleyUtil; the success callbacks update shared fields and swap the RecyclerView's
 * adapter. getTaskCusTomerCanlendar fetches a month of task days into LearningTast and maps, sets
 * the calendar up on its first success and opens today's task through postHead, while date taps
 * call getInfo and postHead for the picked day. clickType decides which of the four lists postHead
 * and settingItem show. Broadcasts from other screens trigger the same reloads, and initHeaderView
 * must run before anything touches the header's views.
 */
package com.ellavik.neiquan.personalins.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amy.monthweek.materialcalendarview.MonthWeekMaterialCalendarView;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.StudyListAdapter;
import com.ellavik.neiquan.personalins.adapter.TaskItemListAdapter;
import com.ellavik.neiquan.personalins.adapter.TaskListDetailsAdapter;
import com.ellavik.neiquan.personalins.adapter.TaskTraceListAdapter;
import com.ellavik.neiquan.personalins.base.BaseFragment;
import com.ellavik.neiquan.personalins.info.ClassInfo;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.info.TeamListInfo;
import com.ellavik.neiquan.personalins.util.CustomLinearLayoutManager;
import com.ellavik.neiquan.personalins.util.DialogUtil;
import com.ellavik.neiquan.personalins.util.LogUtil;
import com.ellavik.neiquan.personalins.util.PixelUtil;
import com.ellavik.neiquan.personalins.util.ScreenUtil;
import com.ellavik.neiquan.personalins.util.TaskRemindDecorator;
import com.ellavik.neiquan.personalins.util.TimeUtil;
import com.ellavik.neiquan.personalins.util.Util;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;
import com.ellavik.neiquan.personalins.widget.AlertDialog;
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
 * Serves as its own click, row-click, sliding-row and pull-to-refresh listener, so the header
 * views, StudyListAdapter and XRecyclerView all route their events back into the methods below.
 */
public class GroupTaskFragment extends BaseFragment implements StudyListAdapter.OnItemViewClickListener, StudyListAdapter.IonSlidingViewClickListener, View.OnClickListener, XRecyclerView.LoadingListener {
    /**
     * The combined calendar that the code selects dates on and switches between week and month
     * mode; the two single calendars below both get the same task decorators, so either view marks
     * the same days.
     */
    @BindView(R.id.slidelayout)
    MonthWeekMaterialCalendarView monthWeekMaterialCalendarView;
    @BindView(R.id.recyclerViewStudy)
    XRecyclerView recyclerView;
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.tv_time)
    TextView tvTIme;
    @BindView(R.id.calendarView_week_mode)
    MaterialCalendarView materialCalendarView;
    @BindView(R.id.calendarView_month_mode)
    MaterialCalendarView materialCalendarViewMonth;
    private StudyListAdapter studyListAdapter;//课程列表
    private View headerView;
    TextView tvContent;
    /**
     * Study plan entries from postStudyPlan: replaced on a fresh load, appended to when isLoading
     * is true, and indexed by row position when an entry is deleted.
     */
    private List<TeamInfo.Info> responseLableInfoBeanList = new ArrayList<>();//课程列表
    /**
     * Handed to setNorDate's adapter; nothing in this class adds to it, so the no-task view binds
     * an empty list.
     */
    private List<TeamInfo.Info> norList = new ArrayList<>();


    /**
     * Ids sent to the delete request; onDeleteBtnCilck clears it and adds one id before each
     * delete.
     */
    private List<String> stringList = new ArrayList<>();

    /**
     * "1" for TSR, "2" for TL and "3" for any other identity, set in initView or by getInfo when
     * still empty; "3" skips the month fetches, pull-to-refresh loading and the loading done on
     * date taps.
     */
    private String userType;

    /**
     * Task days of the month last fetched; each entry's trainDate is compared as text against the
     * tapped or current day formatted by mFormatter.
     */
    private List<TeamListInfo.ResponseInfoBean> LearningTast = new ArrayList<>();
    /**
     * Task days keyed by their two-digit day of the month, so an entry on the 7th is stored as
     * "07". It is cleared and refilled on each successful fetch and given to TaskRemindDecorator;
     * a second entry on the same day replaces the first.
     */
    private Map<String, TeamListInfo.ResponseInfoBean> maps = new HashMap<>();

    private String type = "1";
    /**
     * Produces the yyyy-MM-dd text that trainDate is matched against and that time and taskTime
     * hold after a date tap.
     */
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd");
    private TaskItemListAdapter taskItemListAdapter;
    private TaskListDetailsAdapter courseListDetailsAdapter;
    private TaskTraceListAdapter taskTraceListAdapter;
    /**
     * Details of the task that is open; assigned only when postHead succeeds with a non-null
     * response, and the item, study and train tabs read their lists from it.
     */
    private ClassInfo.ResponseInfoBean info;
    LinearLayout llNorTask;
    LinearLayout llPerformance;
    LinearLayout ll;
    LinearLayout llTask;
    LinearLayout llTopTitle;
    LinearLayout llNor;
    TextView tvTitleItme, tvTitleStudy, tvTitleTrain, tvStudyPlan;
    private boolean isItemOpen;
    private boolean isStudyOpen;
    private boolean isTrainOpen;
    private boolean kpiType = true;

    EditText tvKpi1;
    EditText tvKpi2;
    EditText tvKpi5;
    EditText tvKpi8;
    EditText tvKpi9;
    /**
     * Text of the selected day; postHead sends it as dayTime, and the broadcast receiver reloads
     * the KPI for it.
     */
    private String time;
    /**
     * The tapped day in yyyy-MM-dd form, passed to getInfo.
     */
    private String taskTime;
    /**
     * With pacakgId, identifies the task open for the selected day. Both empty means none is open,
     * which lets the calendar callback open today's task; an empty value also keeps the receiver
     * from calling postHead.
     */
    private String taskDayId;
    private String pacakgId;
    /**
     * Set from whichever postHead or getInfo reply arrived last.
     */
    private String id;
    /**
     * With stopTime, the month range from TimeUtil for the calendar request; kept so
     * pull-to-refresh and broadcasts refetch the month being shown.
     */
    private String startTime;
    private String stopTime;
    private int clickType = 0;// 0待办 1学习 2实战 3学习清单
    private ImageView ivEdit;
    private TextView tvGoToStudy;
    /**
     * True while the five KPI fields are enabled for editing; toggled by the iv_edit click.
     */
    private boolean kpiEdit = false;
    TextView tvDataTime;
    private LocalBroadcastManager broadcastManager;
    /**
     * Null until the calendar is first set up; getTaskCusTomerCanlendar and its failure path treat
     * null as the sign to run that setup, and afterwards it holds the day last selected.
     */
    private CalendarDay selectedDate;
    TextView tvKpiEdit;


    /**
     * Registered with the hosting activity in initView and removed in onDestroyView. Task and
     * performance broadcasts reload the shown month, the open task and the KPI for time; study
     * plan broadcasts reload page 1 of the plan.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("ref_Task") || action.equals("refush_performancetracking")) {
                getTaskCusTomerCanlendar(startTime, stopTime, false);
                // postHead needs both ids. After a tap on a day with no task, pacakgId is empty,
                // so the task panel is left as setNorDate made it.
                if (!TextUtils.isEmpty(taskDayId) && !TextUtils.isEmpty(pacakgId)) {
                    postHead(taskDayId, pacakgId);
                }
                getInfo(time);
            } else if (action.equals("refush_studylpan")) {
                postStudyPlan(false, 1);
            }
        }
    };

    /**
     * Sets up the handler, broadcast receiver and header, then picks userType from the stored
     * identity before any request reads it.
     */
    @Override
    protected void initView() {
        // 日历数据已加载时，延迟重新添加任务标记
        h = new Handler() {
            // The handler must exist before the first request, because a later calendar reply
            // posts to it.
            @Override
            public void handleMessage(Message msg) {
                // Message 1 arrives 200 ms after a later calendar reply has removed the decorators
                // and rebuilt maps, so new TaskRemindDecorators mark the new month's task days on
                // both calendars.
                if (msg.what == 1) {
                    materialCalendarView.addDecorator(new TaskRemindDecorator(getActivity(), maps));
                    materialCalendarViewMonth.addDecorator(new TaskRemindDecorator(getActivity(), maps));
                }
            }
        };
        registerBoradcastReceiver();//注册广播
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        // Must come before the identity branch: it assigns llPerformance, llTask, llNorTask and
        // llTopTitle, which the branch hides or shows.
        initHeaderView();

        String identity = MyApplication.spUtil.get("identity");
        // TSR loads the KPI for today and starts on the study tab (clickType 1). TL hides the KPI
        // panel, and any other identity also hides the task panels and shows only the no-task
        // panel.
        if (identity.equals("TSR")) {
            userType = "1";
            time = TimeUtil.getTime();
            getInfo(time);//获取绩效数据
            clickType = 1;
        } else if (identity.equals("TL")) {
            userType = "2";
            llPerformance.setVisibility(View.GONE);

        } else {
            llPerformance.setVisibility(View.GONE);

            userType = "3";
            llTask.setVisibility(View.GONE);
            llNorTask.setVisibility(View.VISIBLE);
            llTopTitle.setVisibility(View.GONE);
        }

        // Every identity but "3" fetches the current month; the reply then sets up the calendar,
        // because selectedDate is still null.
        if (!userType.equals("3")) {
            tvTIme.setText(TimeUtil.getMonthYearTime());
            startTime = TimeUtil.getSupportBeginDayofMonthF(new Date(System.currentTimeMillis()));
            stopTime = TimeUtil.getSupportEndDayofMonthF(new Date(System.currentTimeMillis()));
            getTaskCusTomerCanlendar(startTime, stopTime, false);
        }


    }

    /**
     * Loads one task day's details and shows them in the tab chosen by clickType. On code "0" with
     * a response, it records the ids, shows the task panels and builds a new adapter; any other
     * reply falls back to setNorDate. Callers that show a loading dialog rely on this callback to
     * dismiss it.
     */
    public void postHead(String taskDayId, String taskPackageId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("taskDayId", taskDayId);
        map.put("taskPackageId", taskPackageId);
        map.put("userType", userType);
        // time must already hold the selected day, so callers set it before calling.
        map.put("dayTime", time);

        Gson gson = new Gson();
        String string = gson.toJson(map);
        LogUtil.i("json==" + string);
        // The map passes through Gson and then JSONObject because VolleyUtil.postJsonLis takes a
        // JSONObject body; a parse failure is only printed.
        try {
            myJsonObject = new JSONObject(string);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "https://api.example:9001/jt/taskTrain/manyTaskDetail", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                DialogUtil.dismissLoading();
                ClassInfo classInfo = new Gson().fromJson(json.toString(), ClassInfo.class);
                if (classInfo.code.equals("0")) {
                    if (classInfo.response != null) {
                        // Copied onto the application instance, where code outside this class can
                        // read which task is open.
                        MyApplication.getIntance().taskDayId = taskDayId;
                        MyApplication.getIntance().pakageId = taskPackageId;
                        llTask.setVisibility(View.VISIBLE);
                        llTopTitle.setVisibility(View.VISIBLE);
                        llNorTask.setVisibility(View.GONE);
                        info = classInfo.response;
                        tvContent.setText(info.taskInfo);
                        id = info.id;
                        // Colours and adapters need the activity; if the fragment has detached,
                        // the panels change but the list is left as it was.
                        if (getActivity() != null) {
                            // All four tab titles go back to the normal colour before the active
                            // one is highlighted.
                            tvTitleItme.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                            tvTitleStudy.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                            tvTitleTrain.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                            tvStudyPlan.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                            llNor.setVisibility(View.GONE);
                            // clickType keeps the tab the user last chose, so loading another day
                            // shows the same tab with that day's data.
                            if (clickType == 0) {
                                tvTitleItme.setTextColor(getActivity().getResources().getColor(R.color.color3b97fb));
                                taskItemListAdapter = new TaskItemListAdapter(getActivity(), info.waitToDoList, time);
                                recyclerView.setAdapter(taskItemListAdapter);
                                taskItemListAdapter.refresh(info.waitToDoList);

                            } else if (clickType == 1) {
                                tvTitleStudy.setTextColor(getActivity().getResources().getColor(R.color.color3b97fb));

                                courseListDetailsAdapter = new TaskListDetailsAdapter(getActivity(), info.taskStudyClassList, "");
                                recyclerView.setAdapter(courseListDetailsAdapter);
                                courseListDetailsAdapter.refresh(info.taskStudyClassList);
                            } else if (clickType == 2) {
                                tvTitleTrain.setTextColor(getActivity().getResources().getColor(R.color.color3b97fb));

                                taskTraceListAdapter = new TaskTraceListAdapter(getActivity(), info.trainToDoList, "");
                                recyclerView.setAdapter(taskTraceListAdapter);
                                taskTraceListAdapter.refresh(info.trainToDoList);
                            } else if (clickType == 3) {
                                tvStudyPlan.setTextColor(getActivity().getResources().getColor(R.color.color3b97fb));
                                settingItem(responseLableInfoBeanList);
                            }
                        }
                    } else {
                        setNorDate();
                    }
                } else {
                    setNorDate();
                }
            }
        });
    }

    /**
     * Fetches the task days between startDate and endTime and drives the calendar from the reply.
     * isSlid is true only when a month swipe set up by the first success path asks for it; then a
     * failed reply keeps the current task view instead of showing the no-task panel.
     */
    public void getTaskCusTomerCanlendar(String startDate, String endTime, boolean isSlid) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("startTime", startDate);
        map.put("endTime", endTime);
        map.put("userType", userType);
        Gson gson = new Gson();
        String string = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(string);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "https://api.example:9001/jt/taskTrain/indexCalendar", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                DialogUtil.dismissLoading();
                TeamListInfo classInfo = new Gson().fromJson(json.toString(), TeamListInfo.class);
                // Old marks are removed first; they are added back below on first setup, or by the
                // delayed handler message on later replies.
                if (materialCalendarView != null) {
                    materialCalendarView.removeDecorators();
                    materialCalendarViewMonth.removeDecorators();
                }
                // Ends the refresh animation that a pull-to-refresh started.
                if (recyclerView != null) {
                    recyclerView.loadMoreComplete();
                    recyclerView.refreshComplete();
                }

                if (classInfo.code.equals("0")) {
                    if (classInfo.response != null) {
                        LearningTast = classInfo.response;
                        // maps is rebuilt from scratch so the previous month's marks do not carry
                        // over; keys hold only the day number, which stays unique within a
                        // one-month request.
                        maps.clear();
                        for (TeamListInfo.ResponseInfoBean info : LearningTast) {
                            SimpleDateFormat simpledateformat = new SimpleDateFormat("dd");
                            String format = simpledateformat.format(TimeUtil.str2DateByDate(info.trainDate).getTime());
                            maps.put(format, info);
                        }
                        MyApplication.getIntance().LearningTast = classInfo.response;
                        // First successful reply: load page 1 of the study plan, select today,
                        // show the week view with Monday as the first day, attach the listeners
                        // and mark the task days.
                        if (selectedDate == null) {
                            postStudyPlan(false, 1);
                            selectedDate = CalendarDay.today();
                            monthWeekMaterialCalendarView.setCurrentDate(selectedDate);

                            monthWeekMaterialCalendarView.setSelectedDate(selectedDate);
                            monthWeekMaterialCalendarView.getShowOtherDates();
                            int[] showOverflowDatesInts = {1, 2};
                            int showOverflowDates = showOverflowDatesInts[1];

                            materialCalendarViewMonth.setVisibility(View.VISIBLE);
                            monthWeekMaterialCalendarView.setMode(MonthWeekMaterialCalendarView.Mode.WEEK);
                            materialCalendarView.state().edit().setFirstDayOfWeek(Calendar.MONDAY).commit();
                            materialCalendarViewMonth.state().edit().setFirstDayOfWeek(Calendar.MONDAY).commit();
                            // If the fragment has detached, the callback returns here, before the
                            // listeners, the decorators and the search for today's task.
                            if (getActivity() == null) return;
                            monthWeekMaterialCalendarView.setSelectionColor(getActivity().getResources().getColor(R.color.color3b97fb));

                            // The date listener in this edit only records the selected day; the
                            // edit below sets listeners that also load data.
                            monthWeekMaterialCalendarView.state().edit().setSlideModeChangeListener(new MonthWeekMaterialCalendarView.SlideModeChangeListener() {
                                @Override
                                public void modeChange(MonthWeekMaterialCalendarView.Mode mode) {
                                    if (mode.equals(MonthWeekMaterialCalendarView.Mode.MONTH)) {

                                    } else if (mode.equals(MonthWeekMaterialCalendarView.Mode.WEEK)) {

                                    }
                                }
                            }).setSlideDateSelectedlistener(new MonthWeekMaterialCalendarView.SlideDateSelectedlistener() {
                                @Override
                                public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                                    selectedDate = date;

                                }
                            }).setSlideOnMonthChangedListener(new MonthWeekMaterialCalendarView.SlideOnMonthChangedListener() {
                                @Override
                                public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {

                                }
                            }).commit();

                            // In this edit, date taps load the KPI and the task for the picked
                            // day, and month swipes refetch that month with isSlid true.
                            monthWeekMaterialCalendarView.state().edit().setSlideModeChangeListener(new MonthWeekMaterialCalendarView.SlideModeChangeListener() {
                                @Override
                                public void modeChange(MonthWeekMaterialCalendarView.Mode mode) {
                                    if (mode.equals(MonthWeekMaterialCalendarView.Mode.MONTH)) {
                                    } else if (mode.equals(MonthWeekMaterialCalendarView.Mode.WEEK)) {
                                    }
                                }
                            }).setSlideDateSelectedlistener(new MonthWeekMaterialCalendarView.SlideDateSelectedlistener() {
                                @Override
                                public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                                    // The tap is handled only when Util.isFastClick() returns
                                    // true; otherwise selectedDate is left unchanged too.
                                    if (Util.isFastClick()) {
                                        selectedDate = date;
                                        taskTime = mFormatter.format(date.getDate());

                                        // Only a selection, not a deselection, loads data, and
                                        // userType "3" never does.
                                        if (selected && !userType.equals("3")) {


                                            time = mFormatter.format(date.getDate());
                                            getInfo(taskTime);//获取绩效数据
                                            // Each LearningTast entry whose trainDate equals the
                                            // tapped day in yyyy-MM-dd form gets its own postHead
                                            // call; if several match, the last match's ids stay in
                                            // taskDayId and pacakgId.
                                            boolean isTasted = false;
                                            if (LearningTast != null && LearningTast.size() > 0) {
                                                for (int i = 0; i < LearningTast.size(); i++) {
                                                    String s = mFormatter.format(Long.valueOf(date.getDate().getTime()));
                                                    if (LearningTast.get(i).trainDate.equals(s)) {
                                                        time = LearningTast.get(i).trainDate;
                                                        taskDayId = LearningTast.get(i).taskDayId;
                                                        pacakgId = LearningTast.get(i).taskPackageId;
                                                        DialogUtil.showLoading(getActivity(), true);
                                                        postHead(LearningTast.get(i).taskDayId, LearningTast.get(i).taskPackageId);
                                                        isTasted = true;
                                                    }
                                                }
                                            }
                                            // No task on that day: clearing pacakgId stops the
                                            // receiver from reloading the previous day's task, and
                                            // the no-task panel is shown.
                                            if (!isTasted) {
                                                pacakgId = "";
                                                setNorDate();
                                            }
                                        }
                                    }
                                }
                            }).setSlideOnMonthChangedListener(new MonthWeekMaterialCalendarView.SlideOnMonthChangedListener() {
                                @Override
                                public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                                    // The header shows the month number before the year, each
                                    // followed by its unit character.
                                    SimpleDateFormat formatter = new SimpleDateFormat("MM月yyyy年");
                                    tvTIme.setText(formatter.format(date.getDate()));
                                    if (!userType.equals("3")) {
                                        startTime = TimeUtil.getSupportBeginDayofMonthF(date.getDate());
                                        stopTime = TimeUtil.getSupportEndDayofMonthF(date.getDate());
                                        // isSlid is true here, so a failed reply for the new month
                                        // leaves the task panel as it was.
                                        getTaskCusTomerCanlendar(startTime, stopTime, true);
                                    }

                                }
                            }).commit();

                            // Both calendars get a TaskRemindDecorator built from maps, which
                            // marks the fetched task days.
                            AddDecorator();
                            materialCalendarView.addDecorator(new TaskRemindDecorator(getActivity(), maps));
                            materialCalendarViewMonth.addDecorator(new TaskRemindDecorator(getActivity(), maps));
                        } else {
                            // The calendar is already set up: the marks removed above come back
                            // 200 ms later through the handler.
                            h.sendEmptyMessageDelayed(1, 200);
                        }

                        // Opens today's task when none is open yet. Because the check needs both
                        // ids to be empty, the first entry dated today sets them and the loop
                        // skips the rest.
                        boolean isDateex = false;

                        for (int i = 0; i < LearningTast.size(); i++) {
                            if (TextUtils.isEmpty(taskDayId) && TextUtils.isEmpty(pacakgId)) {
                                if (LearningTast.get(i).trainDate.equals(mFormatter.format(Long.valueOf(System.currentTimeMillis())))) {
                                    isDateex = true;
                                    time = LearningTast.get(i).trainDate;
                                    taskDayId = LearningTast.get(i).taskDayId;
                                    pacakgId = LearningTast.get(i).taskPackageId;
                                    postHead(LearningTast.get(i).taskDayId, LearningTast.get(i).taskPackageId);
                                }
                            }
                        }
                        // No task today and none open: show the no-task panel. A task opened
                        // before this reply stays on screen.
                        if (!isDateex && TextUtils.isEmpty(taskDayId) && TextUtils.isEmpty(pacakgId)) {
                            setNorDate();
                        }
                    } else {
                        setNorDate();
                    }
                } else {
                    // Failed reply: if the calendar was never set up, set it up in month view so
                    // the user can still browse dates.
                    if (selectedDate == null) {
                        initMonthWeek();
                    }
                    // A month swipe with isSlid true keeps whatever task panel is shown.
                    if (!isSlid) {
                        setNorDate();
                    }

                }
            }
        });
    }

    /**
     * Created in initView; getTaskCusTomerCanlendar's later replies post message 1 to it.
     */
    Handler h = null;

    @Override
    @OnClick(R.id.tv_today)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_go_study:
                // Sent through LocalBroadcastManager, which delivers only to receivers registered
                // with it.
                broadcastManager.sendBroadcast(new Intent("home_class"));
                break;
            case R.id.iv_edit:

                // Switches the five KPI fields between read-only and editable; entering edit mode
                // also hides ivEdit and shows tvKpiEdit.
                if (kpiEdit) {
                    tvKpi1.setEnabled(false);
                    tvKpi2.setEnabled(false);
                    tvKpi5.setEnabled(false);
                    tvKpi8.setEnabled(false);
                    tvKpi9.setEnabled(false);
                    kpiEdit = false;
                } else {
                    tvKpi1.setEnabled(true);
                    tvKpi2.setEnabled(true);
                    tvKpi5.setEnabled(true);
                    tvKpi8.setEnabled(true);
                    tvKpi9.setEnabled(true);
                    kpiEdit = true;
                    ivEdit.setVisibility(View.GONE);
                    tvKpiEdit.setVisibility(View.VISIBLE);
                }
                break;
            // tv_item, tv_study and tv_train read info, which only a successful postHead assigns.
            case R.id.tv_item:
                clickType = 0;
                tvTitleItme.setTextColor(getActivity().getResources().getColor(R.color.color3b97fb));
                tvTitleStudy.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                tvTitleTrain.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                tvStudyPlan.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                llNor.setVisibility(View.GONE);
                taskItemListAdapter = new TaskItemListAdapter(getActivity(), info.waitToDoList, time);
                recyclerView.setAdapter(taskItemListAdapter);
                taskItemListAdapter.refresh(info.waitToDoList);
                break;
            // The study plan tab shows the cached list when it has rows; otherwise it binds an
            // empty adapter and shows the llNor empty panel.
            case R.id.tv_studyplan:
                clickType = 3;
                tvTitleItme.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                tvTitleStudy.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                tvTitleTrain.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                tvStudyPlan.setTextColor(getActivity().getResources().getColor(R.color.color3b97fb));

                if (responseLableInfoBeanList != null && responseLableInfoBeanList.size() > 0) {
                    settingItem(responseLableInfoBeanList);
                } else {
                    studyListAdapter = new StudyListAdapter(getActivity(), false, true);
                    recyclerView.setAdapter(studyListAdapter);
                    studyListAdapter.setDatas(responseLableInfoBeanList);
                    llNor.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_study:
                clickType = 1;

                tvTitleItme.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                tvTitleStudy.setTextColor(getActivity().getResources().getColor(R.color.color3b97fb));
                tvTitleTrain.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                tvStudyPlan.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                llNor.setVisibility(View.GONE);
                courseListDetailsAdapter = new TaskListDetailsAdapter(getActivity(), info.taskStudyClassList, "");
                recyclerView.setAdapter(courseListDetailsAdapter);
                courseListDetailsAdapter.refresh(info.taskStudyClassList);

                break;
            case R.id.tv_train:
                clickType = 2;

                tvTitleItme.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                tvTitleStudy.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                tvTitleTrain.setTextColor(getActivity().getResources().getColor(R.color.color3b97fb));
                tvStudyPlan.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                llNor.setVisibility(View.GONE);
                taskTraceListAdapter = new TaskTraceListAdapter(getActivity(), info.trainToDoList, "");
                recyclerView.setAdapter(taskTraceListAdapter);
                taskTraceListAdapter.refresh(info.trainToDoList);

                break;

            // Back to today: clearing taskDayId and pacakgId lets the calendar reply open today's
            // task again, and the KPI panel reloads for today.
            case R.id.tv_today:
                selectedDate = CalendarDay.today();
                monthWeekMaterialCalendarView.setCurrentDate(selectedDate);
                monthWeekMaterialCalendarView.setSelectedDate(selectedDate);
                tvTIme.setText(TimeUtil.getMonthYearTime());
                if (!userType.equals("3")) {
                    startTime = TimeUtil.getSupportBeginDayofMonthF(new Date(System.currentTimeMillis()));
                    stopTime = TimeUtil.getSupportEndDayofMonthF(new Date(System.currentTimeMillis()));
                    taskDayId = "";
                    pacakgId = "";
                    time = TimeUtil.getTime();
                    getTaskCusTomerCanlendar(startTime, stopTime, false);
                    getInfo(time);//获取绩效数据
                }
                break;

            default:
                break;
        }
    }

    /**
     * Loads the KPI figures for kpiTime into the five fields and updates the date labels. If
     * userType is still empty, it is worked out from identity here and kept, so later calls skip
     * that step.
     */
    public void getInfo(String kpiTime) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));


        if (!TextUtils.isEmpty(userType)) {
            map.put("userType", userType);
        } else {
            // Starts at "1"; TL gives "2", TSR keeps "1", and "3" is chosen only by the UM checks
            // below, so any other identity also stays "1".
            String type = "1";
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
                if (MyApplication.spUtil.get("identity").equals("TL")) {
                    type = "2";
                } else {
                    if (MyApplication.spUtil.get("identity").equals("TSR")) {
                        type = "1";
                    } else {
                        if (MyApplication.spUtil.get("identity").equals("UM") || MyApplication.spUtil.get("studyTime").equals("UM"))
                            type = "3";
                    }
                }
            }

            userType = type;
            map.put("userType", userType);
        }


        map.put("kpiTime", kpiTime);
        // The labels change before the request, so they show kpiTime even when the request fails.
        tvDataTime.setText(kpiTime);
        tvTIme.setText(TimeUtil.getMonthYearTime(kpiTime));
        Gson gson = new Gson();
        String string = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(string);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "https://api.example:9001/jt/kpi/queryKpi", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);


                TeamInfo classInfo = new Gson().fromJson(json.toString(), TeamInfo.class);
                // Figures are written only when identity is non-empty and is TSR or userType is
                // "1"; other users keep whatever the fields held. Any code other than "0" puts "-"
                // in all five fields.
                if (classInfo.code.equals("0")) {
                    // Replaces the id that postHead may have set, so id follows whichever reply
                    // arrived last.
                    id = classInfo.response.id;
                    if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
                        if (MyApplication.spUtil.get("identity").equals("TSR") || !TextUtils.isEmpty(userType) && userType.equals("1")) {
                            tvKpi1.setText(classInfo.response.kpi1);
                            tvKpi2.setText(classInfo.response.kpi2);
                            tvKpi5.setText(classInfo.response.kpi5);
                            tvKpi8.setText(classInfo.response.kpi8);
                            tvKpi9.setText(classInfo.response.kpi9);
                        }
                    }
                } else {
                    tvKpi1.setText("-");
                    tvKpi2.setText("-");
                    tvKpi5.setText("-");
                    tvKpi8.setText("-");
                    tvKpi9.setText("-");
                }
            }


        });
    }

    /**
     * Unregisters from the activity the receiver that initView registered, so broadcasts stop
     * reaching this fragment's views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().unregisterReceiver(mBroadcastReceiver);
    }

    /*
   注册广播
*/
    public void registerBoradcastReceiver() {
        // Listens for the three actions that mBroadcastReceiver handles; these arrive through the
        // activity's receiver registration, not through LocalBroadcastManager.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("ref_Task");
        myIntentFilter.addAction("refush_performancetracking");
        myIntentFilter.addAction("refush_studylpan");

        //注册广播
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    /**
     * Loads one page of up to 50 study plan entries. With isLoading true, the page is appended and
     * pushed to the existing studyListAdapter, which must already exist; otherwise the list is
     * replaced and settingItem shows it if its tab is active. A failed or empty reply hides llNor.
     */
    public void postStudyPlan(boolean isLoading, int pageCont) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("pageNum", pageCont + "");
        map.put("pageSize", "50");
        Gson gson = new Gson();

        String string = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(string);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "https://api.example:9001/jt/bigLecture/queryStudyPlan", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                DialogUtil.dismissLoading();
                ClassInfo classInfo = new Gson().fromJson(json.toString(), ClassInfo.class);
                if (classInfo.code.equals("0")) {
                    if (classInfo.response != null) {
                        if (isLoading) {
                            // Appends to the list the adapter already holds, so earlier pages stay
                            // on screen.
                            responseLableInfoBeanList.addAll(classInfo.response.list);
                            studyListAdapter.refresh(responseLableInfoBeanList);
                        } else {
                            // The field now refers to the reply's list, which later appends and
                            // deletes change in place.
                            responseLableInfoBeanList = classInfo.response.list;

                            settingItem(responseLableInfoBeanList);
                        }
                    } else {
                        llNor.setVisibility(View.GONE);
                    }
                } else {
                    llNor.setVisibility(View.GONE);
                }
            }


        });
    }

    /**
     * Draws the study plan only while its tab (clickType 3) is active; from other tabs it does
     * nothing, so background reloads only update the list field. On that tab, an empty or null
     * list shows llNor. Each call builds a new adapter and sets this fragment as its click and
     * sliding listener.
     */
    private void settingItem(List<TeamInfo.Info> responseLableInfoBeanList) {
        if (responseLableInfoBeanList != null && responseLableInfoBeanList.size() > 0 && clickType == 3) {
            llNor.setVisibility(View.GONE);
            studyListAdapter = new StudyListAdapter(getActivity(), false, true);
            recyclerView.setAdapter(studyListAdapter);
            studyListAdapter.setDatas(responseLableInfoBeanList);
            studyListAdapter.setOnItemViewClickListener(this);
            studyListAdapter.setOnIonSlidingViewClickListener(this);
        } else {
            if (clickType == 3) {
                llNor.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onViewClick(int view, int position) {

    }

    @Override
    public void onItemClick(View view, final int position) {
    }

    /**
     * Asks for confirmation before deleting. position indexes responseLableInfoBeanList, which
     * lines up with the adapter rows because settingItem gave the adapter that same list.
     */
    @Override
    public void onDeleteBtnCilck(View view, final int position) {
        new AlertDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("您确定要删除学习清单吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the tapped entry's id is sent, so each confirmation deletes one
                        // entry.
                        stringList.clear();
                        stringList.add(responseLableInfoBeanList.get(position).id);
                        deletStudy();

                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).create().show();
    }

    /**
     * Posts every id in stringList for deletion. On code "0", it empties the local list and
     * reloads page 1, which is redrawn only while the study plan tab is active; any other reply
     * leaves the list as it was.
     */
    public void deletStudy() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("userStudyPlanIds", stringList);


        Gson gson = new Gson();

        String string = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(string);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "https://api.example:9001/jt/bigLecture/deleteStudyPlan", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                DialogUtil.dismissLoading();
                ClassInfo classInfo = new Gson().fromJson(json.toString(), ClassInfo.class);
                if (classInfo.code.equals("0")) {
                    // Emptying the list first means the row is gone locally even before the reload
                    // arrives.
                    responseLableInfoBeanList.clear();
                    postStudyPlan(false, 1);
                }
            }


        });
    }

    @Override
    public void onEditBtnCilck(View view, int position) {

    }

    /**
     * Fallback calendar setup, called only when the calendar fetch fails while selectedDate is
     * null. It selects today in month view with Monday first and attaches listeners like the
     * success path, without the Util.isFastClick() check; since it sets selectedDate, it runs at
     * most once.
     */
    private void initMonthWeek() {
        selectedDate = CalendarDay.today();
        monthWeekMaterialCalendarView.setCurrentDate(selectedDate);
        monthWeekMaterialCalendarView.setSelectedDate(selectedDate);
        monthWeekMaterialCalendarView.setMode(MonthWeekMaterialCalendarView.Mode.MONTH);
        materialCalendarView.state().edit().setFirstDayOfWeek(Calendar.MONDAY).commit();
        materialCalendarViewMonth.state().edit().setFirstDayOfWeek(Calendar.MONDAY).commit();
        monthWeekMaterialCalendarView.setSelectionColor(getActivity().getResources().getColor(R.color.color3b97fb));

        monthWeekMaterialCalendarView.state().edit().setSlideModeChangeListener(new MonthWeekMaterialCalendarView.SlideModeChangeListener() {
            @Override
            public void modeChange(MonthWeekMaterialCalendarView.Mode mode) {
                if (mode.equals(MonthWeekMaterialCalendarView.Mode.MONTH)) {

                } else if (mode.equals(MonthWeekMaterialCalendarView.Mode.WEEK)) {
                }
            }
        }).setSlideDateSelectedlistener(new MonthWeekMaterialCalendarView.SlideDateSelectedlistener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                selectedDate = date;
            }
        }).setSlideOnMonthChangedListener(new MonthWeekMaterialCalendarView.SlideOnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {

            }
        }).commit();

        monthWeekMaterialCalendarView.state().edit().setSlideModeChangeListener(new MonthWeekMaterialCalendarView.SlideModeChangeListener() {
            @Override
            public void modeChange(MonthWeekMaterialCalendarView.Mode mode) {
                if (mode.equals(MonthWeekMaterialCalendarView.Mode.MONTH)) {
                } else if (mode.equals(MonthWeekMaterialCalendarView.Mode.WEEK)) {
                }
            }
        }).setSlideDateSelectedlistener(new MonthWeekMaterialCalendarView.SlideDateSelectedlistener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                selectedDate = date;
                // taskTime and time get the tapped day in yyyy-MM-dd form before the KPI and task
                // requests are sent.
                taskTime = mFormatter.format(date.getDate());

                // As in the success path, only a selection by a user other than userType "3" loads
                // the KPI and searches LearningTast for that day.
                if (selected && !userType.equals("3")) {
                    time = mFormatter.format(date.getDate());
                    getInfo(taskTime);//获取绩效数据
                    boolean isTasted = false;
                    if (LearningTast != null && LearningTast.size() > 0) {
                        for (int i = 0; i < LearningTast.size(); i++) {
                            String s = mFormatter.format(Long.valueOf(date.getDate().getTime()));
                            if (LearningTast.get(i).trainDate.equals(s)) {
                                time = LearningTast.get(i).trainDate;
                                taskDayId = LearningTast.get(i).taskDayId;
                                pacakgId = LearningTast.get(i).taskPackageId;
                                DialogUtil.showLoading(getActivity(), true);
                                postHead(LearningTast.get(i).taskDayId, LearningTast.get(i).taskPackageId);
                                isTasted = true;
                            }
                        }
                    }
                    // No matching task day: clear pacakgId and show the no-task panel.
                    if (!isTasted) {
                        pacakgId = "";
                        setNorDate();
                    }

                }


            }
        }).setSlideOnMonthChangedListener(new MonthWeekMaterialCalendarView.SlideOnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                // Month swipes here refetch with isSlid false, so a failed refetch switches to the
                // no-task panel.
                SimpleDateFormat formatter = new SimpleDateFormat("MM月yyyy年");
                tvTIme.setText(formatter.format(date.getDate()));

                if (!userType.equals("3")) {
                    startTime = TimeUtil.getSupportBeginDayofMonthF(date.getDate());
                    stopTime = TimeUtil.getSupportEndDayofMonthF(date.getDate());
                    getTaskCusTomerCanlendar(startTime, stopTime, false);
                }

            }
        }).commit();

        // Called after the listeners are set, as the success path also does.
        AddDecorator();
    }

    /**
     * Builds 30 CalendarDay values in a local list, starting two months before now and moving five
     * days each step, so the last value is 145 days after the first.
     */
    private void AddDecorator() {
        List<CalendarDay> dates = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -2);
        for (int i = 0; i < 30; i++) {
            CalendarDay day = CalendarDay.from(calendar);
            dates.add(day);
            calendar.add(Calendar.DATE, 5);
        }
    }

    /**
     * Shows the no-task panel and hides the task and tab panels, then binds the list to norList
     * with the current time. Used whenever a day has no task or a reply fails.
     */
    private void setNorDate() {
        llTask.setVisibility(View.GONE);
        llNorTask.setVisibility(View.VISIBLE);
        llTopTitle.setVisibility(View.GONE);
        taskItemListAdapter = new TaskItemListAdapter(getActivity(), norList, time);
        recyclerView.setAdapter(taskItemListAdapter);
        taskItemListAdapter.refresh(norList);
    }

    /**
     * Inflates the header once and looks up its views by id, since they are not ButterKnife-bound.
     * It routes their clicks to onClick and adds the header to the RecyclerView, which must
     * already be bound when initView calls this.
     */
    private void initHeaderView() {
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_grouptask_head, null);
        llTask = (LinearLayout) headerView.findViewById(R.id.ll_task);
        ll = headerView.findViewById(R.id.ll);
        tvContent = headerView.findViewById(R.id.tv_contnt);
        llNorTask = (LinearLayout) headerView.findViewById(R.id.ll_nortask);
        llPerformance = (LinearLayout) headerView.findViewById(R.id.ll_performance);
        tvTitleItme = (TextView) headerView.findViewById(R.id.tv_item);
        tvTitleStudy = (TextView) headerView.findViewById(R.id.tv_study);
        tvTitleTrain = (TextView) headerView.findViewById(R.id.tv_train);
        tvKpi2 = (EditText) headerView.findViewById(R.id.tv_kpi2);
        tvKpi1 = (EditText) headerView.findViewById(R.id.tv_kpi1);
        tvKpi5 = (EditText) headerView.findViewById(R.id.tv_kpi5);
        tvKpi8 = (EditText) headerView.findViewById(R.id.tv_kpi8);
        tvKpi9 = (EditText) headerView.findViewById(R.id.tv_kpi9);
        llTopTitle = (LinearLayout) headerView.findViewById(R.id.ll_toptitle);
        tvStudyPlan = (TextView) headerView.findViewById(R.id.tv_studyplan);
        llNor = (LinearLayout) headerView.findViewById(R.id.lear_nor);
        ivEdit = (ImageView) headerView.findViewById(R.id.iv_edit);
        tvGoToStudy = headerView.findViewById(R.id.tv_go_study);
        tvDataTime = headerView.findViewById(R.id.tv_data_time);
        tvKpiEdit = headerView.findViewById(R.id.tv_edit);
        // The edit icon is tinted white.
        ivEdit.setColorFilter(getActivity().getResources().getColor(R.color.white));

        // The KPI fields start read-only; iv_edit toggles them.
        tvKpi1.setEnabled(false);
        tvKpi2.setEnabled(false);
        tvKpi5.setEnabled(false);
        tvKpi8.setEnabled(false);
        tvKpi9.setEnabled(false);


        // Widths are set in pixels from the screen width, with the performance panel 10 dp
        // narrower; for example, if dp2px returns 30 on a 1080 px wide screen, the panel is 1050
        // px wide.
        llNorTask.getLayoutParams().width = ScreenUtil.getScreenWidth(getActivity());
        llPerformance.getLayoutParams().width = ScreenUtil.getScreenWidth(getActivity()) - PixelUtil.dp2px(getActivity(), 10);
        llTask.getLayoutParams().width = ScreenUtil.getScreenWidth(getActivity());
        tvTitleItme.setOnClickListener(this);
        tvTitleStudy.setOnClickListener(this);
        tvTitleTrain.setOnClickListener(this);
        tvStudyPlan.setOnClickListener(this);
        ivEdit.setOnClickListener(this);
        tvGoToStudy.setOnClickListener(this);
        tvKpiEdit.setOnClickListener(this);
        recyclerView.addHeaderView(headerView);

        // Loading more is off, so only pull-to-refresh reaches this fragment, through onRefresh.
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setLoadingListener(this);
        recyclerView.setLoadingMoreEnabled(false);
    }

    /**
     * Refetches the month in startTime and stopTime and page 1 of the study plan; for userType "3"
     * it makes no request.
     */
    @Override
    public void onRefresh() {
        if (!userType.equals("3")) {
            getTaskCusTomerCanlendar(startTime, stopTime, false);
            postStudyPlan(false, 1);
        }
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }

    /**
     * Returns the layout resource id for this fragment's screen.
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.me_frg_grouptask;
    }
}
