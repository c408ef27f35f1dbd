/*
 * Shows a team member's daily task reports in a list under a calendar that slides between week and
 * month views. The launch extras give the day, the title and the user. initView fills the header,
 * sets up the calendar and sends two POST requests. One asks for the month's task days, which mark
 * both calendar views. The other asks for the chosen day's report, which fills the RecyclerView.
 * Picking a day or tapping the today button reloads the report, and moving to another month
 * reloads the markers and the month label. taskTime holds the current day and is passed on when a
 * report screen opens.
 */
package com.ellavik.neiquan.personalins.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amy.monthweek.materialcalendarview.MonthWeekMaterialCalendarView;
import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.StatisticaTsrReportAdapter;
import com.ellavik.neiquan.personalins.info.ClassInfo;
import com.ellavik.neiquan.personalins.info.TeamListInfo;
import com.ellavik.neiquan.personalins.util.CustomLinearLayoutManager;
import com.ellavik.neiquan.personalins.util.DialogUtil;
import com.ellavik.neiquan.personalins.util.TeamTaskRemindDecorator;
import com.ellavik.neiquan.personalins.util.TimeUtil;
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
 * Registers itself as the adapter's item click listener, so that tapping a row can open a task
 * report.
 */
public class TeamTaskMangerActivity extends BaseActivity implements StatisticaTsrReportAdapter.OnItemClickListener{
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView complete;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The week-mode view inside the sliding layout. It gets the task-day decorators and
     * Monday-first weeks.
     */
    @BindView(R.id.calendarView_week_mode)
    MaterialCalendarView materialCalendarView;
    /**
     * The month-mode counterpart of the week view. It is configured and decorated the same way.
     */
    @BindView(R.id.calendarView_month_mode)
    MaterialCalendarView materialCalendarViewMonth;
    /**
     * The container that switches between the two views. Day selection and month change callbacks
     * arrive through it.
     */
    @BindView(R.id.slidelayout)
    MonthWeekMaterialCalendarView monthWeekMaterialCalendarView;
    @BindView(R.id.tv_time)
    TextView tvTIme;
    @BindView(R.id.tv_today)
    TextView tvToday;


    private StatisticaTsrReportAdapter statisticaReportAdapter;
    private Context context=this;
    /**
     * Rows shown in the list. After a load, index 0 holds the total report and the later indexes
     * hold the per-day reports. onItemClick reads this list by adapter position.
     */
    private List<ClassInfo.Info> itemInfo=new ArrayList<>();
    private String teamName="";
    private CalendarDay selectedDate;

    /**
     * The selected day, parsed as yyyy-MM-dd in initMonthWeek. It starts from the "time" extra and
     * changes when a day is picked or the today button is tapped.
     */
    private String taskTime;
    /**
     * When this is null or empty, both requests send the value stored under "account" instead.
     */
    private String userId;
    /**
     * The first and last day of the shown month, sent as the range for the calendar request.
     */
    private String startTime;
    private String stopTime;

