/*
 * Shows the signed-in user's customer follow-up home screen: a paged customer list, five
 * follow-step counters that double as toggle filters, a follow-level picker, date filters and a
 * month calendar marked with scheduled customers. Every filter change funnels into postHead for
 * the list and getNumber for the counters; both read the shared filter fields days, floowlevel,
 * the five step flags and tvName. Page state lives in currentpage and list, which the adapter
 * displays and the click handlers index into. initView must run first, because it creates the
 * Handler, inflates the filter popup and registers the broadcast receiver that the other entry
 * points rely on.
 */
package com.ellavik.neiquan.personalins.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.AcquisitionMangerActivity;
import com.ellavik.neiquan.personalins.activity.CustomerDetailsActivity;
import com.ellavik.neiquan.personalins.activity.NewCustomerActivity;
import com.ellavik.neiquan.personalins.activity.SearchAcquistionActivity;
import com.ellavik.neiquan.personalins.activity.SearchTypeActivity;
import com.ellavik.neiquan.personalins.adapter.AcquisitionHomeAdapter;
import com.ellavik.neiquan.personalins.base.BaseFragment;
import com.ellavik.neiquan.personalins.customview.AllDateTimeDialogOnlyYMD;
import com.ellavik.neiquan.personalins.info.AcqusitionHomeListInfo;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.info.TeamListInfo;
import com.ellavik.neiquan.personalins.util.DialogUtil;
import com.ellavik.neiquan.personalins.util.LogUtil;
import com.ellavik.neiquan.personalins.util.PopupWindowUtil;
import com.ellavik.neiquan.personalins.util.RemindDecorator;
import com.ellavik.neiquan.personalins.util.TimeUtil;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The same listener object serves the header tiles, the inflated filter popup, the follow-level
 * popup, the list adapter, the pull-to-refresh list and the date dialog, so onClick and
 * onCheckedChanged tell their senders apart purely by view id.
 */
