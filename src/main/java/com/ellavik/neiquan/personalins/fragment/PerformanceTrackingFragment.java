/*
 * Shows performance-tracking rows and monthly totals for the signed-in user or a passed-in user,
 * with a week picker and a screenshot action. initView reads the type, userId, userType, name and
 * number arguments and sets nowTime to this week's Monday. It then calls getWeek, which posts to
 * the week-list endpoint for type "1" or the day-list endpoint otherwise; a successful reply fills
 * listData, and seeting binds it to one of two adapters. Picking a week in the popup built by
 * initShareView, or receiving the "refush_performancetracking" broadcast, reloads through nowTime.
 * Row taps return through onViewClick, which picks a detail activity from the tapped column, the
 * type, userId and mode.
 */
package com.ellavik.neiquan.personalins.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.AcquisitionMangerActivity;
import com.ellavik.neiquan.personalins.activity.CalculatorActivity;
import com.ellavik.neiquan.personalins.activity.TSRActualDealActivity;
import com.ellavik.neiquan.personalins.activity.TSRDailyCheckingActivity;
import com.ellavik.neiquan.personalins.activity.TSRNewCheckingActivity;
import com.ellavik.neiquan.personalins.activity.TSRPerformanceTrackingActivity;
import com.ellavik.neiquan.personalins.activity.TSRTheNewTargetActivity;
import com.ellavik.neiquan.personalins.adapter.LvAdapter;
import com.ellavik.neiquan.personalins.adapter.TLPerformanceTrackingTSRAdapter;
import com.ellavik.neiquan.personalins.adapter.TSRPerformanceTrackingAdapter;
import com.ellavik.neiquan.personalins.base.BaseFragment;
import com.ellavik.neiquan.personalins.info.DayBean;
import com.ellavik.neiquan.personalins.info.PerformanceTrackingListInfo;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.info.TeamListInfo;
import com.ellavik.neiquan.personalins.util.LogUtil;
import com.ellavik.neiquan.personalins.util.TimeUtil;
import com.ellavik.neiquan.personalins.util.ToastUtil;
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
 * Serves as its own listener for the popup week list (onItemClick1), for view clicks including the
 * popup's cancel text, and for row taps from both tracking adapters (onViewClick).
 */
