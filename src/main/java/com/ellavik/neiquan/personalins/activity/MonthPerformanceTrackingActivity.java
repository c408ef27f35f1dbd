/*
 * Shows one user's performance figures for a month and that month's weeks, filtered by a product
 * type, and lets the rows be edited and submitted. onCreate reads the target user from the intent,
 * builds the title and current month, and fetches product types. The first type's arrival triggers
 * getWeek, which loads the month row plus week rows into listData and then the list adapter
 * through seeting. A popup of 25 months and the type tabs both change nowTime or type and call
 * getWeek again. putInfo sends listData back, and on success reloads, may log a task step and may
 * broadcast a refresh.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.LvAdapter;
import com.ellavik.neiquan.personalins.adapter.MonthPerformanceTrackingAdapter;
import com.ellavik.neiquan.personalins.adapter.MonthPerformanceTypeAdapter;
import com.ellavik.neiquan.personalins.info.BuriedPointInfo;
import com.ellavik.neiquan.personalins.info.OldTeamListInfo;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.info.TeamListInfo;
import com.ellavik.neiquan.personalins.listener.OnItemClickListener;
import com.ellavik.neiquan.personalins.util.TimeUtil;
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
 * Receives clicks from four sources: the month popup (onItemClick1), the buttons (onClick), row
 * edits (saveEdit) and the product type tabs (onItemClick).
 */
public class MonthPerformanceTrackingActivity  extends BaseActivity implements LvAdapter.OnItemClickListener, View.OnClickListener, MonthPerformanceTrackingAdapter.SaveEditListener, OnItemClickListener {
    private Context context = MonthPerformanceTrackingActivity.this;