    /**
     * Holds the last calendar response; it is only stored here.
     */
    private List<TeamListInfo.ResponseInfoBean> LearningTast=new ArrayList<>();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_team_task_manger);
        ButterKnife.bind(this);
        // The extras must be read before initView, which uses taskTime, teamName and userId.
        taskTime=getIntent().getStringExtra("time");
        teamName=getIntent().getStringExtra("title");
        userId=getIntent().getStringExtra("userId");
        initView();

    }

    @Override
    protected void initView() {
        super.initView();
        title.setText(teamName + "团队情况");
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        complete.setText("任务报告");
        tvTIme.setText(TimeUtil.getMonthYearTime());
        // Sets selectedDate from taskTime and wires up the calendar listeners.
        initMonthWeek();
        // The first range always comes from the current month, even when the "time" extra falls in
        // another month.
        startTime = TimeUtil.getSupportBeginDayofMonthF(new Date(System.currentTimeMillis()));
        stopTime = TimeUtil.getSupportEndDayofMonthF(new Date(System.currentTimeMillis()));
        getCalenderTask(startTime,stopTime);
        getTaskDetails(taskTime);
    }


    @OnClick({R.id.title_back,R.id.title_complete,R.id.tv_today})
    public void onClick(View view){
        switch(view.getId()){
            case R.id.title_back:
                finish();
                break;
            case  R.id.title_complete:
               // Opens the report screen with fixed string arguments and the current taskTime.
               TeamDataAndStudyReportActivity.startIntent(context,"tl",taskTime,"study","task");
                break;
            case R.id.tv_today:

                // Moves both the shown page and the selection to today. taskTime is then reset
                // from TimeUtil.getTime and that day's report is reloaded.
                selectedDate = CalendarDay.today();
                monthWeekMaterialCalendarView.setCurrentDate(selectedDate);
                monthWeekMaterialCalendarView.setSelectedDate(selectedDate);
                tvTIme.setText(TimeUtil.getMonthYearTime());
                taskTime = TimeUtil.getTime();
                getTaskDetails(taskTime);

                break;
        }
    }

    /**
     * A static launcher. Its extra keys must match the ones read in onCreate.
     */
    public static void startIntent(Context context, String taskTime, String title, String userId){
        Intent intent=new Intent(context,TeamTaskMangerActivity.class);
        intent.putExtra("time",taskTime);
        intent.putExtra("title",title);
        intent.putExtra("userId",userId);
        context.startActivity(intent);
    }

    /**
     * Builds a flat string map with the keys userId, trainDate and orgCode. Gson turns it into
     * JSON text, which is parsed into myJsonObject and posted.
     */
    public void getTaskDetails(String trainDate){
        Map<String,String> item=new HashMap<>();
        // An explicit userId takes precedence; otherwise the value stored under "account" is used.
        if (!TextUtils.isEmpty(userId)){
            item.put("userId", userId);
        }else{
            item.put("userId", MyApplication.spUtil.get("account"));
        }
        item.put("trainDate",trainDate);
        item.put("orgCode", MyApplication.spUtil.get("companyType"));
        String senddata=new Gson().toJson(item);
        try {
            myJsonObject=new JSONObject(senddata);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.server.example:9001/jt/taskTrainManage/tsrReport", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String responseInfo) {
                Log.i("aa","post请求成功"+responseInfo);
                DialogUtil.dismissLoading();
                ClassInfo classInfo=new Gson().fromJson(responseInfo.toString(),ClassInfo.class);
                // The list is updated only when the code is "0" and the response is non-null; any
                // other reply leaves the previous rows showing.
                if (classInfo.code.equals("0")){
                    if(classInfo.response!=null) {
                        // The response's day list becomes the field and is changed in place. The
                        // total report is inserted at index 0, so three day rows give the adapter
                        // four items, with the total at position 0.
                        itemInfo= classInfo.response.userDayReportList;
                        itemInfo.add(0,classInfo.response.userTotalReport);
                        seeting(itemInfo);
                    }
                }

            }
        });
    }


    /**
     * Creates a new adapter on every load and makes the calendar visible once there is data. A
     * null or empty list changes nothing.
     */
    private void seeting(List<ClassInfo.Info> itemInfo) {
        if (itemInfo!=null&&itemInfo.size()>0) {
            statisticaReportAdapter = new StatisticaTsrReportAdapter(context);
            recyclerView.setAdapter(statisticaReportAdapter);
            statisticaReportAdapter.setDatas(itemInfo);
            statisticaReportAdapter.setOnItemClickListener(this);
            monthWeekMaterialCalendarView.setVisibility(View.VISIBLE);
        }


    }


    /**
     *点击详情
     * @param position 点击的位置
     */

    @Override
    public void onItemClick(int position) {

        // Only rows whose isTaskToNull is "1" open a report. Position 0, the total row, passes one
        // extra argument, "1".
        if(!TextUtils.isEmpty(itemInfo.get(position).isTaskToNull)&&itemInfo.get(position).isTaskToNull.equals("1")) {
            if (position == 0) {
                TaskReportActivity.startIntent(context, itemInfo.get(position).taskPackageId, itemInfo.get(position).taskDayId, taskTime
                        , itemInfo.get(position).userId, itemInfo.get(position).leaveType, itemInfo.get(position).nickname, "1");
            } else {
                TaskReportActivity.startIntent(context, itemInfo.get(position).taskPackageId, itemInfo.get(position).taskDayId, taskTime
                        , itemInfo.get(position).userId, itemInfo.get(position).leaveType, itemInfo.get(position).nickname);
            }
        }
    }

    private void initMonthWeek() {

        // Defaults to today, and a taskTime in yyyy-MM-dd form replaces it. If parsing fails, the
        // calendar is not moved and selectedDate stays today.
        selectedDate = CalendarDay.today();
        if (!TextUtils.isEmpty(taskTime)) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Date date = null;
            try {
                date = formatter.parse(taskTime);
                selectedDate = CalendarDay.from(date);
                monthWeekMaterialCalendarView.setCurrentDate(selectedDate);
                monthWeekMaterialCalendarView.setSelectedDate(selectedDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            monthWeekMaterialCalendarView.setCurrentDate(selectedDate);
            monthWeekMaterialCalendarView.setSelectedDate(selectedDate);
        }
        // Starts collapsed in week mode, and days outside the current month cannot be tapped.
        monthWeekMaterialCalendarView.setMode(MonthWeekMaterialCalendarView.Mode.WEEK);
        monthWeekMaterialCalendarView.setAllowClickDaysOutsideCurrentMonth(false);
        // Each inner view is set to Monday-first weeks separately.
        materialCalendarView.state().edit()
                .setFirstDayOfWeek(Calendar.MONDAY) //周一开始显示
                .commit();
        materialCalendarViewMonth.state().edit()
                .setFirstDayOfWeek(Calendar.MONDAY) //周一开始显示
                .commit();

        monthWeekMaterialCalendarView.setSelectionColor(getResources().getColor(R.color.color3b97fb));
        // All three listeners are chained on one state edit and take effect on commit.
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

                // A tapped day becomes taskTime, formatted by TimeUtil from its milliseconds, and
                // that day's report is reloaded.
                selectedDate = date;
                taskTime = TimeUtil.currentDateStrByDate(date.getDate().getTime());

                getTaskDetails(taskTime);

            }
        }).setSlideOnMonthChangedListener(new MonthWeekMaterialCalendarView.SlideOnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                // Sets the header to the two-digit month followed by the year, each with its unit
                // character. It then refetches the markers for the range from that month's first
                // day to its last.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月yyyy年");
                tvTIme.setText(simpleDateFormat.format(date.getDate()));
                startTime = TimeUtil.getSupportBeginDayofMonthF(date.getDate());
                stopTime = TimeUtil.getSupportEndDayofMonthF(date.getDate());
                getCalenderTask(startTime, stopTime);
            }
        }).commit();
        AddDecorator();

    }

    private void AddDecorator() {
        // Collects 30 days spaced 5 days apart, starting two months before today, which covers
        // about 150 days.
        Calendar instance = Calendar.getInstance();
        instance.add(Calendar.MONTH, -2);
        List<CalendarDay> dates = new ArrayList<>();
        for (int i = 0; i < (30); i++) {
            CalendarDay day = CalendarDay.from(instance);
            dates.add(day);
            instance.add(Calendar.DATE, 5);
        }

    }

    /**
     * Requests the task days between startDate and endDate with userType "1". The reply replaces
     * the decorators on both calendar views.
     */
    public void getCalenderTask(String startDate, String endDate){
        Map<String,String> item=new HashMap<>();
        if (!TextUtils.isEmpty(userId)){
            item.put("userId", userId);
        }else{
            item.put("userId", MyApplication.spUtil.get("account"));
        }
        item.put("startTime",startDate);
        item.put("endTime",endDate);
        item.put("userType","1");
        item.put("orgCode", MyApplication.spUtil.get("companyType"));
        String senddata=new Gson().toJson(item);
        try {
            myJsonObject=new JSONObject(senddata);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.server.example:9001/jt/taskTrain/indexCalendarByOrgCode", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String responseInfo) {
                DialogUtil.dismissLoading();
                TeamListInfo teamListInfo=new Gson().fromJson(responseInfo.toString(),TeamListInfo.class);
                // Old markers are cleared before the code check, so a reply whose code is not "0"
                // leaves both calendars unmarked.
                if(materialCalendarView!=null){
                    materialCalendarView.removeDecorators();
                    materialCalendarViewMonth.removeDecorators();
                }
                if (teamListInfo.code.equals("0")){
                    if(teamListInfo.response!=null){
                        if(materialCalendarView!=null){
                            materialCalendarView.removeDecorators();
                        }
                        LearningTast=teamListInfo.response;
                        // Each view gets its own decorator instance, built from the same response
                        // list.
                        materialCalendarView.addDecorator(new TeamTaskRemindDecorator(context, teamListInfo.response));
                        materialCalendarViewMonth.addDecorator(new TeamTaskRemindDecorator(context, teamListInfo.response));
                    }
                }
            }
        });
    }


}
