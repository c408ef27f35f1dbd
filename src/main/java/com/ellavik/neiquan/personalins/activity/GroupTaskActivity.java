/*
 * Shows team members' tasks for a day chosen in a sliding month/week calendar. initView sets up a
 * vertical list with an empty GroupTaskAdapter and configures the calendars to start on today,
 * with Monday as the first weekday. Selecting a date, changing month or switching between month
 * and week mode calls getTaskDetails with the selected day as yyyy-MM-dd, and each reply replaces
 * itemInfo and installs a fresh adapter. Tapping a member turns selectedDate into a yyyyMM month
 * and opens TaskDirectoryActivity for that member's userId, so selectedDate and itemInfo are
 * shared between the calendar callbacks and the item click.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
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
import com.ellavik.neiquan.personalins.adapter.GroupTaskAdapter;
import com.ellavik.neiquan.personalins.info.TeamListInfo;
import com.ellavik.neiquan.personalins.util.CustomLinearLayoutManager;
import com.ellavik.neiquan.personalins.util.DialogUtil;
import com.ellavik.neiquan.personalins.util.LogUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.format.DateFormatTitleFormatter;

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
 * 团队任务
 */
public class GroupTaskActivity extends BaseActivity implements GroupTaskAdapter.OnItemClickListener {

    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;

    @BindView(R.id.title_title)
    TextView title;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private GroupTaskAdapter groupTaskAdapter;

    @BindView(R.id.calendarView_month_mode)
    MaterialCalendarView materialCalendarViewMonth;
    @BindView(R.id.calendarView_week_mode)
    MaterialCalendarView materialCalendarView;

    @BindView(R.id.slidelayout)
    MonthWeekMaterialCalendarView monthWeekMaterialCalendarView;