public class AcquisitionHomeFragment extends BaseFragment implements AcquisitionHomeAdapter.OnItemClickListener, XRecyclerView.LoadingListener, AcquisitionHomeAdapter.IonSlidingViewClickListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener, AllDateTimeDialogOnlyYMD.MyOnDateSetListener {
    @BindView(R.id.recyclerView)
    XRecyclerView xrecyclerview;
    @BindView(R.id.tv_djs)
    TextView tvDjs;
    @BindView(R.id.tv_btm_djs)
    TextView tvBtmDjs;
    @BindView(R.id.rl_djs)
    RelativeLayout rlDjs;
    @BindView(R.id.tv_xqfx)
    TextView tvXqfx;
    @BindView(R.id.tv_btm_xqfx)
    TextView tvBtXqfx;
    @BindView(R.id.rl_xqfx)
    RelativeLayout rlXqfx;
    @BindView(R.id.tv_dcc)
    TextView tvDcc;
    @BindView(R.id.tv_btm_dcc)
    TextView tvBtDcc;
    @BindView(R.id.rl_dcc)
    RelativeLayout rlDcc;
    @BindView(R.id.tv_dzjs)
    TextView tvDzjs;
    @BindView(R.id.tv_btm_dzjs)
    TextView tvBtDzjs;
    @BindView(R.id.rl_dzjs)
    RelativeLayout rlDzjs;
    @BindView(R.id.tv_djb)
    TextView tvDjb;
    @BindView(R.id.tv_btm_djb)
    TextView tvBtmDjb;
    @BindView(R.id.rl_djb)
    RelativeLayout rlDjb;
    @BindView(R.id.iv_addpolicy)
    ImageView ivAddpolicy;
    @BindView(R.id.tv_leiji)
    TextView tvtotleNum;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_cleartime)
    ImageView ivClearTime;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.rl_selecttime_type)
    RelativeLayout rlTimeType;
    @BindView(R.id.iv_cleartime_type)
    ImageView ivClearTimeType;
    @BindView(R.id.iv_time_number)
    TextView tvTimeNumber;
    @BindView(R.id.iv_time_number_type)
    TextView tvTimeType;
    @BindView(R.id.calendarView_month_mode)
    MaterialCalendarView materialCalendarView;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    /**
     * Replaced by settingItem on every first-page load, so a reference taken elsewhere can go
     * stale after a refresh.
     */
    private AcquisitionHomeAdapter acquisitionHomeAdapter;
    /**
     * One-based page index sent as pageNum; onLoadMore increments it before requesting, and every
     * successful list response overwrites it with the server's pageNum.
     */
    private int currentpage = 1;
    private PopupWindow imgPop;
    /**
     * Holds the follow-level popup most recently built by showSelectTimeType; the high, middle and
     * low click cases dismiss whichever instance is stored here.
     */
    private PopupWindow window;
    private TextView tvHight, tvCenter, tvLow;
    private View popView;
    private String sortType = "1";
    /**
     * Backing list shared with the adapter; item clicks and the call button look up rows by
     * adapter position here, so it must always hold the rows currently displayed.
     */
    private List<TeamInfo.UserTarget> list = new ArrayList<>();
    private static String TAG = "AcquisitionHomeFragment";
    //pop控件
    private CheckBox radioCreatTime;
    private CheckBox radioInsTime;
    private CheckBox radioAllTime;
    private CheckBox radioThreeDay;
    private CheckBox radioThisDay;
    private CheckBox radioThisWeek;
    private CheckBox radioThisMonth;
    private LinearLayout radioTime;
    private LinearLayout radioTimeType;
    private boolean isStartTime = false;
    /**
     * Set while either sort-time box in the filter popup is checked; it contributes one to the
     * filter-count badge.
     */
    private boolean timeType = false;//筛选
    /**
     * Set while one of the time-range boxes is checked; it also contributes one to the
     * filter-count badge.
     */
    private boolean thisTime = false;//筛选时间

    private TextView tvReset;
    private TextView tvConfirm;
    /**
     * Raised before filtered queries and lowered by the next successful first-page load; nothing
     * in this class reads it otherwise.
     */
    private boolean isquery = false;

    //弹出的视图
    private RelativeLayout rlDjsPop;
    private TextView tvDjsPop;
    private TextView tvBtmDjsPop;
    private RelativeLayout rlDjbPop;
    private TextView tvDjbPop;
    private TextView tvBtmDjbPop;
    private RelativeLayout rlDccPop;
    private TextView tvDccPop;
    private TextView tvBtDccPop;
    private RelativeLayout rlDzjsPop;
    private TextView tvDzjsPop;
    private TextView tvBtDzjsPop;
    private RelativeLayout rlXqfxPop;
    private TextView tvXqfxPop;
    private TextView tvBtXqfxPop;
    /**
     * The five step flags map to followStep codes "1" through "5" in postHead, in the declaration
     * order isDJS, isXQFX, isDCC, isDZJS, isDJB.
     */
    private boolean isDJS = false;
    private boolean isXQFX = false;
    private boolean isDCC = false;
    private boolean isDZJS = false;
    private boolean isDJB = false;
    /**
     * Sent as visitTime when non-empty, and takes several forms: "999" by default and after reset,
     * "1", "3", "7" or "30" from the range boxes, a yyyy-MM-dd string from the date dialog or the
     * calendar, or "" after the clear icon, which drops visitTime from the request entirely.
     */
    private String days = "999";
    /**
     * Created in initView, so selectList and selectDateList silently drop their request if they
     * are called before the view exists.
     */
    Handler h = null;
    //订单分期开始时间戳
    private String renewalStartTime;
    //结束时间戳
    private String renewalStopTime;
    //保费价格
    private String price;
    //timepicer
    private AllDateTimeDialogOnlyYMD dateTimeDialogOnlyYMD;
    //格式化时间
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd");
    private String followStep;
    //保费价格区间
    private String premiumStartPrice;
    private String premiumStopPrice;
    /**
     * Sent as followLevel on every list and count request; the empty string means no level filter.
     */
    private String floowlevel = "";//跟进等级 （1：高意向  2：中意向  3：低意向）
    /**
     * Millisecond timestamp as a decimal string, stored by selectDateList and parsed when the
     * delayed message 3 runs.
     */
    private String time;
    private boolean isLearningTask = false;
    private List<TeamListInfo.ResponseInfoBean> LearningTast = new ArrayList<>();
    /**
     * Year-month key sent as monthId when fetching calendar markers; it starts at the current
     * month and follows the calendar as the user pages.
     */
    private String timeYm;
    private String timeDay;

    @Override
    protected int getLayoutResource() {
        return R.layout.me_frg_acquisition;
    }

    @Override
    protected void initView() {
        //日期区块
        dateTimeDialogOnlyYMD = new AllDateTimeDialogOnlyYMD(getActivity(), this, true, true, true);
        // The no-argument Handler binds to the looper of the thread that runs initView, so every
        // delayed message is handled there and the UI can be touched directly.
        h = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                Map<String, Object> map = new HashMap<>();
                switch (msg.what) {
                    case 1:
                        // Message 1 comes from the refresh broadcast: it reloads the counters and
                        // the first page using the current header filters.
                        currentpage = 1;
                        getNumber();
                        postHead(false, currentpage);
                        break;
                    case 2:
                        //从首页过来跳转到生日
                        long timemilles = System.currentTimeMillis() + 24 * 60 * 60 * 1000;
                        // The birthday window starts one day from now, at now + 86,400,000 ms, so
                        // today is excluded.
                        map.put("birthdayStart", timemilles);
                        //近30天
                        map.put("birthdayEnd", timemilles + 24L * 60 * 60 * 1000 * 30);
                        // The search map is also stored on the application object, so other
                        // screens can read the last search criteria.
                        map.put("userId", MyApplication.spUtil.get("account"));
                        MyApplication.getIntance().map = map;
                        currentpage = 1;
                        getList(new Gson().toJson(map));
                        break;
                    case 3:
                        //从首页过来跳转到今日预跟进和明日预跟进
                        map.put("preFollowStartTime", time);
                        // The pre-follow window spans exactly one day from time: for time "1000"
                        // the end is 86,401,000. Long.valueOf throws NumberFormatException if time
                        // is null or not a plain integer string.
                        map.put("preFollowEndTime", Long.valueOf(time) + 3600 * 1000 * 24);
                        map.put("userId", MyApplication.spUtil.get("account"));
                        MyApplication.getIntance().map = map;
                        currentpage = 1;
                        getList(new Gson().toJson(map));
                        break;
                    default:
                        break;
                }
            }
        };
        // The popup views must be inflated here, before any click reaches onClick, because every
        // step toggle restyles tvDjsPop and the other popup copies.
        initImgPopView();
        registerBoradcastReceiver();
        XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), xrecyclerview, LinearLayoutManager.VERTICAL);
        xrecyclerview.setLoadingListener(AcquisitionHomeFragment.this);
        //选中颜色
        materialCalendarView.setSelectionColor(getActivity().getResources().getColor(R.color.newred));
        // Today starts out selected, but setting it in code does not go through onDateSelected, so
        // days keeps "999" until the user taps a day.
        materialCalendarView.setSelectedDate(new Date(System.currentTimeMillis()));
        materialCalendarView.setCurrentDate(new Date(System.currentTimeMillis()));
        materialCalendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                // Paging the calendar only refreshes the reminder markers for the new month; the
                // list and the counters stay as they were.
                timeYm = TimeUtil.currentDateStrByDateYM(date.getDate());
                timeDay =TimeUtil.currentDateStrByDate(date.getDate().getTime());
                //配置要显示样式的天
                getCusTomerCanlendar(timeYm);
            }
        });
        materialCalendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                // Only a newly selected day triggers a reload; the event that deselects the
                // previous day is ignored, so one tap sends one request.
                if (selected){
                    SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
                    // A tapped day replaces any range value in days with yyyy-MM-dd, but only the
                    // list is reloaded here; the counters keep their previous visitTime until
                    // getNumber next runs.
                    days = ""+format1.format(date.getDate().getTime());
                    currentpage = 1;
                    postHead(false, currentpage);
                }
            }
        });
        // Initial adapter registers only the item click listener; the call button listener is
        // attached once settingItem rebuilds the adapter after the first load.
        acquisitionHomeAdapter = new AcquisitionHomeAdapter(getActivity());
        xrecyclerview.setAdapter(acquisitionHomeAdapter);
        acquisitionHomeAdapter.setOnItemClickListener(this);
        timeYm = TimeUtil.currentDateStrByDateYM();
        timeDay =TimeUtil.currentDateStrByDateThisDay();
        // Loads the markers for the current month once, at start; after that, onMonthChanged
        // drives the calendar requests.
        getCusTomerCanlendar(timeYm);
    }

    /**
     * isLoading true means append the page to list (load more); false means replace list with the
     * response (first page or filter change). The request carries name, userId, pageSize 10, the
     * step codes, followLevel and, when days is non-empty, visitTime.
     */
    public void postHead(final boolean isLoading, int page) {
        Map map = new HashMap();
        List<String> llist = new ArrayList<>();
        // len is read before any add, so it is always 0 and toArray allocates an array sized to
        // the list. With isDJS and isDCC set, radioList is ["1", "3"], which Gson writes as a JSON
        // array.
        int len = llist.size();
        if (isDJS) {
            llist.add("1");
        }
        if (isXQFX) {
            llist.add("2");
        }
        if (isDCC) {
            llist.add("3");
        }
        if (isDZJS) {
            llist.add("4");
        }
        if (isDJB) {
            llist.add("5");
        }
        String[] radioList = llist.toArray(new String[len]);
        // An empty or whitespace-only name is sent as "" instead of being omitted, so the name key
        // is always present.
        if (!TextUtils.isEmpty(tvName.getText().toString().trim())) {
            map.put("name", tvName.getText().toString().trim());
        } else {
            map.put("name", "");
        }
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("pageNum", "" + page);
        map.put("pageSize", "10");
        map.put("followStep", radioList);
        map.put("followLevel", floowlevel);
        if (!TextUtils.isEmpty(days)) {
            //底部prv选中的时间戳
            map.put("visitTime", days);
        }
        // The map goes through Gson and then into a JSONObject, because the Volley helper takes a
        // JSONObject; myJsonObject is overwritten the same way by getNumber, getList and
        // getCusTomerCanlendar.
        String josn = new Gson().toJson(map);
        LogUtil.i("days==" + days + "josn==" + josn);
        try {
            myJsonObject = new JSONObject(josn);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "https://api.example:9001/jt/customer/queryListNewTwo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String arg0) {
                Log.i("aa", "post请求成功" + arg0);
                TeamInfo userTargetInfo = new Gson().fromJson(arg0.toString(), TeamInfo.class);
                // Code "0" is success; any other code empties the list in place and notifies the
                // adapter, so the user sees no stale rows.
                if (userTargetInfo.code.equals("0")) {
                    // The spinners are stopped before the data is applied, and only if the view is
                    // still bound, since the callback can arrive after the layout is gone.
                    if (xrecyclerview != null) {
                        xrecyclerview.loadMoreComplete();
                        xrecyclerview.refreshComplete();
                    }
                    // Appending mutates the list object from an earlier response and re-hands it
                    // to the existing adapter; the adapter is not rebuilt on this path.
                    if (isLoading) {
                        currentpage = userTargetInfo.response.pageNum;
                        list.addAll(userTargetInfo.response.list);
                        acquisitionHomeAdapter.refresh(list);
                    } else {
                        //如果是刷新回到第一页且list是新书据的话我 已经重新置空了
                        xrecyclerview.setLoadingMoreEnabled(true);
                        currentpage = userTargetInfo.response.pageNum;
                        // The response list object itself becomes the backing list, so later
                        // load-more pages are appended into it.
                        list = userTargetInfo.response.list;
                        if (isquery) {
                            isquery = false;
                        }
                        settingItem(list);
                    }
                    // When the server reports no next page, load-more is shut off until the next
                    // first-page load turns it back on.
                    if (!userTargetInfo.response.hasNextPage)
                        if (xrecyclerview != null) {
                            xrecyclerview.noMoreLoading();
                            xrecyclerview.setLoadingMoreEnabled(false);
                        }
                } else {
                    list.clear();
                    acquisitionHomeAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 获取客户跟进情况和累计客户数量
     */
    public void getNumber() {
        // Counter request: userId plus the same visitTime and followLevel rules as postHead,
        // without the step codes or the name, so the counts do not depend on which tiles are
        // toggled.
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        if (!TextUtils.isEmpty(days)) {
            //底部prv选中的时间戳
            map.put("visitTime", days);
        }
        map.put("followLevel", floowlevel);
        String josn = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(josn);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "https://api.example:9001/jt/customer/followStepCount", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String arg0) {
                Log.i("aa", "post请求成功" + arg0);
                TeamInfo userTargetInfo = new Gson().fromJson(arg0.toString(), TeamInfo.class);
                // The response must be both code "0" and non-null; otherwise every counter and the
                // total fall back to zero.
                if (userTargetInfo.code.equals("0") && userTargetInfo.response != null) {
                    TeamInfo.ResponseInfoBean response = userTargetInfo.response;
                    // Each counter shows the server's string as-is, and a null or empty value
                    // shows "0", so a tile never goes blank.
                    if (!TextUtils.isEmpty(response.introduce)) {
                        tvDjs.setText(response.introduce);
                    } else {
                        tvDjs.setText("0");
                    }
                    if (!TextUtils.isEmpty(response.analysis)) {
                        tvXqfx.setText(response.analysis);
                    } else {
                        tvXqfx.setText("0");
                    }
                    if (!TextUtils.isEmpty(response.facilitate)) {
                        tvDcc.setText(response.facilitate);
                    } else {
                        tvDcc.setText("0");
                    }
                    if (!TextUtils.isEmpty(response.toIntroduce)) {
                        tvDzjs.setText(response.toIntroduce);
                    } else {
                        tvDzjs.setText("0");
                    }
                    if (!TextUtils.isEmpty(response.toAddInsurance)) {
                        tvDjb.setText(response.toAddInsurance);
                    } else {
                        tvDjb.setText("0");
                    }
                    // The total is wrapped in the cumulative-customer label; a missing value still
                    // renders the label with zero.
                    if (!TextUtils.isEmpty(response.totalNum))
                        tvtotleNum.setText("累计客户（" + response.totalNum + "）");
                    else {
                        tvtotleNum.setText("累计客户（0）");
                    }
                } else {
                    tvDjs.setText("0");
                    tvXqfx.setText("0");
                    tvDcc.setText("0");
                    tvDzjs.setText("0");
                    tvDjb.setText("0");
                    tvtotleNum.setText("累计客户（0）");
                }
            }
        });
    }

    /**
     * 根据名字搜索客户
     *
     * @param json
     */
    public void getList(String json) {
        // getList takes a ready-made JSON string (from the broadcast extra or the handler's
        // birthday and pre-follow maps) and skips the header filters. Its results replace list and
        // rebuild the adapter, with no paging bookkeeping.
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "https://api.example:9001/jt/customer/customerSearch", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String arg0) {
                Log.i("aa", "https://api.example:9001/jt/customer/customerSearchpost请求成功" + arg0);
                AcqusitionHomeListInfo acquisitionHomeInfo = new Gson().fromJson(arg0.toString(), AcqusitionHomeListInfo.class);
                // On success the response is assigned straight to list, so the info class's
                // response must be a list of the same row type.
                if (acquisitionHomeInfo.code.equals("0")) {
                    if (xrecyclerview != null) {
                        xrecyclerview.loadMoreComplete();
                        xrecyclerview.refreshComplete();
                    }
                    list = acquisitionHomeInfo.response;
                    settingItem(list);
                } else {
                    //如果搜索不到清空列表 不做请求直接返回
                    if (list != null) {
                        list.clear();
                    }
                    settingItem(list);
                }
            }
        });
    }

    private void settingItem(List<TeamInfo.UserTarget> list) {
        // An empty list only hides the recycler; the old adapter stays attached with its last rows
        // until the next non-empty load.
        if (list.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
        } else {
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.VISIBLE);
                // A new adapter is built on each non-empty load, so both click listeners have to
                // be re-attached every time or taps and the call button would stop working.
                acquisitionHomeAdapter = new AcquisitionHomeAdapter(getActivity());
                xrecyclerview.setAdapter(acquisitionHomeAdapter);
                acquisitionHomeAdapter.refresh(list);
                acquisitionHomeAdapter.setOnItemClickListener(AcquisitionHomeFragment.this);
                acquisitionHomeAdapter.setOnIonSlidingViewClickListener(AcquisitionHomeFragment.this);
            }
        }
    }

    @Override
    public void onItemClick1(int position) {
        // Position indexes list directly, so it must match the order the adapter was given.
        CustomerDetailsActivity.startIntent(getActivity(), list.get(position).id);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page 1 and reloads the counters too, since they share
        // visitTime and followLevel with the list.
        currentpage = 1;
        getNumber();
        postHead(false, currentpage);
    }

    @Override
    public void onLoadMore() {
        // The page is bumped optimistically; on success the server's pageNum replaces it.
        currentpage++;
        postHead(true, currentpage);
    }

    /**
     * Popup views are not in the annotation but reach here through setOnClickListener(this); the
     * popup tiles reuse the header tile ids, so one case serves both copies, and the popup-only
     * ids tv_chongzhi, tv_confirm, tv_share, tv_center and tv_low arrive the same way.
     */
    @Override
    @OnClick({R.id.hot_message, R.id.iv_addpolicy, R.id.rl_djs, R.id.rl_djb, R.id.rl_dzjs, R.id.rl_dcc, R.id.rl_selecttime, R.id.home_linear_search, R.id.rl_xqfx, R.id.iv_cleartime, R.id.iv_cleartime_type, R.id.rl_selecttime_type, R.id.tv_time, R.id.tv_goacquistion})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.hot_message:
                SearchAcquistionActivity.startIntent(getActivity());
                break;
            case R.id.tv_goacquistion:
                // The intent's action string equals TAG, but it starts an activity, so this
                // fragment's receiver does not see it.
                Intent intent = new Intent(getActivity(), AcquisitionMangerActivity.class);
                intent.putExtra("type", "home_date");
                //清空最后一个时间戳
                intent.putExtra("startTime", "");
                intent.setAction("AcquisitionHomeFragment");
                startActivity(intent);
                break;
            case R.id.home_linear_search:
                SearchTypeActivity.startIntent(getActivity());
                break;
            case R.id.iv_addpolicy:
                NewCustomerActivity.startIntent(getActivity(), null);
                break;
            case R.id.rl_selecttime_type://选择跟进等级
                showSelectTimeType();
                break;
            // Clearing the level resets floowlevel to "", so both requests drop the level filter;
            // the page resets to 1 first so postHead reads it.
            case R.id.iv_cleartime_type://清除跟进等级
                currentpage = 1;
                tvTimeType.setText("");
                ivClearTimeType.setVisibility(View.GONE);
                floowlevel = "";
                postHead(false, currentpage);
                getNumber();
                break;
            // Reset only restores the popup state and the badge, without sending a request; the
            // list changes only when tv_confirm or another filter runs postHead. Unchecking the
            // boxes also fires onCheckedChanged for each one that was checked, before the flags
            // below are forced off.
            case R.id.tv_chongzhi:
                radioAllTime.setChecked(false);
                radioThisDay.setChecked(false);
                radioThreeDay.setChecked(false);
                radioThisWeek.setChecked(false);
                radioThisMonth.setChecked(false);
                radioCreatTime.setChecked(false);
                radioInsTime.setChecked(false);
                timeType = false;
                thisTime = false;
                isDJS = false;
                isXQFX = false;
                isDCC = false;
                isDZJS = false;
                isDJB = false;
                initViewCheck();
                // Reset restores days to the "999" default rather than "", so visitTime is still
                // sent after a reset, unlike the clear icon.
                days = "999";
                sortType = "1";
                timeNumberIsVivbersion();
                break;
            // Confirm dismisses the filter popup through the utility, with popLinear passed
            // alongside the popup, then reloads the first page; the counters are not refreshed
            // here.
            case R.id.tv_confirm:
                currentpage = 1;//原始化第一页
                PopupWindowUtil.dismiss(getActivity(), imgPop, popLinear);
                isquery = true;
                postHead(false, currentpage);
                break;
            case R.id.rl_djs:
                // Each step tile is a toggle: the flag flips, both the header tile and its popup
                // copy get the same selected or unselected style, the badge is recounted, and the
                // first page reloads with the new step set. The other four step cases follow the
                // same pattern with their own colours.
                if (isDJS) {
                    isDJS = false;
                    tvDjs.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_layout));
                    tvDjs.setTextColor(getActivity().getResources().getColor(R.color.clockin_text));
                    tvBtmDjs.setTextColor(getActivity().getResources().getColor(R.color.light_black));
                    tvDjsPop.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_layout));
                    tvDjsPop.setTextColor(getActivity().getResources().getColor(R.color.clockin_text));
                    tvBtmDjsPop.setTextColor(getActivity().getResources().getColor(R.color.light_black));
                } else {
                    isDJS = true;
                    tvDjs.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_green));
                    tvDjs.setTextColor(getActivity().getResources().getColor(R.color.white));
                    tvBtmDjs.setTextColor(getActivity().getResources().getColor(R.color.color7ed321));
                    tvDjsPop.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_green));
                    tvDjsPop.setTextColor(getActivity().getResources().getColor(R.color.white));
                    tvBtmDjsPop.setTextColor(getActivity().getResources().getColor(R.color.color7ed321));
                }
                // The badge is recounted before the request, so it reflects the new flag even if
                // the request fails.
                timeNumberIsVivbersion();
                isquery = true;
                currentpage = 1;
                postHead(false, currentpage);
                break;
            case R.id.rl_djb:
                if (isDJB) {
                    isDJB = false;
                    tvDjb.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_layout));
                    tvDjb.setTextColor(getActivity().getResources().getColor(R.color.clockin_text));
                    tvBtmDjb.setTextColor(getActivity().getResources().getColor(R.color.light_black));
                    tvDjbPop.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_layout));
                    tvDjbPop.setTextColor(getActivity().getResources().getColor(R.color.clockin_text));
                    tvBtmDjbPop.setTextColor(getActivity().getResources().getColor(R.color.light_black));
                } else {
                    isDJB = true;
                    tvDjb.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_blue));
                    tvDjb.setTextColor(getActivity().getResources().getColor(R.color.white));
                    tvBtmDjb.setTextColor(getActivity().getResources().getColor(R.color.color5788ff));
                    tvDjbPop.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_blue));
                    tvDjbPop.setTextColor(getActivity().getResources().getColor(R.color.white));
                    tvBtmDjbPop.setTextColor(getActivity().getResources().getColor(R.color.color5788ff));
                }
                timeNumberIsVivbersion();
                isquery = true;
                currentpage = 1;
                postHead(false, currentpage);
                break;
            case R.id.rl_dcc:
                if (isDCC) {
                    isDCC = false;
                    tvDcc.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_layout));
                    tvDcc.setTextColor(getActivity().getResources().getColor(R.color.clockin_text));
                    tvBtDcc.setTextColor(getActivity().getResources().getColor(R.color.light_black));
                    tvDccPop.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_layout));
                    tvDccPop.setTextColor(getActivity().getResources().getColor(R.color.clockin_text));
                    tvBtDccPop.setTextColor(getActivity().getResources().getColor(R.color.light_black));
                } else {
                    isDCC = true;
                    tvDcc.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_dele_yellow_ffa358));
                    tvDcc.setTextColor(getActivity().getResources().getColor(R.color.white));
                    tvBtDcc.setTextColor(getActivity().getResources().getColor(R.color.colorffa358));
                    tvDccPop.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_dele_yellow_ffa358));
                    tvDccPop.setTextColor(getActivity().getResources().getColor(R.color.white));
                    tvBtDccPop.setTextColor(getActivity().getResources().getColor(R.color.colorffa358));
                }
                timeNumberIsVivbersion();
                isquery = true;
                currentpage = 1;
                postHead(false, currentpage);
                break;
            // Both the date row and its label open the same year-month-day dialog, whose result
            // comes back through onDateSet.
            case R.id.rl_selecttime:
            case R.id.tv_time:
                // 弹出时间框
                dateTimeDialogOnlyYMD.hideOrShow();
                break;
            case R.id.rl_dzjs:
                if (isDZJS) {
                    isDZJS = false;
                    tvDzjs.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_layout));
                    tvDzjs.setTextColor(getActivity().getResources().getColor(R.color.clockin_text));
                    tvBtDzjs.setTextColor(getActivity().getResources().getColor(R.color.light_black));
                    tvDzjsPop.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_layout));
                    tvDzjsPop.setTextColor(getActivity().getResources().getColor(R.color.clockin_text));
                    tvBtDzjsPop.setTextColor(getActivity().getResources().getColor(R.color.light_black));
                } else {
                    isDZJS = true;
                    tvDzjs.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_red));
                    tvDzjs.setTextColor(getActivity().getResources().getColor(R.color.white));
                    tvBtDzjs.setTextColor(getActivity().getResources().getColor(R.color.newred));
                    tvDzjsPop.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_red));
                    tvDzjsPop.setTextColor(getActivity().getResources().getColor(R.color.white));
                    tvBtDzjsPop.setTextColor(getActivity().getResources().getColor(R.color.newred));
                }
                timeNumberIsVivbersion();
                isquery = true;
                currentpage = 1;
                postHead(false, currentpage);
                break;
            case R.id.rl_xqfx:
                if (isXQFX) {
                    isXQFX = false;
                    tvXqfx.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_layout));
                    tvXqfx.setTextColor(getActivity().getResources().getColor(R.color.clockin_text));
                    tvBtXqfx.setTextColor(getActivity().getResources().getColor(R.color.light_black));
                    tvXqfxPop.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_layout));
                    tvXqfxPop.setTextColor(getActivity().getResources().getColor(R.color.clockin_text));
                    tvBtXqfxPop.setTextColor(getActivity().getResources().getColor(R.color.light_black));
                } else {
                    isXQFX = true;
                    tvXqfx.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_dele_yellow_qian));
                    tvXqfx.setTextColor(getActivity().getResources().getColor(R.color.white));
                    tvBtXqfx.setTextColor(getActivity().getResources().getColor(R.color.colorffc63c));
                    tvXqfxPop.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_dele_yellow_qian));
                    tvXqfxPop.setTextColor(getActivity().getResources().getColor(R.color.white));
                    tvBtXqfxPop.setTextColor(getActivity().getResources().getColor(R.color.colorffc63c));
                }
                timeNumberIsVivbersion();
                isquery = true;
                currentpage = 1;
                postHead(false, currentpage);
                break;
            // The same text view serves as the filter-count badge and as the chosen date, so
            // clearing it here also blanks any count shown.
            case R.id.iv_cleartime://清除选中的日期
                currentpage = 1;
                tvTimeNumber.setText("");
                ivClearTime.setVisibility(View.GONE);
                // The empty string makes postHead and getNumber omit visitTime entirely, which
                // differs from the "999" default.
                days = "";
                postHead(false, currentpage);
                getNumber();
                break;
            case R.id.tv_share:
                currentpage = 1;
                // The high, middle and low choices show the level, reveal the clear icon, set
                // floowlevel to "1", "2" or "3", reload both the list and the counters, and then
                // close the level popup.
                tvTimeType.setText("高");
                ivClearTimeType.setVisibility(View.VISIBLE);
                floowlevel = "1";
                postHead(false, currentpage);
                getNumber();
                window.dismiss();
                break;
            case R.id.tv_center:
                currentpage = 1;
                tvTimeType.setText("中");
                ivClearTimeType.setVisibility(View.VISIBLE);
                floowlevel = "2";
                postHead(false, currentpage);
                getNumber();
                window.dismiss();
                break;
            case R.id.tv_low:
                currentpage = 1;
                tvTimeType.setText("低");
                ivClearTimeType.setVisibility(View.VISIBLE);
                floowlevel = "3";
                postHead(false, currentpage);
                getNumber();
                window.dismiss();
                break;
        }
    }

    /**
     * Restores only the unselected style of all five step tiles in both the header and the popup;
     * tv_chongzhi clears the flags themselves before calling this.
     */
    private void initViewCheck() {
        tvDzjs.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_layout));
        tvDzjs.setTextColor(getActivity().getResources().getColor(R.color.clockin_text));
        tvBtDzjs.setTextColor(getActivity().getResources().getColor(R.color.light_black));
        tvDzjsPop.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_layout));
        tvDzjsPop.setTextColor(getActivity().getResources().getColor(R.color.clockin_text));
        tvBtDzjsPop.setTextColor(getActivity().getResources().getColor(R.color.light_black));
        tvDcc.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_layout));
        tvDcc.setTextColor(getActivity().getResources().getColor(R.color.clockin_text));
        tvBtDcc.setTextColor(getActivity().getResources().getColor(R.color.light_black));
        tvDccPop.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_layout));
        tvDccPop.setTextColor(getActivity().getResources().getColor(R.color.clockin_text));
        tvBtDccPop.setTextColor(getActivity().getResources().getColor(R.color.light_black));
        tvXqfx.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_layout));
        tvXqfx.setTextColor(getActivity().getResources().getColor(R.color.clockin_text));
        tvBtXqfx.setTextColor(getActivity().getResources().getColor(R.color.light_black));
        tvXqfxPop.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_layout));
        tvXqfxPop.setTextColor(getActivity().getResources().getColor(R.color.clockin_text));
        tvBtXqfxPop.setTextColor(getActivity().getResources().getColor(R.color.light_black));
        tvDjb.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_layout));
        tvDjb.setTextColor(getActivity().getResources().getColor(R.color.clockin_text));
        tvBtmDjb.setTextColor(getActivity().getResources().getColor(R.color.light_black));
        tvDjbPop.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_layout));
        tvDjbPop.setTextColor(getActivity().getResources().getColor(R.color.clockin_text));
        tvBtmDjbPop.setTextColor(getActivity().getResources().getColor(R.color.light_black));
        tvDjs.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_layout));
        tvDjs.setTextColor(getActivity().getResources().getColor(R.color.clockin_text));
        tvBtmDjs.setTextColor(getActivity().getResources().getColor(R.color.light_black));
        tvDjsPop.setBackground(getActivity().getResources().getDrawable(R.drawable.test_radio_layout));
        tvDjsPop.setTextColor(getActivity().getResources().getColor(R.color.clockin_text));
        tvBtmDjsPop.setTextColor(getActivity().getResources().getColor(R.color.light_black));
    }

    /**
     * item点击事件
     *
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(View view, int position) {
        // Uses the same position-to-list lookup as onItemClick1; the adapter fires this one from
        // its sliding-row listener.
        CustomerDetailsActivity.startIntent(getActivity(), list.get(position).id);
    }

    /**
     * 拨打电话
     *
     * @param view
     * @param pos
     */
    @Override
    public void onDeleteBtnCilck(View view, int pos) {
        // The row's delete-button callback is used to dial the customer's phone, opening the
        // dialer instead of placing the call.
        callPhone1(list.get(pos).phone);
    }

    /**
     * pop条件筛选
     */
    private void initImgPopView() {
        // The filter popup is inflated once and kept, so its check states and tile styles persist
        // between openings.
        popView = getLayoutInflater().inflate(R.layout.popup_acquisition, null);
        radioTime = (LinearLayout) popView.findViewById(R.id.radio_time);
        radioTimeType = (LinearLayout) popView.findViewById(R.id.radio_time_type);
        radioCreatTime = (CheckBox) popView.findViewById(R.id.radio_creattime);
        radioInsTime = (CheckBox) popView.findViewById(R.id.radio_instime);
        radioThisMonth = (CheckBox) popView.findViewById(R.id.radio_this_month);
        radioThisDay = (CheckBox) popView.findViewById(R.id.radio_this_day);
        radioThreeDay = (CheckBox) popView.findViewById(R.id.radio_three_day);
        radioThisWeek = (CheckBox) popView.findViewById(R.id.radio_this_week);
        radioAllTime = (CheckBox) popView.findViewById(R.id.radio_alltime);
        tvReset = (TextView) popView.findViewById(R.id.tv_chongzhi);
        tvConfirm = (TextView) popView.findViewById(R.id.tv_confirm);
        tvDjsPop = (TextView) popView.findViewById(R.id.tv_djs);
        tvBtmDjsPop = (TextView) popView.findViewById(R.id.tv_btm_djs);
        rlDjsPop = (RelativeLayout) popView.findViewById(R.id.rl_djs);
        tvDjbPop = (TextView) popView.findViewById(R.id.tv_djb);
        tvBtmDjbPop = (TextView) popView.findViewById(R.id.tv_btm_djb);
        rlDjbPop = (RelativeLayout) popView.findViewById(R.id.rl_djb);
        tvDccPop = (TextView) popView.findViewById(R.id.tv_dcc);
        tvBtDccPop = (TextView) popView.findViewById(R.id.tv_btm_dcc);
        rlDccPop = (RelativeLayout) popView.findViewById(R.id.rl_dcc);
        tvDzjsPop = (TextView) popView.findViewById(R.id.tv_dzjs);
        tvBtDzjsPop = (TextView) popView.findViewById(R.id.tv_btm_dzjs);
        rlDzjsPop = (RelativeLayout) popView.findViewById(R.id.rl_dzjs);
        tvXqfxPop = (TextView) popView.findViewById(R.id.tv_xqfx);
        tvBtXqfxPop = (TextView) popView.findViewById(R.id.tv_btm_xqfx);
        rlXqfxPop = (RelativeLayout) popView.findViewById(R.id.rl_xqfx);
        // The popup tiles send their clicks to onClick, so one toggle updates both the popup copy
        // and the header copy.
        tvReset.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        rlDjsPop.setOnClickListener(this);
        rlDzjsPop.setOnClickListener(this);
        rlDjbPop.setOnClickListener(this);
        rlDccPop.setOnClickListener(this);
        rlXqfxPop.setOnClickListener(this);
        // The range boxes start with the backward-looking labels that go with the creation-time
        // sort.
        radioThreeDay.setText("近三天");
        radioThisWeek.setText("近一周");
        radioThisMonth.setText("近一个月");
        radioCreatTime.setOnCheckedChangeListener(this);
        radioInsTime.setOnCheckedChangeListener(this);
        radioThisMonth.setOnCheckedChangeListener(this);
        radioThisWeek.setOnCheckedChangeListener(this);
        radioThisDay.setOnCheckedChangeListener(this);
        radioThreeDay.setOnCheckedChangeListener(this);
        radioAllTime.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The range boxes act as a single choice: checking one unchecks the rest, which fires this
        // method again with isChecked false for each box that was checked, briefly clearing
        // thisTime. The checked box sets thisTime true only after those calls return, so it ends
        // true.
        switch (buttonView.getId()) {
            // The all-time box puts days back to "999", the same value as reset.
            case R.id.radio_alltime:
                if (isChecked) {
                    radioThisMonth.setChecked(false);
                    radioThreeDay.setChecked(false);
                    radioThisWeek.setChecked(false);
                    radioThisDay.setChecked(false);
                    days = "999";
                    thisTime = true;
                } else {
                    thisTime = false;
                }
                timeNumberIsVivbersion();
                break;
            case R.id.radio_creattime:
                // Checking creation time unchecks the insurance-time box, whose handler runs first
                // and sets sortType "2" with the forward-looking labels; this case then sets
                // sortType "1" and the backward-looking labels, so the box checked last wins.
                if (isChecked) {
                    radioInsTime.setChecked(false);
                    timeType = true;
                } else {
                    timeType = false;
                }
                // sortType and the labels change even when the box is unchecked, so unchecking
                // leaves this box's labels in place.
                sortType = "1";
                radioThreeDay.setText("近三天");
                radioThisWeek.setText("近一周");
                radioThisMonth.setText("近一个月");
                timeNumberIsVivbersion();
                break;
            case R.id.radio_instime:
                if (isChecked) {
                    radioCreatTime.setChecked(false);
                    timeType = true;
                } else {
                    timeType = false;
                }
                // The insurance-time sort switches the range boxes to the forward-looking labels,
                // while the days values they set stay the same.
                sortType = "2";
                radioThreeDay.setText("后三天");
                radioThisWeek.setText("今后一周");
                radioThisMonth.setText("今后一个月");
                timeNumberIsVivbersion();
                break;
            case R.id.radio_this_day:
                if (isChecked) {
                    radioAllTime.setChecked(false);
                    radioThreeDay.setChecked(false);
                    radioThisWeek.setChecked(false);
                    radioThisMonth.setChecked(false);
                    // The range values are plain day counts, "1", "3", "7" and "30", placed in
                    // days and sent as visitTime.
                    days = "1";
                    thisTime = true;
                } else {
                    thisTime = false;
                }
                timeNumberIsVivbersion();
                break;
            case R.id.radio_this_month:
                if (isChecked) {
                    radioAllTime.setChecked(false);
                    radioThreeDay.setChecked(false);
                    radioThisWeek.setChecked(false);
                    radioThisDay.setChecked(false);
                    days = "30";
                    thisTime = true;
                } else {
                    thisTime = false;
                }
                timeNumberIsVivbersion();
                break;
            case R.id.radio_this_week:
                if (isChecked) {
                    radioAllTime.setChecked(false);
                    radioThreeDay.setChecked(false);
                    radioThisMonth.setChecked(false);
                    radioThisDay.setChecked(false);
                    days = "7";
                    thisTime = true;
                } else {
                    thisTime = false;
                }
                timeNumberIsVivbersion();
                break;
            case R.id.radio_three_day:
                if (isChecked) {
                    radioAllTime.setChecked(false);
                    radioThisMonth.setChecked(false);
                    radioThisWeek.setChecked(false);
                    radioThisDay.setChecked(false);
                    days = "3";
                    thisTime = true;
                } else {
                    thisTime = false;
                }
                timeNumberIsVivbersion();
                break;
        }
    }

    /**
     * 更新筛选条数
     */
    private void timeNumberIsVivbersion() {
        // Counts the active filters: timeType, the five step flags and thisTime, for at most 7.
        // With isDJS and one range box checked, the badge shows "2"; at zero it is hidden.
        int count = 0;
        if (timeType) {
            count = count + 1;
        }
        if (isDJB) {
            count = count + 1;
        }
        if (isDZJS) {
            count = count + 1;
        }
        if (isDCC) {
            count = count + 1;
        }
        if (isXQFX) {
            count = count + 1;
        }
        if (isDJS) {
            count = count + 1;
        }
        if (thisTime) {
            count = count + 1;
        }
        // The follow level and a dialog-picked date do not count here; those have their own
        // indicators.
        if (count > 0) {
            tvTimeNumber.setText("" + count);
            tvTimeNumber.setVisibility(View.VISIBLE);
        } else {
            tvTimeNumber.setVisibility(View.GONE);
        }

    }

    /**
     * The receiver is registered on the host activity, so it lives until onDestroyView unregisters
     * it; the filter holds "refush_qcq" and TAG.
     */
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("refush_qcq");
        myIntentFilter.addAction(TAG);
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super keeps broadcasts from reaching a fragment whose views are
        // being torn down.
        getActivity().unregisterReceiver(mBroadcastReceiver);
        super.onDestroyView();
    }

    @Override
    public void onEditBtnCilck(View view, int pos) {

    }

    //注册一个广播,用于更新界面
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // getAction must be non-null here, since equals is called on it before any other
            // check.
            if (action.equals("refush_qcq")) {
                //从首页、跟进时间过来先更新底部状态和累计客户，在获取展示列表数据
                if (intent != null && intent.getStringExtra("json") != null) {
                    getList(intent.getStringExtra("json"));//客户姓名点击筛选
                } else {
                    // Without a json extra, the reload runs through the Handler after one second
                    // instead of immediately, as message 1.
                    h.sendEmptyMessageDelayed(1, 1000);//根据顶部筛选条件查找
                }
            } else if (action.equals(TAG)) {
                // A TAG broadcast that carries a "type" extra is ignored; without one it sets the
                // name filter from the "name" extra and reloads the counters and page 1.
                if (intent != null && intent.getStringExtra("type") != null) {

                } else {
                    currentpage = 1;
                    if (intent != null) {
                        tvName.setText(intent.getStringExtra("name"));
                    }
                    getNumber();
                    postHead(false, currentpage);//根据顶部筛选条件查找
                }
            } else if (action.equals("refush_followup")) {//从跟进时间过来
                // This branch keeps currentpage as it is instead of resetting it to 1.
                getNumber();
                postHead(false, currentpage);//根据顶部筛选条件查找
            }
        }
    };

    /**
     * 查看近期生日的客户
     */
    public void selectList() {
        // The one-second delay runs through message 2, which builds the birthday window when it
        // fires instead of now.
        if (h != null)
            h.sendEmptyMessageDelayed(2, 1000);
    }

    /**
     * 根据今日预跟进和明日预跟进查看
     *
     * @param time
     */
    public void selectDateList(String time) {
        // Stored before the message is posted, because case 3 reads the field when it runs; a
        // second call within the delay overwrites the time used by both messages.
        this.time = time;
        if (h != null)
            h.sendEmptyMessageDelayed(3, 1000);
    }

    /**
     * 拨打电话
     *
     * @param phone
     */
    public void callPhone(String phone) {
        // ACTION_CALL dials immediately and needs the CALL_PHONE permission at runtime; callPhone1
        // uses ACTION_DIAL, which only opens the dialer with the number filled in.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    public void callPhone1(String phone) {
        // The number is put into a tel: URI unchanged; a null phone yields the URI "tel:null".
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void onDateSet(Date date) {
        currentpage = 1;
        // The dialog date replaces any range value with yyyy-MM-dd, and unlike a calendar tap it
        // also reloads the counters.
        days = mFormatter.format(date);
        // The chosen date is written into the badge view and the clear icon shown; a later recount
        // of filters overwrites this text.
        tvTimeNumber.setText(days);
        ivClearTime.setVisibility(View.VISIBLE);
        postHead(false, currentpage);
        getNumber();
    }

    private void showSelectTimeType() {
        // Builds a new popup on each open; the three level options report to onClick by id, and
        // the field window keeps only the latest instance for those cases to dismiss.
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_time_type, null);
        tvHight = (TextView) popView.findViewById(R.id.tv_share);
        tvCenter = (TextView) popView.findViewById(R.id.tv_center);
        tvLow = (TextView) popView.findViewById(R.id.tv_low);
        tvHight.setOnClickListener(this);
        tvCenter.setOnClickListener(this);
        tvLow.setOnClickListener(this);
        // A focusable popup with a transparent background and outside-touch enabled closes when
        // the user taps outside it.
        window = new PopupWindow(popView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        // The dismiss listener undoes the dimming applied after showing, restoring alpha 1.0 and
        // clearing FLAG_DIM_BEHIND, however the popup is closed.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1.0f;
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getActivity().getWindow().setAttributes(lp);
            }
        });
        // The popup drops down directly under the follow-level row, with zero offsets.
        window.showAsDropDown(rlTimeType, -(0), (0));
        // Dims the whole activity window to 0.3 alpha while the popup is open; the dismiss
        // listener above restores it.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        //设置透明度
        lp.alpha = 0.3f;
        //设置阴影
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * 获取客户日程
     */
    public void getCusTomerCanlendar(String monthId) {
        // Requests the reminder days for monthId, a year-month key, for the current user.
        final Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("monthId", monthId);
        String josn = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(josn);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "https://api.example:9001/jt/index/customerCalendar", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String arg0) {
                Log.i("aa", "post请求成功" + arg0);
                DialogUtil.dismissLoading();
                TeamListInfo userTargetInfo = new Gson().fromJson(arg0.toString(), TeamListInfo.class);
                // Old decorators are always removed first, so a failed or empty response leaves
                // the month unmarked instead of showing the previous month's markers.
                if (materialCalendarView != null)
                    materialCalendarView.removeDecorators();
                // Decorates only on code "0" with a non-null response; RemindDecorator receives
                // the response list and decides which days to mark.
                if (userTargetInfo.code.equals("0") && userTargetInfo.response != null) {
                    materialCalendarView.addDecorator(new RemindDecorator(getActivity(), userTargetInfo.response));
                }
            }
        });
    }

}
