/*
 * Drives a task calendar screen: a week/month calendar sits above an XRecyclerView whose header
 * holds KPI fields, four content tabs and a study-plan tab. initView picks userType from the
 * stored identity. For every type except "3" it loads the current month through
 * getTaskCusTomerCanlendar, whose reply fills LearningTast and the day-keyed maps read by
 * TaskRemindDecorator, wires the calendar listeners on the first reply and calls postHead for
 * today's task. postHead stores one day's detail in info, which onClick and the clickType switch
 * render into the list; getInfo fills the KPI fields, and postStudyPlan and deletStudy manage the
 * study plan. Broadcasts rerun these loads, and the fields time, taskDayId, pacakgId, startTime
 * and stopTime carry the current selection between the calls.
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
import androidx.recyclerview.widget.OrientationHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.amy.monthweek.materialcalendarview.MonthWeekMaterialCalendarView;
import com.amy.monthweek.materialcalendarview.MonthWeekMaterialCalendarView.Mode;
import com.amy.monthweek.materialcalendarview.MonthWeekMaterialCalendarView.SlideDateSelectedlistener;
import com.amy.monthweek.materialcalendarview.MonthWeekMaterialCalendarView.SlideModeChangeListener;
import com.amy.monthweek.materialcalendarview.MonthWeekMaterialCalendarView.SlideOnMonthChangedListener;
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
 * Serves as its own click listener for the header views and the today button, as the item and
 * swipe listener for StudyListAdapter, and as the refresh listener of the list; several of those
 * listener methods are left empty.
 */
