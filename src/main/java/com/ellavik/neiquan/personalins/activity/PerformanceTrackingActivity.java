/*
 * Shows, for a chosen week, one row per subordinate from QUERYWEEKLIST plus monthly totals from
 * QUERYMONTHDATA. Both requests use the same userId, userType and week-start date. initView builds
 * twelve week entries, each Monday to Sunday, puts them in a popup list and loads the current
 * week. Picking an entry marks it selected, updates the date label and repeats both requests.
 * Clicking a name opens the next level down for that row's user. Without a userId extra, the
 * stored account is used.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.Constant.NetURL;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.LvAdapter;
import com.ellavik.neiquan.personalins.adapter.TSRPerformanceTrackingAdapter;
import com.ellavik.neiquan.personalins.info.PerformanceTrackingListInfo;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.info.TeamListInfo;
import com.ellavik.neiquan.personalins.util.TimeUtil;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * UM / RD 的业绩追踪：选中周里每个下属（UM 看各组长，RD 看各 UM）的团队成交业绩、件数、件均，
 * 顶部为本月合计。点姓名进入该下属的业绩追踪。
 */
public class PerformanceTrackingActivity extends BaseActivity implements View.OnClickListener,
        LvAdapter.OnItemClickListener, TSRPerformanceTrackingAdapter.OnItemViewClickListener {
    /**
     * ButterKnife.bind in onCreate fills these fields, so it must run after setContentView and
     * before initView.
     */
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView xrecycle;
    @BindView(R.id.rl_qiehuan)
    RelativeLayout rlQiehuan;
    @BindView(R.id.tv_proformance)
    TextView tvProFormance;
    @BindView(R.id.tv_jianshu)
    TextView tvJianShu;
    @BindView(R.id.ll_top)
    LinearLayout linTop;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_top_1)
    LinearLayout linTopPerson;

    private Context context = this;
    /**
     * userId comes from the extra and falls back to the stored account; userType is sent with
     * every request and picks the drill-down branch.
     */
    private String userId, userType, name;
    /**
     * Index 0 is the current week; each entry's id holds "true" or "false" as its selection flag.
     */
    private List<TeamInfo.TeamTarget> weekList = new ArrayList<>();
    /**
     * Replaced by each successful getWeek; onViewClick reads rows from it by adapter position.
     */
    private List<TeamListInfo.Type> listData = new ArrayList<>();
    private LvAdapter lvAdapter;
    private PopupWindow popupWindow;

    public static void startIntent(Context context, String userType) {
        // A null userId and name mean the stored account and the plain "业绩追踪" title.
        startIntent(context, null, userType, null);
    }

    public static void startIntent(Context context, String userId, String userType, String name) {
        Intent intent = new Intent(context, PerformanceTrackingActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("userType", userType);
        intent.putExtra("name", name);
        ((Activity) context).startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_performancetracking_tsr);
        ButterKnife.bind(this);
        userId = getIntent().getStringExtra("userId");
        userType = getIntent().getStringExtra("userType");
        name = getIntent().getStringExtra("name");
        // An empty or missing userId means the screen shows the logged-in account's own
        // subordinates.
        if (TextUtils.isEmpty(userId)) {
            userId = MyApplication.spUtil.get("account");
        }
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText(TextUtils.isEmpty(name) ? "业绩追踪" : name + "业绩追踪");
        XRecyclerUtil.initRecyclerViewLinearNor(context, xrecycle, LinearLayoutManager.VERTICAL);
        // Every start, stop and targetTime value uses this year-month-day pattern.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String monday = format.format(TimeUtil.getThisWeekMonday(new Date(System.currentTimeMillis())));
        // 本周及之前 11 周，最近的在前
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(TimeUtil.getThisWeekMonday(new Date(System.currentTimeMillis())));
        // Starting on this Monday M, each pass records start = M and stop = M+6, then moves 13
        // days back to M-7. Twelve passes give this week, labelled "本周", through "11周前".
        for (int i = 0; i < 12; i++) {
            TeamInfo.TeamTarget week = new TeamInfo.TeamTarget();
            week.start = format.format(calendar.getTime());
            // Moves from Monday to the same week's Sunday, which is recorded as the stop date.
            calendar.add(Calendar.DATE, 6);
            week.stop = format.format(calendar.getTime());
            // Net change per pass is 6 - 13 = -7 days, which lands on the previous week's Monday.
            calendar.add(Calendar.DATE, -13);
            week.name = i == 0 ? "本周" : i + "周前";
            // The first entry starts as the selected one.
            week.id = i == 0 ? "true" : "false";
            weekList.add(week);
        }
        // The popup and its list are built once here and reused for every later display.
        View popView = LayoutInflater.from(context).inflate(R.layout.me_pop_lv, null);
        RecyclerView popList = popView.findViewById(R.id.pop_recycleview);
        XRecyclerUtil.initRecyclerViewLinear(context, popList, LinearLayoutManager.VERTICAL);
        lvAdapter = new LvAdapter(context);
        lvAdapter.setDatas(weekList);
        lvAdapter.setOnItemClickListener(this);
        popList.setAdapter(lvAdapter);
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // monday and weekList.get(0).start are the same date, so the label covers the current
        // Monday through Sunday.
        tvTime.setText(monday + "至" + weekList.get(0).stop);
        // The two requests are independent, and their responses may arrive in either order.
        getWeek(monday);
        getDate(monday);
    }

    /**
     * rl_jiqsuanqi is bound only for its click and has no field of its own.
     */
    @OnClick({R.id.title_back, R.id.rl_qiehuan, R.id.rl_jiqsuanqi})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.rl_qiehuan:
                popupWindow.showAsDropDown(rlQiehuan);
                break;
            case R.id.rl_jiqsuanqi:
                CalculatorActivity.startIntent(context);
                break;
        }
    }

    @Override
    public void onItemClick1(int position) {
        for (TeamInfo.TeamTarget week : weekList) {
            week.id = "false";
        }
        weekList.get(position).id = "true";
        lvAdapter.notifyDataSetChanged();
        tvTime.setText(weekList.get(position).start + "至" + weekList.get(position).stop);
        popupWindow.dismiss();
        // Both requests are sent with the week's Monday as targetTime.
        getWeek(weekList.get(position).start);
        getDate(weekList.get(position).start);
    }

    /**
     * On success, listData is replaced and a new adapter is created. Its header row takes the
     * column titles from kpi6, kpi5 and eachPiece.
     */
    public void getWeek(String time) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("userType", userType);
        map.put("targetTime", time);
        postMap(NetURL.QUERYWEEKLIST, map, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                PerformanceTrackingListInfo info = new Gson().fromJson(s, PerformanceTrackingListInfo.class);
                // On any other code, or with no response, the previous adapter and listData stay
                // on screen.
                if (info.code.equals("0") && info.response != null) {
                    listData = info.response;
                    TeamListInfo.Type type = new TeamListInfo.Type();
                    type.kpi6 = "团队成交业绩";
                    type.kpi5 = "团队成交件数";
                    type.eachPiece = "团队成交件均";
                    TSRPerformanceTrackingAdapter adapter = new TSRPerformanceTrackingAdapter(context, type, "no", "2");
                    xrecycle.setAdapter(adapter);
                    adapter.setDatas(listData);
                    // Row clicks come back to this activity through onViewClick.
                    adapter.setOnItemViewClickListener(PerformanceTrackingActivity.this);
                }
            }
        });
    }

    /**
     * Fills the two monthly totals straight from the response strings; on failure the old values
     * remain.
     */
    public void getDate(String time) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("userType", userType);
        map.put("targetTime", time);
        postMap(NetURL.QUERYMONTHDATA, map, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                TeamInfo info = new Gson().fromJson(s, TeamInfo.class);
                if (info.code.equals("0") && info.response != null) {
                    tvProFormance.setText(info.response.totalMoney);
                    tvJianShu.setText(info.response.totalItem);
                }
            }
        });
    }

    /**
     * 点姓名（"0"）：UM 的下属是组长，打开其团队业绩追踪；RD 的下属是 UM，打开其业绩追踪。
     */
    @Override
    public void onViewClick(int position, String viewtype, String tag) {
        // Only viewtype "0", a name click, does anything; other types are ignored.
        if (viewtype.equals("0")) {
            // Relies on the adapter's positions matching listData, which holds because the adapter
            // was given listData.
            TeamListInfo.Type row = listData.get(position);
            // "3".equals is null-safe, so a missing userType takes the else branch.
            if ("3".equals(userType)) {
                TLPerformanceTrackingActivity.startIntent(context, row.userId, "2", row.nickName, row.number);
            } else {
                // Reopens this screen one level down as type "3" for the clicked user, whose own
                // name clicks then take the TLPerformanceTrackingActivity branch.
                startIntent(context, row.userId, "3", row.nickName);
            }
        }
    }
}
