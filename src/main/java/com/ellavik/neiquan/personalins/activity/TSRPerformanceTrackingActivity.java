/*
 * Shows a week-by-week daily review screen: a popup list of Monday-to-Sunday weeks picks the week,
 * and each pick posts two JSON requests, one for the per-day rows in the main list and one for the
 * totals in the header. getWeek, getDate and the adapter builder seeting share nowTime, userId,
 * userType and listData, so taps in onViewClick index the rows that getWeek loaded most recently.
 * With an empty userId the screen shows the signed-in account's own data and records its time on
 * screen in onDestroy; with a userId it shows that person's data. Broadcasts and a result with
 * request code 1 reload the selected week.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.ellavik.neiquan.personalins.adapter.PerformanceTrackingTSRAdapter;
import com.ellavik.neiquan.personalins.adapter.TSRPerformanceTrackingAdapter;
import com.ellavik.neiquan.personalins.info.BuriedPointInfo;
import com.ellavik.neiquan.personalins.info.DayBean;
import com.ellavik.neiquan.personalins.info.PerformanceTrackingListInfo;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.info.TeamListInfo;
import com.ellavik.neiquan.personalins.util.TimeUtil;
import com.ellavik.neiquan.personalins.util.Util;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.text.DateFormat;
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
 * 每日复盘
 */

public class TSRPerformanceTrackingActivity extends BaseActivity implements View.OnClickListener,PerformanceTrackingTSRAdapter.OnItemViewClickListener, TSRPerformanceTrackingAdapter.OnItemViewClickListener,LvAdapter.OnItemClickListener{
    /**
     * Set when the activity object is built, so it is usable before onCreate runs and in every
     * callback below.
     */
    private Context context = this;
    /**
     * Main list of day rows; its adapter is replaced each time seeting runs with a non-empty
     * listData.
     */
    @BindView(R.id.recyclerView)
    RecyclerView xrecycle;
    @BindView(R.id.tv_proformance)
    TextView tvProFormance;
    @BindView(R.id.tv_jianshu)
    TextView tvJianShu;

    @BindView(R.id.rl_qiehuan)
    RelativeLayout rlQiehuan;//切换周


    @BindView(R.id.tv_time)
    TextView tvTime;


    /**
     * Every week row offered in the popup; the id field is used as a flag, where "true" marks the
     * selected week and onItemClick1 sets all others to "false".
     */
    private List<TeamInfo.TeamTarget> teamTargetList = new ArrayList<>();

    private List<TeamListInfo.ResponseInfoBean> newlist = new ArrayList<>();
    /**
     * Replaced by Util.getWeekDataNum each time a week is picked in onItemClick1.
     */
    private List<DayBean> dayBeanList = new ArrayList<>();
    private List<TeamListInfo.ResponseInfoBean> list = new ArrayList<>();
    /**
     * Rows from the latest getWeek response; onViewClick reads listData.get(position), so
     * positions must match the adapter built from this same list.
     */
    public List<TeamListInfo.Type> listData = new ArrayList<>();
    private PopupWindow popupWindow;
    private View shareView;
    private RecyclerView recyclerView;
    private TextView tvQuen;
    private LvAdapter lvAdapter;
    private PerformanceTrackingTSRAdapter performanceTrackingAdapter;
    private TSRPerformanceTrackingAdapter tsrPerformanceTrackingAdapter;
    /**
     * Kept as a yyyy-MM-dd string so the broadcast receiver and onActivityResult can reload the
     * same week later.
     */
    private String nowTime;//当前选中周的周一
    /**
     * Empty when the screen shows the signed-in account's own data; set when another person is
     * being viewed.
     */
    private String userId;
    private String userType;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView tvComplete;
    @BindView(R.id.ll_top)
    LinearLayout linTop;
    @BindView(R.id.ll_top_1)
    LinearLayout linTopPerson;

    /**
     * Used for the title and as a fallback nick name when opening the daily check screen.
     */
    private String name;

