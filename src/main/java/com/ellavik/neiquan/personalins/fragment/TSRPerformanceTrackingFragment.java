/*
 * Shows a week-by-week performance tracking list and totals, either for the logged-in account or,
 * when the arguments carry a userId, for that user or team. initView builds a popup week picker
 * running from 2020 through the current year and flags the current week. It also puts this week's
 * Monday into nowTime. getWeek and getDate each post a JSON body held in the shared myJsonObject
 * field: the first fills listData and hands it to seeting, which picks the row adapter, and the
 * second fills the two totals. Picking a week or resuming reloads both requests for nowTime, and
 * two broadcasts reload the list. onViewClick routes row taps to detail activities, and
 * onDestroyView unregisters the receiver and may record the time spent on the page.
 */
package com.ellavik.neiquan.personalins.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.AcquisitionMangerActivity;
import com.ellavik.neiquan.personalins.activity.CalculatorActivity;
import com.ellavik.neiquan.personalins.activity.NewCustomerActivity;
import com.ellavik.neiquan.personalins.activity.TSRActualDealActivity;
import com.ellavik.neiquan.personalins.activity.TSRDailyCheckingActivity;
import com.ellavik.neiquan.personalins.activity.TSRNewCheckingActivity;
import com.ellavik.neiquan.personalins.activity.TSRPerformanceTrackingActivity;
import com.ellavik.neiquan.personalins.adapter.LvAdapter;
import com.ellavik.neiquan.personalins.adapter.PerformanceTrackingTSRAdapter;
import com.ellavik.neiquan.personalins.adapter.TSRPerformanceTrackingAdapter;
import com.ellavik.neiquan.personalins.base.BaseFragment;
import com.ellavik.neiquan.personalins.info.BuriedPointInfo;
import com.ellavik.neiquan.personalins.info.DayBean;
import com.ellavik.neiquan.personalins.info.PerformanceTrackingListInfo;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.info.TeamListInfo;
import com.ellavik.neiquan.personalins.util.TimeUtil;
import com.ellavik.neiquan.personalins.util.Util;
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

/**
 * 功能：TSR绩效跟踪页面
 */

public class TSRPerformanceTrackingFragment extends BaseFragment implements LvAdapter.OnItemClickListener, View.OnClickListener, PerformanceTrackingTSRAdapter.OnItemViewClickListener, TSRPerformanceTrackingAdapter.OnItemViewClickListener {
    private static String TAG = "AcquisitionHomeFragment";
    @BindView(R.id.recyclerView)
    RecyclerView xrecycle;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView tvComplete;
    @BindView(R.id.title)
    LinearLayout linTitle;
    @BindView(R.id.ll_top)
    LinearLayout linTop;
    @BindView(R.id.rl_qiehuan)
    RelativeLayout rlQiehuan;
    @BindView(R.id.tv_proformance)
    TextView tvProFormance;
    @BindView(R.id.tv_jianshu)
    TextView tvJianShu;
    @BindView(R.id.ll_top_1)
    LinearLayout linTopPerson;

    @BindView(R.id.tv_time)
    TextView tvTime;
    private TextView tvQuen;
    private PopupWindow popupWindow;

    private View shareView;
    private LvAdapter lvAdapter;
    private RecyclerView recyclerView;
    /**
     * Weeks shown in the popup picker, in date order. The id field is used as a selection flag:
     * "true" marks the chosen week, and the flag is cleared to "false" or left unset on the
     * others.
     */
    private List<TeamInfo.TeamTarget> teamTargetList = new ArrayList<>();

    /**
     * Monday of the selected week as "yyyy-MM-dd". It is the targetTime that getWeek and getDate
     * send on every reload.
     */
    private String nowTime;
    private List<TeamListInfo.ResponseInfoBean> newlist = new ArrayList<>();
    private List<DayBean> dayBeanList = new ArrayList<>();
    private PerformanceTrackingTSRAdapter performanceTrackingAdapter;
    private List<TeamListInfo.ResponseInfoBean> list = new ArrayList<>();
    /**
     * Rows from the last getWeek response. Each response replaces this list, and onViewClick
     * indexes it by the adapter position it receives.
     */
    public List<TeamListInfo.Type> listData = new ArrayList<>();
    /**
     * Both come from the fragment arguments. An empty userId means the page shows the logged-in
     * account. Otherwise userType decides how requests and adapters treat the viewed user: "1" and
     * "3" are handled as a single user, and any other value as a team view.
     */
    private String userId, userType;
    private TSRPerformanceTrackingAdapter tsrPerformanceTrackingAdapter;
    private String name;

