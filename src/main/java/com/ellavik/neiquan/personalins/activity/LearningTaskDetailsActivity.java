/*
 * Shows one person's learning tasks for a chosen day. A week/month calendar marks the days that
 * have tasks, a header shows the day's KPI figures, and a list shows the day's to-do, study or
 * training items. Start-up reads the user, day and task ids from the launching intent. getInfo
 * then loads the KPIs and getTaskCusTomerCanlendar loads the month's task days. The calendar
 * response rebuilds maps, which the decorators use to mark days, and calls postHead for the day in
 * time; postHead's reply fills info and the list. The fields time, taskDayId, pacakgId, userType
 * and selectedDate are shared by all callbacks and change when the user picks a day, changes month
 * or taps Today.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amy.monthweek.materialcalendarview.MonthWeekMaterialCalendarView;
import com.amy.monthweek.materialcalendarview.MonthWeekMaterialCalendarView.Mode;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.StudyListAdapter;
import com.ellavik.neiquan.personalins.adapter.TaskItemListAdapter;
import com.ellavik.neiquan.personalins.adapter.TaskListDetailsAdapter;
import com.ellavik.neiquan.personalins.adapter.TaskTraceListAdapter;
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
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.text.ParseException;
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
 * Acts as the click listener for the title bar and the header's tabs and edit icon, and as the
 * XRecyclerView refresh listener. Every network request answers through an anonymous callback that
 * writes back into the fields below.
 */
public class LearningTaskDetailsActivity extends BaseActivity implements StudyListAdapter.OnItemViewClickListener, View.OnClickListener, XRecyclerView.LoadingListener {

    /**
     * Kept as a field so the anonymous callbacks, adapters and dialogs can reach the activity as a
     * Context.
     */
    private Context context = this;

    @BindView(R.id.title_title)
    TextView title;

    @BindView(R.id.title_complete)
    TextView complete;

    @BindView(R.id.tv_time)
    TextView tvTIme;

    @BindView(R.id.recyclerViewStudy)
    XRecyclerView recyclerView;

    /**
     * Inflated in initHeaderView and added as the list header, so the KPI block, task text and
     * tabs scroll together with the list rows.
     */
    private View headerView;

    LinearLayout llTask;

    LinearLayout ll;
    @BindView(R.id.slidelayout)
    MonthWeekMaterialCalendarView monthWeekMaterialCalendarView;
    TextView tvContent;
    LinearLayout llNorTask;
    LinearLayout llPerformance;
    private List<TeamInfo.Info> responseLableInfoBeanList = new ArrayList<>();
    private List<TeamInfo.Info> norList = new ArrayList<>();
    private List<String> stringList = new ArrayList<>();

    private LocalBroadcastManager broadcastManager;

    private TaskItemListAdapter taskItemListAdapter;
    private TaskListDetailsAdapter courseListDetailsAdapter;
    private StudyListAdapter classRightAdapter;
    private TaskTraceListAdapter taskTraceListAdapter;
    /**
     * Task days of the month last loaded, replaced by each successful calendar response. The
     * date-selection listeners search it by trainDate to find the taskDayId and taskPackageId of a
     * picked day.
     */
    private List<TeamListInfo.ResponseInfoBean> LearningTast = new ArrayList<>();
    /**
     * Maps a day-of-month key, formatted as "dd" from each trainDate, to that day's entry; the
     * TaskRemindDecorator instances read it to mark days. A train date on the 7th gets the key
     * "07". A later entry with the same day number replaces an earlier one.
     */
    private Map<String, TeamListInfo.ResponseInfoBean> maps = new HashMap<>();
    private String name;
    private String type = "1";
    /**
     * Used to format and parse the "yyyy-MM-dd" day strings for trainDate and dayTime, and to turn
     * a day string back into the millisecond at which that day starts.
     */
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd");

    private ClassInfo.ResponseInfoBean info;

    /**
     * Stays null until the first calendar response, a Today tap or a date pick sets it.
     * getTaskCusTomerCanlendar checks for null to tell first-time calendar setup apart from a
     * later reload.
     */
    private CalendarDay selectedDate;

    /**
     * Written by both the KPI reply and the task-detail reply, so it holds the id from whichever
     * of the two arrived last.
     */
    private String id;
    private String startTime; //请求时间
    private String stopTime;//请求结束时间

