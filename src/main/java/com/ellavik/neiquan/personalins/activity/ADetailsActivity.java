/*
 * Shows a team's achievement details for one Monday-to-Sunday week. initView fixes the current
 * week first: it writes the week's bounds as epoch-millisecond strings into startTime and stopTime
 * and its label into tvStartTime and tvWeek. It then calls postHead, which posts those bounds with
 * the intent's number and id and the stored account; a reply with code "0" replaces list and
 * rebuilds the XRecyclerView adapter. initShareView runs after that first request and fills a
 * popup with every week of the year. Choosing a week in onItemClick1 resets the bounds, empties
 * the list and posts again, while tapping a result row opens PersonalGoalsActivity.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.ADetailsAdapter;
import com.ellavik.neiquan.personalins.adapter.LvAdapter;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.info.TeamListInfo;
import com.ellavik.neiquan.personalins.util.LogUtil;
import com.ellavik.neiquan.personalins.util.PopupWindowUtil;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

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

public class ADetailsActivity extends BaseActivity implements ADetailsAdapter.OnItemClickListener, LvAdapter.OnItemClickListener, View.OnClickListener{
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    /**
     * Holds the latest server rows: postHead's success callback replaces the reference,
     * onItemClick indexes it by adapter position, and onItemClick1 empties it before a new
     * request.
     */
    private List<TeamListInfo.ResponseInfoBean> list = new ArrayList<>();//适配器List;
    private ADetailsAdapter aDetailsAdapter;

    @BindView(R.id.tv_starttime)
    TextView tvStartTime;
    @BindView(R.id.tv_week)
    TextView tvWeek;


    private String userTargetId;


    private TextView tvQuen;

    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    private RecyclerView recyclerView;
    private LvAdapter lvAdapter;
    /**
     * One entry per week of the current year, built once in initShareView; onItemClick1 reuses
     * each entry's id field as a selection flag, setting "true" on the chosen week and "false" on
     * the rest.
     */
    private List<TeamInfo.TeamTarget> teamTargetList = new ArrayList<>();
    private View shareView;
    private PopupWindow timePop;
    private String nowTime;
    /**
     * Week bounds sent to the server, each the decimal string of the epoch milliseconds that sdf
     * yields for the first or last day.
     */
    private String startTime, stopTime;
    private String id, number;

    /**
     * Day strings carry no time part, so a parsed day marks the start of that day in the device
     * time zone.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_adetails);
        ButterKnife.bind(this);
        // The first request is posted before the popup exists, so the initial load does not depend
        // on the week list.
        initView();

        initShareView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("小组最近达成明细");
        id = getIntent().getStringExtra("id");
        number = getIntent().getStringExtra("number");
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, LinearLayoutManager.VERTICAL);
        // Paging and pull-to-refresh are off; a different week is loaded only through
        // onItemClick1, which replaces the whole list.
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setLoadingMoreEnabled(false);
            xrecyclerview.noMoreLoading2();
        try {
            // The Monday and Sunday of the current week become the default range that postHead
            // sends.
            startTime = "" +  sdf.parse(getMondayOfThisWeek()).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            stopTime = "" + sdf.parse(getSundayOfThisWeek()).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        tvStartTime.setText(getMondayOfThisWeek()+"至"+getSundayOfThisWeek());

                        // With the minimal-days setting at 1, week 1 is the week that contains
                        // 1 January, as in the picker. Late-December days that fall in the next
                        // year's week 1 are counted on from the week before.
                        Calendar calendar = Calendar.getInstance();
                            //这里指定了该历法中每周的第一天
                            calendar.setFirstDayOfWeek(Calendar.MONDAY);
                            //设置一周的第一天为周一
                            calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                            //设置第一周最少为1天
                            calendar.setMinimalDaysInFirstWeek(1);
                            //得到指定日期是一年的第几周
                            calendar.setTime(new Date());
                            int week = calendar.get(Calendar.WEEK_OF_YEAR);
                            // Example: on a late-December Monday whose week also holds 1 January,
                            // WEEK_OF_YEAR reads 1; stepping back seven days lands in the old
                            // year's last week, say 52, so the label reads 53.
                            if (week == 1 && calendar.get(Calendar.MONTH) == Calendar.DECEMBER) {
                                calendar.add(Calendar.DATE, -7);
                                week = calendar.get(Calendar.WEEK_OF_YEAR) + 1;
                            }
        tvWeek.setText("第"+week + "周");
                        postHead();
    }
    /**
     * Only the back arrow and the date label are bound here; the popup's cancel view reaches this
     * method through the listener set in initShareView.
     */
    @OnClick({R.id.title_back, R.id.tv_starttime})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            // Cancel in the week popup closes it without changing the selected week.
            case R.id.quxiao:
                    PopupWindowUtil.dismiss(context, timePop, popLinear);

                break;
            case R.id.tv_starttime:


                    // The popup content is built once in initShareView and reused; the returned
                    // window is kept so cancel and onItemClick1 can dismiss it.
                    timePop = PopupWindowUtil.showPopImg(context, shareView, popLinear);

                break;
        }
    }


    /**
     * The cast requires an Activity context; any other Context throws ClassCastException.
     */
    public static void startIntent(Context context, String number, String id) {
        Intent intent = new Intent(context, ADetailsActivity.class);
        intent.putExtra("number", number);
        intent.putExtra("id", id);
        ((Activity) context).startActivity(intent);
    }
    /**
     * The map goes through Gson to a string and then into a JSONObject because the Volley helper
     * takes a JSONObject body.
     */
    public void postHead() {
        Map<String, Object> map = new HashMap<>();
        map.put("number", number);
        map.put("id", id);
        map.put("startTime", startTime);
        map.put("stopTime", stopTime);
        map.put("userId", MyApplication.spUtil.get("account"));
        String json = new Gson().toJson(map);
        LogUtil.i("json====" + json);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:9001/jt/target/queryTeamWeekData", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);
                // Only a reply whose code is "0" changes the rows; any other code leaves whatever
                // the list held before the request.
                TeamListInfo teamInfo = new Gson().fromJson(s, TeamListInfo.class);
                if (teamInfo.code.equals("0")) {
                    list = teamInfo.response;
                    settingItem(list);
                }
            }
        });

    }


    /**
     * An empty result hides the list entirely; otherwise a fresh adapter is created on each
     * successful reply, given the rows through both refresh and setDatas, and wired back to
     * onItemClick.
     */
    private void settingItem(List<TeamListInfo.ResponseInfoBean> list) {
         if (list.size() == 0) {

            xrecyclerview.setVisibility(View.GONE);

        } else if (xrecyclerview != null) {

            xrecyclerview.setVisibility(View.VISIBLE);
            aDetailsAdapter = new ADetailsAdapter(context);
            xrecyclerview.setAdapter(aDetailsAdapter);

            aDetailsAdapter.refresh(list);

            aDetailsAdapter.setDatas(list);

            aDetailsAdapter.setOnItemClickListener(this);

        }
    }

    private void initShareView() {
        // Inflated without a parent because PopupWindowUtil shows it later inside a PopupWindow.
        shareView = LayoutInflater.from(context).inflate(R.layout.me_pop_lv, null);
        recyclerView = (RecyclerView) shareView.findViewById(R.id.pop_recycleview);
        tvQuen = (TextView) shareView.findViewById(R.id.quxiao);

        XRecyclerUtil.initRecyclerViewLinear(context, recyclerView, LinearLayoutManager.VERTICAL);

        tvQuen.setOnClickListener(this);

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");


        Calendar c = Calendar.getInstance();

        // Starts from 1 January of the current year; c is not moved afterwards, so
        // c.get(Calendar.YEAR) in the loop test stays that year.
        c.set(Calendar.DAY_OF_YEAR, 1);

        c.getTime();
        // day is the loop cursor; the loop compares zero-padded yyyy-MM-dd strings, so text order
        // matches date order and the loop stops once day passes 31 December.
        String day = dateFormat.format(c.getTime());

        String weekNumber = "";

        // The list holds every week that contains a day of the current year.
        for (int i = 0; day.compareTo(c.get(Calendar.YEAR) + "-12-31") <= 0; i++) {
            String firstDayOfWeek = "";
            String lastDayOfWeek = "";
            Calendar cal = Calendar.getInstance();
            TeamInfo.TeamTarget teamTarget = new TeamInfo.TeamTarget();
            try {
                cal.setTime((new SimpleDateFormat("yyyy-MM-dd")).parse(day));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Sunday (1) becomes 8 so that the week starts on Monday: MONDAY minus dayOfWeek is
            // 2-4=-2 for a Wednesday and 2-8=-6 for a Sunday, and either way the result is that
            // week's Monday.
            int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
            if (dayOfWeek == Calendar.SUNDAY) {
                dayOfWeek += 7;
            }

            cal.add(Calendar.DATE, Calendar.MONDAY - dayOfWeek);//设定一周开始
            firstDayOfWeek = (new SimpleDateFormat("yyyy-MM-dd")).format(cal.getTime());

            cal.add(Calendar.DATE, 6);//设定一周结束
            lastDayOfWeek = (new SimpleDateFormat("yyyy-MM-dd")).format(cal.getTime());

            getMondayOfThisWeek().equals(firstDayOfWeek);
            teamTarget.start = firstDayOfWeek;
            teamTarget.stop = lastDayOfWeek;
            // Weeks are numbered by position from 1, so the first entry is the week holding 1
            // January, which matches the week-of-year rule used in initView.
            weekNumber = i + 1 + "";
            teamTarget.name = "第" + weekNumber + "周";
            teamTargetList.add(teamTarget);
            // The next cursor is the Monday after this week's Sunday, so each pass advances
            // exactly one week.
            day = getSpecifiedDayAfter(lastDayOfWeek);
        }

        lvAdapter = new LvAdapter(context);
        lvAdapter.setDatas(teamTargetList);
        recyclerView.setAdapter(lvAdapter);
        // positt ends as the last index whose id is "true"; the list scrolls only when that index
        // is past the first, and the zero offset puts the selected week at the top.
        int positt = 0;
        for (int s = 0; s < teamTargetList.size(); s++) {
            if (!TextUtils.isEmpty(teamTargetList.get(s).id)){
                if (teamTargetList.get(s).id.equals("true")) {
                    positt = s;
                }
            }

        }
        if (positt != -1 && positt != 0) {
            recyclerView.scrollToPosition(positt);
            LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            mLayoutManager.scrollToPositionWithOffset(positt, 0);
        }

        lvAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(int position) {
        // position indexes list, the current server rows; the displayed range text and the team
        // number are passed along as well.
        PersonalGoalsActivity.startIntent(context, list.get(position).userId, list.get(position).userTargetId, tvStartTime.getText().toString(), number);
    }

    public static String getMondayOfThisWeek() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7; subtracting one and turning Sunday's 0
        // into 7 gives Monday=1 to Sunday=7. A Thursday gives 4, so the date moves by -4+1=-3 to
        // Monday.
        int day_of_week = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (day_of_week == 0)
            day_of_week = 7;
        c.add(Calendar.DATE, -day_of_week + 1);
        return dateFormat.format(c.getTime());
    }
    public static String getSundayOfThisWeek() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        int day_of_week = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (day_of_week == 0)
            day_of_week = 7;
        // Uses the same index; adding 7-d reaches Sunday, for example +3 from a Thursday and 0 on
        // a Sunday itself.
        c.add(Calendar.DATE, -day_of_week + 7);
        return dateFormat.format(c.getTime());
    }
    public static String getSpecifiedDayAfter(String specifiedDay) {//返回指定日期的后一天
        Calendar c = Calendar.getInstance();
        Date date = null;
        try {
            // With the two-letter year pattern, SimpleDateFormat takes a four-digit year in the
            // string literally, so callers can pass yyyy-MM-dd text.
            date = new SimpleDateFormat("yy-MM-dd").parse(specifiedDay);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        c.setTime(date);
        int day = c.get(Calendar.DATE);
        // Calendar is lenient by default, so day+1 past the end of a month rolls into the next
        // month, and past 31 December into the next year.
        c.set(Calendar.DATE, day + 1);

        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }
    private int isPosition = 0;
    @Override
    public void onItemClick1(int position) {
        isPosition = position;
        for (int i = 0; i < teamTargetList.size(); i++) {
            teamTargetList.get(i).id = "false";
        }
        teamTargetList.get(position).id = "true";
        lvAdapter.notifyDataSetChanged();
        tvStartTime.setText(teamTargetList.get(position).name + ":" + teamTargetList.get(position).start + "至" + teamTargetList.get(position).stop);
        try {
            // The chosen week's bounds replace the defaults from initView in the same
            // millisecond-string form.
            startTime = "" +  sdf.parse(teamTargetList.get(position).start).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            stopTime = "" + sdf.parse(teamTargetList.get(position).stop).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        tvWeek.setText(teamTargetList.get(position).name);
        nowTime = teamTargetList.get(position).start;

        PopupWindowUtil.dismiss(context, timePop, popLinear);
        // The previous week's rows are cleared and shown empty before the new request, so a
        // non-zero reply leaves a blank list rather than the old week's data.
        if (list != null) {
            list.clear();
            if (aDetailsAdapter != null) {
                aDetailsAdapter.notifyDataSetChanged();
            }
        }
        postHead();
    }
}
