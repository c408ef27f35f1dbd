/*
 * Runs a data-board screen that loads the signed-in user's weekly performance rows, follow-up
 * counts, target-ratio donut charts, study statistics and the day's review notes. Which sections
 * show and which requests run depend on the stored identity, TL or otherwise. Each request method
 * builds a map, turns it into the shared myJsonObject field through Gson, and posts it with
 * VolleyUtil. Each success callback parses the reply and swaps adapters or text. A popup week
 * picker, a period radio group and a refresh broadcast re-run the loads. On destroy, edited review
 * notes are posted back. The scroll area can be saved to the gallery once storage permission is
 * granted.
 */
package com.ellavik.neiquan.personalins.activity;

import android.Manifest;
import android.app.ActionBar;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.CounsellorAdapter;
import com.ellavik.neiquan.personalins.adapter.DataBoardCourseListDetailsNewAdapter;
import com.ellavik.neiquan.personalins.adapter.LvAdapter;
import com.ellavik.neiquan.personalins.adapter.PerformanceTrackingTSRAdapter;
import com.ellavik.neiquan.personalins.adapter.PerformanceTrackingUserAdapter;
import com.ellavik.neiquan.personalins.adapter.TLPerformanceTrackingTSRAdapter;
import com.ellavik.neiquan.personalins.adapter.TSRFollowUpRecprdsAdapter;
import com.ellavik.neiquan.personalins.adapter.TSRPerformanceTrackingAdapter;
import com.ellavik.neiquan.personalins.info.PerformanceTrackingListInfo;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.info.TeamListInfo;
import com.ellavik.neiquan.personalins.util.HolePieChartEntity;
import com.ellavik.neiquan.personalins.util.LogUtil;
import com.ellavik.neiquan.personalins.util.TimeUtil;
import com.ellavik.neiquan.personalins.util.ToastUtil;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements several adapter click interfaces so that every list's row taps come back to this
 * activity. The two onViewClick overloads differ only in their parameter types, so each adapter
 * reaches the one that matches its own listener signature.
 */