    @Override
    protected int getLayoutResource() {
        return R.layout.me_act_performancetracking_tsr;
    }

    /**
     * Set only when arguments exist. If it stays 0, the elapsed time checked in onDestroyView is
     * the whole current epoch time, so the 10-second test passes.
     */
    private long bStartTime = 0;

    /**
     * Order matters here. The popup list and the receiver are set up before the arguments are
     * read, and nowTime is filled before the first requests go out, because onResume and the
     * receiver reuse nowTime.
     */
    @Override
    protected void initView() {
        // The fragment's own title bar is hidden. The switch row rl_qiehuan is what opens the week
        // picker.
        linTitle.setVisibility(View.GONE);
        initShareView();
        // Registered against the activity here and unregistered in onDestroyView. Each initView
        // therefore needs a matching onDestroyView.
        registerBoradcastReceiver();
        if (getArguments() != null) {
            bStartTime = System.currentTimeMillis();
            userId = getArguments().getString("userId");
            userType = getArguments().getString("userType");
            name = getArguments().getString("name");
        }

        XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), xrecycle, LinearLayoutManager.VERTICAL);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Formats the date TimeUtil gives for this week's Monday. It must use the same
        // "yyyy-MM-dd" form as the start values in teamTargetList, because onItemClick1 copies
        // those start values into nowTime.
        String monday = simpleDateFormat.format(TimeUtil.getThisWeekMonday(new Date(System.currentTimeMillis())));
        nowTime = monday;
        getWeek(monday);
        getDate(monday);
    }


    /**
     * ButterKnife binds the calculator and switch rows to this method. The popup's cancel text
     * view is also routed here, because initShareView sets this fragment as its click listener.
     */
    @OnClick({R.id.rl_jiqsuanqi, R.id.rl_qiehuan})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_jiqsuanqi:
                CalculatorActivity.startIntent(getActivity());
                break;
            case R.id.quxiao:
            case R.id.title_back:
            case R.id.rl_qiehuan:
                // The switch acts as a toggle: it closes the picker if it is open, and otherwise
                // scrolls the list to the flagged week and shows it.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    // Finds the last index flagged "true". If no week is flagged, it falls back to
                    // 0 and no scroll is done.
                    int position = 0;
                    for (int i = 0; i < teamTargetList.size(); i++) {
                        if (!TextUtils.isEmpty(teamTargetList.get(i).id)) {
                            if (teamTargetList.get(i).id.equals("true")) {
                                position = i;
                            }
                        }
                    }
                    if (position != -1) {
                        if (position != 0) {
                            recyclerView.scrollToPosition(position);
                            LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                            // scrollToPositionWithOffset with offset 0 puts the flagged week at
                            // the top of the popup list, rather than just somewhere in view.
                            mLayoutManager.scrollToPositionWithOffset(position, 0);
                        }
                    }
                    popupWindow.showAsDropDown(rlQiehuan);
                    // Dims the activity window while the picker is open. dismiss() sets it back to
                    // 1.
                    backgroundAlpha(0.7f);
                }
                break;
        }
    }

    /**
     * Builds the picker popup and its adapter, and fills teamTargetList with 52 Monday-to-Sunday
     * weeks for each year from 2020 through the current year. The current week is flagged so the
     * list opens scrolled to it.
     */
    private void initShareView() {
        shareView = LayoutInflater.from(getActivity()).inflate(R.layout.me_pop_lv, null);//获取view
        recyclerView = (RecyclerView) shareView.findViewById(R.id.pop_recycleview);
        tvQuen = (TextView) shareView.findViewById(R.id.quxiao);
        //加载View
        popupWindow = new PopupWindow(shareView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        //设置是否可点击
        popupWindow.setTouchable(true);
        // With outside touch and focus enabled, a tap outside the popup or the back key closes it.
        // The dismiss listener below then restores the window alpha.
        popupWindow.setOutsideTouchable(true);
        //获取焦点
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Calling window.dismiss() again on a popup that is already closing has no effect
                // here. The call is there for the backgroundAlpha(1f) reset in dismiss().
                dismiss(getActivity(), popupWindow);
            }
        });
        shareView.setOnTouchListener(new View.OnTouchListener() {


            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Closes the picker on touches that reach shareView itself. It returns false, so
                // the touch is not marked as consumed.
                dismiss(getActivity(), popupWindow);
                return false;
            }
        });
        XRecyclerUtil.initRecyclerViewLinear(getActivity(), recyclerView, LinearLayoutManager.VERTICAL);
        tvQuen.setOnClickListener(this);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        // This calendar is only used for its YEAR value, which is the upper bound of the year loop
        // below.
        c.set(Calendar.DAY_OF_YEAR, 1);
        c.getTime();
        String date_start = "" + sdf.format(c.getTime());

        // 2020 年起至今年，每年 52 周
        for (int k = 0; 2020 + k <= c.get(Calendar.YEAR); k++) {

            // Each year from 2020 through the current year gives 52 entries in the popup list.
            String begin = sdf.format(TimeUtil.getSupportBeginDayofMonth(2020 + k, 1));
            // Each pass makes one week and then moves begin to the Monday after it. Within a year
            // the 52 weeks are therefore back to back and cover 364 days. Each year starts again
            // from that year's TimeUtil date instead of carrying on from the previous year's last
            // week.
            for (int j = 0; j < 52; j++) {
                Calendar calendar = Calendar.getInstance();
                TeamInfo.TeamTarget target1 = new TeamInfo.TeamTarget();
                try {
                    // begin is always a string made by sdf in "yyyy-MM-dd" form. When parsing
                    // fails, the calendar keeps the current time.
                    calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(begin));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Moves the calendar back to the Monday of begin's week. DAY_OF_WEEK counts Sunday
                // as 1, so a Sunday goes back 6 days. Any other day moves by 2 minus its number: a
                // Thursday (5) moves by -3. The first week of a year can therefore start in the
                // previous year.
                if (calendar.get(Calendar.DAY_OF_WEEK) == 1) {
                    calendar.add(Calendar.DAY_OF_WEEK, -6);
                } else {
                    calendar.add(Calendar.DAY_OF_WEEK, 2 - calendar.get(Calendar.DAY_OF_WEEK));
                }
                String begin1 = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
                //每周的最后一天
                // Adding 6 days to the Monday gives that week's Sunday as the stop date.
                calendar.add(Calendar.DAY_OF_WEEK, 6);
                String end = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
                // Flags the week whose Monday matches today's Monday, so at most one week per
                // build gets "true".
                if (getMondayOfThisWeek().equals(begin1)) {
                    target1.id = "true";
                }
                // The day after the Sunday is the next Monday. For example, an end of 2024-01-07
                // gives a begin of 2024-01-08 for the next pass.
                begin = getSpecifiedDayAfter(end);
                target1.start = begin1;
                target1.stop = end;
                // Week numbers restart at 1 for each year, so names repeat across
                // years.
                target1.name = "第" + (j + 1) + "周";
                teamTargetList.add(target1);
            }
        }
        lvAdapter = new LvAdapter(getActivity());
        lvAdapter.setDatas(teamTargetList);
        recyclerView.setAdapter(lvAdapter);

        int position = 0;
        for (int i = 0; i < teamTargetList.size(); i++) {
            if (!TextUtils.isEmpty(teamTargetList.get(i).id)) {
                if (teamTargetList.get(i).id.equals("true")) {
                    position = i;
                }
            }
        }
        if (position != -1) {
            if (position != 0) {
                recyclerView.scrollToPosition(position);
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                mLayoutManager.scrollToPositionWithOffset(position, 0);
            }
        }
        // The adapter reports taps through onItemClick1, which this fragment implements.
        lvAdapter.setOnItemClickListener(this);
    }


    /**
     * Closes the given window if it is not null and brings the activity window back to full
     * opacity. The context argument is not read.
     */
    public void dismiss(Context context, PopupWindow window) {
        if (window != null) {
            window.dismiss();
            backgroundAlpha(1f);
        }
    }


    /**
     * 设置背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, so it needs getActivity() to be non-null
        // when it is called.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * 获取当前的星期一
     *
     * @return
     */
    public static String getMondayOfThisWeek() {
        // Returns the Monday of today's week in "yyyy-MM-dd". Weeks run Monday to Sunday.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        // This maps Calendar's Sunday=1..Saturday=7 to Monday=1..Sunday=7. On a Wednesday (4
        // becomes 3) the date moves back 2 days. On a Sunday (1 becomes 0, then 7) it moves back 6
        // days, to the Monday before.
        int day_of_week = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (day_of_week == 0) {
            day_of_week = 7;
        }
        c.add(Calendar.DATE, -day_of_week + 1);
        return simpleDateFormat.format(c.getTime());
    }

    /**
     * 获取指定日期的后一天
     *
     * @param specifiedDay
     * @return
     */
    public static String getSpecifiedDayAfter(String specifiedDay) {
        // Returns the day after the given date in "yyyy-MM-dd".
        Calendar c = Calendar.getInstance();
        Date date = null;
        try {
            // With the "yy" pattern, a year that is not exactly two digits is read literally, so a
            // four-digit year such as the ones sdf produces parses unchanged.
            date = new SimpleDateFormat("yy-MM-dd").parse(specifiedDay);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        c.setTime(date);
        int day = c.get(Calendar.DATE);
        // The lenient Calendar rolls past the month end. For example, day 31 of January plus one
        // becomes February 1, and December 31 becomes January 1 of the next year.
        c.set(Calendar.DATE, day + 1);

        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }


    /**
     * Handles a week picked in the popup. It moves the "true" flag to that week, makes its Monday
     * the new nowTime, reloads the list and totals, and closes the picker.
     */
    @Override
    public void onItemClick1(int position) {
        // Every flag is reset first, so only the picked week carries "true" afterwards. The next
        // time the picker opens, the switch handler scrolls to this week.
        for (int i = 0; i < teamTargetList.size(); i++) {
            teamTargetList.get(i).id = "false";
        }

        teamTargetList.get(position).id = "true";
        lvAdapter.notifyDataSetChanged();
        nowTime = teamTargetList.get(position).start;

        getWeek(nowTime);
        getDate(nowTime);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Stores the day list that Util builds from nowTime. A parse error is only logged and
            // leaves the previous list in place.
            dayBeanList = Util.getWeekDataNum(simpleDateFormat, ConverToDate(nowTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
        dismiss(getActivity(), popupWindow);

    }

    /**
     * 在这里获得需要计算日期的 Date 类型
     *
     * @param strDate
     * @return
     * @throws Exception
     */
    public static Date ConverToDate(String strDate) throws Exception {
        // Parses a "yyyy-MM-dd" string. A ParseException goes to the caller.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.parse(strDate);
    }

    /**
     * 设置时间展示列表
     *
     * @param time
     */
    public void getWeek(String time) {
        // Posts the weekly list request for the given Monday. Its response replaces listData and
        // rebuilds the list through seeting.
        Map<String, String> params = new HashMap<>();
        params.put("targetTime", time);
        // Maps the stored identity to a request userType: "TL" gives "2", "TSR" gives "1", and
        // "UM" in identity or studyTime gives "3". Any other value, or an empty identity, keeps
        // "1".
        String identityType = "1";
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
            if (MyApplication.spUtil.get("identity").equals("TL")) {
                identityType = "2";
            } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                identityType = "1";
            } else if (MyApplication.spUtil.get("identity").equals("UM") || MyApplication.spUtil.get("studyTime").equals("UM")) {
                identityType = "3";
            }
        }
        // The passed user is sent only when userType is "1" or "3". In every other case, including
        // a team userType with a userId, the request is made for the logged-in account with its
        // identityType.
        if (!TextUtils.isEmpty(userId) && userType.equals("1") || !TextUtils.isEmpty(userId) && userType.equals("3")) {
            params.put("userType", userType);
            params.put("userId", userId);
        } else {
            params.put("userType", identityType);
            params.put("userId", MyApplication.spUtil.get("account"));
        }
        // followStep "1" is sent only by this request; getDate does not send it.
        params.put("followStep", "1");
        Gson gson = new Gson();
        // The map goes through Gson and then JSONObject because postJsonLis takes a JSONObject. If
        // conversion fails, myJsonObject keeps whatever getDate or an earlier call left in it.
        String str = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String finalUserType = userType;
        VolleyUtil.postJsonLis(getActivity(), "https://personal.example:9001/jt/bankAchievement/queryWeekListTsr", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                // A viewed user whose userType is not "1" or "3" gets the response read as a team
                // list with team deal labels. Everyone else gets it read as TeamInfo with the five
                // per-person activity labels.
                if (!TextUtils.isEmpty(userId) && !finalUserType.equals("1") && !finalUserType.equals("3")) {
                    Gson gson = new Gson();
                    PerformanceTrackingListInfo performanceTrackingListInfo = gson.fromJson(response.toString(), PerformanceTrackingListInfo.class);
                    listData = performanceTrackingListInfo.response;
                    TeamListInfo.Type type = new TeamListInfo.Type();
                    type.kpi6 = "团队成交业绩";
                    type.kpi5 = "团队成交件数";
                    type.eachPiece = "团队成交件均";
                    seeting(type);
                } else {
                    Gson gson = new Gson();
                    TeamInfo teamInfo = gson.fromJson(response.toString(), TeamInfo.class);
                    // A response without a body leaves listData and the current adapter unchanged.
                    if (teamInfo != null && teamInfo.response != null) {
                        listData = teamInfo.response.listData;
                        TeamListInfo.Type type = new TeamListInfo.Type();
                        type.kpi2 = "触客数量";
                        type.kpi1 = "有效沟通";
                        type.kpi8 = "邀约成功";
                        type.kpi9 = "当日面谈";
                        type.kpi5 = "成交件数";
                        seeting(type);
                    }

                }
            }
        });
    }


    /**
     * 获取业绩总额和成交件数
     *
     * @param time
     */
    public void getDate(String time) {
        // Posts the totals request for the given Monday and writes the amount and item count into
        // the header.
        Map<String, String> params = new HashMap<>();
        params.put("targetTime", time);
        String identityType = "1";
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
            if (MyApplication.spUtil.get("identity").equals("TL")) {
                identityType = "2";
            } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                identityType = "1";
            } else if (MyApplication.spUtil.get("identity").equals("UM") || MyApplication.spUtil.get("studyTime").equals("UM")) {
                identityType = "3";
            }
        }
        // Unlike getWeek, any non-empty userId is sent together with the passed userType, whatever
        // that userType is.
        if (!TextUtils.isEmpty(userId)) {
            params.put("userId", userId);
            params.put("userType", userType);
        } else {
            params.put("userType", identityType);
            params.put("userId", MyApplication.spUtil.get("account"));
        }
        Gson gson = new Gson();
        String str = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "https://personal.example:9001/jt/bankAchievement/queryBankMonthData", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                Gson gson = new Gson();
                TeamInfo teamInfo = gson.fromJson(response.toString(), TeamInfo.class);
                // Only code "0" updates the header. An empty totalMoney or totalItem keeps the
                // text already shown, so a week without totals still displays the previous week's
                // numbers.
                if (teamInfo.code.equals("0")) {
                    if (!TextUtils.isEmpty(teamInfo.response.totalMoney)) {
                        tvProFormance.setText(teamInfo.response.totalMoney);
                    }
                    if (!TextUtils.isEmpty(teamInfo.response.totalItem)) {
                        tvJianShu.setText(teamInfo.response.totalItem);
                    }

                }

            }
        });

    }


    /**
     * Creates a new adapter for the current listData on each call, but only when listData has
     * rows. With an empty or null list, the old adapter and its rows stay on screen.
     */
    private void seeting(TeamListInfo.Type type) {
        if (listData != null && listData.size() > 0) {
            // The TSR-style adapter is used for the user's own page and for a viewed user of type
            // "1". Its mode is "noEdit" when viewing someone else and "2" on the own page. Every
            // other viewed case uses the team adapter with fixed "no" and "2" arguments.
            if (!TextUtils.isEmpty(userId) && userType.equals("1") || TextUtils.isEmpty(userId)) {
                if (!TextUtils.isEmpty(userId)) {
                    performanceTrackingAdapter = new PerformanceTrackingTSRAdapter(getActivity(), type, "noEdit", userType);
                } else {
                    performanceTrackingAdapter = new PerformanceTrackingTSRAdapter(getActivity(), type, "2", userType);
                }
                xrecycle.setAdapter(performanceTrackingAdapter);
                performanceTrackingAdapter.setDatas(listData);
                performanceTrackingAdapter.setOnItemViewClickListener(this);
            } else {
                tsrPerformanceTrackingAdapter = new TSRPerformanceTrackingAdapter(getActivity(), type, "no", "2");
                xrecycle.setAdapter(tsrPerformanceTrackingAdapter);
                tsrPerformanceTrackingAdapter.setDatas(listData);
                tsrPerformanceTrackingAdapter.setOnItemViewClickListener(this);
            }

        }

    }


    @Override
    public void onViewClick(int position, String viewName, String type) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        if (viewName.equals("1")) {
            //获客
            if (!TextUtils.isEmpty(listData.get(position).replayType) && listData.get(position).replayType.equals("2")
                    || !TextUtils.isEmpty(listData.get(position).replayType) && listData.get(position).replayType.equals("1")) {
                // In a team view the row's own userId is opened with today's date. If the row has
                // no userId, the viewed user and the row's dayName are used instead.
                if (!TextUtils.isEmpty(userId) && !userType.equals("1")) {
                    if (!TextUtils.isEmpty(listData.get(position).userId)) {
                        AcquisitionMangerActivity.startIntent(getActivity(), listData.get(position).userId, simpleDateFormat.format(new Date(System.currentTimeMillis())), "1");
                    } else {
                        AcquisitionMangerActivity.startIntent(getActivity(), userId, listData.get(position).dayName, "1");
                    }
                } else if (!TextUtils.isEmpty(userId)) {
                    AcquisitionMangerActivity.startIntent(getActivity(), userId, listData.get(position).dayName, "1");
                } else if (type.equals("new")) {
                    NewCustomerActivity.startIntent(getActivity(), null, listData.get(position).dayName);
                } else {
                    AcquisitionMangerActivity.startIntent(getActivity(), null, listData.get(position).dayName, "1");
                }
            } else {
                // A viewed user with a dayName on the row opens that day. Without a dayName the
                // row is treated as a member row, and its userId is opened with today's date.
                if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(listData.get(position).dayName)) {
                    AcquisitionMangerActivity.startIntent(getActivity(), userId, listData.get(position).dayName, "1");
                } else if (!TextUtils.isEmpty(userId)) {
                    AcquisitionMangerActivity.startIntent(getActivity(), listData.get(position).userId, simpleDateFormat.format(new Date(System.currentTimeMillis())), "1");
                } else if (type.equals("new")) {
                    NewCustomerActivity.startIntent(getActivity(), null, listData.get(position).dayName);
                } else {
                    AcquisitionMangerActivity.startIntent(getActivity(), null, listData.get(position).dayName, "1");
                }
            }
        } else if (viewName.equals("2")) {
            //实拿
            if (!TextUtils.isEmpty(listData.get(position).kpiType) && listData.get(position).kpiType.equals("0")
                    || !TextUtils.isEmpty(listData.get(position).replayType) && listData.get(position).replayType.equals("2")) {
                // Both halves of this kpiType/replayType test choose the screen the same way. A
                // team view opens the member with today's date as type "3", a viewed user opens
                // the row's day read-only with the passed userType, and the own page passes the
                // tap's type.
                if (!TextUtils.isEmpty(userId) && !userType.equals("1") && !userType.equals("3")) {
                    TSRActualDealActivity.startIntent(getActivity(), simpleDateFormat.format(new Date(System.currentTimeMillis())), "noEdit", listData.get(position).userId, "3");
                } else if (!TextUtils.isEmpty(userId)) {
                    TSRActualDealActivity.startIntent(getActivity(), listData.get(position).dayName, "noEdit", userId, userType);
                } else {
                    TSRActualDealActivity.startIntent(getActivity(), listData.get(position).dayName, type);
                }
            } else {
                if (!TextUtils.isEmpty(userId) && !userType.equals("1") && !userType.equals("3")) {
                    TSRActualDealActivity.startIntent(getActivity(), simpleDateFormat.format(new Date(System.currentTimeMillis())), "noEdit", listData.get(position).userId, "3");

                } else if (!TextUtils.isEmpty(userId)) {
                    TSRActualDealActivity.startIntent(getActivity(), listData.get(position).dayName, "noEdit", userId, userType);
                } else {
                    TSRActualDealActivity.startIntent(getActivity(), listData.get(position).dayName, type);
                }

            }
        } else if (viewName.equals("3")) {
            // Type "info" opens the daily check. When the row has no nickName, the name from the
            // arguments is used as the display name. Any other type opens the new-check screen for
            // the row's day.
            if (type.equals("info")) {
                if (!TextUtils.isEmpty(userId) && !userType.equals("1") && !userType.equals("3")) {
                    TSRDailyCheckingActivity.startIntent(getActivity(), simpleDateFormat.format(new Date(System.currentTimeMillis())), "noEdit", listData.get(position).userId, "3", listData.get(position).nickName);
                } else if (!TextUtils.isEmpty(userId)) {
                    if (!TextUtils.isEmpty(listData.get(position).nickName)) {
                        TSRDailyCheckingActivity.startIntent(getActivity(), listData.get(position).dayName, "noEdit", userId, userType, listData.get(position).nickName);
                    } else {
                        TSRDailyCheckingActivity.startIntent(getActivity(), listData.get(position).dayName, "noEdit", userId, userType, name);
                    }

                } else {
                    TSRDailyCheckingActivity.startIntent(getActivity(), listData.get(position).dayName, "");
                }
            } else {
                TSRNewCheckingActivity.startIntent(getActivity(), listData.get(position).dayName, type);
            }
        } else if (viewName.equals("0")) {
            // Drills down into a team member by opening this tracking page for the row's userId as
            // type "3" with their nickName.
            TSRPerformanceTrackingActivity.startIntent(getActivity(), listData.get(position).userId, "3", listData.get(position).nickName);
        }
    }

    @Override
    public void onResume() {
        // Reloads both requests for nowTime on every resume, so coming back from a screen opened
        // by onViewClick shows the week as it is now.
        super.onResume();

        getWeek(nowTime);
        getDate(nowTime);


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registerReceiver call made in initView. Skipping it would leave the
        // activity holding a receiver that calls back into this fragment.
        getActivity().unregisterReceiver(mBroadcastReceiver);
        // Time on the page is only recorded when the page shows the user's own data and the stay
        // lasted more than 10,000 ms. For example, a start of 1000 and an end of 16000 records a
        // useTime of "15000".
        if (TextUtils.isEmpty(userId)) {
            long bEndTime = System.currentTimeMillis();
            if (bEndTime - bStartTime > 10 * 1000) {
                BuriedPointInfo buriedPointInfo = null;
                // Adds to the JSON already stored under "buriedpointinfo". When nothing is stored
                // yet, a new record is started with this page's start time.
                if (!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo"))) {
                    Gson gson1 = new Gson();
                    buriedPointInfo = gson1.fromJson(MyApplication.spUtil.get("buriedpointinfo"), BuriedPointInfo.class);
                } else {
                    buriedPointInfo = new BuriedPointInfo();
                    buriedPointInfo.startTime = bStartTime + "";
                }
                BuriedPointInfo.ResponseInfoBean responseInfoBean = new BuriedPointInfo.ResponseInfoBean();
                responseInfoBean.userId = MyApplication.spUtil.get("account");
                responseInfoBean.startTime = bStartTime + "";
                responseInfoBean.endTime = bEndTime + "";
                responseInfoBean.useTime = (bEndTime - bStartTime) + "";
                responseInfoBean.clickType = "20";
                buriedPointInfo.modularJson.add(responseInfoBean);
                Gson gson = new Gson();
                // Writes the whole record back as JSON, so each qualifying visit adds one more
                // entry with clickType "20".
                MyApplication.spUtil.put("buriedpointinfo", gson.toJson(buriedPointInfo));

            }
        }
    }


    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // These two actions reload only the week list through getWeek. The totals shown by
            // getDate are not refreshed.
            if (action.equals("refush_qcq")) {
                getWeek(nowTime);
            } else if (action.equals("refush_followup")) {
                getWeek(nowTime);
            }


        }
    };

    /**
     * 注册广播
     */
    public void registerBoradcastReceiver() {
        // The filter lists three actions. The receiver above acts only on "refush_qcq" and
        // "refush_followup".
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("refush_performancetracking");
        myIntentFilter.addAction("refush_qcq");
        myIntentFilter.addAction("refush_followup");
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }
}