    /**
     * The shown day as a millisecond string. Every request method parses it with Long.valueOf, so
     * it must always hold plain decimal digits.
     */
    private String time;
    /**
     * Task ids of the shown day; the calendar response falls back to the empty state only when
     * taskDayId and pacakgId are both empty. For that reason Today clears them, and the date
     * listeners overwrite them when a task day is picked.
     */
    private String taskDayId;
    private String pacakgId;
    private String userId;
    /**
     * Role code sent with every request. "3" skips the calendar and task requests entirely. "2"
     * hides the performance block and opens the team report. "1" is the only value for which KPI
     * numbers are shown. getInfo fills it from the stored identity when the intent gave none.
     */
    private String userType;
    LinearLayout llTopTitle;
    private boolean isItemOpen = false;
    private boolean isStudyOpen = false;
    private boolean isTrainOpen = false;
    private boolean kpiType = false;

    private String taskPackageId;

    TextView tvStudyPlan;
    LinearLayout llNor;
    private ImageView ivEdit;
    /**
     * Index of the tab last chosen: 0 for items, 1 for study, 2 for training.
     */
    private int clickType = 0;

    /**
     * True while the five KPI fields are editable; the edit-icon case in onClick flips it.
     */
    private boolean kpiEdit = false;
    @BindView(R.id.calendarView_week_mode)
    MaterialCalendarView materialCalendarView;

    @BindView(R.id.tv_today)
    TextView tvToday;

    @BindView(R.id.calendarView_month_mode)
    MaterialCalendarView materialCalendarViewMonth;
    private TextView tvGoToStudy;
    /**
     * Start of the last picked calendar day in milliseconds, as a string. The date is formatted
     * and re-parsed so that the time of day is dropped.
     */
    private String taskTime;

    TextView tvTitleItme;
    TextView tvTitleStudy;
    TextView tvTitleTrain;
    EditText tvKpi1;
    EditText tvKpi2;
    EditText tvKpi5;
    EditText tvKpi8;
    EditText tvKpi9;

    TextView tvDataTime;
    TextView tvKpiEdit;