public class TeamDataFragment extends BaseFragment implements StudyListAdapter.OnItemViewClickListener, StudyListAdapter.IonSlidingViewClickListener
        , View.OnClickListener, XRecyclerView.LoadingListener {
    /**
     * Gets the header inflated in initHeaderView, then whichever of the four adapters the active
     * tab needs; each tab switch sets a new adapter rather than changing the current one.
     */
    @BindView(R.id.recyclerViewStudy)
    XRecyclerView recyclerView;

    /**
     * Inflated once in initHeaderView; the KPI, tab and empty-state views below are looked up
     * inside this header, not in the fragment's own layout.
     */
    private View headerView;

    /**
     * When postStudyPlan is called with isLoading true it calls refresh on this adapter, so
     * settingItem or the study-plan tab must have created it first.
     */
    private StudyListAdapter studyListAdapter;

    private TaskItemListAdapter taskItemListAdapter;

    private TaskListDetailsAdapter courseListDetailsAdapter;

    private TaskTraceListAdapter taskTraceListAdapter;

    /**
     * Study-plan entries from queryStudyPlan. A first-page load replaces the list and a load with
     * isLoading true appends to it; onDeleteBtnCilck reads the id to delete from it by adapter
     * position.
     */
    private List<TeamInfo.Info> responseLableInfoBeanList = new ArrayList<>();

    /**
     * The four tab labels. After each switch exactly one of them has color3b97fb, marking the
     * active clickType, and the other three have color2a2a2a.
     */
    TextView tvTitleItme, tvTitleStudy, tvTitleTrain, tvStudyPlan, tvContent;

    /**
     * llNor is the empty-state panel for the study plan, and llTask is the area that shows a day's
     * task text and tabs.
     */
    LinearLayout llNor, ll, llTask;

    /**
     * llPerformance is hidden for every userType except "1". llNorTask is the no-task panel that
     * setNorDate shows, and llTopTitle is the tab bar hidden alongside it.
     */
    LinearLayout llPerformance, llNorTask, llTopTitle;

    /**
     * The selected day's task detail from manyTaskDetail. The tab handlers in onClick read
     * waitToDoList, taskStudyClassList and trainToDoList from it, so they depend on postHead
     * having set it.
     */
    private ClassInfo.ResponseInfoBean info;

    /**
     * time is the yyyy-MM-dd day sent as dayTime and kpiTime. id is overwritten by both the
     * task-detail reply and the KPI reply. taskDayId and pacakgId name the day's task package;
     * while both are empty, getTaskCusTomerCanlendar opens today's task by itself.
     */
    private String time, id, taskDayId, pacakgId;

    @BindView(R.id.tv_time)
    TextView tvTIme;

    @BindView(R.id.tv_today)
    TextView tvToday;

    /**
     * The month range last requested. The broadcast receiver and onRefresh reuse it, so a refresh
     * reloads the month on screen, not the current month.
     */
    private String startTime, stopTime;

    /**
     * The week-mode calendar. It and the month-mode calendar always get the same decorators and
     * the same Monday week start.
     */
    @BindView(R.id.calendarView_week_mode)
    MaterialCalendarView materialCalendarView;

    @BindView(R.id.calendarView_month_mode)
    MaterialCalendarView materialCalendarViewMonth;

    /**
     * Wrapper that switches between the two calendars and owns the listener set committed through
     * state().edit().
     */
    @BindView(R.id.slidelayout)
    MonthWeekMaterialCalendarView monthWeekMaterialCalendarView;

    /**
     * Stays null until the first calendar reply. getTaskCusTomerCanlendar treats null as the cue
     * for one-time calendar setup; later replies only redraw decorators.
     */
    private CalendarDay selectedDate;

    private ImageView ivEdit;

    private TextView tvGoToStudy;

    /**
     * KPI fields. initHeaderView disables them, and the iv_edit and tv_edit clicks toggle all five
     * together.
     */
    EditText tvKpi2, tvKpi1, tvKpi5, tvKpi8, tvKpi9;

    TextView tvDataTime;

    private boolean isItemOpen = false;
    private boolean isStudyOpen = false;
    private boolean isTrainOpen = false;
    private boolean kpiType = true;

    /**
     * True while the KPI fields can be edited; ivEdit is shown when it is false and tvKpiEdit when
     * it is true.
     */
    private boolean kpiEdit = false;

    /**
     * Active tab: 0 uses TaskItemListAdapter over waitToDoList, 1 uses TaskListDetailsAdapter over
     * taskStudyClassList, 2 uses TaskTraceListAdapter over trainToDoList, and 3 uses
     * StudyListAdapter over the study plan. postHead redraws whichever value is set; "TSR" users
     * start on 1.
     */
    private int clickType = 0;

    /**
     * The last selected calendar day in yyyy-MM-dd form, passed to getInfo to fetch that day's
     * KPI.
     */
    private String taskTime;


    /**
     * Used only to send "home_class" from tv_go_study; receiving goes through the Activity's
     * registerReceiver, not through this manager.
     */
    private LocalBroadcastManager broadcastManager;
    /**
     * "ref_Task" and "refush_performancetracking" reload the month on screen, the selected day's
     * task detail and its KPI; "refush_studylpan" reloads the first page of the study plan.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (action.equals("ref_Task") || action.equals("refush_performancetracking")) {
                getTaskCusTomerCanlendar(startTime, stopTime, false);
                // The task detail is requested only when both ids are known, because postHead
                // sends them as they are.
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
     * Produces the yyyy-MM-dd strings that the date-selection loops compare with each entry's
     * trainDate, so both must use the same pattern.
     */
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * "1" for identity "TSR", "2" for "TL" and "3" for any other identity; with "3" the calendar
     * is never loaded and date selection and refresh do nothing.
     */
    private String userType;

    private String type = "1";

    /**
     * Created in initView. Message 1 adds fresh decorators to both calendars; later calendar
     * replies post it with a 200 ms delay.
     */
    Handler handler = null;

    @Override
    protected int getLayoutResource() {
        return R.layout.me_frg_grouptask;
    }


    @Override
    protected void initView() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // A decorator built from maps draws whatever maps holds when it is created, so
                // message 1 uses the latest calendar reply.
                if (msg.what == 1) {
                    materialCalendarView.addDecorator(new TaskRemindDecorator(getActivity(), maps));
                    materialCalendarViewMonth.addDecorator(new TaskRemindDecorator(getActivity(), maps));
                }
            }
        };

        // Registers with the Activity; onDestroyView undoes this, so each view creation registers
        // once and each view teardown unregisters once.
        registerBoradcastReceiver();
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        initHeaderView();

        String identity = MyApplication.spUtil.get("identity");
        // "TSR" is the only branch that loads KPI at startup, and it starts on tab 1.
        if (identity.equals("TSR")) {
            //销售
            userType = "1";
            time = TimeUtil.getTime();
            getInfo(time);
            clickType = 1;
        } else if (identity.equals("TL")) {
            //leader
            userType = "2";
            // "TL" keeps the task area but hides the KPI panel.
            llPerformance.setVisibility(View.GONE);
        } else {
            //经理
            llPerformance.setVisibility(View.GONE);
            userType = "3";
            llTask.setVisibility(View.GONE);
            llNorTask.setVisibility(View.VISIBLE);
            llTopTitle.setVisibility(View.GONE);
        }
        // Starts with the current month, using TimeUtil's first and last day; onMonthChanged later
        // updates the same two fields.
        if (!userType.equals("3")) {
            tvTIme.setText(TimeUtil.getMonthYearTime());
            startTime = TimeUtil.getSupportBeginDayofMonthF(new Date(System.currentTimeMillis()));
            stopTime = TimeUtil.getSupportEndDayofMonthF(new Date(System.currentTimeMillis()));
            getTaskCusTomerCanlendar(startTime, stopTime, false);

        }


    }

    /**
     * Fetches one day's task-package detail. On code "0" with a response it records the ids on
     * MyApplication, shows the task area and tab bar, and redraws the active tab from the new
     * info; any other reply falls back to setNorDate. dayTime comes from the time field, so
     * callers set time before calling.
     */
    public void postHead(final String taskDayId, final String taskPackageId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("taskDayId", taskDayId);
        map.put("taskPackageId", taskPackageId);
        map.put("userType", userType);
        map.put("dayTime", time);

        // The map goes through Gson and then JSONObject because VolleyUtil.postJsonLis takes a
        // JSONObject. On a JSONException the trace is printed and myJsonObject keeps its previous
        // value.
        final String json = new Gson().toJson(map);
        LogUtil.i("json==" + json);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "https://app-server.example:9001/jt/taskTrain/manyTaskDetail",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        // Closes the loading dialog that date selection opens before calling
                        // postHead.
                        DialogUtil.dismissLoading();
                        ClassInfo info2 = new Gson().fromJson(response.toString(), ClassInfo.class);
                        if (info2.code.equals("0")) {
                            if (info2.response != null) {
                                MyApplication.getIntance().taskDayId = taskDayId;
                                MyApplication.getIntance().pakageId = taskPackageId;
                                llTask.setVisibility(View.VISIBLE);
                                llTopTitle.setVisibility(View.VISIBLE);
                                llNorTask.setVisibility(View.GONE);
                                info = info2.response;
                                tvContent.setText(info.taskInfo);
                                id = info.id;
                                // If the fragment was detached before the reply arrived, it stops
                                // after setting the task text, before the colour lookups that need
                                // an Activity.
                                if (getActivity() == null) {
                                    return;
                                }
                                tvTitleItme.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                                tvTitleStudy.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                                tvTitleTrain.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                                tvStudyPlan.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                                llNor.setVisibility(View.GONE);
                                // Redraws only the active tab: all four labels are reset to the
                                // plain colour, then the active one is highlighted and gets a new
                                // adapter built from info.
                                if (clickType == 0) {
                                    //学习任务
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

                                    // Tab 3 does not depend on this reply; it shows the study-plan
                                    // list already held.
                                    settingItem(responseLableInfoBeanList);
                                }
                            } else {
                                // A success code with no response body is treated the same as a
                                // failure: the no-task panel.
                                setNorDate();
                            }
                        } else {
                            setNorDate();
                        }
                    }
                });

    }

    /**
     * Requests the days that have tasks between beginTime and endTime for this user and type. On
     * success it rebuilds LearningTast and maps, sets up the calendar once, redraws decorators and
     * opens today's task if no ids are set. isEach only matters when the reply code is not "0": if
     * true, the current day panel is left as it is.
     */
    public void getTaskCusTomerCanlendar(String beginTime, String endTime, final boolean isEach) {

        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("startTime", beginTime);
        map.put("endTime", endTime);
        map.put("userType", userType);
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "https://app-server.example:9001/jt/taskTrain/indexCalendar",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        DialogUtil.dismissLoading();
                        TeamListInfo info = new Gson().fromJson(response.toString(), TeamListInfo.class);
                        // Old decorators are removed before new ones are added, so the highlighted
                        // days reflect only this reply. Only the week calendar is null-checked,
                        // but both calendars are cleared.
                        if (materialCalendarView != null) {
                            materialCalendarView.removeDecorators();
                            materialCalendarViewMonth.removeDecorators();
                        }
                        // Ends both refresh indicators, so a pull-to-refresh spinner stops
                        // whatever the reply holds.
                        if (recyclerView != null) {
                            recyclerView.loadMoreComplete();
                            recyclerView.refreshComplete();
                        }
                        if (info.code.equals("0")) {
                            if (info.response != null) {
                                // Replaces the list, then rebuilds maps from it; a copy is also
                                // kept on MyApplication.
                                LearningTast = info.response;
                                maps.clear();
                                for (TeamListInfo.ResponseInfoBean bean : LearningTast) {
                                    // Keys are the two-digit day of the month: an entry on the 7th
                                    // is stored under "07". The range covers one month, so two
                                    // entries on the same day keep only the later one.
                                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd");
                                    final Date date = TimeUtil.str2DateByDate(bean.trainDate);
                                    String format = simpleDateFormat.format(date.getTime());
                                    maps.put(format, bean);
                                }
                                MyApplication.getIntance().LearningTast = info.response;

                                // First successful reply: loads page 1 of the study plan, selects
                                // today, shows week mode with Monday as the first day, and wires
                                // the listeners.
                                if (selectedDate == null) {
                                    postStudyPlan(false, 1);
                                    selectedDate = CalendarDay.today();
                                    monthWeekMaterialCalendarView.setCurrentDate(selectedDate);
                                    monthWeekMaterialCalendarView.setSelectedDate(selectedDate);
                                    // Read but not used afterwards.
                                    boolean showOtherDates = monthWeekMaterialCalendarView.getShowOtherDates();
                                    materialCalendarViewMonth.setVisibility(View.VISIBLE);

                                    monthWeekMaterialCalendarView.setMode(Mode.WEEK);
                                    materialCalendarView.state().edit().setFirstDayOfWeek(Calendar.MONDAY).commit();
                                    materialCalendarViewMonth.state().edit().setFirstDayOfWeek(Calendar.MONDAY).commit();
                                    // A detached fragment stops here, before the colour lookup and
                                    // listener setup.
                                    if (getActivity() == null) {
                                        return;
                                    }
                                    monthWeekMaterialCalendarView.setSelectionColor(getActivity().getResources().getColor(R.color.color3b97fb));
                                    // The first listener set only records the selected date; a
                                    // second set is committed right after it with the handlers
                                    // that load data.
                                    monthWeekMaterialCalendarView.state().edit()
                                            .setSlideModeChangeListener(new SlideModeChangeListener() {
                                                @Override
                                                public void modeChange(Mode mode) {
                                                    if (mode.equals(Mode.MONTH)) {

                                                    } else if (mode.equals(Mode.WEEK)) {

                                                    }
                                                }
                                            }).setSlideDateSelectedlistener(new SlideDateSelectedlistener() {
                                        @Override
                                        public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                                            selectedDate = date;
                                        }
                                    }).setSlideOnMonthChangedListener(new SlideOnMonthChangedListener() {
                                        @Override
                                        public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {

                                        }
                                    }).commit();

                                    monthWeekMaterialCalendarView.state().edit()
                                            .setSlideModeChangeListener(new SlideModeChangeListener() {
                                                @Override
                                                public void modeChange(Mode mode) {
                                                    if (mode.equals(Mode.MONTH)) {

                                                    } else if (mode.equals(Mode.WEEK)) {

                                                    }
                                                }
                                            }).setSlideDateSelectedlistener(new SlideDateSelectedlistener() {
                                        @Override
                                        public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                                            // A selection is dropped whenever Util.isFastClick()
                                            // returns false.
                                            if (!Util.isFastClick()) {
                                                return;
                                            }

                                            selectedDate = date;
                                            taskTime = mFormatter.format(date.getDate());
                                            // For a selected day, outside type "3": time is set,
                                            // that day's KPI is fetched, and LearningTast is
                                            // scanned for an equal trainDate. Each match stores
                                            // the ids, opens the loading dialog and calls
                                            // postHead. With no match, pacakgId is cleared and the
                                            // no-task panel is shown.
                                            if (selected && !userType.equals("3")) {
                                                time = mFormatter.format(date.getDate());
                                                getInfo(taskTime);
                                                boolean hasTask = false;
                                                if (LearningTast != null && LearningTast.size() > 0) {
                                                    for (int i = 0; i < LearningTast.size(); i++) {
                                                        if (LearningTast.get(i).trainDate.equals(mFormatter.format(date.getDate().getTime()))) {
                                                            hasTask = true;
                                                            time = LearningTast.get(i).trainDate;
                                                            taskDayId = LearningTast.get(i).taskDayId;
                                                            pacakgId = LearningTast.get(i).taskPackageId;
                                                            DialogUtil.showLoading(getActivity(), true);
                                                            postHead(LearningTast.get(i).taskDayId, LearningTast.get(i).taskPackageId);
                                                        }
                                                    }
                                                }
                                                if (!hasTask) {
                                                    pacakgId = "";
                                                    setNorDate();
                                                }
                                            }

                                        }
                                    }).setSlideOnMonthChangedListener(new SlideOnMonthChangedListener() {
                                        @Override
                                        public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                                            // Sets the header month label, in the form
                                            // month月year年, from the month now on screen.
                                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月yyyy年");
                                            tvTIme.setText(simpleDateFormat.format(date.getDate()));
                                            if (!userType.equals("3")) {
                                                startTime = TimeUtil.getSupportBeginDayofMonthF(date.getDate());
                                                stopTime = TimeUtil.getSupportEndDayofMonthF(date.getDate());
                                                // Passes isEach true, so if the new month's request
                                                // fails the current day panel stays as it is.
                                                getTaskCusTomerCanlendar(startTime, stopTime, true);
                                            }
                                        }
                                    }).commit();

                                    AddDecorator();

                                    // On the first reply the decorators are added directly, after
                                    // the listener setup.
                                    materialCalendarView.addDecorator(new TaskRemindDecorator(getActivity(), maps));
                                    materialCalendarViewMonth.addDecorator(new TaskRemindDecorator(getActivity(), maps));
                                } else {
                                    // Later replies add decorators through the handler 200 ms
                                    // after this callback, once the removal above has run.
                                    handler.sendEmptyMessageDelayed(1, 200);
                                }
                                // Opens today's task only while both ids are empty, for example on
                                // first load or after tv_today clears them. The first match fills
                                // the ids, and the guard then skips any later entries.
                                boolean hasTask = false;
                                for (int i = 0; i < LearningTast.size(); i++) {
                                    if (TextUtils.isEmpty(taskDayId) && TextUtils.isEmpty(pacakgId)) {
                                        if (LearningTast.get(i).trainDate.equals(mFormatter.format(System.currentTimeMillis()))) {
                                            hasTask = true;
                                            time = LearningTast.get(i).trainDate;
                                            taskDayId = LearningTast.get(i).taskDayId;
                                            pacakgId = LearningTast.get(i).taskPackageId;

                                            postHead(LearningTast.get(i).taskDayId, LearningTast.get(i).taskPackageId);
                                        }
                                    }
                                }
                                // Shows the no-task panel only when today has no entry and no
                                // earlier selection has set ids.
                                if (!hasTask && TextUtils.isEmpty(taskDayId) && TextUtils.isEmpty(pacakgId)) {
                                    setNorDate();
                                }
                            } else {
                                setNorDate();
                            }

                        } else {
                            // If the first calendar request fails, initMonthWeek still sets up the
                            // calendar, in month mode.
                            if (selectedDate == null) {
                                initMonthWeek();
                            }
                            if (!isEach) {
                                setNorDate();
                            }
                        }
                    }
                });
    }

    /**
     * Calendar entries for the loaded month; each carries trainDate, taskDayId and taskPackageId,
     * read by the date-selection loops.
     */
    private List<TeamListInfo.ResponseInfoBean> LearningTast = new ArrayList<>();

    /**
     * Calendar entries keyed by two-digit day of month, rebuilt on each successful calendar reply
     * and passed to every TaskRemindDecorator.
     */
    private Map<String, TeamListInfo.ResponseInfoBean> maps = new HashMap<>();
    /**
     * Nothing is ever added to this list here; setNorDate gives it to TaskItemListAdapter so the
     * list shows no task rows.
     */
    private List<TeamInfo.Info> norList = new ArrayList<>();

    /**
     * Receives clicks from the header views registered in initHeaderView and, through
     * ButterKnife's binding, from tv_today.
     */
    @Override
    @OnClick(R.id.tv_today)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_edit:
            case R.id.tv_edit:
                // Toggles all five KPI fields together and swaps the edit icon for the edit text
                // view.
                if (kpiEdit) {
                    tvKpi1.setEnabled(false);
                    tvKpi2.setEnabled(false);
                    tvKpi5.setEnabled(false);
                    tvKpi8.setEnabled(false);
                    tvKpi9.setEnabled(false);
                    kpiEdit = false;
                    ivEdit.setVisibility(View.VISIBLE);
                    tvKpiEdit.setVisibility(View.GONE);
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

            case R.id.tv_go_study:
                // Sends "home_class" through the local broadcast manager.
                broadcastManager.sendBroadcast(new Intent("home_class"));
                break;

            // The three task tabs each rebuild their adapter from info, so they depend on postHead
            // having set info.
            case R.id.tv_item:
                //学习任务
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

            case R.id.tv_studyplan:
                clickType = 3;
                tvTitleItme.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                tvTitleStudy.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                tvTitleTrain.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                tvStudyPlan.setTextColor(getActivity().getResources().getColor(R.color.color3b97fb));

                // If study-plan entries are held, settingItem shows them; otherwise an empty
                // StudyListAdapter is set and the empty-state panel is shown.
                if (responseLableInfoBeanList != null && responseLableInfoBeanList.size() > 0) {
                    settingItem(responseLableInfoBeanList);
                } else {
                    studyListAdapter = new StudyListAdapter(getActivity(), false, true);
                    recyclerView.setAdapter(studyListAdapter);
                    studyListAdapter.setDatas(responseLableInfoBeanList);
                    llNor.setVisibility(View.VISIBLE);

                }
                break;

            // Returns to today. Clearing both ids lets the next calendar reply open today's task
            // by itself; the KPI for today is requested at the same time.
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
                    getInfo(time);

                }
                break;
        }
    }

    /**
     * Loads the KPI values for one day and shows the day and its month in the header. If userType
     * is empty it is derived from identity and stored; for example, identity "UM" gives "3", and
     * an unknown identity keeps "1". KPI text is filled only for "TSR" or type "1"; any other
     * reply code shows "-" in all five fields.
     */
    public void getInfo(final String time) {

        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        if (!TextUtils.isEmpty(userType)) {
            map.put("userType", userType);
        } else {
            String userType1 = "1";
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
                if (MyApplication.spUtil.get("identity").equals("TL")) {
                    userType1 = "2";
                } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                    userType1 = "1";
                } else if (MyApplication.spUtil.get("identity").equals("UM")
                        || MyApplication.spUtil.get("studyTime").equals("UM")) {
                    userType1 = "3";
                }
            }
            userType = userType1;
            map.put("userType", userType1);
        }
        map.put("kpiTime", time);
        tvDataTime.setText(time);
        tvTIme.setText(TimeUtil.getMonthYearTime(time));
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "https://app-server.example:9001/jt/kpi/queryKpi",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        TeamInfo info = new Gson().fromJson(response.toString(), TeamInfo.class);
                        if (info.code.equals("0")) {
                            // This overwrites the id stored from the last task-detail reply.
                            id = info.response.id;
                            if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) &&
                                    (MyApplication.spUtil.get("identity").equals("TSR")
                                            || (!TextUtils.isEmpty(userType) && userType.equals("1")))) {
                                tvKpi1.setText(info.response.kpi1);
                                tvKpi2.setText(info.response.kpi2);
                                tvKpi5.setText(info.response.kpi5);
                                tvKpi8.setText(info.response.kpi8);
                                tvKpi9.setText(info.response.kpi9);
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


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().unregisterReceiver(mBroadcastReceiver);

    }

    /**
     * Listens for three actions: two refresh the calendar and task, one refreshes the study plan.
     */
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("ref_Task");
        myIntentFilter.addAction("refush_performancetracking");
        myIntentFilter.addAction("refush_studylpan");
        // 注册广播
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }


    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }

    /**
     * Requests one page of the study plan, 50 entries per page; index 1 returns the first 50. When
     * isLoading is true the page is appended and the current adapter refreshed; otherwise the list
     * is replaced and shown through settingItem. A null response or a failure code hides the
     * empty-state panel.
     */
    public void postStudyPlan(final boolean isLoading, int index) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("pageNum", index + "");
        map.put("pageSize", "50");
        final String json = new Gson().toJson(map);

        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "https://app-server.example:9001/jt/bigLecture/queryStudyPlan",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        DialogUtil.dismissLoading();
                        ClassInfo classInfo1 = new Gson().fromJson(response.toString(), ClassInfo.class);
                        if (classInfo1.code.equals("0")) {
                            if (classInfo1.response != null) {
                                if (isLoading) {
                                    responseLableInfoBeanList.addAll(classInfo1.response.list);
                                    studyListAdapter.refresh(responseLableInfoBeanList);
                                } else {
                                    responseLableInfoBeanList = classInfo1.response.list;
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

    @Override
    public void onEditBtnCilck(View view, int position) {

    }

    private List<String> stringList = new ArrayList<>();

    /**
     * Asks for confirmation, then puts only the id at position into stringList and calls
     * deletStudy; cancelling does nothing.
     */
    @Override
    public void onDeleteBtnCilck(View view, final int position) {

        new AlertDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("您确定要删除学习清单吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        stringList.clear();
                        stringList.add(responseLableInfoBeanList.get(position).id);
                        deletStudy();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {


            }
        }).create().show();

    }

    /**
     * Sends the ids in stringList for deletion. On code "0" the list is cleared and page 1
     * reloaded, which redraws the study-plan tab through settingItem.
     */
    public void deletStudy() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("userStudyPlanIds", stringList);
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "https://app-server.example:9001/jt/bigLecture/deleteStudyPlan",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        DialogUtil.dismissLoading();
                        ClassInfo info = new Gson().fromJson(response.toString(), ClassInfo.class);
                        if (info.code.equals("0")) {
                            responseLableInfoBeanList.clear();
                            postStudyPlan(false, 1);
                        }
                    }
                });
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    /**
     * Changes the list only while tab 3 is active, so a study-plan reply that arrives while
     * another tab is shown updates the data without touching that tab. An empty or null list shows
     * the empty-state panel.
     */
    private void settingItem(List<TeamInfo.Info> infos) {
        if (infos != null && infos.size() > 0) {
            if (clickType == 3) {
                llNor.setVisibility(View.GONE);
                studyListAdapter = new StudyListAdapter(getActivity(), false, true);
                recyclerView.setAdapter(studyListAdapter);
                studyListAdapter.setDatas(infos);
                studyListAdapter.setOnItemViewClickListener(this);
                studyListAdapter.setOnIonSlidingViewClickListener(this);
            }
        } else {
            if (clickType == 3) {
                llNor.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onViewClick(int viewID, int position) {

    }

    @Override
    public void onLoadMore() {
    }

    /**
     * Pull-to-refresh reloads the month on screen and page 1 of the study plan; type "3" only
     * stops the spinner.
     */
    @Override
    public void onRefresh() {
        if (!userType.equals("3")) {
            getTaskCusTomerCanlendar(startTime, stopTime, false);
            postStudyPlan(false, 1);
        } else {
            recyclerView.refreshComplete();
        }
    }

    /**
     * Fallback setup, used when the first calendar request fails: selects today and uses month
     * mode. Its second listener set matches the one in getTaskCusTomerCanlendar, except that date
     * selection has no isFastClick gate and a month change passes isEach false.
     */
    private void initMonthWeek() {
        selectedDate = CalendarDay.today();
        monthWeekMaterialCalendarView.setCurrentDate(selectedDate);
        monthWeekMaterialCalendarView.setSelectedDate(selectedDate);

        monthWeekMaterialCalendarView.setMode(Mode.MONTH);
        materialCalendarView.state().edit().setFirstDayOfWeek(Calendar.MONDAY).commit();
        materialCalendarViewMonth.state().edit().setFirstDayOfWeek(Calendar.MONDAY).commit();
        monthWeekMaterialCalendarView.setSelectionColor(getActivity().getResources().getColor(R.color.color3b97fb));
        monthWeekMaterialCalendarView.state().edit()
                .setSlideModeChangeListener(new SlideModeChangeListener() {
                    @Override
                    public void modeChange(Mode mode) {
                        if (mode.equals(Mode.MONTH)) {

                        } else if (mode.equals(Mode.WEEK)) {

                        }
                    }
                }).setSlideDateSelectedlistener(new SlideDateSelectedlistener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                selectedDate = date;
            }
        }).setSlideOnMonthChangedListener(new SlideOnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {

            }
        }).commit();

        monthWeekMaterialCalendarView.state().edit()
                .setSlideModeChangeListener(new SlideModeChangeListener() {
                    @Override
                    public void modeChange(Mode mode) {
                        if (mode.equals(Mode.MONTH)) {

                        } else if (mode.equals(Mode.WEEK)) {

                        }
                    }
                }).setSlideDateSelectedlistener(new SlideDateSelectedlistener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                selectedDate = date;
                taskTime = mFormatter.format(date.getDate());
                if (selected && !userType.equals("3")) {
                    time = mFormatter.format(date.getDate());
                    getInfo(taskTime);
                    boolean hasTask = false;
                    if (LearningTast != null && LearningTast.size() > 0) {
                        for (int i = 0; i < LearningTast.size(); i++) {
                            if (LearningTast.get(i).trainDate.equals(mFormatter.format(date.getDate().getTime()))) {
                                hasTask = true;
                                time = LearningTast.get(i).trainDate;
                                taskDayId = LearningTast.get(i).taskDayId;
                                pacakgId = LearningTast.get(i).taskPackageId;
                                DialogUtil.showLoading(getActivity(), true);
                                postHead(LearningTast.get(i).taskDayId, LearningTast.get(i).taskPackageId);
                            }
                        }
                    }
                    if (!hasTask) {
                        pacakgId = "";
                        setNorDate();
                    }
                }

            }
        }).setSlideOnMonthChangedListener(new SlideOnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月yyyy年");
                tvTIme.setText(simpleDateFormat.format(date.getDate()));
                if (!userType.equals("3")) {
                    startTime = TimeUtil.getSupportBeginDayofMonthF(date.getDate());
                    stopTime = TimeUtil.getSupportEndDayofMonthF(date.getDate());
                    // isEach false means that if this month's request fails, the no-task panel is
                    // shown.
                    getTaskCusTomerCanlendar(startTime, stopTime, false);
                }
            }
        }).commit();

        AddDecorator();
    }

    private void AddDecorator() {

        Calendar instance = Calendar.getInstance();
        instance.add(Calendar.MONTH, -2);

        ArrayList<CalendarDay> dates = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            CalendarDay day = CalendarDay.from(instance);
            dates.add(day);
            instance.add(Calendar.DATE, 5);
        }

    }

    TextView tvKpiEdit;

    /**
     * Hides the task area and tab bar, shows the no-task panel, and sets an empty
     * TaskItemListAdapter; info itself is left unchanged.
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
     * recyclerview  头部
     */
    private void initHeaderView() {
        // Inflated without a parent because XRecyclerView places it as the header.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_grouptask_head, null);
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
        ivEdit = ((ImageView) headerView.findViewById(R.id.iv_edit));
        tvGoToStudy = ((TextView) headerView.findViewById(R.id.tv_go_study));
        tvDataTime = ((TextView) headerView.findViewById(R.id.tv_data_time));
        tvKpiEdit = (TextView) headerView.findViewById(R.id.tv_edit);

        // Tints the edit icon white.
        ivEdit.setColorFilter(getActivity().getResources().getColor(R.color.white));

        tvKpi1.setEnabled(false);
        tvKpi2.setEnabled(false);
        tvKpi5.setEnabled(false);
        tvKpi8.setEnabled(false);
        tvKpi9.setEnabled(false);

        // Sets the panels to the full screen width, and the KPI panel to 10dp less.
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
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        // Turns load-more off, so only pull-to-refresh reaches this fragment through the loading
        // listener.
        recyclerView.setLoadingListener(this);
        recyclerView.setLoadingMoreEnabled(false);

    }


}