public class DataBoardActivity extends BaseActivity implements LvAdapter.OnItemClickListener, TSRPerformanceTrackingAdapter.OnItemViewClickListener,
        PerformanceTrackingTSRAdapter.OnItemViewClickListener, TLPerformanceTrackingTSRAdapter.OnItemViewClickListener,
        View.OnClickListener, PerformanceTrackingUserAdapter.OnItemClickListener, CounsellorAdapter.OnItemViewClickListener {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    /**
     * Used as the Context for every adapter, dialog and Volley request. Callbacks that arrive
     * later still write into this activity's views through it.
     */
    private Context context = this;

    /**
     * Passed as the taskType extra and into PerformanceTrackingUserAdapter. onViewClick compares
     * it with "1" and "2", and with this default value neither matches, so those clicks take the
     * remaining branches.
     */
    private String type = "tl";//默认为tl
    private PopupWindow popupWindow;
    private View shareView;
    private TextView tvQuen;
    private RecyclerView recyclerViewTime;
    /**
     * Replaced wholesale by getWeek and by getWeekTsr with type "1". onViewClick indexes it by
     * adapter position, so it must stay the same list that was last handed to an adapter.
     */
    public List<TeamListInfo.Type> listData = new ArrayList<>();
    /**
     * Filled by getWeekTsr with type "2" and read only by onViewClick taps of type "0".
     */
    public List<TeamListInfo.Type> listDataTsr = new ArrayList<>();
    /**
     * Holds the week-picker entries built once in initShareView: 3 years of 52 weeks, 156 in
     * total. An entry whose id is "true" marks the selected week, and onItemClick1 resets every
     * other entry to "false".
     */
    private List<TeamInfo.TeamTarget> teamTargetList = new ArrayList<>();
    private LvAdapter lvAdapter;
    private String days = "";
    private String floowlevel = "";
    private PerformanceTrackingUserAdapter performanceTrackingUserAdapter;//tl的跟进记录适配器
    private TSRFollowUpRecprdsAdapter tsrFollowUpRecprdsAdapter;
    private TLPerformanceTrackingTSRAdapter performanceTrackingAdapter;
    private TSRPerformanceTrackingAdapter tsrPerformanceTrackingAdapter;
    private PerformanceTrackingTSRAdapter tsrThisPerformanceTrackingAdapter;
    /**
     * Review-record id returned by getInfo. When it is non-empty, putInfo posts to the update
     * endpoint with this id; otherwise it posts to the create endpoint.
     */
    private String id;
    /**
     * Follow-up people for today's review, loaded by getPersonList. putInfo sends their ids as
     * followIds.
     */
    private List<TeamListInfo.ResponseInfoBean> personList = new ArrayList<>();//团队复盘跟进人员列表
    private String name;
    /**
     * Start date of the chosen week as yyyy-MM-dd. It begins as this week's Monday and is replaced
     * by onItemClick1.
     */
    private String replayId, nowTime;
    /**
     * Together with userId below, this selects whose data a request asks for. While userId is
     * empty, requests fall back to the stored account, and getWeek and seeting skip every
     * userType.equals call, so a null userType is not dereferenced.
     */
    private String userType;
    private String userId;
    /**
     * TL practice rows from getTlStudy. onViewClick(int, int) indexes it by position.
     */
    private List<TeamListInfo.ResponseInfoBean> list = new ArrayList<>();
    /**
     * Page number of the study list, taken from the last getStudyList reply.
     */
    private int currentpage = 1;


    // xrecyleview 适配器
    private DataBoardCourseListDetailsNewAdapter courseListDetailsAdapter;
    /**
     * Study rows shown in xrecyclerview. getStudyList replaces it on a fresh load and appends to
     * it when loading more.
     */
    private List<TeamInfo.UserTarget> listCourst = new ArrayList<>();
    /**
     * Team-member rows from getTlPersonWeek. onItemClick indexes it by position.
     */
    public List<TeamListInfo.Type> tsrlistData = new ArrayList<>();
    /**
     * Created in initView. The refresh receiver uses it too; that receiver runs on the main thread
     * only after onCreate returns, and by then initView has run and this formatter exists.
     */
    private SimpleDateFormat formatWeek2;

    @BindView(R.id.recycleview_study)
    RecyclerView xrecyclerview;


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.et_goodjob)
    EditText etGoodJob;
    @BindView(R.id.et_badjob)
    EditText etBadJob;
    @BindView(R.id.et_improve)
    EditText etImprove;
    @BindView(R.id.recycleview_person)
    RecyclerView recyclerViewPerson;
    @BindView(R.id.recyclerViewTlPerson)
    RecyclerView recyclerViewTlPerson;
    @BindView(R.id.iv_study_shouqi)
    ImageView ivStudyShouqi;
    @BindView(R.id.recyclerViewTsrPerformance)
    RecyclerView recyclerViewTsrPerformance;
    @BindView(R.id.ll_tsrPerson2)
    LinearLayout llTsrPerson2;
    @BindView(R.id.ll_tsrPerson)
    LinearLayout llTsrPerson;
    @BindView(R.id.tv_dunjiao)
    TextView tvDunjiao;
    @BindView(R.id.tv_qijiao)
    TextView tvQijiao;
    @BindView(R.id.tv_jijin)
    TextView tvJijin;
    @BindView(R.id.mPieChart)
    PieChartView mPieChart;
    @BindView(R.id.mPieChart2)
    PieChartView mPieChart2;
    @BindView(R.id.mPieChart3)
    PieChartView mPieChart3;
    @BindView(R.id.xrecyclerview)
    RecyclerView recyclerViewTlStudy;
    @BindView(R.id.ll_tlStudy)
    LinearLayout llTlStudy;
    @BindView(R.id.ll_tlPerson)
    LinearLayout llTlPerson;
    @BindView(R.id.tv_studyTime)
    TextView tvStudyTime;
    @BindView(R.id.tv_traceNum)
    TextView tvTraceNum;
    @BindView(R.id.tv_lookNum)
    TextView tvLookNum;
    @BindView(R.id.radiogroup)
    RadioGroup radioGroup;
    @BindView(R.id.radio_alll)
    RadioButton radioAll;
    @BindView(R.id.radio_thisday)
    RadioButton radioThisDay;
    @BindView(R.id.radio_thisweek)
    RadioButton radioThisWeek;
    @BindView(R.id.radio_thismonth)
    RadioButton radioThisMonth;
    @BindView(R.id.tv_titleWeek)
    TextView tvTitleTlWeek;
    @BindView(R.id.scroll_layout)
    NestedScrollView scrollView;
    @BindView(R.id.tv_djs_number)
    TextView tvDjs;
    @BindView(R.id.tv_djs_number_yestarday)
    TextView tvDjsYestarday;
    @BindView(R.id.tv_dmt_number)
    TextView tvXqfx;
    @BindView(R.id.tv_dmt_number_yestarday)
    TextView tvDmtYestarday;
    @BindView(R.id.tv_ymt_number)
    TextView tvDcc;
    @BindView(R.id.tv_ymt_number_yestarday)
    TextView tvYmtYestarday;
    @BindView(R.id.tv_ycj_number)
    TextView tvDzjs;
    @BindView(R.id.tv_ycj_number_yestarday)
    TextView tvYcjYestarday;
    @BindView(R.id.iv_data_change)
    ImageView ivDataChange;

    @BindView(R.id.rl_mubiao)
    RelativeLayout rlMubiao;
    @BindView(R.id.iv_mubiao_btm)
    ImageView ivMubiaoBtm;
    @BindView(R.id.ll_goodjob)
    LinearLayout llGoodJob;
    @BindView(R.id.ll_badjob)
    LinearLayout llBadJob;
    @BindView(R.id.ll_improve)
    LinearLayout llImprove;

    /**
     * True means the study section is collapsed. It starts false because the section is first
     * shown expanded.
     */
    private boolean isStudyPut = false;
    /**
     * True means the data section is expanded. The iv_data_shouqi tap flips it together with the
     * lists' visibility.
     */
    private boolean isDataPut = true;
    /**
     * Set by any text change in the three review fields. onDestroy saves only when this flag is
     * set and at least one field is non-empty.
     */
    private boolean isEditDay = false;

    /**
     * Period code sent to the detail screens: "4" for the day, "2" for the week, "3" for the month
     * and "0" for all. The default "4" matches the initially selected day option.
     */
    private String queryType = "4";  //默认为当日
    /**
     * Request code that ties the storage-permission request to its result in
     * onRequestPermissionsResult.
     */
    private final static int MY_PERMISSIONS_REQUEST_WEITER_FILE = 12;//申请权限的回调值

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The view is set and bound before anything else, because the receiver, initView and
        // initShareView all touch bound views. initShareView builds the popup that the
        // iv_data_change and quxiao clicks show and dismiss.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_databoart);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so the refresh action is heard only while
        // this screen exists.
        registerBoradcastReceiver();

        initView();
        initShareView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("数据看板");

        // Every list gets a vertical linear setup before any reply calls setAdapter. onClick later
        // casts recyclerView's layout manager to LinearLayoutManager.
        XRecyclerUtil.initRecyclerViewLinearNorScroll(context, recyclerView, LinearLayoutManager.VERTICAL);
        XRecyclerUtil.initRecyclerViewLinearNorScroll(context, xrecyclerview, LinearLayoutManager.VERTICAL);
        XRecyclerUtil.initRecyclerViewLinearNorScroll(context, recyclerViewPerson, LinearLayoutManager.VERTICAL);
        XRecyclerUtil.initRecyclerViewLinearNorScroll(context, recyclerViewTsrPerformance, LinearLayoutManager.VERTICAL);
        XRecyclerUtil.initRecyclerViewLinearNorScroll(context, recyclerViewTlPerson, LinearLayoutManager.VERTICAL);
        XRecyclerUtil.initRecyclerViewLinearNorScroll(context, recyclerViewTlStudy, LinearLayoutManager.VERTICAL);

        //编辑框获取焦点
        etGoodJob.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean b) {
                Log.e("Edit", "焦点状态：" + b);
                if (b) {
                    llGoodJob.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_10_whith));
                } else {
                    llGoodJob.setBackground(null);
                }
            }
        });
        // The watcher also fires when getInfo calls setText with the server's text, so loading
        // saved notes alone sets isEditDay.
        etGoodJob.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isEditDay = true;
            }
        });
        etBadJob.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean b) {
                Log.e("Edit", "焦点状态：" + b);
                if (b) {
                    llBadJob.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_10_whith));
                } else {
                    llBadJob.setBackground(null);
                }
            }
        });
        etBadJob.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isEditDay = true;
            }
        });
        etImprove.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean b) {
                Log.e("Edit", "焦点状态：" + b);
                if (b) {
                    llImprove.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_10_whith));
                } else {
                    llImprove.setBackground(null);
                }
            }
        });
        etImprove.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isEditDay = true;
            }
        });

        // Changing the period resets paging and reloads the target charts. For TL it also reloads
        // team practice with the matching period code.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_alll:
                        // Choosing "all" only records queryType "0" for later detail screens;
                        // nothing is reloaded.
                        queryType = "0";
                        break;
                    case R.id.radio_thisday:
                        queryType = "4";
                        currentpage = 1;
                        // Day and week both send kpiType "0" and month sends "1", so the charts
                        // for day and week come from the same request.
                        getPerformanceTracking("0");
                        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
                            if (MyApplication.spUtil.get("identity").equals("TL")) {
                                // The period code passed here equals the queryType just set, for
                                // example 4 for the day, so practice rows and detail screens
                                // agree.
                                getTlStudy(4);
                            }
                        }
                        break;
                    case R.id.radio_thisweek:
                        queryType = "2";
                        currentpage = 1;
                        getPerformanceTracking("0");
                        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
                            if (MyApplication.spUtil.get("identity").equals("TL")) {
                                getTlStudy(2);
                            }
                        }
                        break;
                    case R.id.radio_thismonth:
                        queryType = "3";
                        currentpage = 1;
                        getPerformanceTracking("1");
                        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
                            if (MyApplication.spUtil.get("identity").equals("TL")) {
                                getTlStudy(3);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        formatWeek2 = new SimpleDateFormat("yyyy-MM-dd");

        // Monday of the current week. getTlPersonWeek uses it below, and the week picker can
        // replace it later.
        nowTime = formatWeek2.format(TimeUtil.getThisWeekMonday(new Date(System.currentTimeMillis())));
        // Loads today's review notes and the record id that decides whether putInfo creates or
        // updates.
        getInfo(formatWeek2.format(Long.valueOf(System.currentTimeMillis())));
        // First page, not appended. settingItem builds the study adapter that later appended loads
        // refresh.
        getStudyList(false, currentpage);
        // kpiType "0" matches the day option that the radio group starts on.
        getPerformanceTracking("0");
        // An empty or missing stored identity takes the same path as any identity other than TL.
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
            if (MyApplication.spUtil.get("identity").equals("TL")) {
                // For TL, the team sections are shown and the personal target, counters and
                // study-total lines are hidden before the team data loads.
                recyclerViewTsrPerformance.setVisibility(View.VISIBLE);
                llTlPerson.setVisibility(View.VISIBLE);
                llTlStudy.setVisibility(View.VISIBLE);//tl 练习
                tvTitleTlWeek.setVisibility(View.VISIBLE);//本周
                llTsrPerson2.setVisibility(View.GONE);
                llTsrPerson.setVisibility(View.GONE);
                rlMubiao.setVisibility(View.GONE);
                ivMubiaoBtm.setVisibility(View.GONE);
                tvStudyTime.setVisibility(View.GONE);
                tvTraceNum.setVisibility(View.GONE);
                tvLookNum.setVisibility(View.GONE);
                // Two independent requests: type "1" fills recyclerView with the team's week, and
                // type "2" fills recyclerViewTsrPerformance with today's member rows. Their
                // replies may arrive in either order because they target different views.
                getWeekTsr(formatWeek2.format(TimeUtil.getThisWeekMonday(new Date(System.currentTimeMillis()))), "1");
                getWeekTsr(formatWeek2.format(TimeUtil.getThisWeekMonday(new Date(System.currentTimeMillis()))), "2");
                getTlPersonWeek(nowTime);
                // Starts team practice on the day period, code 4, matching the default queryType.
                getTlStudy(4);
            } else {
                // Start and end are both today, so the counters cover a single day. The reply also
                // carries the previous day's figures.
                getNumber(formatWeek2.format(Long.valueOf(System.currentTimeMillis())), formatWeek2.format(Long.valueOf(System.currentTimeMillis())));
                getWeek(formatWeek2.format(TimeUtil.getThisWeekMonday(new Date(System.currentTimeMillis()))));
                // An empty replayId asks for today's follow-up list without naming a review
                // record.
                getPersonList("");
            }
        } else {
            getNumber(formatWeek2.format(Long.valueOf(System.currentTimeMillis())), formatWeek2.format(Long.valueOf(System.currentTimeMillis())));
            getWeek(formatWeek2.format(TimeUtil.getThisWeekMonday(new Date(System.currentTimeMillis()))));
            getPersonList("");
        }
    }

    @Override
    @OnClick({R.id.title_back, R.id.iv_data_change, R.id.iv_data_shouqi, R.id.iv_study_shouqi, R.id.title_iv})
    public void onClick(View view) {
        // Taps reach here both from the ButterKnife bindings above and from tvQuen, which
        // initShareView registers with this listener.
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            // The popup's cancel text falls through to the picker toggle. Because the popup is
            // showing whenever that text can be tapped, the toggle dismisses it.
            case R.id.quxiao:
            case R.id.iv_data_change:
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    // Finds the last week marked "true". With no match the index stays 0 and no
                    // scroll is made.
                    int positon = 0;//指定要移动的项
                    for (int i = 0; i < teamTargetList.size(); i++) {
                        if (!TextUtils.isEmpty(teamTargetList.get(i).id)) {
                            if (teamTargetList.get(i).id.equals("true")) {
                                positon = i;
                            }
                        }
                    }
                    if (positon != -1) {
                        if (positon != 0) {
                            // scrollToPositionWithOffset with offset 0 puts the found index at the
                            // top edge of recyclerView.
                            recyclerView.scrollToPosition(positon);
                            LinearLayoutManager mLayoutManager =
                                    (LinearLayoutManager) recyclerView.getLayoutManager();
                            mLayoutManager.scrollToPositionWithOffset(positon, 0);
                        }
                    }
                    popupWindow.showAsDropDown(ivDataChange);
                    // Dims the window to 0.7 while the picker is open. dismiss restores it to 1.
                    backgroundAlpha(0.7f);
                }
                break;
            case R.id.iv_data_shouqi:
                // Collapsing hides both performance lists and the TL week title together and swaps
                // the arrow icon. Expanding restores them.
                if (isDataPut) {
                    isDataPut = false;
                    recyclerView.setVisibility(View.GONE);
                    recyclerViewTsrPerformance.setVisibility(View.GONE);
                    tvTitleTlWeek.setVisibility(View.GONE);
                    ((ImageView) view).setImageDrawable(getResources().getDrawable(R.mipmap.icon_data_shouqi));
                } else {
                    isDataPut = true;
                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerViewTsrPerformance.setVisibility(View.VISIBLE);
                    // The week title is shown again only for TL, because initView makes it visible
                    // only for TL.
                    if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
                        if (MyApplication.spUtil.get("identity").equals("TL")) {
                            tvTitleTlWeek.setVisibility(View.VISIBLE);
                        }
                    }
                    ((ImageView) view).setImageDrawable(getResources().getDrawable(R.mipmap.icon_data_zhankai));
                }
                break;
            case R.id.iv_study_shouqi:
                // TL and other identities use different study headers, llTlStudy or the three
                // total lines, so each branch toggles only the views that identity shows. Both
                // list views are toggled regardless.
                if (isStudyPut) {
                    isStudyPut = false;
                    if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
                        if (MyApplication.spUtil.get("identity").equals("TL")) {
                            llTlStudy.setVisibility(View.VISIBLE);
                        } else {
                            tvStudyTime.setVisibility(View.VISIBLE);
                            tvTraceNum.setVisibility(View.VISIBLE);
                            tvLookNum.setVisibility(View.VISIBLE);
                        }
                    } else {
                        tvStudyTime.setVisibility(View.VISIBLE);
                        tvTraceNum.setVisibility(View.VISIBLE);
                        tvLookNum.setVisibility(View.VISIBLE);
                    }
                    xrecyclerview.setVisibility(View.VISIBLE);
                    recyclerViewTlStudy.setVisibility(View.VISIBLE);
                    ivStudyShouqi.setImageDrawable(getResources().getDrawable(R.mipmap.icon_data_shouqi));
                } else {
                    isStudyPut = true;
                    if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
                        if (MyApplication.spUtil.get("identity").equals("TL")) {
                            llTlStudy.setVisibility(View.GONE);
                        } else {
                            tvStudyTime.setVisibility(View.GONE);
                            tvTraceNum.setVisibility(View.GONE);
                            tvLookNum.setVisibility(View.GONE);
                        }
                    } else {
                        tvStudyTime.setVisibility(View.GONE);
                        tvTraceNum.setVisibility(View.GONE);
                        tvLookNum.setVisibility(View.GONE);
                    }
                    xrecyclerview.setVisibility(View.GONE);
                    recyclerViewTlStudy.setVisibility(View.GONE);
                    ivStudyShouqi.setImageDrawable(getResources().getDrawable(R.mipmap.icon_data_zhankai));
                }
                break;
            case R.id.title_iv:
                // Saving to the gallery needs write storage. Without it the user gets a dialog
                // first, and the capture resumes in onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    showDialogTipUserRequestWeiterPermission();
                } else {
                    screenshot();

                }
                break;
        }
    }

    public static void startIntent(Context context) {
        // The context is cast to Activity to start the screen, so callers must pass an Activity,
        // or the cast throws ClassCastException.
        Intent intent = new Intent(context, DataBoardActivity.class);
        ((Activity) context).startActivity(intent);
    }

    /**
     * 查询指定周的业绩列表
     *
     * @param targetTime
     */
    public void getWeek(String targetTime) {
        // Posts the chosen week's performance query for targetTime, a Monday as yyyy-MM-dd, and
        // fills recyclerView through seeting.
        String json;

        Map<String, Object> mapData = new HashMap<String, Object>();
        mapData.put("targetTime", targetTime);
        // Maps the stored identity to userType: TL gives "2", TSR gives "1", and UM gives "3". The
        // stored "studyTime" value is compared with "UM" only when identity is neither TL nor TSR,
        // and anything unmatched stays "1".
        String userType1 = "1";
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
            if (MyApplication.spUtil.get("identity").equals("TL")) {
                userType1 = "2";
            } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                userType1 = "1";
            } else if (MyApplication.spUtil.get("identity").equals("UM") || MyApplication.spUtil.get("studyTime").equals("UM")) {
                userType1 = "3";
            }
        }
        // Another user's id and type are sent only when userId is set and userType is "1" or "3".
        // Otherwise the signed-in account and its mapped type are used.
        if ((!TextUtils.isEmpty(userId) && this.userType.equals("1")) || (!TextUtils.isEmpty(userId) && this.userType.equals("3"))) {
            mapData.put("userType", this.userType);
            mapData.put("userId", userId);
        } else {
            mapData.put("userType", userType1);
            mapData.put("userId", MyApplication.spUtil.get("account"));
        }
        mapData.put("followStep", "1");
        json = new Gson().toJson(mapData);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        String type = this.userType;
        VolleyUtil.postJsonLis(context, "https://api.databoard.example:9001/jt/bankAchievement/queryWeekListTsr", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                // TL replies are parsed as PerformanceTrackingListInfo, with the rows directly
                // under response. Other replies are parsed as TeamInfo, with the rows under
                // response.listData. Each Type gets different caption fields so the adapter labels
                // the matching columns.
                if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
                    if (MyApplication.spUtil.get("identity").equals("TL")) {
                        PerformanceTrackingListInfo performanceTrackingListInfo = new Gson().fromJson(result.toString(), PerformanceTrackingListInfo.class);
                        listData = performanceTrackingListInfo.response;
                        TeamListInfo.Type type = new TeamListInfo.Type();
                        type.kpi6 = "团队成交业绩";
                        type.kpi5 = "团队成交件数";
                        type.eachPiece = "团队成交件均";
                        seeting(type);
                    } else {
                        TeamInfo teamInfo = new Gson().fromJson(result.toString(), TeamInfo.class);
                        listData = teamInfo.response.listData;
                        TeamListInfo.Type type = new TeamListInfo.Type();
                        type.kpi2 = "触客数量";
                        type.kpi1 = "有效沟通";
                        type.kpi8 = "邀约成功";
                        type.kpi9 = "当日面谈";
                        type.kpi5 = "成交件数";
                        seeting(type);
                    }
                } else {
                    TeamInfo teamInfo = new Gson().fromJson(result.toString(), TeamInfo.class);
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
        });
    }

    /**
     * Does nothing on a null or empty list, so recyclerView keeps its previous adapter. When
     * userId is empty, the userType check is skipped by short-circuit, and
     * PerformanceTrackingTSRAdapter is built with mode "2". A set userId gives "noEdit", or the
     * TSR adapter if userType is not "1".
     */
    private void seeting(TeamListInfo.Type type) {
        if (listData != null) {
            if (listData.size() > 0) {
                if (!TextUtils.isEmpty(userId) && !userType.equals("1")) {
                    tsrPerformanceTrackingAdapter = new TSRPerformanceTrackingAdapter(context, type, "no", "2");
                    recyclerView.setAdapter(tsrPerformanceTrackingAdapter);
                    tsrPerformanceTrackingAdapter.setDatas(listData);
                    tsrPerformanceTrackingAdapter.setOnItemViewClickListener(this);
                } else {
                    if (!TextUtils.isEmpty(userId)) {
                        tsrThisPerformanceTrackingAdapter = new PerformanceTrackingTSRAdapter(context, type, "noEdit", userType);
                    } else {
                        tsrThisPerformanceTrackingAdapter = new PerformanceTrackingTSRAdapter(context, type, "2", userType);
                    }
                    recyclerView.setAdapter(tsrThisPerformanceTrackingAdapter);
                    tsrThisPerformanceTrackingAdapter.setDatas(listData);
                    tsrThisPerformanceTrackingAdapter.setOnItemViewClickListener(this);
                }
            }
        }
    }


    public void getInfo(String replayTime) {
        // Loads the review record for replayTime, a yyyy-MM-dd date, for the signed-in account. It
        // uses the same identity-to-userType mapping as getWeek.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        String userType1 = "1";
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
            if (MyApplication.spUtil.get("identity").equals("TL")) {
                userType1 = "2";
            } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                userType1 = "1";
            } else if (MyApplication.spUtil.get("identity").equals("UM") || MyApplication.spUtil.get("studyTime").equals("UM")) {
                userType1 = "3";
            }
        }
        map.put("userType", userType1);
        map.put("replayTime", replayTime);
        String json;
        if (userType1.equals("1")) {

        } else if (userType1.equals("2")) {

        }
        json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "https://api.databoard.example:9001/jt/bankReplay/queryBankReplay", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                TeamInfo teamInfo = new Gson().fromJson(result.toString(), TeamInfo.class);
                // Only a "0" code updates anything. Each field is filled only when the server
                // value is non-empty, so typed text is not cleared by blanks.
                if (teamInfo.code.equals("0")) {
                    // Kept for putInfo, which uses it to update this record rather than create a
                    // new one.
                    id = teamInfo.response.id;
                    if (!TextUtils.isEmpty(teamInfo.response.goodJob)) {
                        etGoodJob.setText(teamInfo.response.goodJob);
                    }
                    if (!TextUtils.isEmpty(teamInfo.response.badJob)) {
                        etBadJob.setText(teamInfo.response.badJob);
                    }
                    if (!TextUtils.isEmpty(teamInfo.response.improve)) {
                        etImprove.setText(teamInfo.response.improve);
                    }
                }
            }
        });
    }

    /**
     * @param position item下标
     * @param type     点击的类型
     * @param mode
     */
    @Override
    public void onViewClick(int position, String type, String mode) {
        // Routes a row tap by type: "1" for targets, "2" for deals, "3" for daily checks and "0"
        // for a member. Types "1" to "3" index listData; type "0" indexes listDataTsr.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        if (type.equals("1")) {
            // Java binds && before ||, so this reads as (replayType non-empty and equal to "2") or
            // replayType equal to "1". For example, replayType "1" passes without the emptiness
            // test.
            if (!TextUtils.isEmpty(listData.get(position).replayType) && listData.get(position).replayType.equals("2") || "1".equals(listData.get(position).replayType)) {
                if (this.type.equals("2")) {
                    AcquisitionMangerActivity.startIntent(context, listData.get(position).userId, format.format(new Date(System.currentTimeMillis())), "1");
                } else if (this.type.equals("1")) {
                    TSRTheNewTargetActivity.startIntent(context, listData.get(position).dayName, "noEdit", userId, userType, MyApplication.spUtil.get("number"));
                } else {
                    if (!TextUtils.isEmpty(userId)) {
                        AcquisitionMangerActivity.startIntent(context, userId);
                    } else {
                        TSRTheNewTargetActivity.startIntent(context, listData.get(position).dayName, "info", MyApplication.spUtil.get("number"));
                    }
                }
            } else {
                if (this.type.equals("2")) {
                    AcquisitionMangerActivity.startIntent(context, listData.get(position).userId, format.format(new Date(System.currentTimeMillis())), "1");
                } else {
                    if (!TextUtils.isEmpty(userId)) {
                        TSRTheNewTargetActivity.startIntent(context, listData.get(position).dayName, "noEdit", userId, userType, MyApplication.spUtil.get("number"));
                    } else {
                        TSRTheNewTargetActivity.startIntent(context, listData.get(position).dayName, mode, MyApplication.spUtil.get("number"));
                    }
                }
            }
        } else if (type.equals("2")) {
            // Grouped as (kpiType non-empty and "0") or (replayType non-empty and "2"). Either
            // condition selects the first branch.
            if (!TextUtils.isEmpty(listData.get(position).kpiType) && listData.get(position).kpiType.equals("0")
                    || !TextUtils.isEmpty(listData.get(position).replayType) && listData.get(position).replayType.equals("2")) {
                if (this.type.equals("2")) {
                    TSRActualDealActivity.startIntent(context, format.format(new Date(System.currentTimeMillis())), "noEdit", listData.get(position).userId, "1");
                } else {
                    if (!TextUtils.isEmpty(userId)) {
                        TSRActualDealActivity.startIntent(context, listData.get(position).dayName, "noEdit", userId, userType);
                    } else {
                        TSRActualDealActivity.startIntent(context, listData.get(position).dayName, mode);
                    }
                }
            } else {
                if (this.type.equals("2")) {
                    TSRActualDealActivity.startIntent(context, format.format(new Date(System.currentTimeMillis())), "noEdit", listData.get(position).userId, "1");
                } else {
                    if (!TextUtils.isEmpty(userId)) {
                        TSRActualDealActivity.startIntent(context, listData.get(position).dayName, "noEdit", userId, userType);
                    } else {
                        TSRActualDealActivity.startIntent(context, listData.get(position).dayName, mode);
                    }
                }
            }
        } else if (type.equals("3")) {
            // The row's nickname wins. If it is empty, the stored nickname is used. If both are
            // empty, name falls back to the row's value again, which is empty or null.
            if (!TextUtils.isEmpty(listData.get(position).nickName)) {
                name = listData.get(position).nickName;
            } else {
                if (!TextUtils.isEmpty(MyApplication.spUtil.get("nickname"))) {
                    name = MyApplication.spUtil.get("nickname");
                } else {
                    name = listData.get(position).nickName;
                }
            }
            // mode "info" opens the read-only daily check, passing today's date or the row's day
            // depending on this.type and userId. Any other mode opens the check-in screen for that
            // row's day with the mode as given.
            if (mode.equals("info")) {
                if (this.type.equals("2")) {
                    TSRDailyCheckingActivity.startIntent(context, format.format(new Date(System.currentTimeMillis())), "noEdit", listData.get(position).userId, "1", name, MyApplication.spUtil.get("number"));
                } else {
                    if (!TextUtils.isEmpty(userId)) {
                        if (this.type.equals("1")) {
                            TSRDailyCheckingActivity.startIntent(context, listData.get(position).dayName, "noEdit", userId, userType, name, MyApplication.spUtil.get("number"));
                        } else {
                            TSRDailyCheckingActivity.startIntent(context, format.format(new Date(System.currentTimeMillis())), "noEdit", userId, userType, name, MyApplication.spUtil.get("number"));
                        }
                    } else {
                        TSRDailyCheckingActivity.startIntent(context, listData.get(position).dayName, "", MyApplication.spUtil.get("number"));
                    }
                }
            } else {
                TSRNewCheckingActivity.startIntent(context, listData.get(position).dayName, mode, MyApplication.spUtil.get("number"));
            }
        } else if (type.equals("0")) {
            // Opens the tracking screen for the tapped member in listDataTsr, passing "1" and the
            // member's nickname.
            TSRPerformanceTrackingActivity.startIntent(context, listDataTsr.get(position).userId, "1", listDataTsr.get(position).nickName);
        }
    }

    private void initShareView() {
        // Builds the week-picker popup once. Its list, its cancel text and its week entries are
        // all wired here and reused on every open.
        shareView = LayoutInflater.from(context).inflate(R.layout.me_pop_lv, null);
        recyclerViewTime = shareView.findViewById(R.id.pop_recycleview);
        tvQuen = shareView.findViewById(R.id.quxiao);
        // Focusable and outside-touchable, so a tap outside or the back key closes it. The dismiss
        // listener then runs dismiss, which puts the window alpha back to 1.
        popupWindow = new PopupWindow(shareView,
                ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dismiss(context, popupWindow);
            }
        });
        // Any touch on the popup's root closes it. Returning false leaves the event unconsumed, so
        // child views still see it.
        shareView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss(context, popupWindow);
                return false;
            }
        });
        XRecyclerUtil.initRecyclerViewLinear(context, recyclerViewTime, LinearLayoutManager.VERTICAL);
        tvQuen.setOnClickListener(this);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        Calendar cal = Calendar.getInstance();
        // Moves the calendar to day 1 of the current year. Only its YEAR field is read below.
        cal.set(Calendar.DAY_OF_YEAR, 1);
        Date date = cal.getTime();
        String firstDay = "";
        firstDay = firstDay + sdf.format(cal.getTime());
        // 生成 去年起三年内每年 52 周的周一到周日区间
        for (int i = 0; i < 3; i++) {
            String strDate = sdf.format(TimeUtil.getSupportBeginDayofMonth(cal.get(Calendar.YEAR) - 1 + i, 1));
            for (int j = 0; j < 52; j++) {
                Calendar c = Calendar.getInstance();
                TeamInfo.TeamTarget weekName = new TeamInfo.TeamTarget();
                try {
                    c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(strDate));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Moves to the Monday of the date's week, treating Sunday as the last day.
                // Wednesday (DAY_OF_WEEK 4) adds 2 - 4 = -2 days; Sunday (1) adds -6 days, landing
                // on the Monday before.
                c.add(Calendar.DAY_OF_WEEK, c.get(Calendar.DAY_OF_WEEK) == 1 ? -6 : 2 - c.get(Calendar.DAY_OF_WEEK));

                String strDate1 = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
                // Adds six days, so stop is that week's Sunday.
                c.add(Calendar.DAY_OF_WEEK, 6);
                String strDateEnd = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
                // The entry whose Monday equals the current week's Monday is marked "true". The
                // picker and onClick both scroll to it.
                if (getMondayOfThisWeek().equals(strDate1)) {
                    weekName.id = "true";
                }
                weekName.start = strDate1;
                weekName.stop = strDateEnd;
                weekName.name = "第" + (j + 1) + "周";
                teamTargetList.add(weekName);
                // The day after this Sunday becomes the next week's start date, so the ranges
                // chain without gaps.
                strDate = getSpecifiedDayAfter(strDateEnd);
            }
        }
        lvAdapter = new LvAdapter(context);
        lvAdapter.setDatas(teamTargetList);
        recyclerViewTime.setAdapter(lvAdapter);

        // The last entry marked "true" becomes the scroll target. The index stays 0 when no
        // generated week matches the current one.
        int positon = 0;//指定要移动的项
        for (int i = 0; i < teamTargetList.size(); i++) {
            if (!TextUtils.isEmpty(teamTargetList.get(i).id)) {
                if (teamTargetList.get(i).id.equals("true")) {
                    positon = i;
                }
            }
        }
        if (positon != -1) {
            if (positon != 0) {
                recyclerViewTime.scrollToPosition(positon);
                LinearLayoutManager mLayoutManager =
                        (LinearLayoutManager) recyclerViewTime.getLayoutManager();
                mLayoutManager.scrollToPositionWithOffset(positon, 0);
            }
        }
        // Picks are reported to onItemClick1.
        lvAdapter.setOnItemClickListener(this);
    }

    public void dismiss(Context context, PopupWindow poppWindow1) {
        // The null check allows calls before the popup exists. Alpha is reset only when a popup
        // was passed.
        if (poppWindow1 != null) {
            poppWindow1.dismiss();
            backgroundAlpha(1f);
        }
    }


    public void backgroundAlpha(float bgAlpha) {
        // Sets the alpha of the whole activity window: 0.7 dims it behind the picker, and 1
        // restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    public static String getMondayOfThisWeek() {
        // Monday of the current week as yyyy-MM-dd. DAY_OF_WEEK - 1 gives Monday = 1 … Saturday =
        // 6 and Sunday = 0, which becomes 7. Adding 1 - day then reaches Monday: Wednesday gives 3
        // and adds -2, Sunday gives 7 and adds -6.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        int day_of_week = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (day_of_week == 0)
            day_of_week = 7;
        c.add(Calendar.DATE, -day_of_week + 1);
        return sdf.format(c.getTime());
    }

    public static String getSpecifiedDayAfter(String specifiedDay) {
        // Returns the day after a yyyy-MM-dd date. Setting DATE to day + 1 relies on the lenient
        // Calendar, so day 31 of a 31-day month becomes day 1 of the next month. If parsing fails,
        // date stays null and is passed on to setTime.
        Calendar c = Calendar.getInstance();
        Date date = null;
        try {
            date = new SimpleDateFormat("yy-MM-dd").parse(specifiedDay);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        c.setTime(date);
        int day = c.get(Calendar.DATE);
        c.set(Calendar.DATE, day + 1);

        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    @Override
    public void onItemClick1(int position) {
        for (int i = 0; i < teamTargetList.size(); i++) {
            teamTargetList.get(i).id = "false";
        }
        teamTargetList.get(position).id = "true";
        lvAdapter.notifyDataSetChanged();
        nowTime = teamTargetList.get(position).start;
        getWeek(teamTargetList.get(position).start);
        dismiss(context, popupWindow);
    }

    public static Date ConverToDate(String dateString) throws Exception {
        // Parses a yyyy-MM-dd string and throws ParseException when the text does not match.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.parse(dateString);
    }

    /**
     * 跟进次数 需求 面谈分析等
     *
     * @param startTime
     * @param endTime
     */
    public void getNumber(String startTime, String endTime) {
        // Loads the four follow-up counters and their previous-day values for [startTime,
        // endTime]. It queries userId when set, or the signed-in account otherwise.
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        } else {
            map.put("userId", MyApplication.spUtil.get("account"));
        }
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "https://api.databoard.example:9001/jt/jxAchievement/queryFollowCount", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                TeamInfo teamInfo = new Gson().fromJson(result.toString(), TeamInfo.class);
                // Each counter shows the server value, or "0" when it is empty. Each previous-day
                // label shows "昨日:" followed by the value, or by 0.
                if (teamInfo.code.equals("0") && teamInfo.response != null) {
                    TeamInfo.ResponseInfoBean responseInfoBean = teamInfo.response;
                    if (!TextUtils.isEmpty(responseInfoBean.introduce)) {
                        tvDjs.setText(responseInfoBean.introduce);
                    } else {
                        tvDjs.setText("0");
                    }
                    if (!TextUtils.isEmpty(responseInfoBean.introduceYesToday)) {//昨日
                        tvDjsYestarday.setText("昨日:" + responseInfoBean.introduceYesToday);
                    } else {
                        tvDjsYestarday.setText("昨日:0");
                    }
                    if (!TextUtils.isEmpty(responseInfoBean.analysis)) {//需求分析
                        tvXqfx.setText(responseInfoBean.analysis);
                    } else {
                        tvXqfx.setText("0");
                    }
                    if (!TextUtils.isEmpty(responseInfoBean.analysisYesToday)) {//昨日
                        tvDmtYestarday.setText("昨日:" + responseInfoBean.analysisYesToday);
                    } else {
                        tvDmtYestarday.setText("昨日:0");
                    }

                    if (!TextUtils.isEmpty(responseInfoBean.facilitate)) {//促成
                        tvDcc.setText(responseInfoBean.facilitate);
                    } else {
                        tvDcc.setText("0");
                    }
                    if (!TextUtils.isEmpty(responseInfoBean.facilitateYesToday)) {//昨日
                        tvYmtYestarday.setText("昨日:" + responseInfoBean.facilitateYesToday);
                    } else {
                        tvYmtYestarday.setText("昨日:0");
                    }

                    if (!TextUtils.isEmpty(responseInfoBean.toIntroduce)) {
                        tvDzjs.setText(responseInfoBean.toIntroduce);
                    } else {
                        tvDzjs.setText("0");
                    }
                    if (!TextUtils.isEmpty(responseInfoBean.toIntroduceYesToday)) {//昨日
                        tvYcjYestarday.setText("昨日:" + responseInfoBean.toIntroduceYesToday);
                    } else {
                        tvYcjYestarday.setText("昨日:0");
                    }
                } else {
                    // On a non-"0" code or an empty response, only the four main counters are
                    // reset to "0". The previous-day labels keep their earlier text.
                    tvDjs.setText("0");
                    tvXqfx.setText("0");
                    tvDcc.setText("0");
                    tvDzjs.setText("0");
                }

            }
        });
    }

    public void getPerformanceTracking(String kpiType) {
        // Loads the three target amounts and their completion ratios for the given kpiType, "0" or
        // "1". Each ratio that is present redraws one donut chart.
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        } else {
            map.put("userId", MyApplication.spUtil.get("account"));
        }
        map.put("type", kpiType);
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "https://api.databoard.example:9001/jt/BankPremiumTotal/queryTargetRatio", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                TeamInfo teamInfo = new Gson().fromJson(result.toString(), TeamInfo.class);
                if (teamInfo.code.equals("0")) {
                    if (teamInfo.response != null) {
                        TeamInfo.ResponseInfoBean responseInfoBean = teamInfo.response;
                        // A target label is rewritten only when the value is non-empty. Otherwise
                        // it keeps its previous text.
                        if (!TextUtils.isEmpty(responseInfoBean.insurancePeriodToPayTarget)) {
                            tvQijiao.setText("目标：" + responseInfoBean.insurancePeriodToPayTarget + "万");
                        }
                        if (!TextUtils.isEmpty(responseInfoBean.insuranceAllToPayTarget)) {
                            tvDunjiao.setText("目标：" + responseInfoBean.insuranceAllToPayTarget + "万");
                        }
                        if (!TextUtils.isEmpty(responseInfoBean.fundTarget)) {
                            tvJijin.setText("目标：" + responseInfoBean.fundTarget + "万");
                        }
                        int[] iColor;
                        float periodPayDone, periodPayLeft, allPayDone, allPayLeft, fundDone, fundLeft;
                        // The "######0" pattern rounds to a whole number with DecimalFormat's
                        // default half-even rounding. For example, 0.125 × 100 = 12.5 gives "12",
                        // and 0.135 × 100 = 13.5 gives "14".
                        DecimalFormat formatView = new DecimalFormat("######0");
                        int num;
                        if (responseInfoBean.insurancePeriodToPayRatio != null) {
                            List<PieEntry> entries = new ArrayList<>();
                            // A ratio string is scaled to a percentage. For example, "0.856" gives
                            // 85.6, which rounds to 86. A ratio of "1.2" gives 120.
                            num = Integer.valueOf(formatView.format(Double.valueOf(responseInfoBean.insurancePeriodToPayRatio) * 100d));
                            // Below 100 percent, this chart uses its own colour pair. At 100 or
                            // above, it uses green with the background colour. The first colour of
                            // the pair also tints the centre text.
                            if (num < 100) {
                                iColor = new int[]{context.getResources().getColor(R.color.barchart_yelow), context.getResources().getColor(R.color.barchart_yelow33)};
                            } else {
                                iColor = new int[]{context.getResources().getColor(R.color.newgreen), context.getResources().getColor(R.color.layout_bg)};
                            }
                            entries.add(new PieEntry(num, ""));
                            entries.add(new PieEntry(100 - num, ""));
                            List<SliceValue> values = new ArrayList<>();
                            // Picks the slices. At 0 or below there is one full slice in the pale
                            // colour. At 100 or above there is one full slice in the main colour.
                            // Otherwise there are two slices, for example 86 main and 14 pale.
                            if (num <= 0) {
                                values.add(new SliceValue(100f, iColor[1]));
                            } else if (num >= 100) {
                                values.add(new SliceValue(100f, iColor[0]));
                            } else {
                                periodPayDone = ((float) num);
                                periodPayLeft = (float) (100 - num);
                                SliceValue mValue = new SliceValue(periodPayDone, iColor[0]);
                                SliceValue mValue1 = new SliceValue(periodPayLeft, iColor[1]);
                                values.add(mValue);
                                values.add(mValue1);
                            }
                            // Passes the slices, the raw ratio string and the main colour to
                            // HolePieChartEntity for the first chart. The centre text shows the
                            // ratio string as received.
                            new HolePieChartEntity(mPieChart, values, responseInfoBean.insurancePeriodToPayRatio, iColor[0])
                                    .setCenterText(responseInfoBean.insurancePeriodToPayRatio, iColor[0]);
                        }
                        // Same steps as the first chart, with the blue pair for the second ratio
                        // drawn into mPieChart2.
                        if (responseInfoBean.insuranceAllToPayRatio != null) {
                            List<PieEntry> entries = new ArrayList<>();
                            num = Integer.valueOf(formatView.format(Double.valueOf(responseInfoBean.insuranceAllToPayRatio) * 100d));
                            if (num < 100) {
                                iColor = new int[]{context.getResources().getColor(R.color.newblue), context.getResources().getColor(R.color.newblue80)};
                            } else {
                                iColor = new int[]{context.getResources().getColor(R.color.newgreen), context.getResources().getColor(R.color.layout_bg)};
                            }
                            entries.add(new PieEntry(num, ""));
                            entries.add(new PieEntry(100 - num, ""));
                            List<SliceValue> values = new ArrayList<>();
                            if (num <= 0) {
                                values.add(new SliceValue(100f, iColor[1]));
                            } else if (num >= 100) {
                                values.add(new SliceValue(100f, iColor[0]));
                            } else {
                                allPayDone = (float) num;
                                allPayLeft = (float) (100 - num);
                                SliceValue mValue2 = new SliceValue(allPayDone, iColor[0]);
                                SliceValue mValue3 = new SliceValue(allPayLeft, iColor[1]);
                                values.add(mValue2);
                                values.add(mValue3);
                            }
                            new HolePieChartEntity(mPieChart2, values, responseInfoBean.insuranceAllToPayRatio, iColor[0])
                                    .setCenterText(responseInfoBean.insuranceAllToPayRatio, iColor[0]);
                        }
                        // Same steps again, with the red pair for the third ratio drawn into
                        // mPieChart3.
                        if (responseInfoBean.fundRatio != null) {
                            List<PieEntry> entries = new ArrayList<>();
                            num = Integer.valueOf(formatView.format(Double.valueOf(responseInfoBean.fundRatio) * 100d));
                            if (num < 100) {
                                iColor = new int[]{context.getResources().getColor(R.color.newred), context.getResources().getColor(R.color.red20)};
                            } else {
                                iColor = new int[]{context.getResources().getColor(R.color.newgreen), context.getResources().getColor(R.color.layout_bg)};
                            }
                            entries.add(new PieEntry(num, ""));
                            entries.add(new PieEntry(100 - num, ""));
                            List<SliceValue> values = new ArrayList<>();
                            if (num <= 0) {
                                values.add(new SliceValue(100f, iColor[1]));
                            } else if (num >= 100) {
                                values.add(new SliceValue(100f, iColor[0]));
                            } else {
                                fundDone = (float) num;
                                fundLeft = (float) (100 - num);
                                SliceValue mValue4 = new SliceValue(fundDone, iColor[0]);
                                SliceValue mValue5 = new SliceValue(fundLeft, iColor[1]);
                                values.add(mValue4);
                                values.add(mValue5);
                            }
                            new HolePieChartEntity(mPieChart3, values, responseInfoBean.fundRatio, iColor[0])
                                    .setCenterText(responseInfoBean.fundRatio, iColor[0]);
                        }
                    }
                }
            }
        });
    }

    public void getStudyList(boolean isMore, int pageNum) {
        // Loads one page of ten study rows plus the study totals for the signed-in account. When
        // isMore is false the list is replaced, and when it is true the page is appended.
        Map<String, Object> mapData = new HashMap<String, Object>();
        mapData.put("userId", MyApplication.spUtil.get("account"));
        mapData.put("pageNum", pageNum + "");
        mapData.put("pageSize", "10");
        String json = new Gson().toJson(mapData);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "https://api.databoard.example:9001/jt/jxAchievement/queryStudyList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                TeamInfo teamInfo = new Gson().fromJson(result.toString(), TeamInfo.class);
                if (teamInfo.code.equals("0")) {
                    // The three total lines change only when the reply carries totalList.
                    if (teamInfo.response.totalList != null) {
                        tvStudyTime.setText("学习时长：" + teamInfo.response.totalList.classCount + "分钟");
                        tvTraceNum.setText("训练次数：" + teamInfo.response.totalList.recordCount);
                        tvLookNum.setText("社区浏览次数：" + teamInfo.response.totalList.communityCount);
                    }
                    // An appended page needs courseListDetailsAdapter to exist already. Only an
                    // earlier fresh load that returned rows creates it, through settingItem.
                    if (isMore) {
                        currentpage = teamInfo.response.infoList.currentPage;
                        listCourst.addAll(teamInfo.response.infoList.list);
                        courseListDetailsAdapter.refresh(listCourst);
                    } else {
                        // A fresh load reads the page number from response.currentPage. An
                        // appended load reads it from response.infoList.currentPage.
                        currentpage = teamInfo.response.currentPage;
                        listCourst = teamInfo.response.infoList.list;
                        settingItem(listCourst);
                    }
                    boolean hasMore = teamInfo.response.infoList.hasNext;
                }
            }
        });
    }

    public void putInfo() {
        // Saves today's review notes. onDestroy calls it once isEditDay is set. Success clears the
        // stored drafts and broadcasts the refresh action.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        String url = "";
        String userType1 = "1";
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
            if (MyApplication.spUtil.get("identity").equals("TL")) {
                userType1 = "2";
            } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                userType1 = "1";
            } else if (MyApplication.spUtil.get("identity").equals("UM") || MyApplication.spUtil.get("studyTime").equals("UM")) {
                userType1 = "3";
            }
        }
        // A non-empty id from getInfo makes this an update carrying that id. Otherwise a new
        // record is created.
        if (!TextUtils.isEmpty(id)) {
            url = "https://api.databoard.example:9001/jt/replay/updateReplay";
            map.put("id", id);
        } else {
            url = "https://api.databoard.example:9001/jt/replay/createReplay";
        }

        map.put("userType", userType1);
        // The record is always dated to the moment of saving, not to any week chosen in the
        // picker.
        map.put("replayTime", TimeUtil.currentDateStrByDate(System.currentTimeMillis()));
        map.put("goodJob", etGoodJob.getText().toString());
        map.put("badJob", etBadJob.getText().toString());
        // The task id is added only when the application holds a non-empty one.
        if (!TextUtils.isEmpty(MyApplication.getIntance().taskId)) {
            map.put("taskChildId", MyApplication.getIntance().taskId);
        }
        // followIds is an empty list when personList is null or empty. It is always present in the
        // request.
        List<String> list = new ArrayList<>();
        if (personList != null && personList.size() > 0) {
            for (int i = 0; i < personList.size(); i++) {
                list.add(personList.get(i).id);
            }
        }
        map.put("followIds", list);
        // For userType "1" with at least one follow-up id, improve is sent as the fixed text
        // "今日复盘" instead of the field's text.
        if (userType1.equals("1") && list.size() > 0) {
            map.put("improve", "今日复盘");
        } else {
            map.put("improve", etImprove.getText().toString());
        }
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                TeamListInfo teamListInfo = new Gson().fromJson(result.toString(), TeamListInfo.class);
                // A "0" code clears the three stored draft keys, broadcasts the refresh action and
                // sets result code 1. When called from onDestroy, this activity's own receiver is
                // already unregistered, so only other registered receivers hear it.
                if (teamListInfo.code.equals("0")) {
                    MyApplication.spUtil.put("goodjob", "");
                    MyApplication.spUtil.put("badjob", "");
                    MyApplication.spUtil.put("improve", "");
                    Intent intent = new Intent();
                    intent.setAction("refush_performancetracking");
                    sendBroadcast(intent);
                    setResult(1);
                }
            }
        });
    }

    /**
     * 查询当日复盘的跟进人员列表
     */
    public void getPersonList(String replayId) {
        // Loads today's follow-up people for the signed-in account and review. It uses the same
        // identity-to-userType mapping as getWeek.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        String userType1 = "1";
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
            if (MyApplication.spUtil.get("identity").equals("TL")) {
                userType1 = "2";
            } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                userType1 = "1";
            } else if (MyApplication.spUtil.get("identity").equals("UM") || MyApplication.spUtil.get("studyTime").equals("UM")) {
                userType1 = "3";
            }
        }
        map.put("userType", userType1);
        map.put("dayTime", TimeUtil.currentDateStrByDate(System.currentTimeMillis()));
        map.put("replayId", replayId);
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "https://api.databoard.example:9001/jt/follow/queryReplayFollowListByDate", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                TeamListInfo teamListInfo = new Gson().fromJson(result.toString(), TeamListInfo.class);
                if (teamListInfo.code.equals("0")) {
                    // Replaces personList so that a later putInfo sends these ids. A new adapter
                    // is built on every successful reply.
                    personList = teamListInfo.response;
                    tsrFollowUpRecprdsAdapter = new TSRFollowUpRecprdsAdapter(context, true);
                    recyclerViewPerson.setAdapter(tsrFollowUpRecprdsAdapter);
                    tsrFollowUpRecprdsAdapter.setDatas(personList);
                }
            }
        });
    }

    private void settingItem(List<TeamInfo.UserTarget> list) {
        // A non-empty list gets a fresh adapter that later appended pages refresh. An empty or
        // null list hides the view, and courseListDetailsAdapter stays unset if it never existed.
        if (list != null && list.size() != 0) {
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.VISIBLE);
                courseListDetailsAdapter = new DataBoardCourseListDetailsNewAdapter(context);
                xrecyclerview.setAdapter(courseListDetailsAdapter);
                courseListDetailsAdapter.refresh(list);
            }
        } else {
            xrecyclerview.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(int position) {
        // Opens the member's acquisition screen using the tapped row of tsrlistData, with empty
        // date and mode arguments.
        AcquisitionMangerActivity.startIntent(context, tsrlistData.get(position).userId, "", "");
    }

    @Override
    public void onViewClick(int position, int type) {
        // Opens the detail screen for the tapped practice row: 3 opens speech, 4 tape, 5 analysis,
        // and 6 and 2 open the practice report with type "1" and "2". The first three pass the id
        // as "userid" and the report passes it as "userId", so each screen reads its own key.
        if (type == 3) {
            Intent intent = new Intent(context, MySpeechActivity.class);
            intent.putExtra("userid", list.get(position).userId);
            intent.putExtra("queryType", queryType);
            intent.putExtra("taskType", this.type);
            startActivity(intent);
        } else if (type == 4) {
            Intent intent = new Intent(context, MyTapeActivity.class);
            intent.putExtra("userid", list.get(position).userId);
            intent.putExtra("queryType", queryType);
            intent.putExtra("taskType", this.type);
            startActivity(intent);
        } else if (type == 5) {
            Intent intent = new Intent(context, AnalysisActivity.class);
            intent.putExtra("userid", list.get(position).userId);
            intent.putExtra("queryType", queryType);
            intent.putExtra("taskType", this.type);
            startActivity(intent);
        } else if (type == 6) {
            Intent intent = new Intent(context, SpeechPracticeReportActivity.class);
            intent.putExtra("type", "1");
            intent.putExtra("userId", list.get(position).userId);
            intent.putExtra("queryType", queryType);
            intent.putExtra("taskType", this.type);
            ((Activity) context).startActivity(intent);
        } else if(type == 2){
            Intent intent = new Intent(context, SpeechPracticeReportActivity.class);
            intent.putExtra("type", "2");
            intent.putExtra("userId", list.get(position).userId);
            intent.putExtra("queryType", queryType);
            intent.putExtra("taskType", this.type);
            ((Activity) context).startActivity(intent);
        }
    }

    public void getWeekTsr(String targetTime, String type) {
        // Loads team data for TL. type "1" asks for the targetTime week with the stored number.
        // Any other type asks for today's day list and ignores targetTime.
        Map<String, Object> mapData = new HashMap<>();

        if (!TextUtils.isEmpty(userId)) {
            mapData.put("userId", userId);
        } else {
            mapData.put("userId", MyApplication.spUtil.get("account"));
        }
        mapData.put("followStep", "1");
        // A set userType is sent as is. Otherwise the identity is mapped as in getWeek, except
        // that here only identity is compared with "UM".
        if (!TextUtils.isEmpty(userType)) {
            mapData.put("userType", userType);  //tsr 1  tl 2  um 3
        } else {
            String userType1 = "1";
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
                if (MyApplication.spUtil.get("identity").equals("TL")) {
                    userType1 = "2";
                } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                    userType1 = "1";
                } else if (MyApplication.spUtil.get("identity").equals("UM")) {
                    userType1 = "3";
                }
            }
            mapData.put("userType", userType1);
        }
        String url = "";
        if (type.equals("1")) {
            url = "https://api.databoard.example:9001/jt/bankAchievement/queryWeekListTl";
            mapData.put("targetTime", targetTime);
            mapData.put("number", MyApplication.spUtil.get("number"));
        } else {
            mapData.put("targetTime", new SimpleDateFormat("yyyy-MM-dd").format(Long.valueOf(System.currentTimeMillis())));
            url = "https://api.databoard.example:9001/jt/bankAchievement/queryBankDayList";
        }
        String json = new Gson().toJson(mapData);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                // The callback reads the method's type parameter, not the field, so each reply is
                // parsed by the shape its request asked for.
                if (type.equals("1")) {
                    TeamInfo teamInfo = new Gson().fromJson(result.toString(), TeamInfo.class);
                    if (teamInfo.code.equals("0")) {
                        listData = teamInfo.response.listData;
                        TeamListInfo.Type type1 = new TeamListInfo.Type();
                        type1.kpi6 = "团队成交业绩";
                        type1.kpi5 = "团队成交件数";
                        type1.eachPiece = "团队成交件均";
                        seetingTsr(type1, type);
                    }
                } else {
                    PerformanceTrackingListInfo performanceTrackingListInfo = new Gson().fromJson(result.toString(), PerformanceTrackingListInfo.class);
                    if (performanceTrackingListInfo.code.equals("0")) {
                        listDataTsr = performanceTrackingListInfo.response;
                        TeamListInfo.Type type1 = new TeamListInfo.Type();
                        type1.kpi2 = "触客数量";
                        type1.kpi1 = "有效沟通";
                        type1.kpi8 = "邀约成功";
                        type1.kpi9 = "当日面谈";
                        type1.kpi5 = "成交件数";
                        seetingTsr(type1, type);
                    }
                }
            }
        });
    }

    private void seetingTsr(TeamListInfo.Type type1, String type) {
        // type "2" shows listDataTsr in recyclerViewTsrPerformance. Anything else shows listData
        // in recyclerView with the TL adapter, which gets a "noEdit" mode when userId is set.
        if (type.equals("2")) {
            tsrPerformanceTrackingAdapter = new TSRPerformanceTrackingAdapter(context, type1, "no", "1");
            recyclerViewTsrPerformance.setAdapter(tsrPerformanceTrackingAdapter);
            tsrPerformanceTrackingAdapter.setDatas(listDataTsr);
            tsrPerformanceTrackingAdapter.setOnItemViewClickListener(this);
        } else {
            if (!TextUtils.isEmpty(userId)) {
                performanceTrackingAdapter = new TLPerformanceTrackingTSRAdapter(context, type1, "noEdit", "2");
            } else {
                performanceTrackingAdapter = new TLPerformanceTrackingTSRAdapter(context, type1, "2");
            }
            recyclerView.setAdapter(performanceTrackingAdapter);
            performanceTrackingAdapter.setDatas(listData);
            performanceTrackingAdapter.setOnItemViewClickListener(this);
        }
    }

    public void getTlPersonWeek(String targetTime) {
        // Loads team members for the week starting at targetTime. The reply goes straight into
        // tsrlistData without checking the code.
        Map<String, Object> mapData = new HashMap<>();
        if (!TextUtils.isEmpty(userId)) {
            mapData.put("userId", userId);
        } else {
            mapData.put("userId", MyApplication.spUtil.get("account"));
        }
        mapData.put("targetTime", targetTime);

        String json = new Gson().toJson(mapData);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "https://api.databoard.example:9001/jt/replay/queryTsrCustomerList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                PerformanceTrackingListInfo performanceTrackingListInfo = new Gson().fromJson(result.toString(), PerformanceTrackingListInfo.class);
                tsrlistData = performanceTrackingListInfo.response;
                seeting();
            }
        });
    }

    private void seeting() {
        // Builds the member adapter only for a non-null, non-empty list. Otherwise
        // recyclerViewTlPerson keeps its previous adapter.
        if (tsrlistData != null) {
            if (tsrlistData.size() > 0) {
                performanceTrackingUserAdapter = new PerformanceTrackingUserAdapter(context, tsrlistData, type);
                recyclerViewTlPerson.setAdapter(performanceTrackingUserAdapter);
                performanceTrackingUserAdapter.notifyDataSetChanged();
                performanceTrackingUserAdapter.setOnItemClickListener(this);
            }
        }
    }

    public void getTlStudy(int queryMode) {
        // Loads team practice rows for the signed-in TL. queryMode is 4 for the day, 2 for the
        // week or 3 for the month, matching the radio options.
        Map<String, Object> mapData = new HashMap<String, Object>();
        mapData.put("userId", MyApplication.spUtil.get("account"));
        mapData.put("queryType", queryMode + "");//4 当日练习  2 本周练习  3 本月练习
        mapData.put("number", MyApplication.spUtil.get("number"));//当前用户工号
        String json = new Gson().toJson(mapData);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "https://api.databoard.example:9001/jt/training/tlTrainingTsrList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                TeamListInfo teamListInfo = new Gson().fromJson(result.toString(), TeamListInfo.class);
                // list is replaced only on a "0" code with a non-null response, so
                // onViewClick(int, int) keeps indexing the rows that are on screen.
                if (teamListInfo.code.equals("0")) {
                    if (teamListInfo.response != null) {
                        list = teamListInfo.response;
                        settingTlStudyItem(list);
                    }
                }

            }
        });
    }

    private void settingTlStudyItem(List<TeamListInfo.ResponseInfoBean> list) {
        // The caller has already checked list for null. An empty list hides the view, and a
        // non-empty one gets a new CounsellorAdapter wired to onViewClick(int, int).
        if (list.size() == 0) {
            recyclerViewTlStudy.setVisibility(View.GONE);
        } else {
            if (recyclerViewTlStudy != null) {
                recyclerViewTlStudy.setVisibility(View.VISIBLE);
                counsellorAdapter = new CounsellorAdapter(context, "");
                recyclerViewTlStudy.setAdapter(counsellorAdapter);
                counsellorAdapter.refresh(list);
                counsellorAdapter.setDatas(list);
                counsellorAdapter.setOnItemViewClickListener(this);
            }
        }
    }

    /**
     * Created in settingTlStudyItem for each non-empty practice reply.
     */
    private CounsellorAdapter counsellorAdapter;

    @Override
    protected void onDestroy() {
        // The receiver is unregistered before the notes are saved, so the save's own refresh
        // broadcast is not handled here. putInfo's reply can arrive after the activity is gone.
        super.onDestroy();
        unregisterReceiver(mBroadcastReceiver);
        if (!TextUtils.isEmpty(etGoodJob.getText().toString()) || !TextUtils.isEmpty(etBadJob.getText().toString()) || !TextUtils.isEmpty(etImprove.getText().toString())) {
            if (isEditDay) {
                putInfo();
            }
        }
    }

    /**
     * 申请权限后的回调
     *
     * @param requestCode  我们自己定义的权限请求码
     * @param permissions  用户请求的权限
     * @param grantResults 权限请求结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the storage request is handled. The capture runs if permission is now granted, and
        // a toast asks for storage access otherwise.
        if (requestCode == MY_PERMISSIONS_REQUEST_WEITER_FILE) {

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "请开启存储权限", Toast.LENGTH_SHORT).show();
            } else {
                // 已授予写存储器权限，可以保存文件了
                screenshot();
            }
        }
    }

    /**
     * 弹出提示框 让用户选择是否允许授予写存储器权限
     */
    private void showDialogTipUserRequestWeiterPermission() {

        // The dialog cannot be cancelled. Declining closes the whole screen, and accepting starts
        // the system permission request with MY_PERMISSIONS_REQUEST_WEITER_FILE.
        new AlertDialog.Builder(this)
                .setTitle("存储不可用")
                .setMessage("需要读取存储权限才能截图")

                // 拒绝, 关闭当前页面
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                DataBoardActivity.this.finish();
                            }
                        })

                .setPositiveButton("立即开启",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ActivityCompat.requestPermissions(DataBoardActivity.this,
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        MY_PERMISSIONS_REQUEST_WEITER_FILE);
                            }
                        })

                .setCancelable(false)
                .show();

    }

    /**
     * 滚动截图
     *
     * @param view 需要截图的 ScrollView（完整内容）
     * @return 截图
     */
    public Bitmap getScrollViewBitmap(NestedScrollView view) {
        // 获取滚动视图的实际高度
        int h = 0;
        // Adds up the children's heights to get the full content height, including parts scrolled
        // out of view. The bitmap is view width by that height.
        for (int i = 0; i < view.getChildCount(); i++) {
            h += view.getChildAt(i).getHeight();
        }

        // 创建对应大小的 bitmap
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), h, Bitmap.Config.ARGB_8888);

        final Canvas canvas = new Canvas(bitmap);
        // Sets a white background before drawing so that transparent areas come out white in the
        // image.
        view.setBackgroundColor(getResources().getColor(R.color.white));
        view.draw(canvas);
        return bitmap;
    }

    /**滚动条截图
     * {@link DataBoardActivity#getScrollViewBitmap(NestedScrollView)}
     */
    private void screenshot() {
        // Captures the full scroll content and inserts it into the system gallery. A toast reports
        // the result.
        View view = scrollView;
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        // Copies the bitmap returned by getScrollViewBitmap and stores that copy.
        Bitmap bitmap = Bitmap.createBitmap(getScrollViewBitmap(scrollView));
        if (bitmap != null) {
            try {

                //保存到相册
                String savedUri = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "date", "description");

                // insertImage returns null when the image was not stored, and this is reported as
                // a failure. Exceptions give the same failure toast after logging.
                if (savedUri != null) {
                    ToastUtil.showCompletedToast(context, "截图成功,已经保存到相册，可以去分享啦~");
                } else {
                    Toast.makeText(context, "截图保存失败", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                LogUtil.i("e===" + e.getMessage());
                Toast.makeText(context, "截图保存失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * On the refresh action, TL reloads both team lists and the review notes. Other identities
     * reload the notes and the current week's list.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("refush_performancetracking")) {
                if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
                    if (MyApplication.spUtil.get("identity").equals("TL")) {
                        getWeekTsr(formatWeek2.format(TimeUtil.getThisWeekMonday(new Date(System.currentTimeMillis()))), "1");
                        getWeekTsr(formatWeek2.format(TimeUtil.getThisWeekMonday(new Date(System.currentTimeMillis()))), "2");
                        getInfo(formatWeek2.format(Long.valueOf(System.currentTimeMillis())));
                    } else {
                        getInfo(formatWeek2.format(Long.valueOf(System.currentTimeMillis())));
                        getWeek(formatWeek2.format(TimeUtil.getThisWeekMonday(new Date(System.currentTimeMillis()))));
                    }
                } else {
                    getInfo(formatWeek2.format(Long.valueOf(System.currentTimeMillis())));
                    getWeek(formatWeek2.format(TimeUtil.getThisWeekMonday(new Date(System.currentTimeMillis()))));
                }
            }
        }
    };

    public void registerBoradcastReceiver() {
        // Listens only for the refresh action that putInfo broadcasts.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("refush_performancetracking");
        //注册广播
        registerReceiver(mBroadcastReceiver, myIntentFilter);
    }
}