    /**
     * Created in onCreate and only used to redraw the calendar markers after a delay.
     */
    Handler h = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        h = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Message 1 is posted with a 200 ms delay by getTaskCusTomerCanlendar once the
                // calendar is already set up. It decorates both calendar views from maps as it
                // stands when the message runs.
                if (msg.what == 1) {
                    materialCalendarView.addDecorator(new TaskRemindDecorator(context, maps));
                    materialCalendarViewMonth.addDecorator(new TaskRemindDecorator(context, maps));
                }
            }
        };
        setContentView(R.layout.me_act_learningtast_details);
        // Binding must follow setContentView because the bound views live in that layout, and
        // initView below relies on them.
        ButterKnife.bind(this);
        // The extras use the same keys startIntent writes. "time" must be a millisecond string
        // because initView parses it.
        userId = getIntent().getStringExtra("userId");
        name = getIntent().getStringExtra("name");
        taskDayId = getIntent().getStringExtra("taskDayId");
        time = getIntent().getStringExtra("time");
        taskPackageId = getIntent().getStringExtra("taskPackageId");
        userType = getIntent().getStringExtra("type");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText(name + " 任务详情");
        complete.setVisibility(View.VISIBLE);
        complete.setText("任务报告");
        // The header views must exist before getInfo runs, since getInfo writes the date label and
        // its callback writes the KPI fields.
        initHeaderView();

        // getInfo runs before the userType checks below because it fills userType from the stored
        // identity when the intent carried none. Without that, the equals calls below would see
        // null.
        getInfo(time);
        if (!userType.equals("3")) {
            // Role "3" gets no month label, calendar or task request here. Every other role loads
            // the whole month that contains time.
            tvTIme.setText(TimeUtil.getMonthYearTime(Long.valueOf(time)));
            startTime = TimeUtil.getSupportBeginDayofMonthF(new Date(Long.valueOf(time)));
            stopTime = TimeUtil.getSupportEndDayofMonthF(new Date(Long.valueOf(time)));
            getTaskCusTomerCanlendar(startTime, stopTime);
            if (userType.equals("2")) {
                llPerformance.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Also receives the header clicks, because initHeaderView registers this activity on the tab
     * titles, the edit icon and other header views; each case is chosen by view id.
     */
    @OnClick({R.id.title_back, R.id.title_complete, R.id.tv_today})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back://返回
                finish();
                break;
            case R.id.title_complete:
                // Only role "2" opens the team data report for the current time; every other role,
                // including an empty one, opens the statistical report.
                if (!TextUtils.isEmpty(userType) && userType.equals("2")) {
                    TeamDataAndStudyReportActivity.startIntent(context, "tl", time, "study", "task");
                } else {
                    StatisticalReportActivity.startIntent(context);
                }
                break;
            case R.id.iv_edit:
                // Toggles all five KPI fields together. Enabling also hides the edit icon and
                // shows the tvKpiEdit view in its place.
                if(kpiEdit){
                    tvKpi1.setEnabled(false);
                    tvKpi2.setEnabled(false);
                    tvKpi5.setEnabled(false);
                    tvKpi8.setEnabled(false);
                    tvKpi9.setEnabled(false);
                    kpiEdit=false;
                }else {
                    tvKpi1.setEnabled(true);
                    tvKpi2.setEnabled(true);
                    tvKpi5.setEnabled(true);
                    tvKpi8.setEnabled(true);
                    tvKpi9.setEnabled(true);
                    kpiEdit=true;
                    ivEdit.setVisibility(View.GONE);
                    tvKpiEdit.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.tv_today:
                // Jumps back to the current day by resetting the selected date, time and calendar
                // title to now.
                selectedDate=CalendarDay.today();
                time = System.currentTimeMillis() + "";
                monthWeekMaterialCalendarView.setCurrentDate(CalendarDay.today());
                monthWeekMaterialCalendarView.setSelectedDate(CalendarDay.today());
                tvTIme.setText(TimeUtil.getMonthYearTime());
                if (!userType.equals("3")) {
                    startTime = TimeUtil.getSupportBeginDayofMonthF(new Date(System.currentTimeMillis()));
                    stopTime = TimeUtil.getSupportEndDayofMonthF(new Date(System.currentTimeMillis()));
                    // Clearing both ids lets the calendar response show the empty state when today
                    // has no task. With the old ids left in place, the earlier day's content would
                    // stay on screen.
                    taskDayId = "";
                    pacakgId = "";
                    getTaskCusTomerCanlendar(startTime, stopTime);
                    // getInfo refreshes the KPI block for today, while the calendar request
                    // reloads the month and, on a match, today's task detail.
                    getInfo(time);
                }
                break;
            case R.id.tv_item:
                // The three tab cases share one pattern: highlight the picked title, hide the
                // lear_nor block and replace the list adapter with one over the matching list in
                // info. info must already be set by a successful postHead reply.
                clickType = 0;
                tvTitleItme.setTextColor(getResources().getColor(R.color.color3b97fb));
                tvTitleStudy.setTextColor(getResources().getColor(R.color.color2a2a2a));
                tvTitleTrain.setTextColor(getResources().getColor(R.color.color2a2a2a));
                tvStudyPlan.setTextColor(getResources().getColor(R.color.color2a2a2a));
                llNor.setVisibility(View.GONE);
                taskItemListAdapter = new TaskItemListAdapter(context, info.waitToDoList,time);
                recyclerView.setAdapter(taskItemListAdapter);
                taskItemListAdapter.refresh(info.waitToDoList);
                break;
            case R.id.tv_study:
                clickType = 1;
                tvTitleItme.setTextColor(getResources().getColor(R.color.color2a2a2a));
                tvTitleStudy.setTextColor(getResources().getColor(R.color.color3b97fb));
                tvTitleTrain.setTextColor(getResources().getColor(R.color.color2a2a2a));
                tvStudyPlan.setTextColor(getResources().getColor(R.color.color2a2a2a));
                llNor.setVisibility(View.GONE);
                courseListDetailsAdapter = new TaskListDetailsAdapter(context, info.taskStudyClassList, "");
                recyclerView.setAdapter(courseListDetailsAdapter);
                courseListDetailsAdapter.refresh(info.taskStudyClassList);
                break;
            case R.id.tv_train:
                clickType = 2;
                tvTitleItme.setTextColor(getResources().getColor(R.color.color2a2a2a));
                tvTitleStudy.setTextColor(getResources().getColor(R.color.color2a2a2a));
                tvTitleTrain.setTextColor(getResources().getColor(R.color.color3b97fb));
                tvStudyPlan.setTextColor(getResources().getColor(R.color.color2a2a2a));
                llNor.setVisibility(View.GONE);
                taskTraceListAdapter = new TaskTraceListAdapter(context, info.trainToDoList, "");
                recyclerView.setAdapter(taskTraceListAdapter);
                taskTraceListAdapter.refresh(info.trainToDoList);
                break;

        }
    }

    /*StartIntent*/
    public static void startIntent(Context PContext, String userId,
                                   String time, String taskDayId,
                                   String pakageId, String name, String type) {
        // Builds the launch intent with the extras onCreate reads. The context passed in must be
        // an Activity because of the cast below.
        Intent mIntent = new Intent(PContext, LearningTaskDetailsActivity.class);
        mIntent.putExtra("userId", userId);
        mIntent.putExtra("time", time);
        mIntent.putExtra("taskDayId", taskDayId);
        mIntent.putExtra("taskPackageId", pakageId);
        mIntent.putExtra("name", name);
        mIntent.putExtra("type", type);
        ((Activity) PContext).startActivity(mIntent);
    }

    /*获取数据*/
    public void postHead(final String taskDayId, final String taskPackageId) {
        // Request body for one day's task detail. dayTime is time formatted as "yyyy-MM-dd", so
        // time must already point at the wanted day.
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("taskDayId", taskDayId);
        map.put("taskPackageId", taskPackageId);
        map.put("userType", userType);
        // A Long can be passed to format because DateFormat.format(Object) treats a Number as
        // milliseconds.
        map.put("dayTime", mFormatter.format(Long.valueOf(time)));

        // The map goes through Gson and then JSONObject because VolleyUtil.postJsonLis takes a
        // JSONObject. myJsonObject is an inherited field shared with the other two request
        // methods; each one overwrites it just before posting.
        String dataString2 = new Gson().toJson(map);
        LogUtil.i("json==" + dataString2);
        try {
            myJsonObject = new JSONObject(dataString2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:9001/jt/taskTrain/manyTaskDetail", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String jsonData) {
                Log.i("aa", "post请求成功" + jsonData);
                // Closes the loading dialog the date-selection listeners open before calling
                // postHead.
                DialogUtil.dismissLoading();
                ClassInfo classInfo = new Gson().fromJson(jsonData.toString(), ClassInfo.class);
                // Task content is shown only for code "0" with a non-null response; every other
                // reply falls through to setNorDate.
                if (classInfo.code.equals("0")) {
                    if (classInfo.response != null) {
                        // The ids of the day now shown are also stored on the application object.
                        MyApplication.getIntance().taskDayId = taskDayId;
                        MyApplication.getIntance().pakageId = taskPackageId;
                        llTask.setVisibility(View.VISIBLE);
                        llTopTitle.setVisibility(View.VISIBLE);
                        llNorTask.setVisibility(View.GONE);
                        info = classInfo.response;
                        tvContent.setText(info.taskInfo);
                        id = info.id;
                        // The list opens on the items tab: all tab titles are reset to the plain
                        // colour, then the items title is highlighted and the to-do list is shown.
                        if (context != null) {
                            tvTitleItme.setTextColor(getResources().getColor(R.color.color2a2a2a));
                            tvTitleStudy.setTextColor(getResources().getColor(R.color.color2a2a2a));
                            tvTitleTrain.setTextColor(getResources().getColor(R.color.color2a2a2a));
                            tvStudyPlan.setTextColor(getResources().getColor(R.color.color2a2a2a));
                            llNor.setVisibility(View.GONE);
                            tvTitleItme.setTextColor(getResources().getColor(R.color.color3b97fb));
                            taskItemListAdapter = new TaskItemListAdapter(context, info.waitToDoList, TimeUtil.getTimeByymM(Long.valueOf(time)));
                            recyclerView.setAdapter(taskItemListAdapter);
                            taskItemListAdapter.refresh(info.waitToDoList);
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


    /*获取日历任务*/
    public void getTaskCusTomerCanlendar(String startTime, String endTime) {
        // Asks for the task days between startTime and endTime. Every caller sets these to the
        // first and last day of one month through TimeUtil.
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("userType", userType);
        String dataString2 = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(dataString2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:9001/jt/taskTrain/indexCalendar", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String jsonData) {
                Log.i("aa", "post请求成功" + jsonData);
                DialogUtil.dismissLoading();
                TeamListInfo teamListInfo = new Gson().fromJson(jsonData.toString(), TeamListInfo.class);
                // Both calendar views have their old decorators removed here.
                if (materialCalendarView != null) {
                    materialCalendarView.removeDecorators();
                    materialCalendarViewMonth.removeDecorators();
                }
                // Ends any pull-to-refresh started in onRefresh, whether or not the reply holds
                // data.
                if (recyclerView != null) {
                    recyclerView.loadMoreComplete();
                    recyclerView.refreshComplete();
                }
                if (teamListInfo.code.equals("0")) {
                    if (teamListInfo.response != null) {
                        LearningTast = teamListInfo.response;
                        maps.clear();
                        for (TeamListInfo.ResponseInfoBean day : LearningTast) {
                            // Each trainDate is parsed to a Date and formatted back to its
                            // two-digit day of the month to form the maps key.
                            String timeDay = new SimpleDateFormat("dd").format(Long.valueOf(TimeUtil.str2DateByDate(day.trainDate).getTime()));
                            maps.put(timeDay, day);
                        }
                        // The loaded task-day list is also stored on the application object.
                        MyApplication.getIntance().LearningTast = teamListInfo.response;
                        // Only the first successful response builds the calendar. It selects the
                        // day in time, switches the sliding calendar to week mode with Monday as
                        // the first day, registers the listeners and draws the markers directly.
                        // Later responses post handler message 1 instead, which redraws the
                        // markers 200 ms later.
                        if(selectedDate==null){
                            // Built from time, so on first load the calendar opens on the day
                            // passed in the intent.
                            selectedDate=CalendarDay.from( new Date(Long.valueOf(time)));
                            monthWeekMaterialCalendarView.setCurrentDate(selectedDate);
                            monthWeekMaterialCalendarView.setSelectedDate(selectedDate);
                            monthWeekMaterialCalendarView.getShowOtherDates();
                            int[] daysOfTheWeek = { Calendar.SUNDAY, Calendar.MONDAY };
                            materialCalendarViewMonth.setVisibility(View.VISIBLE);
                            monthWeekMaterialCalendarView.setMode(Mode.WEEK);
                            materialCalendarView.state().edit().setFirstDayOfWeek(Calendar.MONDAY).commit();
                            materialCalendarViewMonth.state().edit().setFirstDayOfWeek(Calendar.MONDAY).commit();
                            monthWeekMaterialCalendarView.setSelectionColor(getResources().getColor(R.color.color3b97fb));
                            monthWeekMaterialCalendarView
                                    .state()
                                    .edit()
                                    .setSlideModeChangeListener(new MonthWeekMaterialCalendarView.SlideModeChangeListener() {
                                        @Override
                                        public void modeChange(Mode mode) {
                                            mode.equals(Mode.MONTH);
                                            mode.equals(Mode.WEEK);
                                        }
                                    })
                                    .setSlideDateSelectedlistener(new MonthWeekMaterialCalendarView.SlideDateSelectedlistener() {
                                        @Override
                                        public void onDateSelected(@NonNull MaterialCalendarView materialCalendarView, @NonNull CalendarDay date, boolean selected) {

                                            selectedDate = date;
                                        }
                                    })
                                    .setSlideOnMonthChangedListener(
                                            new MonthWeekMaterialCalendarView.SlideOnMonthChangedListener() {
                                                @Override
                                                public void onMonthChanged(
                                                        MaterialCalendarView widget, CalendarDay date) {

                                                }
                                            })
                                    .commit();
                            monthWeekMaterialCalendarView
                                    .state()
                                    .edit()
                                    .setSlideModeChangeListener(new MonthWeekMaterialCalendarView.SlideModeChangeListener() {
                                        @Override
                                        public void modeChange(Mode mode) {
                                            mode.equals(Mode.MONTH);
                                            mode.equals(Mode.WEEK);
                                        }
                                    })
                                    .setSlideDateSelectedlistener(new MonthWeekMaterialCalendarView.SlideDateSelectedlistener() {
                                        @Override
                                        public void onDateSelected(@NonNull MaterialCalendarView materialCalendarView, @NonNull CalendarDay date, boolean selected) {

                                            // Goes on only when Util.isFastClick returns true.
                                            if (Util.isFastClick()) {
                                                selectedDate = date;
                                                try {
                                                    // taskTime is the picked day's start in milliseconds.
                                                    taskTime = mFormatter.parse(mFormatter.format(date.getDate())).getTime() + "";
                                                } catch (ParseException e) {
                                                    e.printStackTrace();
                                                }

                                                // Acts only on a selection, not a deselection, and
                                                // only for roles other than "3".
                                                if (selected) {
                                                    if (!userType.equals("3")) {
                                                        boolean isTask = false;
                                                        // Until a matching task day rewrites it below, time
                                                        // holds the picked day's start as a millisecond
                                                        // string.
                                                        time = taskTime;
                                                        getInfo(taskTime);
                                                        // Every entry whose trainDate equals the picked day
                                                        // moves time to that day's start, stores the entry's
                                                        // ids and requests its detail. A day with no entry
                                                        // leads to the empty state below.
                                                        if (LearningTast != null && LearningTast.size() > 0) {
                                                            for (int i = 0; i < LearningTast.size(); i++) {
                                                                if (LearningTast.get(i).trainDate.equals(mFormatter.format(Long.valueOf(date.getDate().getTime())))) {
                                                                    try {
                                                                        // Parsing the trainDate string gives the start of
                                                                        // that day, so time no longer carries the hour of
                                                                        // the tap.
                                                                        time = mFormatter.parse(LearningTast.get(i).trainDate).getTime() + "";
                                                                    } catch (ParseException e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                    taskDayId = LearningTast.get(i).taskDayId;
                                                                    pacakgId = LearningTast.get(i).taskPackageId;
                                                                    // The dialog opened here is closed in postHead's
                                                                    // success callback.
                                                                    DialogUtil.showLoading(context, true);
                                                                    postHead(LearningTast.get(i).taskDayId, LearningTast.get(i).taskPackageId);
                                                                    isTask = true;
                                                                }
                                                            }
                                                        }
                                                        if (!isTask) {
                                                            // Only pacakgId is cleared here; taskDayId keeps its
                                                            // earlier value.
                                                            pacakgId = "";
                                                            setNorDate();
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    })
                                    .setSlideOnMonthChangedListener(
                                            new MonthWeekMaterialCalendarView.SlideOnMonthChangedListener() {
                                                @Override
                                                public void onMonthChanged(
                                                        MaterialCalendarView widget, CalendarDay date) {
                                                    // On a month change the title shows the new page as
                                                    // "MM月yyyy年". Roles other than "3" then reload that
                                                    // month's task days, and the reply runs the matching
                                                    // step below against the current time.
                                                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月" + "yyyy年");
                                                    tvTIme.setText(simpleDateFormat.format(date.getDate()));
                                                    if (!userType.equals("3")) {
                                                        LearningTaskDetailsActivity.this.startTime = TimeUtil.getSupportBeginDayofMonthF(date.getDate());
                                                        stopTime = TimeUtil.getSupportEndDayofMonthF(date.getDate());
                                                        getTaskCusTomerCanlendar(LearningTaskDetailsActivity.this.startTime, stopTime);
                                                    }
                                                }
                                            })
                                    .commit();
                            AddDecorator();
                            // Markers are drawn from maps as just rebuilt for this response.
                            materialCalendarView.addDecorator(new TaskRemindDecorator(context, maps));
                            materialCalendarViewMonth.addDecorator(new TaskRemindDecorator(context, maps));
                        }else{
                            h.sendEmptyMessageDelayed(1,200);
                        }

                        // Looks for the day in time among the loaded task days. On a match, time
                        // is normalised to the start of that day and postHead loads its detail.
                        // For example, a time of 15:30 on a task day becomes that day's start, and
                        // dayTime in the next request formats to the same date.
                        boolean isTask = false;
                        for (int i = 0; i < LearningTast.size(); i++) {
                            if (LearningTast.get(i).trainDate.equals(mFormatter.format(Long.valueOf(time)))) {
                                try {
                                    time = mFormatter.parse(LearningTast.get(i).trainDate).getTime() + "";
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                taskDayId = LearningTast.get(i).taskDayId;
                                pacakgId = LearningTast.get(i).taskPackageId;
                                postHead(LearningTast.get(i).taskDayId, LearningTast.get(i).taskPackageId);
                                isTask = true;
                            }
                        }
                        // The empty state appears only when nothing matched and no task ids are
                        // held. Ids from the intent or an earlier pick keep the previous content
                        // in place.
                        if (!isTask && TextUtils.isEmpty(taskDayId) && TextUtils.isEmpty(pacakgId)) {
                            setNorDate();
                        }
                    } else {
                        setNorDate();
                    }
                } else {
                    // If a failed response arrives during start-up, the calendar is still set up,
                    // in month mode on today, through initMonthWeek.
                    if(selectedDate==null){
                        initMonthWeek();
                    }
                    setNorDate();
                }

            }
        });

    }


    /**
     * Loads the KPI figures for the day in createTime, a millisecond string. The date labels are
     * updated at once, before the reply arrives.
     */
    public void getInfo(String createTime) {
        Map<String, String> map = new HashMap<>();
        SimpleDateFormat mFormatter1 = new SimpleDateFormat("yyyy-MM-dd");
        map.put("userId", userId);
        // When userType is empty it is derived from the stored identity: "TL" gives "2" and "TSR"
        // gives "1". An identity of "UM", or a studyTime of "UM", gives "3", and any other
        // identity gives "1"; with no stored identity it is "1". The value is kept in the field,
        // so later requests and checks reuse it.
        if (!TextUtils.isEmpty(userType)) {
            map.put("userType", userType);
        } else {
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
                if (MyApplication.spUtil.get("identity").equals("TL")) {
                    userType = "2";
                } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                    userType = "1";
                } else {
                    if (MyApplication.spUtil.get("identity").equals("UM") || MyApplication.spUtil.get("studyTime").equals("UM")) {
                        userType = "3";
                    } else {
                        userType = "1";
                    }
                }
            } else {
                userType = "1";
            }
            map.put("userType", userType);
        }
        // kpiTime and the tvDataTime label use the same "yyyy-MM-dd" form of createTime.
        map.put("kpiTime", mFormatter1.format(Long.valueOf(createTime)));
        tvDataTime.setText(mFormatter1.format(Long.valueOf(createTime)));
        tvTIme.setText(TimeUtil.getMonthYearTime(createTime));


        String dataString2 = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(dataString2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:9001/jt/kpi/queryKpi", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String jsonData) {
                Log.i("aa", "post请求成功" + jsonData);
                TeamInfo teamInfo = new Gson().fromJson(jsonData.toString(), TeamInfo.class);
                // On code "0", role "1" gets the five KPI values from the reply and every other
                // role sees "-" in each field. Any other code leaves the fields as they were.
                if (teamInfo.code.equals("0")) {
                    id = teamInfo.response.id;
                    if (!TextUtils.isEmpty(userType) && userType.equals("1")) {
                        kpiType = false;
                        tvKpi1.setText(teamInfo.response.kpi1);
                        tvKpi2.setText(teamInfo.response.kpi2);
                        tvKpi5.setText(teamInfo.response.kpi5);
                        tvKpi8.setText(teamInfo.response.kpi8);
                        tvKpi9.setText(teamInfo.response.kpi9);
                    } else {
                        kpiType = false;
                        tvKpi1.setText("-");
                        tvKpi2.setText("-");
                        tvKpi5.setText("-");
                        tvKpi8.setText("-");
                        tvKpi9.setText("-");
                    }
                }
            }
        });
    }

    /*初始化月日历*/
    private void initMonthWeek() {
        // Fallback calendar setup, used when the first calendar request fails. It puts the
        // calendar in month mode on today, with Monday first and the same kind of listeners as the
        // week setup.
        selectedDate = CalendarDay.today();
        monthWeekMaterialCalendarView.setCurrentDate(selectedDate);
        monthWeekMaterialCalendarView.setSelectedDate(selectedDate);
        monthWeekMaterialCalendarView.setMode(Mode.MONTH);
        materialCalendarView.state().edit().setFirstDayOfWeek(Calendar.MONDAY).commit();
        materialCalendarViewMonth.state().edit().setFirstDayOfWeek(Calendar.MONDAY).commit();
        monthWeekMaterialCalendarView.setSelectionColor(context.getResources().getColor(R.color.color3b97fb));
        monthWeekMaterialCalendarView
                .state()
                .edit()
                .setSlideModeChangeListener(new MonthWeekMaterialCalendarView.SlideModeChangeListener() {
                    @Override
                    public void modeChange(Mode mode) {
                        mode.equals(Mode.MONTH);
                        mode.equals(Mode.WEEK);
                    }
                })
                .setSlideDateSelectedlistener(new MonthWeekMaterialCalendarView.SlideDateSelectedlistener() {
                    @Override
                    public void onDateSelected(@NonNull MaterialCalendarView materialCalendarView, @NonNull CalendarDay date, boolean selected) {

                        selectedDate = date;
                    }
                })
                .setSlideOnMonthChangedListener(
                        new MonthWeekMaterialCalendarView.SlideOnMonthChangedListener() {
                            @Override
                            public void onMonthChanged(
                                    MaterialCalendarView widget, CalendarDay date) {

                            }
                        })
                .commit();
        monthWeekMaterialCalendarView
                .state()
                .edit()
                .setSlideModeChangeListener(new MonthWeekMaterialCalendarView.SlideModeChangeListener() {
                    @Override
                    public void modeChange(Mode mode) {
                        mode.equals(Mode.MONTH);
                        mode.equals(Mode.WEEK);
                    }
                })
                .setSlideDateSelectedlistener(new MonthWeekMaterialCalendarView.SlideDateSelectedlistener() {
                    // Unlike the listener registered in getTaskCusTomerCanlendar, this one has no
                    // Util.isFastClick check, so selections are handled without that gate.
                    @Override
                    public void onDateSelected(@NonNull MaterialCalendarView materialCalendarView, @NonNull CalendarDay date, boolean selected) {

                        selectedDate = date;
                        try {
                            taskTime = mFormatter.parse(mFormatter.format(date.getDate())).getTime() + "";
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        if (selected) {
                            if (!userType.equals("3")) {
                                boolean isTask = false;
                                time = taskTime;
                                getInfo(taskTime);
                                if (LearningTast != null && LearningTast.size() > 0) {
                                    for (int i = 0; i < LearningTast.size(); i++) {
                                        if (LearningTast.get(i).trainDate.equals(mFormatter.format(Long.valueOf(date.getDate().getTime())))) {
                                            try {
                                                time = mFormatter.parse(LearningTast.get(i).trainDate).getTime() + "";
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                            taskDayId = LearningTast.get(i).taskDayId;
                                            pacakgId = LearningTast.get(i).taskPackageId;
                                            DialogUtil.showLoading(context, true);
                                            postHead(LearningTast.get(i).taskDayId, LearningTast.get(i).taskPackageId);
                                            isTask = true;
                                        }
                                    }
                                }
                                if (!isTask) {
                                    pacakgId = "";
                                    setNorDate();
                                }
                            }
                        }
                    }
                })
                .setSlideOnMonthChangedListener(
                        new MonthWeekMaterialCalendarView.SlideOnMonthChangedListener() {
                            @Override
                            public void onMonthChanged(
                                    MaterialCalendarView widget, CalendarDay date) {
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月" + "yyyy年");
                                tvTIme.setText(simpleDateFormat.format(date.getDate()));
                                if (!userType.equals("3")) {
                                    startTime = TimeUtil.getSupportBeginDayofMonthF(date.getDate());
                                    stopTime = TimeUtil.getSupportEndDayofMonthF(date.getDate());
                                    getTaskCusTomerCanlendar(startTime, stopTime);
                                }
                            }
                        })
                .commit();
        AddDecorator();
    }

    private void AddDecorator() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, -2);
        ArrayList<CalendarDay> datesTo = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            CalendarDay day = CalendarDay.from(cal);
            datesTo.add(day);
            cal.add(Calendar.DATE, 5);
        }
    }


    /*没有项目*/
    private void setNorDate() {
        // Empty state: hides the task block and the tabs, shows the no-task block and replaces the
        // list with an adapter over norList.
        llTask.setVisibility(View.GONE);
        llNorTask.setVisibility(View.VISIBLE);
        llTopTitle.setVisibility(View.GONE);
        taskItemListAdapter = new TaskItemListAdapter(context, norList,time);
        recyclerView.setAdapter(taskItemListAdapter);
        taskItemListAdapter.refresh(norList);
    }


    @Override
    public void onViewClick(int type, int position) {

    }

    /*初始化HeaderView*/
    private void initHeaderView() {
        // Every header view is looked up here, and the rest of the activity assumes these fields
        // are set. initHeaderView must therefore run before any request or click handling.
        headerView = LayoutInflater.from(context).inflate(R.layout.item_grouptask_head, null);
        llTask = (LinearLayout) headerView.findViewById(R.id.ll_task);
        ll = (LinearLayout) headerView.findViewById(R.id.ll);
        tvContent = (TextView) headerView.findViewById(R.id.tv_contnt);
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
        tvGoToStudy = (TextView)headerView.findViewById(R.id.tv_go_study);

        tvDataTime = (TextView) headerView.findViewById(R.id.tv_data_time);
        tvKpiEdit= (TextView) headerView.findViewById(R.id.tv_edit);

        ivEdit.setColorFilter(context.getResources().getColor(R.color.white));
        // The KPI fields start read-only; the edit icon enables them through onClick.
        tvKpi1.setEnabled(false);
        tvKpi2.setEnabled(false);
        tvKpi5.setEnabled(false);
        tvKpi8.setEnabled(false);
        tvKpi9.setEnabled(false);
        // The empty and task blocks span the full screen width, and the performance block is 10 dp
        // narrower.
        llNorTask.getLayoutParams().width = ScreenUtil.getScreenWidth(context);
        llPerformance.getLayoutParams().width = ScreenUtil.getScreenWidth(context) - PixelUtil.dp2px(context, 10);
        llTask.getLayoutParams().width = ScreenUtil.getScreenWidth(context);

        // Each of these clicks reaches onClick, which picks the case by view id.
        tvTitleItme.setOnClickListener(this);
        tvTitleStudy.setOnClickListener(this);
        tvTitleTrain.setOnClickListener(this);
        tvStudyPlan.setOnClickListener(this);
        ivEdit.setOnClickListener(this);
        tvGoToStudy.setOnClickListener(this);
        tvKpiEdit.setOnClickListener(this);


        // Pull-to-refresh stays on and calls onRefresh; load-more is turned off.
        recyclerView.addHeaderView(headerView);
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(context, LinearLayout.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setLoadingListener(this);
        recyclerView.setLoadingMoreEnabled(false);
    }

    @Override
    public void onRefresh() {
        // A refresh reloads the current month's task days. Role "3" never loads them, so its
        // refresh is simply ended.
        if (!userType.equals("3")) {
            getTaskCusTomerCanlendar(startTime, stopTime);
        } else {
            recyclerView.refreshComplete();
        }
    }

    @Override
    public void onLoadMore() {

    }


}