    @BindView(R.id.recyclerView)
    RecyclerView xrecycle;

    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.title_back)
    ImageView back;

    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_qiehuan)
    RelativeLayout rlQiehuan;
    /**
     * Holds the popup's month entries, where id works as the selection marker ("true" or "false")
     * and start_time is the yyyyMM value sent as monthId.
     */
    private List<TeamInfo.TeamTarget> teamTargetList = new ArrayList<>();
    /**
     * Set in onCreate and read in onDestroy to work out how long the screen was open.
     */
    private long bStartTime = 0;
    private String taskChildId;//任务过来的id
    /**
     * When this equals "task", a successful submit also logs a task record through postSaveTask.
     */
    private String taskType;//任务过来的 任务类型 : task


    /**
     * Index 0 is the month row and every later index is a week row; putInfo depends on this order
     * when it splits the list back into monthData and weekData.
     */
    public List<OldTeamListInfo.MonthPerformance> listData = new ArrayList<>();
    /**
     * Created on the first non-empty load in seeting and reused afterwards.
     */
    private MonthPerformanceTrackingAdapter performanceTrackingAdapter;
    private String name;
    private String userId;
    /**
     * May be filled in by putInfo from the stored identity, after which getWeek sends that value
     * instead of deriving it again.
     */
    private String userType;
    private View shareView;
    private RecyclerView recyclerView;
    @BindView(R.id.recycleview)
    RecyclerView recyclerViewType;
    /**
     * Built in initShareView during onCreate; onClick dereferences it without a null check, so it
     * must exist before any click arrives.
     */
    private PopupWindow popupWindow;
    private TextView tvQuen;
    /**
     * The selected month as yyyyMM, the same format as the start_time values in teamTargetList, so
     * a popup pick can be assigned to it directly.
     */
    private String nowTime;
    /**
     * Set by saveEdit and not cleared in the code shown, so once any row is edited, every later
     * type switch and onDestroy submit the rows.
     */
    private boolean isEdit = false;

    private MonthPerformanceTypeAdapter monthPerformanceTypeAdapter;
    /**
     * Product types shown as tabs; isCheck marks the single selected one.
     */
    private List<TeamListInfo.ResponseInfoBean> saleItemInfos = new ArrayList<>();
    /**
     * Sent as targetType by getWeek and putInfo; it stays null until getReplyType returns at least
     * one type.
     */
    private String type;
    private LvAdapter lvAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_month_performancetracking);
        // Binding must come before initView, because initView writes to the bound title, tvTime
        // and recycler views.
        ButterKnife.bind(this);
        bStartTime = System.currentTimeMillis();
        userId = getIntent().getStringExtra("userId");
        userType = getIntent().getStringExtra("userType");
        name = getIntent().getStringExtra("name");
        taskType = getIntent().getStringExtra("taskType");
        initView();
        initShareView();
    }

    @Override
    protected void initView() {
        super.initView();
        // An empty name means the user is viewing their own figures, so no name is put in front of
        // the title.
        if (TextUtils.isEmpty(name)) {

            title.setText("业绩追踪");
        } else {

            title.setText(name + "业绩追踪");
        }

        // The vertical list shows the month and week rows, and the horizontal one shows the
        // product type tabs.
        XRecyclerUtil.initRecyclerViewLinearNor(context, xrecycle, LinearLayoutManager.VERTICAL);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewType, LinearLayoutManager.HORIZONTAL);
        // Produces six digits such as "202403", matching the start_time values built in
        // initShareView.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMM");

        SimpleDateFormat sdfTime = new SimpleDateFormat("yyyy年MM月");
        // The label and nowTime are both derived from the date TimeUtil.getThisWeekMonday returns,
        // so the month shown is the month that gets queried.
        tvTime.setText(sdfTime.format(TimeUtil.getThisWeekMonday(new Date(System.currentTimeMillis()))));
        //当前时间
        nowTime = formatter.format(TimeUtil.getThisWeekMonday(new Date(System.currentTimeMillis())));


        //获取产品列表
        getReplyType();
    }

    @Override
    @OnClick({R.id.btn_save, R.id.title_back, R.id.rl_qiehuan})
    public void onClick(View v) {
        // quxiao is the popup's cancel text; initShareView registers this activity as its click
        // listener, so it also ends up here.
        switch (v.getId()) {
            case R.id.rl_qiehuan:
                //切换
                // 弹出弹框
                if (popupWindow.isShowing()) {
                    // Dismissing fires the popup's OnDismissListener, which calls dismiss() and
                    // brings the window alpha back to 1.
                    popupWindow.dismiss();
                } else {
                    // Finds the entry whose id is "true" so the popup opens with the selected
                    // month scrolled to the top.
                    int selectedIndex = -1;
                    for (int i = 0; i < teamTargetList.size(); i++) {
                        if (!TextUtils.isEmpty(teamTargetList.get(i).id)) {
                            if (teamTargetList.get(i).id.equals("true")) {
                                selectedIndex = i;
                            }
                        }

                    }
                    // Index 0 is skipped because it is already at the top; the current month
                    // starts at index 12.
                    if (selectedIndex != -1 && selectedIndex != 0) {
                        recyclerView.scrollToPosition(selectedIndex);
                        // 第二个参数Offset，偏移量
                        LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        // An offset of 0 pins the item to the top edge; scrollToPosition alone
                        // only brings it into view somewhere on screen.
                        mLayoutManager.scrollToPositionWithOffset(selectedIndex, 0);

                    }

                    popupWindow.showAsDropDown(rlQiehuan);
                    // Dims the activity behind the popup; dismiss() sets the alpha back to 1.
                    backgroundAlpha(0.7f);
                }
                break;
            case R.id.quxiao:
                dismiss(context, popupWindow);
                break;
            case R.id.btn_save:

                // A flag of 0 means the reload after a successful submit calls setDatas without a
                // position.
                putInfo(0);

                break;
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * Each overload casts context to Activity, so passing any other Context throws
     * ClassCastException.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, MonthPerformanceTrackingActivity.class);
        ((Activity) context).startActivity(intent);
    }

    public static void startIntent(Context context, String taskType) {
        Intent intent = new Intent(context, MonthPerformanceTrackingActivity.class);
        intent.putExtra("taskType", taskType);

        ((Activity) context).startActivity(intent);
    }

    /**
     * A non-empty userId makes the screen show that user; seeting then builds the adapter without
     * the "noEdit" flag, and a successful submit broadcasts a refresh.
     */
    public static void startIntent(Context context, String userId, String name, String userType) {
        Intent intent = new Intent(context, MonthPerformanceTrackingActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("name", name);
        intent.putExtra("userType", userType);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Builds the month picker popup and its list of 25 months: 12 ahead, the current month and 12
     * before it.
     */
    private void initShareView() {
        // 获取自定义布局文件的视图
        shareView = LayoutInflater.from(context).inflate(R.layout.me_pop_lv,
                null, false);
        recyclerView = (RecyclerView) shareView.findViewById(R.id.pop_recycleview);
        tvQuen = (TextView) shareView.findViewById(R.id.quxiao);

        // 获取PopWindow实例
        popupWindow = new PopupWindow(shareView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable together with outside-touchable lets a touch outside the popup or the back key
        // close it, and each way of closing ends in the dismiss listener.
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                dismiss(context, popupWindow);
            }
        });
        // 点击其他地方消失
        shareView.setOnTouchListener(new View.OnTouchListener() {

            // Any touch on the popup's own content closes it; returning false leaves the event
            // unconsumed.
            public boolean onTouch(View v, MotionEvent event) {
                dismiss(context, popupWindow);
                return false;
            }
        });
        XRecyclerUtil.initRecyclerViewLinear(context, recyclerView, LinearLayoutManager.VERTICAL);
        tvQuen.setOnClickListener(this);

        // The date is formatted as yyyy-MM-dd, so chars 0 to 4 are the year and chars 5 to 7 the
        // month; for example "2024-03-11" gives 2024 and 3.
        int year = Integer.valueOf(new SimpleDateFormat("yyyy-MM-dd").format(TimeUtil.getThisWeekMonday(new Date(System.currentTimeMillis()))).substring(0, 4));
        int month = Integer.valueOf(new SimpleDateFormat("yyyy-MM-dd").format(TimeUtil.getThisWeekMonday(new Date(System.currentTimeMillis()))).substring(5, 7));
        //当前时间的所在月份
        TeamInfo.TeamTarget teamTarget = new TeamInfo.TeamTarget();
        // Months below 10 are zero-padded so start_time always has six digits, for example 2024
        // and 3 give "202403" and "2024年03月".
        if (month < 10) {
            teamTarget.name = year + "年" + "0" + month + "月";
            teamTarget.start_time = year + "0" + month;
        } else {
            teamTarget.start_time = "" + year + month;
            teamTarget.name = year + "年" + month + "月";
        }

        // Only the current month starts as selected; every other entry has no id until
        // onItemClick1 sets them all.
        teamTarget.id = "true";
        teamTargetList.add(teamTarget);
        //之前12个月
        for (int i = 0; i < 12; i++) {
            TeamInfo.TeamTarget teamTarget1 = new TeamInfo.TeamTarget();
            // The month is decremented before use and wraps from 0 to December of the previous
            // year; starting from 2024-02 this gives 202401, 202312, 202311 and so on.
            if (--month <= 0) {
                month = 12;
                --year;
            }
            if (month < 10) {
                teamTarget1.name = year + "年" + "0" + month + "月";
                teamTarget1.start_time = year + "0" + month;
            } else {
                teamTarget1.start_time = "" + year + month;
                teamTarget1.name = year + "年" + month + "月";
            }

            teamTargetList.add(teamTarget1);

        }


        // Read again because the loop above has changed year and month.
        int year1 = Integer.valueOf(new SimpleDateFormat("yyyy-MM-dd").format(TimeUtil.getThisWeekMonday(new Date(System.currentTimeMillis()))).substring(0, 4));
        int month1 = Integer.valueOf(new SimpleDateFormat("yyyy-MM-dd").format(TimeUtil.getThisWeekMonday(new Date(System.currentTimeMillis()))).substring(5, 7));

        //后12月
        for (int i = 0; i < 12; i++) {
            TeamInfo.TeamTarget teamTarget1 = new TeamInfo.TeamTarget();
            // Counts forward and wraps from 13 to January of the next year; starting from 2024-11
            // this gives 202412, 202501 and so on.
            if (++month1 > 12) {
                month1 = 1;
                ++year1;
            }
            if (month1 < 10) {
                teamTarget1.name = year1 + "年" + "0" + month1 + "月";
                teamTarget1.start_time = year1 + "0" + month1;

            } else {
                teamTarget1.start_time = "" + year1 + month1;
                teamTarget1.name = year1 + "年" + month1 + "月";
            }


            // Inserting at index 0 leaves the list newest first: the month 12 ahead at index 0,
            // the current month at 12 and the oldest month at 24.
            teamTargetList.add(0, teamTarget1);

        }
        lvAdapter = new LvAdapter(context);
        lvAdapter.setDatas(teamTargetList);
        recyclerView.setAdapter(lvAdapter);
        // Uses the same scroll-to-selection step as onClick so the popup starts on the current
        // month.
        int selectedIndex = -1;
        for (int i = 0; i < teamTargetList.size(); i++) {
            if (!TextUtils.isEmpty(teamTargetList.get(i).id)) {
                if (teamTargetList.get(i).id.equals("true")) {
                    selectedIndex = i;
                }
            }

        }
        if (selectedIndex != -1 && selectedIndex != 0) {
            recyclerView.scrollToPosition(selectedIndex);
            // 第二个参数Offset，偏移量
            LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            mLayoutManager.scrollToPositionWithOffset(selectedIndex, 0);

        }
        // LvAdapter reports picks through onItemClick1.
        lvAdapter.setOnItemClickListener(this);
    }

    /**
     * The null check lets this run before the popup exists; it always brings the window back to
     * full opacity after closing.
     */
    public void dismiss(Context context, PopupWindow popupWindow) {
        if (popupWindow != null) {

            popupWindow.dismiss();
            backgroundAlpha(1f);
        }
    }

    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, and that window is what appears dimmed
        // behind the popup.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    // 获得本周一的日期
    public static String getMondayOfThisWeek() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so subtracting 1 gives Monday=1; Sunday
        // becomes 7 so it counts as the last day of the week.
        int day_of_week = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (day_of_week == 0)
            day_of_week = 7;
        // Steps back day_of_week-1 days, for example 2 days from a Wednesday and 6 days from a
        // Sunday.
        c.add(Calendar.DATE, -day_of_week + 1);
        return df.format(c.getTime());
    }

    public static String getSpecifiedDayAfter(String specifiedDay) {
        Calendar c = Calendar.getInstance();
        Date date = null;

        try {
            date = new SimpleDateFormat("yy-MM-dd").parse(specifiedDay);
        } catch (ParseException e) {

            e.printStackTrace();
        }

        c.setTime(date);
        int day = c.get(Calendar.DATE);
        // Calendar rolls the day over into the next month, so Jan 31 plus one becomes Feb 1.
        c.set(Calendar.DATE, day + 1);

        String dayAfter = new SimpleDateFormat("yyyy-MM-dd").format(c
                .getTime());
        return dayAfter;
    }

    @Override
    public void onItemClick1(int position) {
        // Clears every marker before setting the picked one, so only one month is ever selected.
        for (int i = 0; i < teamTargetList.size(); i++) {
            teamTargetList.get(i).id = "false";
        }
        teamTargetList.get(position).id = "true";
        lvAdapter.notifyDataSetChanged();

        // The new yyyyMM drives the reload, and the label switches to the entry's display name.
        nowTime = teamTargetList.get(position).start_time;
        tvTime.setText(teamTargetList.get(position).name);

        getWeek(nowTime, 0);
        dismiss(context, popupWindow);
    }

    public static Date ConverToDate(String strDate) throws Exception {
        // A string that does not match yyyy-MM-dd throws ParseException, passed on as Exception.
        Date date = new SimpleDateFormat("yyyy-MM-dd").parse(strDate);
        return date;
    }


    /**
     * month is a yyyyMM string and falg1 is passed on to seeting once the response arrives.
     * Without an explicit userType the stored identity decides it: TL gives 2, UM gives 3, and
     * TSR, an empty value or any other value gives 1.
     */
    public void getWeek(String month,final int falg1) {

        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(userType)) {
            map.put("userType", userType);
        } else {

            String mtype = "1";
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {


                if (MyApplication.spUtil.get("identity").equals("TL")) {
                    mtype = "2";
                } else if (MyApplication.spUtil.get("identity").equals("TSR")) {

                    mtype = "1";
                } else if (MyApplication.spUtil.get("identity").equals("UM")) {

                    mtype = "3";
                }
            }
            map.put("userType", mtype);
        }
        // Falls back to the logged-in account when no user was passed in.
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        } else {
            map.put("userId", MyApplication.spUtil.get("account"));
        }
        /**
         yyyymm
         */
        map.put("monthId", month);
        map.put("targetType", type);


        // The map goes through Gson and then into the inherited myJsonObject field, because
        // VolleyUtil.postJsonLis takes a JSONObject; every request in this class reuses that
        // field.
        final String myInfo = new Gson().toJson(map);

        try {
            myJsonObject = new JSONObject(myInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "https://api.example:9001/jt/BankPremiumTotal/queryPremiumInfoMonthAndWeek";


        // Only a success callback is registered, so a failed request leaves the current list
        // unchanged.
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String res) {
                Log.i("aa", "post请求成功" + res);
                TeamInfo info = new Gson().fromJson(res.toString(), TeamInfo.class);
                // listData is replaced before the null checks. A response lacking monthData or
                // weekData therefore leaves it empty, so the list is cleared and putInfo
                // returns without sending.
                listData = new ArrayList<>();
                if (info.response != null) {

                    // Both parts are required, and the month row goes in first so that index 0
                    // stays the month for putInfo.
                    if (info.response.monthData != null && info.response.weekData != null) {
                        listData.add(info.response.monthData);
                        listData.addAll(info.response.weekData);
                        seeting(falg1);
                    }
                }
                if (listData.isEmpty() && performanceTrackingAdapter != null) {
                    performanceTrackingAdapter.setDatas(listData);
                }
            }
        });


    }

    /**
     * Always asks for the types of the logged-in account, even when another user's figures are
     * shown.
     */
    public void getReplyType() {

        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        final String myInfo = new Gson().toJson(map);

        try {
            myJsonObject = new JSONObject(myInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "https://api.example:9001/jt/BankPremiumTotal/queryProductTypeList";
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String res) {
                Log.i("aa", "post请求成功" + res);
                TeamListInfo info = new Gson().fromJson(res.toString(), TeamListInfo.class);
                // A fresh adapter is created for every response.
                monthPerformanceTypeAdapter = new MonthPerformanceTypeAdapter(context);
                // A null or empty response leaves no tabs and skips getWeek, so the list never
                // loads.
                if (info.response != null && !info.response.isEmpty()) {
                    saleItemInfos = info.response;
                    saleItemInfos.get(0).isCheck = true;
                    type = saleItemInfos.get(0).type;
                    typeItem();
                    // The first figures load only happens here, once a type exists, so targetType
                    // is set from the start.
                    getWeek(nowTime, 0);
                }
            }
        });
    }

    private void typeItem() {
        // The tabs report clicks to onItemClick.
        recyclerViewType.setAdapter(monthPerformanceTypeAdapter);
        monthPerformanceTypeAdapter.refresh(saleItemInfos);
        monthPerformanceTypeAdapter.setOnItemClickListener(this);


    }

    /**
     * A falg other than 0 is handed to the adapter together with the rows; 0 just replaces the
     * rows. An empty listData does nothing here.
     */
    private void seeting(int falg) {
        if (listData != null && listData.size() > 0) {
            if (performanceTrackingAdapter != null) {
                if (falg != 0) {
                    performanceTrackingAdapter.setDatas(listData, falg);
                } else {
                    performanceTrackingAdapter.setDatas(listData);
                }
            } else {
                //userId为空时传入 noEdit 标记
                if (!TextUtils.isEmpty(userId)) {
                    // With a userId the adapter is built editable; only the own-account view gets
                    // the "noEdit" flag.
                    performanceTrackingAdapter = new MonthPerformanceTrackingAdapter(context);
                } else {
                    performanceTrackingAdapter = new MonthPerformanceTrackingAdapter(context, "noEdit");
                }
                xrecycle.setAdapter(performanceTrackingAdapter);
                performanceTrackingAdapter.setDatas(listData);
            }

            // Registered after every load so edits on the current adapter reach saveEdit.
            performanceTrackingAdapter.setOnSaveEditListener(this);


        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 提交修改 falg 为提交成功后刷新列表时传给适配器的位置
     */
    public void putInfo(int falg) {
        // 数据未加载时没有可提交的内容
        if (listData.isEmpty()) {
            return;
        }


        // The request carries userId, userType, monthData, weekData and targetType.
        Map<String, Object> map = new HashMap<>();

        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        } else {
            map.put("userId", MyApplication.spUtil.get("account"));
        }

        // Each row is stamped with the user and a timeId, taken from WEEK_ID when present and
        // otherwise from MONTH_ID, so a row that has both is sent with its week id.
        for (int i=0;i<listData.size();i++){
            if (!TextUtils.isEmpty(userId)) {
                listData.get(i).userId = userId;
            } else {
                listData.get(i).userId = MyApplication.spUtil.get("account");
            }
            if (!TextUtils.isEmpty(userType)) {
                map.put("userType", userType);
            } else {
                // This writes the field itself, so later calls and getWeek reuse the derived
                // value.
                userType ="1";
                if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {


                    if (MyApplication.spUtil.get("identity").equals("TL")) {
                        userType = "2";
                    } else if (MyApplication.spUtil.get("identity").equals("TSR")) {

                        userType = "1";
                    } else if (MyApplication.spUtil.get("identity").equals("UM")) {

                        userType = "3";
                    }
                }
            }
            listData.get(i).userType = userType;
            if (!TextUtils.isEmpty(listData.get(i).WEEK_ID)){
                listData.get(i).timeId = listData.get(i).WEEK_ID;
            }else if (!TextUtils.isEmpty(listData.get(i).MONTH_ID)){
                listData.get(i).timeId = listData.get(i).MONTH_ID;
            }
        }

        if (!TextUtils.isEmpty(userType)) {
            map.put("userType", userType);
        } else {

            String mtype = "1";
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {


                if (MyApplication.spUtil.get("identity").equals("TL")) {
                    mtype = "2";
                } else if (MyApplication.spUtil.get("identity").equals("TSR")) {

                    mtype = "1";
                } else if (MyApplication.spUtil.get("identity").equals("UM")) {

                    mtype = "3";
                }
            }
            map.put("userType", mtype);
        }

        // Splits listData back into the shape getWeek received: index 0 as monthData and the rest
        // as weekData.
        map.put("monthData", listData.get(0));

        List<OldTeamListInfo.MonthPerformance> weekDataList = new ArrayList<>();
        for (int i = 1; i < listData.size(); i++) {
            weekDataList.add(listData.get(i));
        }

        map.put("weekData", weekDataList);
        // type is read now, so the rows are saved under the type that is current at call time.
        map.put("targetType", type);
        final String myInfo = new Gson().toJson(map);

        try {
            myJsonObject = new JSONObject(myInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = "https://api.example:9001/jt/BankPremiumTotal/addOrUpdateTsrPremiumInfo";
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String res) {
                Log.i("aa", "post请求成功" + res);
                TeamInfo info = new Gson().fromJson(res.toString(), TeamInfo.class);
                // Only code "0" counts as success; any other code skips the reload, the task log
                // and the broadcast.
                if (info.code.equals("0")) {
                    if (xrecycle != null) {
                        // The reload keeps the selected month and passes falg through to the
                        // adapter.
                        getWeek(nowTime,falg);
                    }
                    // 从任务进入时上报任务记录
                    if (!TextUtils.isEmpty(taskType) && taskType.equals("task")) {
                        // Sent with an empty targetId and type "33".
                        postSaveTask("", "33");
                    }

                    // Only a screen opened for another user broadcasts, so that other screens can
                    // reload their tracking data.
                    if (!TextUtils.isEmpty(userId)) {
                        // 发广播刷新业绩追踪
                        Intent intent = new Intent();
                        intent.setAction("refush_performancetracking");
                        sendBroadcast(intent);
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending edits are sent while the activity is being destroyed; the response callback may
        // run after the screen is gone.
        if (isEdit) {
            // 保存数据
            putInfo(0);
        }


        // Time is only recorded when the user views their own figures.
        if (TextUtils.isEmpty(userId)) {
            long bEndTime = System.currentTimeMillis();
            //10秒内不记录时长
            if (bEndTime - bStartTime > 10000) {

                BuriedPointInfo buriedPointInfo;
                // Adds to the record already stored in preferences; a new record gets this visit's
                // start time as its own startTime.
                if (!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo"))) {
                    buriedPointInfo = new Gson().fromJson(MyApplication.spUtil.get("buriedpointinfo"), BuriedPointInfo.class);
                } else {
                    buriedPointInfo = new BuriedPointInfo();
                    buriedPointInfo.startTime = "" + bStartTime;
                }
                BuriedPointInfo.ResponseInfoBean responseInfoBean = new BuriedPointInfo.ResponseInfoBean();
                responseInfoBean.userId = MyApplication.spUtil.get("account");
                responseInfoBean.startTime = "" + bStartTime;
                responseInfoBean.endTime = "" + bEndTime;
                responseInfoBean.useTime = "" + (bEndTime - bStartTime);

                // Each visit longer than 10 seconds adds an entry with clickType "19" and start,
                // end and duration in milliseconds, and the whole record is stored back as JSON.
                responseInfoBean.clickType = "19";
                buriedPointInfo.modularJson.add(responseInfoBean);
                String myInfo = new Gson().toJson(buriedPointInfo);
                MyApplication.spUtil.put("buriedpointinfo", myInfo);
            }
        }

    }

    @Override
    public void saveEdit(EditText et, int falg, String month, String weekDate) {
        isEdit = true;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Submits before type changes, so pending edits are saved under the old type rather than
        // the newly picked one.
        if (isEdit) {
            // 保存数据
            putInfo(0);
        }
        type = saleItemInfos.get(position).type;
        // Clears every tab before checking the picked one, so exactly one tab stays selected.
        for (int i = 0; i < saleItemInfos.size(); i++) {
            saleItemInfos.get(i).isCheck = false;
        }
        saleItemInfos.get(position).isCheck = true;
        monthPerformanceTypeAdapter.notifyDataSetChanged();
        //刷新
        getWeek(nowTime, 0);
    }

    /**
     * 上报任务记录 targetId 为目标 id，taskType 为任务类型
     */
    public void postSaveTask(String targetId, String taskType) {

        // taskChildId comes from the application instance, not from this activity's field, and the
        // taskType parameter is sent as "type".
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("taskChildId", MyApplication.getIntance().taskId);
        map.put("type", taskType);
        map.put("targetId", targetId);

        final String myInfo = new Gson().toJson(map);

        try {
            myJsonObject = new JSONObject(myInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = "https://api.example:9001/jt/taskTrain/addUserTaskLog";
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String res) {
                Log.i("aa", "post请求成功" + res);
                TeamInfo info = new Gson().fromJson(res.toString(), TeamInfo.class);
                // On code "0", the broadcast with id "3" tells the task screen to refresh.
                if (info.code.equals("0")) {
                    // 通知刷新任务界面
                    Intent intent = new Intent();
                    intent.setAction("ref_Task");
                    intent.putExtra("id", "3");
                    sendBroadcast(intent);

                }
            }
        });
    }
}