public class PerformanceTrackingFragment extends BaseFragment implements LvAdapter.OnItemClickListener, View.OnClickListener, TLPerformanceTrackingTSRAdapter.OnItemViewClickListener, TSRPerformanceTrackingAdapter.OnItemViewClickListener {
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult; results
     * with any other code are ignored there.
     */
    private static final int MY_PERMISSIONS_REQUEST_WEITER_FILE = 12;
    @BindView(R.id.recyclerView)
    RecyclerView xrecycle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_jianshu)
    TextView tvJianShu;
    @BindView(R.id.tv_proformance)
    TextView tvProFormance;
    @BindView(R.id.rl_qiehuan)
    RelativeLayout rlQiehuan;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.ll_top)
    LinearLayout linTop;
    @BindView(R.id.ll_top_1)
    LinearLayout linTopPerson;
    @BindView(R.id.rl_jiqsuanqi)
    RelativeLayout rlJisuanqi;
    private LvAdapter lvAdapter;

    private View shareView;
    private TextView tvQuen;
    private RecyclerView recyclerView;
    /**
     * Entries of the week popup; each entry's id acts as a selection flag, "true" for the picked
     * week, "false" after any pick and null before one.
     */
    private List<TeamInfo.TeamTarget> teamTargetList = new ArrayList<>();
    private String type, userId, userType;
    private TLPerformanceTrackingTSRAdapter performanceTrackingAdapter;
    private List<TeamListInfo.ResponseInfoBean> newlist = new ArrayList<>();
    private List<DayBean> dayBeanList = new ArrayList<>();
    private List<TeamListInfo.ResponseInfoBean> list = new ArrayList<>();
    private TSRPerformanceTrackingAdapter tsrPerformanceTrackingAdapter;


    @Override
    protected int getLayoutResource() {
        return R.layout.frg_performancetracking;
    }

    /**
     * Monday of the selected week as yyyy-MM-dd; the broadcast receiver and later refreshes reuse
     * it so they reload the same week.
     */
    private String nowTime;
    public String number;
    private String name;

    /**
     * Rows from the last successful reply; onViewClick indexes it by adapter position, which lines
     * up because seeting hands this same list to the adapter.
     */
    public List<TeamListInfo.Type> listData = new ArrayList<>();

    @Override
    protected void initView() {
        // Runs before the arguments are read; the receiver field is already set because field
        // initializers run at construction, and onDestroyView must undo this registration.
        registerBoradcastReceiver();
        // getArguments() must be non-null and must carry "type", since type.equals is called later
        // without a null check.
        type = getArguments().getString("type");
        userId = getArguments().getString("userId");
        userType = getArguments().getString("userType");
        name = getArguments().getString("name");
        number = getArguments().getString("number");
        XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), xrecycle, LinearLayoutManager.VERTICAL);

        initShareView();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        nowTime = sdf.format(TimeUtil.getThisWeekMonday(new Date(System.currentTimeMillis())));

        getWeek(nowTime);
        // Type "2" is the daily view, so the person header is hidden and no monthly totals are
        // requested; every other type loads month totals for this week's Monday.
        if (type.equals("2")) {
            linTopPerson.setVisibility(View.GONE);
        } else {
            getDate(sdf.format(TimeUtil.getThisWeekMonday(new Date(System.currentTimeMillis()))));
        }
    }

    @Override
    @OnClick({R.id.rl_qiehuan, R.id.iv_addImage, R.id.rl_jiqsuanqi})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_addImage:
                // Saving the screenshot needs write-storage access; without it, an explanation
                // dialog comes first and the flow resumes in onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    showDialogTipUserRequestWeiterPermission();
                } else {
                    screenshot();
                }
                break;
            case R.id.rl_qiehuan:
                // Toggles the week picker; the 0.7 dimming is undone because every dismissal goes
                // through dismiss(), which resets the alpha to 1.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    popupWindow.showAsDropDown(rlQiehuan);
                    backgroundAlpha(0.7f);
                }
                break;
            case R.id.rl_jiqsuanqi:
                CalculatorActivity.startIntent(getActivity());
                break;
            // R.id.quxiao is not in the @OnClick list; the click arrives here through
            // tvQuen.setOnClickListener(this) in initShareView.
            case R.id.quxiao:
                dismiss(getActivity(), popupWindow);
                break;
        }
    }

    private void initShareView() {
        // Inflated with a null parent because the view is hosted by the PopupWindow rather than
        // attached to this fragment's hierarchy.
        shareView = LayoutInflater.from(getActivity()).inflate(R.layout.me_pop_lv, null);

        recyclerView = (RecyclerView) shareView.findViewById(R.id.pop_recycleview);
        tvQuen = (TextView) shareView.findViewById(R.id.quxiao);

        popupWindow = new PopupWindow(shareView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // Focusable plus outside-touchable lets a touch outside the popup or the back key close
        // it, and that still triggers the dismiss listener below.
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the window alpha whichever way the popup was closed.
                dismiss(getActivity(), popupWindow);
            }
        });
        // Any touch that reaches the popup's root view closes it; returning false lets the event
        // carry on to other handlers.
        shareView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss(getActivity(), popupWindow);
                return false;
            }
        });
        XRecyclerUtil.initRecyclerViewLinear(getActivity(), recyclerView, LinearLayoutManager.VERTICAL);

        tvQuen.setOnClickListener(this);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_YEAR, 1);
        cal.getTime();
        String s = "" + sdf.format(cal.getTime());
        // One block of 52 weeks is built for each year from 2020 through the current year, so
        // three years of the loop give 156 entries.
        for (int k = 0; 2020 + k <= cal.get(Calendar.YEAR); k++) {
            // Each year restarts from the date TimeUtil gives for that year's month 1, rather than
            // continuing from where the previous year's 52nd week ended.
            String weekStart = sdf.format(TimeUtil.getSupportBeginDayofMonth(2020 + k, 1));
            for (int i = 0; i < 52; i++) {
                String mondayPlus;
                String sundayPlus;
                Calendar cd = Calendar.getInstance();
                TeamInfo.TeamTarget entity = new TeamInfo.TeamTarget();
                try {
                    cd.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(weekStart));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // 获得当前日期是一个星期的第几天
                int dayWeek = cd.get(Calendar.DAY_OF_WEEK);
                // 移到本周星期一，星期天算作上一周的最后一天
                cd.add(Calendar.DAY_OF_WEEK, dayWeek == 1 ? -6 : 2 - dayWeek);
                // The shift above lands on Monday: a weekStart on Wednesday has dayWeek 4 and
                // moves by -2, and a Sunday (dayWeek 1) moves back 6 because it ends the week.
                mondayPlus = new SimpleDateFormat("yyyy-MM-dd").format(cd.getTime());
                // The Sunday is the Monday plus 6 days, giving the closing date of the entry.
                cd.add(Calendar.DAY_OF_WEEK, 6);
                sundayPlus = new SimpleDateFormat("yyyy-MM-dd").format(cd.getTime());

                // Compared with today's Monday so that the current week starts out selected; both
                // sides use the same Sunday-ends-the-week rule and the same format.
                if (getMondayOfThisWeek().equals(mondayPlus)) {
                    entity.id = "true";
                }
                entity.start = mondayPlus;
                entity.stop = sundayPlus;
                entity.name = "第" + (i + 1) + "周";
                teamTargetList.add(entity);
                // The next pass parses the day after this Sunday, which is the following Monday,
                // so the 52 weeks of a year are consecutive.
                weekStart = getSpecifiedDayAfter(sundayPlus);
            }
        }
        lvAdapter = new LvAdapter(getActivity());
        lvAdapter.setDatas(teamTargetList);


        recyclerView.setAdapter(lvAdapter);
        // If several entries match, the last one wins; scrolling is skipped for -1 (no match) and
        // for 0, which is already at the top.
        int index = -1;
        for (int i = 0; i < teamTargetList.size(); i++) {
            if (!TextUtils.isEmpty(teamTargetList.get(i).id)) {
                if (teamTargetList.get(i).id.equals("true")) {
                    index = i;

                }

            }
        }
        if (index != -1 && index != 0) {
            recyclerView.scrollToPosition(index);
            // The offset of 0 puts the selected week at the top of the list instead of merely into
            // view; the cast requires the list's layout manager to be a LinearLayoutManager.
            LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            mLayoutManager.scrollToPositionWithOffset(index, 0);
        }

        lvAdapter.setOnItemClickListener(this);

    }

    PopupWindow popupWindow;

    /**
     * The null check covers calls made before initShareView has created the popup.
     */
    public void dismiss(Context context, PopupWindow pop) {
        if (pop != null) {
            pop.dismiss();
            backgroundAlpha(1f);
        }
    }

    /**
     * Changes the alpha of the whole activity window, so everything behind the popup dims, not
     * just this fragment.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * DAY_OF_WEEK runs from Sunday = 1, so Wednesday gives 4 - 1 = 3 and an add of -2, landing on
     * Monday; Sunday gives 0, which is turned into 7, and an add of -6.
     */
    public static String getMondayOfThisWeek() {
        SimpleDateFormat sdf;
        Calendar c = Calendar.getInstance();
        int day_of_week = c.get(Calendar.DAY_OF_WEEK) - 1;

        if (day_of_week == 0) {
            day_of_week = 7;
        }
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        c.add(Calendar.DATE, -day_of_week + 1);
        return sdf.format(c.getTime());

    }

    /**
     * Adds one day to a yyyy-MM-dd string; the lenient Calendar rolls a month's 31st over to the
     * next month's 1st. If parsing fails, date stays null and c.setTime throws.
     */
    public static String getSpecifiedDayAfter(String specifiedDay) {
        Calendar c = Calendar.getInstance();
        Date date = null;
        try {
            // With the four-digit years passed in, the yy pattern still reads the year literally,
            // because SimpleDateFormat applies century adjustment only to exactly two digits.
            date = new SimpleDateFormat("yy-MM-dd").parse(specifiedDay);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        c.setTime(date);
        int day = c.get(Calendar.DATE);
        c.set(Calendar.DATE, day + 1);

        return new SimpleDateFormat("yyyy-MM-dd")
                .format(c.getTime());
    }

    @Override
    public void onItemClick1(int position) {
        for (int i = 0; i < teamTargetList.size(); i++) {
            teamTargetList.get(i).id = "false";
        }
        teamTargetList.get(position).id = "true";
        lvAdapter.notifyDataSetChanged();
        // nowTime is updated before getWeek so later broadcast refreshes reload the picked week;
        // month totals are not reloaded here.
        nowTime = teamTargetList.get(position).start;
        getWeek(nowTime);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // If the start date fails to parse, the exception is caught and dayBeanList keeps its
            // previous value.
            dayBeanList = Util.getWeekDataNum(sdf, ConverToDate(nowTime));

        } catch (Exception e) {
            e.printStackTrace();
        }
        dismiss(getActivity(), popupWindow);
    }

    public static Date ConverToDate(String strDate) throws Exception {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.parse(strDate);
    }


    /**
     * The data argument is sent only for type "1"; other types always request today's date.
     */
    public void getWeek(String data) {
        String url = "";
        String userTypeStr = "1";
        Map<String, Object> map = new HashMap<>();
        // A non-empty userId means another user is being viewed; otherwise the stored account is
        // used.
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        } else {
            map.put("userId", MyApplication.spUtil.get("account"));
        }
        map.put("followStep", "1");
        if (!TextUtils.isEmpty(userType)) {
            map.put("userType", userType);
        } else {
            // Maps the stored identity to a numeric user type, TL → "2", TSR → "1", UM → "3"; an
            // empty or unknown identity keeps the default "1".
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
                if (MyApplication.spUtil.get("identity").equals("TL")) {
                    userTypeStr = "2";
                } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                    userTypeStr = "1";
                } else if (MyApplication.spUtil.get("identity").equals("UM")) {
                    userTypeStr = "3";
                }
            }
            map.put("userType", userTypeStr);
        }
        // Type "1" asks for the team week list and sends number; every other type asks for today's
        // day list and switches the header into day mode.
        if (type.equals("1")) {
            url = "https://perf-backend.example:9001/jt/bankAchievement/queryWeekListTl";
            map.put("targetTime", data);
            map.put("number", number);
        } else {
            // These visibility changes run on every call, so the bound views must exist whenever
            // getWeek runs for a type other than "1".
            rlQiehuan.setVisibility(View.GONE);
            linTop.setVisibility(View.VISIBLE);

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String nowTime = sdf.format(System.currentTimeMillis());

            map.put("targetTime", nowTime);
            tvTime.setText("今天 （" + TimeUtil.getTimeByMMEDDNOyhm(System.currentTimeMillis()) + "）");
            url = "https://perf-backend.example:9001/jt/bankAchievement/queryBankDayList";
        }


        Gson gson = new Gson();
        //将map转换成json
        String jsonStr = gson.toJson(map);
        // The map goes through a Gson JSON string into a JSONObject for Volley; on a
        // JSONException, myJsonObject keeps and posts whatever it held before.
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply arrives asynchronously; only the success callback is handled here.
        VolleyUtil.postJsonLis(getActivity(), url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                // type is read again when the reply arrives because the two endpoints differ in
                // shape: TeamInfo nests the rows under response.listData, while
                // PerformanceTrackingListInfo has response as the list itself.
                if (type.equals("1")) {
                    TeamInfo info = new Gson().fromJson(response.toString(), TeamInfo.class);
                    // Any code other than "0" leaves listData and the current adapter untouched.
                    if (info.code.equals("0")) {
                        listData = info.response.listData;
                        // Not a data row; it carries the column labels that seeting hands to the
                        // adapter.
                        TeamListInfo.Type entity = new TeamListInfo.Type();
                        //主管的
                        entity.kpi6 = "团队成交业绩";
                        entity.kpi5 = "团队成交件数";
                        entity.eachPiece = "团队成交件均";
                        seeting(entity);
                    }
                } else {
                    PerformanceTrackingListInfo info = new Gson().fromJson(response.toString(), PerformanceTrackingListInfo.class);
                    if (info.code.equals("0")) {
                        listData = info.response;
                        TeamListInfo.Type entity = new TeamListInfo.Type();
                        entity.kpi2 = "触客数量";
                        entity.kpi1 = "有效沟通";
                        entity.kpi8 = "邀约成功";
                        entity.kpi9 = "当日面谈";
                        entity.kpi5 = "成交件数";
                        seeting(entity);
                    }
                }

            }
        });
    }

    /**
     * A new adapter is created for every reply. Type "2" uses the TSR adapter, and every other
     * type uses the TL adapter, with an extra "noEdit" argument when another user's userId was
     * passed.
     */
    private void seeting(TeamListInfo.Type teamTarget) {
        if (this.type.equals("2")) {
            tsrPerformanceTrackingAdapter = new TSRPerformanceTrackingAdapter(getActivity(), teamTarget, "no", "1");
            xrecycle.setAdapter(tsrPerformanceTrackingAdapter);
            tsrPerformanceTrackingAdapter.setDatas(listData);
            tsrPerformanceTrackingAdapter.setOnItemViewClickListener(this);
        } else {
            if (!TextUtils.isEmpty(userId)) {
                performanceTrackingAdapter = new TLPerformanceTrackingTSRAdapter(getActivity(), teamTarget, "noEdit", "2");
            } else {
                performanceTrackingAdapter = new TLPerformanceTrackingTSRAdapter(getActivity(), teamTarget, "2");
            }
            xrecycle.setAdapter(performanceTrackingAdapter);
            performanceTrackingAdapter.setDatas(listData);
            performanceTrackingAdapter.setOnItemViewClickListener(this);
        }

    }


    @Override
    public void onViewClick(int position, String type1, String mode) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        if (type1.equals("1")) {
            // replayType "1" or "2" selects the first branch; null, empty or any other value goes
            // to the else branch.
            if ((!TextUtils.isEmpty(listData.get(position).replayType) && listData.get(position).replayType.equals("2")) || (!TextUtils.isEmpty(listData.get(position).replayType) && listData.get(position).replayType.equals("1"))) {
                // For type "2", both replayType branches open the row's own user for today's date
                // with "1".
                if (type.equals("2")) {
                    AcquisitionMangerActivity.startIntent(getActivity(), listData.get(position).userId, sdf.format(new Date(System.currentTimeMillis())), "1");
                } else if (type.equals("1")) {
                    // For type "1" under this replayType, the target screen opens in "noEdit" mode
                    // with the caller's userId, userType and number.
                    TSRTheNewTargetActivity.startIntent(getActivity(), listData.get(position).dayName, "noEdit", userId, userType, number);
                } else {
                    if (!TextUtils.isEmpty(userId)) {
                        AcquisitionMangerActivity.startIntent(getActivity(), userId);
                    } else {
                        // Opening for the signed-in user shows the day's target in "info" mode.
                        TSRTheNewTargetActivity.startIntent(getActivity(), listData.get(position).dayName, "info", number);
                    }
                }

            } else {
                if (type.equals("2")) {
                    AcquisitionMangerActivity.startIntent(getActivity(), listData.get(position).userId, sdf.format(new Date(System.currentTimeMillis())), "1");
                } else if (!TextUtils.isEmpty(userId)) {
                    TSRTheNewTargetActivity.startIntent(getActivity(), listData.get(position).dayName, "noEdit", userId, userType, number);
                } else {
                    // Without a viewed user, the adapter's mode is passed through unchanged.
                    TSRTheNewTargetActivity.startIntent(getActivity(), listData.get(position).dayName, mode, number);
                }
            }

        } else if (type1.equals("2")) {
            // kpiType "0" or replayType "2" selects the first branch; the else branch opens
            // TSRActualDealActivity with the same choices.
            if ((!TextUtils.isEmpty(listData.get(position).kpiType) && listData.get(position).kpiType.equals("0")) || (!TextUtils.isEmpty(listData.get(position).replayType) && listData.get(position).replayType.equals("2"))) {
                if (type.equals("2")) {
                    TSRActualDealActivity.startIntent(getActivity(), sdf.format(new Date(System.currentTimeMillis())), "noEdit", listData.get(position).userId, "1");
                } else {
                    if (!TextUtils.isEmpty(userId)) {
                        TSRActualDealActivity.startIntent(getActivity(), listData.get(position).dayName, "noEdit", userId, userType);
                    } else {
                        TSRActualDealActivity.startIntent(getActivity(), listData.get(position).dayName, mode);
                    }
                }
            } else {
                if (type.equals("2")) {
                    TSRActualDealActivity.startIntent(getActivity(), sdf.format(new Date(System.currentTimeMillis())), "noEdit", listData.get(position).userId, "1");
                } else if (!TextUtils.isEmpty(userId)) {
                    TSRActualDealActivity.startIntent(getActivity(), listData.get(position).dayName, "noEdit", userId, userType);
                } else {
                    TSRActualDealActivity.startIntent(getActivity(), listData.get(position).dayName, mode);
                }
            }

        } else if (type1.equals("3")) {
            // The row's nickName wins when present; otherwise a passed-in name is kept, and only
            // when both are empty does name take the empty nickName.
            if (!TextUtils.isEmpty(listData.get(position).nickName)) {
                name = listData.get(position).nickName;
            } else if (TextUtils.isEmpty(name)) {
                name = listData.get(position).nickName;
            }
            // Any mode other than "info" opens the editable new-checking screen for the row's day.
            if (!mode.equals("info")) {
                TSRNewCheckingActivity.startIntent(getActivity(), listData.get(position).dayName, mode, number);

            } else {
                if (type.equals("2")) {
                    TSRDailyCheckingActivity.startIntent(getActivity(), sdf.format(new Date(System.currentTimeMillis())), "noEdit", listData.get(position).userId, "1", name, number);
                } else {
                    if (!TextUtils.isEmpty(userId)) {
                        // When viewing another user, type "1" uses the row's dayName, while other
                        // types use today's date.
                        if (type.equals("1")) {
                            TSRDailyCheckingActivity.startIntent(getActivity(), listData.get(position).dayName, "noEdit", userId, userType, name, number);
                        } else {
                            TSRDailyCheckingActivity.startIntent(getActivity(), sdf.format(new Date(System.currentTimeMillis())), "noEdit", userId, userType, name, number);
                        }
                    } else {
                        TSRDailyCheckingActivity.startIntent(getActivity(), listData.get(position).dayName, "", number);
                    }
                }
            }
        } else if (type1.equals("0")) {
            // Column "0" drills into the row's user, passing "1" and that row's nickName.
            TSRPerformanceTrackingActivity.startIntent(getActivity(), listData.get(position).userId, "1", listData.get(position).nickName);
        }

    }

    /**
     * This action string must match the one compared in onReceive, and any broadcast sender must
     * use the same string.
     */
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("refush_performancetracking");
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //注销监听
        getActivity().unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * Being a field initializer, it is already non-null before initView registers it.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("refush_performancetracking")) {
                // Reloads both the row list and the month totals for the stored week; unlike
                // initView, getDate runs here for type "2" as well.
                getWeek(nowTime);
                getDate(nowTime);
            }
        }
    };

    /**
     * Fetches the monthly totals for the date in data; the identity mapping matches getWeek, but a
     * passed-in userType is sent as is whenever userId is set.
     */
    public void getDate(String data) {
        String url = "";
        String userTypeStr = "1";
        Map<String, Object> map = new HashMap<>();
        map.put("targetTime", data);
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
            if (MyApplication.spUtil.get("identity").equals("TL")) {
                userTypeStr = "2";
            } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                userTypeStr = "1";
            } else if (MyApplication.spUtil.get("identity").equals("UM")) {
                userTypeStr = "3";
            }

        }
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
            map.put("userType", userType);
        } else {
            map.put("userType", userTypeStr);
            map.put("userId", MyApplication.spUtil.get("account"));
        }

        Gson gson = new Gson();
        //将map转换成json
        String jsonStr = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        url = "https://perf-backend.example:9001/jt/bankAchievement/queryBankMonthData";
        VolleyUtil.postJsonLis(getActivity(), url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamInfo info = new Gson().fromJson(response.toString(), TeamInfo.class);
                if (info.code.equals("0")) {
                    // Empty totals leave the previous text in place instead of blanking the views.
                    if (!TextUtils.isEmpty(info.response.totalMoney)) {
                        tvProFormance.setText(info.response.totalMoney);
                    }
                    if (!TextUtils.isEmpty(info.response.totalItem)) {
                        tvJianShu.setText(info.response.totalItem);
                    }
                }
            }
        });
    }

    /**
     * 显示向用户申请权限的解释原因框
     */
    private void showDialogTipUserRequestWeiterPermission() {
        // The dialog cannot be cancelled, so the user must pick one of the two buttons; "取消" only
        // closes it.
        new AlertDialog.Builder(getActivity())
                .setTitle("存储不可用")
                .setMessage("需要读取存储权限才能选择照片")
                .setPositiveButton(
                        "立即开启",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //向用户申请存储权限
                                PerformanceTrackingFragment.this.requestPermissions(
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        MY_PERMISSIONS_REQUEST_WEITER_FILE);
                            }
                        })
                .setNegativeButton(
                        "取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                .setCancelable(false)
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission is checked again with checkSelfPermission instead of reading
        // grantResults; a grant goes straight on to the screenshot.
        if (requestCode == MY_PERMISSIONS_REQUEST_WEITER_FILE) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getActivity(), "请开启存储权限", Toast.LENGTH_SHORT).show();
            } else {
                screenshot();
            }
        }

    }

    /**
     * Sums the children's heights so the bitmap covers the full scrolled content, not just the
     * visible part: a 3000 px child inside a 1200 px view gives a 3000 px bitmap. createBitmap
     * throws if the width or the summed height is 0.
     */
    public Bitmap getScrollViewBitmap(NestedScrollView scrollView) {//scrollView是你要截取的ScrollView
        int h = 0;
        Bitmap bitmap = null;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }

        //创建对应大小的bitmap
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.ARGB_8888);

        final Canvas canvas = new Canvas(bitmap);
        // The white background stays on the live view after capture, so transparent areas come out
        // white in the image.
        scrollView.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
        scrollView.draw(canvas);

        return bitmap;
    }

    private void screenshot() {
        View view = scrollView;
        view.setDrawingCacheEnabled(true); // 启用DrawingCache
        // 构建DrawingCache
        view.buildDrawingCache();
        // 创建整个ScrollView内容位图的拷贝
        Bitmap bitmap = Bitmap.createBitmap(getScrollViewBitmap(scrollView));

        // insertImage saves into the device gallery with the title "date" and returns the new
        // content URI, or null if the save fails.
        if (bitmap != null) {
            try {
                String savedUri = MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), bitmap, "date", "description");
                if (savedUri != null) {
                    ToastUtil.showCompletedToast(getActivity(), "截图成功,已经保存到相册，可以去分享啦~");
                } else {
                    Toast.makeText(getActivity(), "截图保存失败", Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                // Insertion failures, such as storage errors, are logged and reported with the
                // same toast as a null URI.
                LogUtil.i("e===" + e.getMessage());
                Toast.makeText(getActivity(), "截图保存失败", Toast.LENGTH_SHORT).show();
            }


        }


    }

    /**
     * Only the daily view refreshes; for type "2", getWeek sends today's date, so the nowTime
     * passed in does not change the request.
     */
    public void reFush() {
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("2")) {
                getWeek(nowTime);
            }
        }
    }

    @Override
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("2")) {
                if (visible) {
                    getWeek(nowTime);
                }
            }
        }
    }
}