    /**
     * Day the task list refers to: it starts as today, is updated by date selection and month
     * changes, and is read by onItemClick.
     */
    private CalendarDay selectedDate;
    /**
     * Gives zero-padded request days; for example, month 3 day 7 becomes yyyy-03-07.
     */
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Must stay the same list the adapter shows, because onItemClick indexes it by row position.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfo = new ArrayList<>();
    private String taskTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_group_task);
        taskTime = getIntent().getStringExtra("taskTime");
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("任务");
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setHasFixedSize(true);

        initMonthWeek();
        groupTaskAdapter = new GroupTaskAdapter(context);
        recyclerView.setAdapter(groupTaskAdapter);
        // Starts with the empty itemInfo, so the list stays blank until the first reply arrives.
        groupTaskAdapter.setDatas(itemInfo);
        groupTaskAdapter.setOnItemClickListener(this);

    }

    @OnClick({R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            default:
                break;
        }
    }


    //获取任务的细节
    public void getTaskDetails(String time) {

        // The body carries the account as userId, the given day as taskTime and companyType as
        // orgCode. It is serialized by Gson and reparsed into the inherited myJsonObject, which
        // postJsonLis sends.
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("taskTime", time);
        if(TextUtils.isEmpty(MyApplication.spUtil.get("identity"))){
        }else{
            if(MyApplication.spUtil.get("identity").equals("TL") || MyApplication.spUtil.get("identity").equals("TSR")){
            }else if(MyApplication.spUtil.get("identity").equals("UM")){
            }
        }
        map.put("orgCode", MyApplication.spUtil.get("companyType"));

        String json = new Gson().toJson(map);
        LogUtil.i("json==" + json);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "https://api.example:9001/jt/task/getTeamMemberTask", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post??????" + response);
                DialogUtil.dismissLoading();
                TeamListInfo teamListInfo = new Gson().fromJson(response.toString(), TeamListInfo.class);
                // Only code "0" changes the list; any other code leaves the previous rows on
                // screen.
                if (teamListInfo.code.equals("0")) {
                    // A null response becomes an empty list, so the adapter and onItemClick never
                    // receive null.
                    if (teamListInfo.response == null) {
                        itemInfo = new ArrayList<>();
                        seeting(itemInfo);
                    } else {
                        itemInfo = teamListInfo.response;
                        seeting(teamListInfo.response);
                    }
                }
            }
        });
    }

    /**
     * Builds a new adapter for every reply instead of updating the old one, so rows from an
     * earlier day never persist.
     */
    private void seeting(List<TeamListInfo.ResponseInfoBean> itemInfo) {
        groupTaskAdapter = new GroupTaskAdapter(context);
        recyclerView.setAdapter(groupTaskAdapter);
        groupTaskAdapter.setDatas(itemInfo);
        groupTaskAdapter.setOnItemClickListener(this);
    }

    /**
     * The context is cast to Activity, so it must be one; taskTime and type travel as intent
     * extras.
     */
    public static void startIntent(Context context, String taskTime, String type) {
        Intent intent = new Intent(context, GroupTaskActivity.class);
        intent.putExtra("taskTime", taskTime);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }

    @Override
    public void onItemClick(int position) {

        // Formats selectedDate as yyyy-MM-dd, parses it back and reformats it as yyyyMM; for
        // example, yyyy-03-07 becomes yyyy03. If parsing fails, month stays "" and is passed on as
        // it is.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = sdf2.parse(mFormatter.format(selectedDate.getDate()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String month = "";
        if (date != null) {
            month = sdf.format(date);
        }

        TaskDirectoryActivity.startIntent(context, month,itemInfo.get(position).userId);
    }

    private void initMonthWeek() {
        // Both the current page and the selection start on today.
        selectedDate = CalendarDay.today();
        monthWeekMaterialCalendarView.setCurrentDate(selectedDate);
        monthWeekMaterialCalendarView.setSelectedDate(selectedDate);

        // Both underlying calendars begin weeks on Monday, so the month and week modes lay out
        // weeks alike.
        materialCalendarView.state().edit()
                .setFirstDayOfWeek(Calendar.MONDAY)
                .commit();

        materialCalendarViewMonth.state().edit()
                .setFirstDayOfWeek(Calendar.MONDAY)
                .commit();
        monthWeekMaterialCalendarView.setSelectionColor(context.getResources().getColor(R.color.newred));

        monthWeekMaterialCalendarView.state().edit()
                .setSlideModeChangeListener(new MonthWeekMaterialCalendarView.SlideModeChangeListener() {
                    @Override
                    public void modeChange(MonthWeekMaterialCalendarView.Mode mode) {

                        // Switching to either mode reloads the tasks for the day that is still
                        // selected.
                        if (mode.equals(MonthWeekMaterialCalendarView.Mode.MONTH)) {
                            new DateFormatTitleFormatter().format(selectedDate);
                            getTaskDetails(mFormatter.format(selectedDate.getDate()));
                        }
                        if (mode.equals(MonthWeekMaterialCalendarView.Mode.WEEK)) {
                            new DateFormatTitleFormatter().format(selectedDate);
                            getTaskDetails(mFormatter.format(selectedDate.getDate()));
                        }
                    }
                }).setSlideDateSelectedlistener(new MonthWeekMaterialCalendarView.SlideDateSelectedlistener() {

            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                // The new day is stored before the fetch, so a later item click builds its month
                // from it.
                selectedDate = date;
                getTaskDetails(mFormatter.format(date.getDate()));
            }
        }).setSlideOnMonthChangedListener(new MonthWeekMaterialCalendarView.SlideOnMonthChangedListener() {

            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                // A month swipe moves the selection to the day the calendar reports, keeping the
                // widget, the sliding view and selectedDate in step, and then reloads the tasks
                // for that day.
                widget.setSelectedDate(date);
                selectedDate = date;
                monthWeekMaterialCalendarView.setCurrentDate(selectedDate);
                monthWeekMaterialCalendarView.setSelectedDate(selectedDate);
                LogUtil.i("time===" + date);
                getTaskDetails(mFormatter.format(date.getDate()));
            }
        })
                .commit();
        AddDecorator();
    }

    /**
     * Starting two months before now, collects 30 days spaced 5 days apart, so the last one falls
     * 29 × 5 = 145 days after the first.
     */
    private void AddDecorator() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, -2);
        ArrayList<CalendarDay> calendarDays = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            CalendarDay day = CalendarDay.from(cal);
            calendarDays.add(day);
            cal.add(Calendar.DATE, 5);
        }
    }
}