    //注册广播
    public void registerBoradcastReceiver() {
        // Three actions are registered, but onReceive acts only on refush_qcq and refush_followup;
        // any other action passes through with no effect. onDestroy unregisters the same receiver.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("refush_performancetracking");
        myIntentFilter.addAction("refush_qcq");
        myIntentFilter.addAction("refush_followup");
        //注册广播
        registerReceiver(mBroadcastReceiver, myIntentFilter);
    }
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Both handled actions reload only the day rows for nowTime; the header totals from
            // getDate are left as they are.
            if (action.equals("refush_qcq")) {
                getWeek(nowTime);
            } else if(action.equals("refush_followup")){
                getWeek(nowTime);
            }
        }
    };
    /**
     * The context is cast to Activity, so callers must pass an Activity; no userId is given, so
     * the new screen shows the caller's own data.
     */
    public static void startIntent(Context context,String type) {
        Intent intent = new Intent(context, TSRPerformanceTrackingActivity.class);
        intent.putExtra("userType", type);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Used by onViewClick for item "0" to open this screen again for a team member, passing type
     * "3" and the member's nick name as the title prefix.
     */
    public static void startIntent(Context context, String id, String type, String name) {
        Intent intent = new Intent(context, TSRPerformanceTrackingActivity.class);
        intent.putExtra("userId", id);
        intent.putExtra("userType", type);
        intent.putExtra("name", name);
        ((Activity) context).startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_performancetracking_tsr);
        // Views must be bound before initView, which writes to title and the lists.
        ButterKnife.bind(this);
        registerBoradcastReceiver();
        // Start of the on-screen time that onDestroy measures.
        bStartTime=System.currentTimeMillis();
        // Extras are read before initView because the title and every request depend on them.
        userId = getIntent().getStringExtra("userId");
        userType = getIntent().getStringExtra("userType");
        name = getIntent().getStringExtra("name");
        initView();
        // Runs after initView, so the popup is built after the first requests are sent; onClick
        // relies on popupWindow existing by the time a user can tap.
        initShareView();
    }

    @Override
    protected void initView() {
        super.initView();

        // With a name, the title reads as that person's review; without one, the screen is the
        // user's own and the top-right button becomes the customer import entry.
        if(!TextUtils.isEmpty(name)){
            title.setText(name+"每日复盘");
        }else{
            title.setText("每日复盘");
            tvComplete.setText("客户信息导入");
        }

        XRecyclerUtil.initRecyclerViewLinearNor(context,xrecycle,LinearLayoutManager.VERTICAL);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Each of these three lines computes the same Monday of the current week, so the first
        // load and nowTime agree.
        nowTime = format.format(TimeUtil.getThisWeekMonday(new Date(System.currentTimeMillis())));
        // getWeek fills the day rows and getDate fills the header totals; both post asynchronously
        // and update views in their callbacks.
        getWeek(format.format(TimeUtil.getThisWeekMonday(new Date(System.currentTimeMillis()))));
        getDate(format.format(TimeUtil.getThisWeekMonday(new Date(System.currentTimeMillis()))));
    }

    @OnClick({R.id.rl_jiqsuanqi,R.id.title_back,R.id.title_complete, R.id.rl_qiehuan})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_jiqsuanqi:
                CalculatorActivity.startIntent(context);//计算器
                break;
            // The popup's cancel text uses this activity as its click listener, so a tap on it
            // lands here and closes the popup while it is showing.
            case R.id.quxiao:
            case R.id.rl_qiehuan:
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    //滚动到当前选中的周
                    int i = -1;
                    for (int j = 0; j < teamTargetList.size(); j++) {
                        if (!TextUtils.isEmpty(teamTargetList.get(j).id)) {
                            if (teamTargetList.get(j).id.equals("true")) {
                                i = j;
                            }
                        }
                    }
                    // Position 0 is skipped because that row is already at the top;
                    // scrollToPositionWithOffset with offset 0 puts the selected week at the top
                    // edge.
                    if (i != -1 && !(i == 0)) {
                        recyclerView.scrollToPosition(i);
                        ((LinearLayoutManager)recyclerView.getLayoutManager()).scrollToPositionWithOffset(i,0);
                    }
                    popupWindow.showAsDropDown(rlQiehuan);
                    // Dims the whole activity window while the popup is shown; dismiss restores
                    // alpha 1.
                    backgroundAlpha(0.7f);
                }
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete:
                    BulkImportCustomersActivity.startIntent(context);
                break;
        }
    }

    private void initShareView() {
        shareView = LayoutInflater.from(context).inflate(R.layout.me_pop_lv, null);
        recyclerView = shareView.findViewById(R.id.pop_recycleview);
        tvQuen = shareView.findViewById(R.id.quxiao);
        popupWindow = new PopupWindow(shareView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        // Outside touches and focus let a tap outside the popup or the back key close it, which
        // then runs the dismiss listener.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            //在dismiss中恢复透明度
            @Override
            public void onDismiss() {
                // Restoring the alpha here covers every way the popup closes, not only the cancel
                // button.
                dismiss(context, popupWindow);
            }
        });

        shareView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the popup content closes it; returning false leaves the event
                // unconsumed.
                dismiss(context, popupWindow);
                return false;
            }
        });
        XRecyclerUtil.initRecyclerViewLinear(context, recyclerView, LinearLayoutManager.VERTICAL);
        tvQuen.setOnClickListener(this);

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        //获得当前日期
        Calendar calendar = Calendar.getInstance();
        //定位到本年第一天
        calendar.set(Calendar.DAY_OF_YEAR, 1);
        Date date = calendar.getTime();
        String start = "" + format.format(calendar.getTime());

        //----------------------------------------------------------------自2020年起至今年的所有周------------------------------------------
        for (int k = 0; k + 2020 <= calendar.get(Calendar.YEAR); k++) {
            // The starting date for year k+2020 comes from TimeUtil and is formatted so the inner
            // loop can reparse it.
            Date startTime = TimeUtil.getSupportBeginDayofMonth(k + 2020, 1);
            String startDay = format.format(startTime);
            for (int j = 0; j < 52; j++) {
                TeamInfo.TeamTarget teamTarget = new TeamInfo.TeamTarget();
                Calendar cal = Calendar.getInstance();

                //----------------
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    cal.setTime(sdf.parse(startDay));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                int day_of_week = cal.get(Calendar.DAY_OF_WEEK);
                // Shifts back to Monday: Calendar.MONDAY is 2, so a Wednesday (4) gives -2 and
                // Monday gives 0, while Sunday (1) gives -6 because weeks run Monday to Sunday.
                day_of_week = day_of_week == Calendar.SUNDAY ? -6 : Calendar.MONDAY - day_of_week;

                cal.add(Calendar.DAY_OF_MONTH, + day_of_week);
                String date1 = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());

                // date2 is six days after the Monday, the Sunday that ends the week.
                cal.add(Calendar.DAY_OF_MONTH, +6);
                String date2 = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
                //------------------
                //今日所在周
                if (getMondayOfThisWeek().equals(date1)) {
                    teamTarget.id = "true";
                }
                teamTarget.start = date1;//开始日期
                teamTarget.stop = date2;//结束日期
                // Labels are numbered 1 to 52 within each year, so the same label repeats once per
                // year.
                teamTarget.name = "第" + (j + 1) + "周";
                teamTargetList.add(teamTarget);

                //下周
                startDay = getSpecifiedDayAfter(date2);

            }
        }
        lvAdapter = new LvAdapter(context);
        lvAdapter.setDatas(teamTargetList);
        recyclerView.setAdapter(lvAdapter);

        // Same search and scroll as in onClick, run once so the popup opens near the current week
        // the first time.
        int i = -1;
        for (int j = 0; j < teamTargetList.size(); j++) {
            if (!TextUtils.isEmpty(teamTargetList.get(j).id)) {
                if (teamTargetList.get(j).id.equals("true")) {
                    i = j;
                }
            }
        }
        if (i != -1 && !(i == 0)) {
            recyclerView.scrollToPosition(i);
            ((LinearLayoutManager)recyclerView.getLayoutManager()).scrollToPositionWithOffset(i,0);
        }
        // Row taps arrive in onItemClick1.
        lvAdapter.setOnItemClickListener(this);
    }

    /**
     * Safe to call from the dismiss listener as well as directly; the null check covers calls made
     * before initShareView has run.
     */
    public void dismiss(Context context, PopupWindow popupWindow) {
        if (popupWindow != null) {
            popupWindow.dismiss();
            //恢复背景为不透明
            backgroundAlpha(1f);
        }
    }

    /**
     * Changes the alpha of this activity's window, so 0.7 dims the screen behind the popup and 1
     * restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    public static String getMondayOfThisWeek() {
        Calendar c = Calendar.getInstance();
        int day_of_week = 0;
        // DAY_OF_WEEK runs from Sunday 1 to Saturday 7; subtracting 1 and mapping Sunday's 0 to 7
        // gives Monday 1 through Sunday 7.
        day_of_week = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (day_of_week == 0)
            day_of_week = 7;
        // Moving back day_of_week - 1 days lands on Monday, for example Thursday (4) moves back 3
        // days and Sunday (7) moves back 6.
        c.add(Calendar.DATE, -day_of_week + 1);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(c.getTime());
    }

    public static String getSpecifiedDayAfter(String specifiedDay) {
        Calendar c = Calendar.getInstance();
        Date date = null;
        try {
            // If parsing fails, date stays null and c.setTime throws.
            date = new SimpleDateFormat("yy-MM-dd").parse(specifiedDay);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        c.setTime(date);
        int day = c.get(Calendar.DATE);
        // A lenient Calendar rolls an out-of-range day forward, so the last day of a month becomes
        // the first day of the next month.
        c.set(Calendar.DATE, day + 1);

        String dayAfter = new SimpleDateFormat("yyyy-MM-dd")
                .format(c.getTime());
        return dayAfter;
    }


    @Override
    public void onItemClick1(int position) {
        for (int i = 0; i < teamTargetList.size(); i++) {
            // Clears every flag first so only the picked week stays marked "true".
            teamTargetList.get(i).id = "false";
        }
        teamTargetList.get(position).id = "true";
        lvAdapter.notifyDataSetChanged();
        // nowTime must change before the reloads so later broadcast and result refreshes use the
        // picked week.
        nowTime = teamTargetList.get(position).start;
        getWeek(teamTargetList.get(position).start);
        getDate(teamTargetList.get(position).start);
        //获取已有数据
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // A date that cannot be parsed leaves dayBeanList unchanged, because the exception is
            // caught.
            dayBeanList = Util.getWeekDataNum(format, ConverToDate(teamTargetList.get(position).start));
        } catch (Exception e) {
            e.printStackTrace();
        }
        dismiss(context, popupWindow);
    }

    /**
     * Throws ParseException for strings not in yyyy-MM-dd form; callers catch it.
     */
    public static Date ConverToDate(String stringDate) throws Exception {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.parse(stringDate);
    }

    public void getWeek(String time) {
        Map<String, Object> map = new HashMap<>();
        map.put("targetTime", time);
        // Type comes from the stored identity: TL gives "2", TSR gives "1", UM (or a studyTime of
        // UM) gives "3", and anything else or an empty identity gives "1".
        String type="1";
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
            if (MyApplication.spUtil.get("identity").equals("TL")) {
                type = "2";
            } else if(MyApplication.spUtil.get("identity").equals("TSR")){
                type="1";
            } else if(MyApplication.spUtil.get("identity").equals("UM") ||MyApplication.spUtil.get("studyTime").equals("UM")){
                type="3";
            }else{
                type="1";
            }
        }
        // Only a viewed person with type "1" or "3" is sent with their own id and type; a viewed
        // person of any other type falls to the else branch, which sends the signed-in account
        // with the derived type.
        if ((!TextUtils.isEmpty(userId) &&userType.equals("1")) ||(!TextUtils.isEmpty(userId) &&userType.equals("3"))){//查看指定人员
            map.put("userType", userType);
            map.put("userId", userId);
        }else{
            map.put("userType", type);
            map.put("userId", MyApplication.spUtil.get("account"));
        }
        // followStep is sent only by this request; getDate's body has no such key.
        map.put("followStep", "1");
        Gson gson = new Gson();
        String data = gson.toJson(map);
        try {
            // The shared myJsonObject is rebuilt right before each post, so this request carries
            // this body.
            myJsonObject = new JSONObject(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Captures userType for use inside the asynchronous callback.
        final String finalUserType = userType;
        VolleyUtil.postJsonLis(context, "https://api.personal.example:9001/jt/bankAchievement/queryWeekListTsr", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);
                // A viewed person whose type is neither "1" nor "3" gets a response parsed as
                // PerformanceTrackingListInfo with team labels; all other cases are parsed as
                // TeamInfo with per-person labels.
                if (!TextUtils.isEmpty(userId) &&!finalUserType.equals("1") &&!finalUserType.equals("3")){
                    PerformanceTrackingListInfo info = new Gson().fromJson(s.toString(), PerformanceTrackingListInfo.class);
                    listData= info.response;

                    TeamListInfo.Type type=new TeamListInfo.Type();
                    type.kpi6="团队成交业绩";
                    type.kpi5="团队成交件数";
                    type.eachPiece="团队成交件均";
                    // seeting builds a new adapter from listData and these column labels.
                    seeting(type);
                }else {
                    TeamInfo info = new Gson().fromJson(s.toString(), TeamInfo.class);
                    listData= info.response.listData;

                    TeamListInfo.Type type=new TeamListInfo.Type();
                    type.kpi2="触客数量";
                    type.kpi1="有效沟通";
                    type.kpi8="邀约成功";
                    type.kpi9="当日面谈";
                    type.kpi5="成交件数";
                    seeting(type);
                }

            }
        });
    }
    public void getDate(String time) {

        Map<String, Object> map = new HashMap<>();
        map.put("targetTime", time);
        String type="1";
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
            if (MyApplication.spUtil.get("identity").equals("TL")) {
                type = "2";
            } else if(MyApplication.spUtil.get("identity").equals("TSR")){
                type="1";
            } else if(MyApplication.spUtil.get("identity").equals("UM") ||MyApplication.spUtil.get("studyTime").equals("UM")){
                type="3";
            }else{
                type="1";
            }
        }
        //员工查看自己或他人
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
            map.put("userType", userType);
        } else {
            map.put("userType", type);
            map.put("userId", MyApplication.spUtil.get("account"));
        }
        Gson gson = new Gson();
        String data = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.personal.example:9001/jt/bankAchievement/queryBankMonthData", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);
                TeamInfo info = new Gson().fromJson(s.toString(), TeamInfo.class);
                // Totals change only when code is "0" and each value is non-empty; otherwise the
                // previous text stays on screen.
                if(info.code.equals("0")){
                    if(!TextUtils.isEmpty(info.response.totalMoney)){
                        tvProFormance.setText(info.response.totalMoney);
                    }
                    if(!TextUtils.isEmpty(info.response.totalItem)){
                        tvJianShu.setText(info.response.totalItem);
                    }
                }
            }
        });
    }
    private void seeting(TeamListInfo.Type type){
        // An empty or null response list leaves the previous adapter and its rows in place.
        if(listData!=null && listData.size()>0){
            // Type "3" goes to this branch as well as other non-"1" types, so a viewed type "3"
            // person uses TSRPerformanceTrackingAdapter even though getWeek labelled the columns
            // for a single person.
            if((!TextUtils.isEmpty(userId) &&!userType.equals("1"))){
                tsrPerformanceTrackingAdapter=new TSRPerformanceTrackingAdapter(context,type,"no","2");
                xrecycle.setAdapter(tsrPerformanceTrackingAdapter);
                tsrPerformanceTrackingAdapter.setDatas(listData);
                tsrPerformanceTrackingAdapter.setOnItemViewClickListener(TSRPerformanceTrackingActivity.this);
            }else{
                // Viewing someone of type "1" passes "noEdit", while the user's own data passes
                // "2".
                if (!TextUtils.isEmpty(userId) ) {
                    performanceTrackingAdapter=new PerformanceTrackingTSRAdapter(context,type,"noEdit",userType);
                }else{
                    performanceTrackingAdapter=new PerformanceTrackingTSRAdapter(context,type,"2",userType);
                }
                xrecycle.setAdapter(performanceTrackingAdapter);
                performanceTrackingAdapter.setDatas(listData);
                performanceTrackingAdapter.setOnItemViewClickListener(TSRPerformanceTrackingActivity.this);
            }
        }

    }

    /**
     * RecyclerView Item点击监听
     * @param position 列表位置
     * @param item     0:状态分析 1:触客 2:实际成交 3:日复盘统计
     * @param subKind  子类型，如"new"、"info"
     */

    @Override
    public void onViewClick(int position,String item, String subKind) {
        SimpleDateFormat formatCur = new SimpleDateFormat("yyyy-MM-dd");
        if (item.equals("1")) {//1 日期与触客
            // Rows whose replayType is "1" or "2" take this branch; the else-if chain below
            // handles all other rows.
            if ((!TextUtils.isEmpty(listData.get(position).replayType)&&listData.get(position).replayType.equals("2"))||(!TextUtils.isEmpty(listData.get(position).replayType)&&listData.get(position).replayType.equals("1"))){
              // When a person is viewed with a type other than "1", the row's own userId opens
              // with today's date, or, if the row has none, the viewed userId opens with the row's
              // dayName.
              if ( (!TextUtils.isEmpty(userId) &&!userType.equals("1"))) {//TL/UM分析TSR，使用userId与userType,不可编辑
                    if (!TextUtils.isEmpty(listData.get(position).userId)){
                        AcquisitionMangerActivity.startIntent(context, listData.get(position).userId , formatCur.format(new Date(System.currentTimeMillis())), "1");//触客情况
                    }else{
                        AcquisitionMangerActivity.startIntent(context, userId, listData.get(position).dayName, "1");//触客情况
                    }
                }else{
                  if (!TextUtils.isEmpty(userId)) {
                      AcquisitionMangerActivity.startIntent(context, userId, listData.get(position).dayName, "1");//触客情况
                  }else{
                      // On one's own screen, subKind "new" opens the new-contact page for that
                      // day, and any other subKind opens the contact list.
                      if(subKind.equals("new")){
                          NewCustomerActivity.startIntent(context , null , listData.get(position).dayName );//新触客
                      }else{
                          AcquisitionMangerActivity.startIntent(context, null, listData.get(position).dayName, "1");//触客情况
                      }
                  }
                }
            }
            else if (!TextUtils.isEmpty(userId) &&!TextUtils.isEmpty(listData.get(position).dayName)) {
                AcquisitionMangerActivity.startIntent(context, userId, listData.get(position).dayName, "1");//触客情况
            } else if (!TextUtils.isEmpty(userId) ){
                // A viewed person with a row that has no dayName opens the row's userId at today's
                // date.
                AcquisitionMangerActivity.startIntent(context, listData.get(position).userId , formatCur.format(new Date(System.currentTimeMillis())), "1");//触客情况
            }else {
                if(subKind.equals("new")){
                    NewCustomerActivity.startIntent(context , null , listData.get(position).dayName );//新触客
                }else{
                    AcquisitionMangerActivity.startIntent(context, null, listData.get(position).dayName, "1");//触客情况
                }
            }
        } else if (item.equals("2")) {//2 实际成交
            if ((!TextUtils.isEmpty(listData.get(position).kpiType)&& listData.get(position).kpiType.equals("0"))||(!TextUtils.isEmpty(listData.get(position).replayType)&&listData.get(position).replayType.equals("2"))){
                // A viewed person of any type but "1" or "3" opens the row's person, read-only, at
                // today's date with type "3".
                if ( (!TextUtils.isEmpty(userId) &&(!userType.equals("1") && !userType.equals("3")))) {//TL分析TSR
                    TSRActualDealActivity.startIntent(context, formatCur.format(new Date(System.currentTimeMillis())), "noEdit", listData.get(position).userId, "3");//实际成交
                }else{
                   // A viewed type "1" or "3" person opens that row's day read-only; on one's own
                   // screen subKind is passed through unchanged.
                   if( !TextUtils.isEmpty(userId)) {
                       TSRActualDealActivity.startIntent(context, listData.get(position).dayName, "noEdit", userId, userType);//实际成交
                   }else{
                       TSRActualDealActivity.startIntent(context, listData.get(position).dayName, subKind);//实际成交
                   }
                 }
            }else{//员工查看自己或者他人
                // Same routing as the branch above, for rows that match neither kpiType "0" nor
                // replayType "2".
                if ( (!TextUtils.isEmpty(userId) &&(!userType.equals("1") && !userType.equals("3")))) {//TL分析TSR
                    TSRActualDealActivity.startIntent(context, formatCur.format(new Date(System.currentTimeMillis())), "noEdit", listData.get(position).userId, "3");//实际成交
                }else{
                    if (!TextUtils.isEmpty(userId)) {
                        TSRActualDealActivity.startIntent(context, listData.get(position).dayName, "noEdit", userId,userType);//实际成交
                    }else{
                        TSRActualDealActivity.startIntent(context, listData.get(position).dayName, subKind);//实际成交
                    }
                }
            }
        } else if (item.equals("3")) {//3 日复盘统计信息
            // subKind "info" opens the daily check page; any other subKind opens the project
            // statistics page for that row's day.
            if (subKind.equals("info")) {
                if ( (!TextUtils.isEmpty(userId) &&(!userType.equals("1") && !userType.equals("3")))) {//TL分析TSR
                    TSRDailyCheckingActivity.startIntent(context, formatCur.format(new Date(System.currentTimeMillis())),"noEdit",listData.get(position).userId,"3",listData.get(position).nickName);//日检查
                }else{
                    if (!TextUtils.isEmpty(userId)) {
                        // Falls back to the name from the intent when the row has no nick name.
                        if (!TextUtils.isEmpty(listData.get(position).nickName)){
                            TSRDailyCheckingActivity.startIntent(context, listData.get(position).dayName,"noEdit",userId,userType,listData.get(position).nickName);//日检查
                        }else{
                            TSRDailyCheckingActivity.startIntent(context, listData.get(position).dayName,"noEdit",userId,userType,name);//日检查
                        }

                    }else{
                        TSRDailyCheckingActivity.startIntent(context, listData.get(position).dayName,"" );//日检查
                    }
                }
            } else {
                TSRNewCheckingActivity.startIntent(context, listData.get(position).dayName, subKind );//项目统计信息
            }
        }else if (item.equals("0")) {//0状态分析
            // Opens another instance of this screen for the row's person with type "3", so its
            // getWeek sends that person's id and type.
            startIntent(context,listData.get(position).userId,"3",listData.get(position).nickName );//状态分析
        }
    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 triggers a reload of both the day rows and the totals for the
        // currently selected week.
        if(requestCode == requestCode){
            if(requestCode==1){

                getWeek(nowTime);
                getDate(nowTime);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerBoradcastReceiver in onCreate.
        unregisterReceiver(mBroadcastReceiver);
        // Time on screen is recorded only for one's own review, not when another person is being
        // viewed.
        if (TextUtils.isEmpty(userId)) {
            //统计页面展示时间

            long bStopTime = System.currentTimeMillis();
            // Visits of 10000 ms or less are ignored; a 12000 ms visit stores useTime "12000".
            if (bStopTime - bStartTime > 10000) {
                BuriedPointInfo buriedPointInfo;
                // Entries from earlier visits are kept in preferences and this visit is appended,
                // so the stored JSON grows until something else clears it.
                if(!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo"))){
                    buriedPointInfo = new Gson().fromJson(MyApplication.spUtil.get("buriedpointinfo"), BuriedPointInfo.class);
                }else{
                    buriedPointInfo = new BuriedPointInfo();
                    // startTime on a new record is set only when no stored record exists.
                    buriedPointInfo.startTime = bStartTime + "";
                }

                BuriedPointInfo.ResponseInfoBean responseInfoBean = new BuriedPointInfo.ResponseInfoBean();
                responseInfoBean.userId = MyApplication.spUtil.get("account");
                responseInfoBean.startTime = bStartTime + "";
                responseInfoBean.endTime = bStopTime + "";
                responseInfoBean.useTime = bStopTime - bStartTime + "";
                // Code "20" tags these entries as coming from this screen.
                responseInfoBean.clickType = "20";
                buriedPointInfo.modularJson.add(responseInfoBean);
                String json = new Gson().toJson(buriedPointInfo);
                MyApplication.spUtil.put("buriedpointinfo", json);
            }
        }
    }
    /**
     * Set in onCreate; it stays 0 until then.
     */
    private long bStartTime = 0;
}
