/*
 * Lists a user's customers page by page and lets the list be narrowed by follow step, visit time,
 * follow level and name keyword. The filter state lives in fields: the five step flags, days,
 * floowlevel and tvName's text. Taps that apply a filter reset currentpage to 1 and call postHead,
 * which turns that state into a JSON body, posts it, and either rebuilds the list through
 * settingItem or appends a load-more page. getNumber posts the user, time and level filters to
 * fill the per-step count badges, and getTaskList fills the floating task card. Broadcasts and a
 * delayed Handler message trigger the same reload path, and the receiver registered in onCreate is
 * unregistered in onDestroy.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.AcquisitionHomeAdapter;
import com.ellavik.neiquan.personalins.adapter.TSRFollowUpRecprdsAdapter;
import com.ellavik.neiquan.personalins.customview.AllDateTimeDialogOnlyYMD;
import com.ellavik.neiquan.personalins.info.AcquisitionTaskList;
import com.ellavik.neiquan.personalins.info.AcqusitionHomeListInfo;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.util.LogUtil;
import com.ellavik.neiquan.personalins.util.PopupWindowUtil;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;
import com.ellavik.neiquan.personalins.widget.FreeView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the adapter's tap and swipe callbacks, the refresh and load-more listener, the click
 * and check listeners for the bound header views and the inflated popup views, and the date dialog
 * callback. All user input is therefore routed into this one object and its shared fields.
 */
public class AcquisitionMangerActivity extends BaseActivity implements AcquisitionHomeAdapter.OnItemClickListener, XRecyclerView.LoadingListener, AcquisitionHomeAdapter.IonSlidingViewClickListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener, AllDateTimeDialogOnlyYMD.MyOnDateSetListener {

    /**
     * Also registered as a broadcast action and passed to SearchHomeActivity as the origin label,
     * so changing this string changes which broadcasts reach this screen.
     */
    private static String TAG = "AcquisitionMangerActivity";
    /**
     * Refers to the activity itself and is used for resources, adapters, launches and every
     * VolleyUtil request.
     */
    private Context context = AcquisitionMangerActivity.this;

    @BindView(R.id.title_back)
    ImageView back;

    @BindView(R.id.title_title)
    TextView title;

    @BindView(R.id.recyclerView)
    XRecyclerView xrecyclerview;

    @BindView(R.id.recycleview)
    RecyclerView recyclerView;

    /**
     * Bound to R.id.iv_play but typed as a TextView. It shows the task progress text, and a tap on
     * it expands the task card (rlGone) and hides this view.
     */
    @BindView(R.id.iv_play)
    TextView tvTaskSize;

    /**
     * Expanded part of the task card. iv_play shows it and iv_close hides it, and tvTaskSize is
     * toggled the opposite way each time.
     */
    @BindView(R.id.rl_gone)
    RelativeLayout rlGone;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Floating task card. It stays hidden unless an active task makes initView or a broadcast show
     * it and load getTaskList.
     */
    @BindView(R.id.cardView)
    FreeView freeView;

    /**
     * Hidden in onCreate when a userId extra is given, so adding a customer is only offered on the
     * viewer's own list.
     */
    @BindView(R.id.iv_addpolicy)
    ImageView ivAddpolicy;

    @BindView(R.id.tv_name)
    TextView tvName;

    /**
     * Shows the total customer count from getNumber in the form 累计客户（n）, or 0 when the server
     * gives none.
     */
    @BindView(R.id.tv_leiji)
    TextView tvtotleNum;

    /**
     * Each step toggle has a count view filled by getNumber, a caption below it and a clickable
     * RelativeLayout. The same trio is repeated in the filter popup as the *Pop fields, and every
     * restyle changes both copies together.
     */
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

    /**
     * Shows the active date-type visit filter, which comes from a startTime extra or a picked
     * date. ivClearTime is made visible when a value is placed here and hidden again when it is
     * cleared.
     */
    @BindView(R.id.iv_time_number)
    TextView tvTimeNumber;

    @BindView(R.id.iv_cleartime)
    ImageView ivClearTime;

    /**
     * Shows the chosen follow level label 高, 中 or 低. ivClearTimeType clears both the label and
     * floowlevel.
     */
    @BindView(R.id.iv_time_number_type)
    TextView tvTimeType;

    @BindView(R.id.iv_cleartime_type)
    ImageView ivClearTimeType;

    @BindView(R.id.ll_top)
    LinearLayout llTop;

    /**
     * Passed to PopupWindowUtil.dismiss when the filter popup is confirmed with tv_confirm.
     */
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;

    /**
     * Anchor view below which showSelectTimeType drops the follow level popup.
     */
    @BindView(R.id.rl_selecttime_type)
    RelativeLayout rlTimeType;


    private TextView tvReset;
    private TextView tvConfirm;
    /**
     * Created anew in getTaskList for each task response and set on recyclerView.
     */
    private TSRFollowUpRecprdsAdapter tsrFollowUpRecprdsAdapter;
    /**
     * Replaced by a new instance in settingItem whenever a non-empty fresh query or search result
     * arrives. Load-more pages instead go through refresh on the current instance.
     */
    private AcquisitionHomeAdapter acquisitionHomeAdapter;
    /**
     * 1-based index of the last page received. It is overwritten with the server's pageNum on each
     * successful list response, so onLoadMore always asks for the page after it.
     */
    private int currentpage = 1;
    /**
     * Set to 1 by the creation-time box, to 2 by the insurance-time box, and back to 1 on reset.
     */
    private String sortType = "1";
    /**
     * Rows currently shown. The adapter click and swipe callbacks index into this list by
     * position, so it must stay the list the adapter was last given.
     */
    private List<TeamInfo.UserTarget> list = new ArrayList<>();
    private boolean isStartTime = false;
    /**
     * True while the creation-time or insurance-time box is checked.
     */
    private boolean timeType = false;
    /**
     * True while one of the time-range boxes is checked.
     */
    private boolean thisTime = false;
    /**
     * Set before a filtered request and cleared when that request's fresh page arrives.
     */
    private boolean isquery = false;
    /**
     * Five follow-step filters. In postHead each true flag adds its step code to the followStep
     * array, in the order isDJS 1, isXQFX 2, isDCC 3, isDZJS 4, isDJB 5.
     */
    private boolean isDJS = false;
    private boolean isXQFX = false;
    private boolean isDCC = false;
    private boolean isDZJS = false;
    private boolean isDJB = false;
    /**
     * Visit filter sent as visitTime. It holds a range code from the checkboxes (1, 3, 7, 30 or
     * 999), the startTime extra, or a yyyy-MM-dd date from the picker. When empty, the key is left
     * out of both the list and count requests.
     */
    private String days = "";
    /**
     * Launch extra. The value 1 preselects the isDJS toggle in initView before the first request.
     */
    private String followStep;
    /**
     * Launch extra naming whose customers are listed. When it is empty, every request uses the
     * logged-in account read from spUtil instead.
     */
    private String userId;
    private String premiumStartPrice;
    private String premiumStopPrice;
    private String price;
    private String renewalStartTime;
    private String renewalStopTime;
    private LinearLayout radioTime;
    private LinearLayout radioTimeType;
    private CheckBox radioCreatTime;
    private CheckBox radioInsTime;
    private CheckBox radioThisMonth;
    private CheckBox radioThisDay;
    private CheckBox radioThreeDay;
    private CheckBox radioThisWeek;
    private CheckBox radioAllTime;

    private PopupWindow imgPop;
    /**
     * Filter popup layout, inflated once in initImgPopView. Its views are kept in the *Pop fields
     * and the checkbox fields.
     */
    private View popView;
    /**
     * Follow-level filter: 1, 2 or 3 from the level popup, or empty for none. It is sent as
     * followLevel in both requests even when empty.
     */
    private String floowlevel = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The handler is built before super.onCreate so it exists before the receiver can post to
        // it. Message 1, posted one second late by the receiver, reloads the counts and page 1.
        h = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1){
                    currentpage = 1;
                    getNumber();
                    postHead(false, currentpage);
                }
            }
        };

        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_acquisition_manger);
        ButterKnife.bind(this);
        // Launch extras choose the viewed user, a preselected step and the mode. The mode value
        // fupan changes what an item tap opens.
        userId = getIntent().getStringExtra("userId");
        followStep = getIntent().getStringExtra("followStep");
        type = getIntent().getStringExtra("type");
        // Registered here and unregistered in onDestroy. The pair must stay balanced, because
        // unregisterReceiver throws for a receiver that was never registered.
        registerBoradcastReceiver();
        // A startTime extra becomes the initial visit filter and is shown with its clear button.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("startTime"))){
            days = getIntent().getStringExtra("startTime");
            tvTimeNumber.setText(days);
            ivClearTime.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(userId)) {
            ivAddpolicy.setVisibility(View.GONE);
        }
        // Must run before initView, because initView's followStep branch styles tvDjsPop and
        // tvBtmDjsPop, which only exist once the popup is inflated.
        initImgPopView();
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("营销进程管理");
        // Date-only picker dialog. onDateSet receives the chosen date.
        dateTimeDialogOnlyYMD = new AllDateTimeDialogOnlyYMD(this,this,true,true,true);
        // Both lists use a vertical linear layout. xrecyclerview holds the customers and
        // recyclerView holds the task's follow records.
        XRecyclerUtil.initRecyclerViewLinearNor(context, xrecyclerview,LinearLayoutManager.VERTICAL);
        XRecyclerUtil.initRecyclerViewLinearNor(context,recyclerView,LinearLayoutManager.VERTICAL);
        xrecyclerview.setLoadingListener(this);
        // Starting adapter, so the list has one before the first response arrives. It gets no
        // swipe listener until settingItem replaces it.
        acquisitionHomeAdapter = new AcquisitionHomeAdapter(context);
        xrecyclerview.setAdapter(acquisitionHomeAdapter);
        acquisitionHomeAdapter.setOnItemClickListener(this);
        // followStep 1 turns on the isDJS filter and paints its header and popup toggles in the
        // green selected style. The first request below therefore already filters by step 1.
        if (!TextUtils.isEmpty(followStep)) {
            if (followStep.equals("1")) {
                isDJS = true;
                this.tvDjs.setBackground(this.getResources().getDrawable(R.drawable.test_radio_green));
                this.tvDjs.setTextColor(context.getResources().getColor(R.color.white));
                this.tvBtmDjs.setTextColor(context.getResources().getColor(R.color.color7ed321));
                this.tvDjsPop.setBackground(this.getResources().getDrawable(R.drawable.test_radio_green));
                this.tvDjsPop.setTextColor(context.getResources().getColor(R.color.white));
                this.tvBtmDjsPop.setTextColor(context.getResources().getColor(R.color.color7ed321));
            }
        }
        // The first page and the counts are requested independently, and their callbacks update
        // separate views.
        postHead(false, currentpage);
        getNumber();
        // The task card shows only when a task id is set and its type is one of 27 to 31, the same
        // codes getTaskList turns into labels.
        if (!TextUtils.isEmpty(MyApplication.getIntance().taskId)) {
            if (!TextUtils.isEmpty(MyApplication.getIntance().taskType)) {
                if (MyApplication.getIntance().taskType.equals("27") || MyApplication.getIntance().taskType.equals("28") ||
                        MyApplication.getIntance().taskType.equals("29") || MyApplication.getIntance().taskType.equals("30") || MyApplication.getIntance().taskType.equals("31")) {
                    freeView.setVisibility(View.VISIBLE);
                    getTaskList();
                }
            }
        }
    }

    @Override
    @OnClick({R.id.title_back, R.id.iv_addpolicy, R.id.home_linear_search,
            R.id.rl_djs, R.id.rl_xqfx, R.id.rl_djb, R.id.rl_dcc, R.id.rl_dzjs,
            R.id.hot_message, R.id.tv_time, R.id.iv_cleartime, R.id.rl_selecttime,
            R.id.rl_selecttime_type, R.id.iv_cleartime_type, R.id.iv_play, R.id.iv_close})
    public void onClick(View v) {
        // Header toggles and their popup copies share ids, because the popup views are looked up
        // by R.id.rl_djs and the like, so one case handles a tap in either place. Ids missing from
        // @OnClick, such as tv_chongzhi, tv_confirm and the level choices, arrive through
        // setOnClickListener(this).
        switch (v.getId()) {
            case R.id.home_linear_search:
                // Opens search with this screen's TAG as origin and the current name keyword. A
                // new keyword comes back through the TAG broadcast.
                SearchHomeActivity.startIntent(context, TAG, tvName.getText().toString().trim());
                break;
            // Each step case flips its flag, applies the selected or unselected style to the
            // header and popup copies, then reloads page 1 with the new step set. Example: with
            // isDJS already on, tapping rl_dcc makes the next request send followStep ["1","3"].
            case R.id.rl_dcc:
                if (isDCC) {
                    this.isDCC = false;
                    tvDcc.setBackground(this.getResources().getDrawable(R.drawable.test_radio_layout));
                    tvDcc.setTextColor(context.getResources().getColor(R.color.clockin_text));
                    tvBtDcc.setTextColor(context.getResources().getColor(R.color.light_black));
                    this.tvDccPop.setBackground(this.getResources().getDrawable(R.drawable.test_radio_layout));
                    this.tvDccPop.setTextColor(context.getResources().getColor(R.color.clockin_text));
                    this.tvBtDccPop.setTextColor(context.getResources().getColor(R.color.light_black));
                } else {
                    this.isDCC = true;
                    tvDcc.setBackground(this.getResources().getDrawable(R.drawable.test_radio_red));
                    tvDcc.setTextColor(context.getResources().getColor(R.color.white));
                    tvBtDcc.setTextColor(context.getResources().getColor(R.color.newred));
                    this.tvDccPop.setBackground(this.getResources().getDrawable(R.drawable.test_radio_red));
                    this.tvDccPop.setTextColor(context.getResources().getColor(R.color.white));
                    this.tvBtDccPop.setTextColor(context.getResources().getColor(R.color.newred));

                }
                timeNumberIsVivbersion();
                isquery = true;
                currentpage = 1;
                postHead(false, currentpage);
                break;
            case R.id.rl_dzjs:
                if (isDZJS) {
                    isDZJS = false;
                    tvDzjs.setBackground(this.getResources().getDrawable(R.drawable.test_radio_layout));
                    tvDzjs.setTextColor(context.getResources().getColor(R.color.clockin_text));
                    tvBtDzjs.setTextColor(context.getResources().getColor(R.color.light_black));
                    this.tvDzjsPop.setBackground(this.getResources().getDrawable(R.drawable.test_radio_layout));
                    this.tvDzjsPop.setTextColor(context.getResources().getColor(R.color.clockin_text));
                    this.tvBtDzjsPop.setTextColor(context.getResources().getColor(R.color.light_black));
                } else {
                    isDZJS = true;
                    tvDzjs.setBackground(this.getResources().getDrawable(R.drawable.test_radio_blue));
                    tvDzjs.setTextColor(context.getResources().getColor(R.color.white));
                    tvBtDzjs.setTextColor(context.getResources().getColor(R.color.color5788ff));
                    this.tvDzjsPop.setBackground(this.getResources().getDrawable(R.drawable.test_radio_blue));
                    this.tvDzjsPop.setTextColor(context.getResources().getColor(R.color.white));
                    this.tvBtDzjsPop.setTextColor(context.getResources().getColor(R.color.color5788ff));
                }
                timeNumberIsVivbersion();
                isquery = true;
                currentpage = 1;
                postHead(false, currentpage);
                break;
            case R.id.rl_djb:
                currentpage = 1;
                if (isDJB) {
                    isDJB = false;
                    tvDjb.setBackground(this.getResources().getDrawable(R.drawable.test_radio_layout));
                    tvDjb.setTextColor(context.getResources().getColor(R.color.clockin_text));
                    tvBtmDjb.setTextColor(context.getResources().getColor(R.color.light_black));
                    this.tvDjbPop.setBackground(this.getResources().getDrawable(R.drawable.test_radio_layout));
                    this.tvDjbPop.setTextColor(context.getResources().getColor(R.color.clockin_text));
                    this.tvBtmDjbPop.setTextColor(context.getResources().getColor(R.color.light_black));
                } else {
                    isDJB = true;
                    tvDjb.setBackground(this.getResources().getDrawable(R.drawable.test_radio_blue));
                    tvDjb.setTextColor(context.getResources().getColor(R.color.white));
                    tvBtmDjb.setTextColor(context.getResources().getColor(R.color.color5788ff));
                    this.tvDjbPop.setBackground(this.getResources().getDrawable(R.drawable.test_radio_blue));
                    this.tvDjbPop.setTextColor(context.getResources().getColor(R.color.white));
                    this.tvBtmDjbPop.setTextColor(context.getResources().getColor(R.color.color5788ff));
                }
                timeNumberIsVivbersion();
                isquery = true;
                postHead(false, currentpage);
                break;
            case R.id.rl_xqfx:
                currentpage = 1;
                if (isXQFX) {
                    isXQFX = false;
                    tvXqfx.setBackground(this.getResources().getDrawable(R.drawable.test_radio_layout));
                    tvXqfx.setTextColor(context.getResources().getColor(R.color.clockin_text));
                    tvBtXqfx.setTextColor(context.getResources().getColor(R.color.light_black));
                    this.tvXqfxPop.setBackground(this.getResources().getDrawable(R.drawable.test_radio_layout));
                    this.tvXqfxPop.setTextColor(context.getResources().getColor(R.color.clockin_text));
                    this.tvBtXqfxPop.setTextColor(context.getResources().getColor(R.color.light_black));
                } else {
                    isXQFX = true;
                    tvXqfx.setBackground(this.getResources().getDrawable(R.drawable.test_radio_dele_yellow_qian));
                    tvXqfx.setTextColor(context.getResources().getColor(R.color.white));
                    tvBtXqfx.setTextColor(context.getResources().getColor(R.color.colorffc63c));
                    this.tvXqfxPop.setBackground(this.getResources().getDrawable(R.drawable.test_radio_dele_yellow_qian));
                    this.tvXqfxPop.setTextColor(context.getResources().getColor(R.color.white));
                    this.tvBtXqfxPop.setTextColor(context.getResources().getColor(R.color.colorffc63c));

                }
                timeNumberIsVivbersion();
                isquery = true;
                postHead(false, currentpage);
                break;
            case R.id.rl_djs:
                currentpage = 1;
                if (isDJS) {
                    isDJS = false;
                    tvDjs.setBackground(this.getResources().getDrawable(R.drawable.test_radio_layout));
                    tvDjs.setTextColor(context.getResources().getColor(R.color.clockin_text));
                    tvBtmDjs.setTextColor(context.getResources().getColor(R.color.light_black));
                    this.tvDjsPop.setBackground(this.getResources().getDrawable(R.drawable.test_radio_layout));
                    this.tvDjsPop.setTextColor(context.getResources().getColor(R.color.clockin_text));
                    this.tvBtmDjsPop.setTextColor(context.getResources().getColor(R.color.light_black));
                } else {
                    isDJS = true;
                    tvDjs.setBackground(this.getResources().getDrawable(R.drawable.test_radio_green));
                    tvDjs.setTextColor(context.getResources().getColor(R.color.white));
                    tvBtmDjs.setTextColor(context.getResources().getColor(R.color.color7ed321));
                    this.tvDjsPop.setBackground(this.getResources().getDrawable(R.drawable.test_radio_green));
                    this.tvDjsPop.setTextColor(context.getResources().getColor(R.color.white));
                    this.tvBtmDjsPop.setTextColor(context.getResources().getColor(R.color.color7ed321));
                }
                timeNumberIsVivbersion();
                isquery = true;
                postHead(false, currentpage);
                break;
            case R.id.iv_play:
                rlGone.setVisibility(View.VISIBLE);
                tvTaskSize.setVisibility(View.GONE);
                break;
            case R.id.iv_close:
                rlGone.setVisibility(View.GONE);
                tvTaskSize.setVisibility(View.VISIBLE);
                break;
            // Carries the startTime extra to the new customer screen when this screen was opened
            // with one.
            case R.id.iv_addpolicy:
                if (!TextUtils.isEmpty(getIntent().getStringExtra("startTime"))){
                    NewCustomerActivity.startIntent(context, null,getIntent().getStringExtra("startTime"));
                }else {
                    NewCustomerActivity.startIntent(context, null);
                }
                break;
            case R.id.hot_message:
                SearchAcquistionActivity.startIntent(context);
                break;
            case R.id.title_back:
                finish();
                break;
            // Reset unchecks every box, and each uncheck re-enters onCheckedChanged. It then
            // clears all five flags and their styles, and sets days to 999 and sortType to 1 only
            // after the unchecks, so values written by those callbacks are overwritten. No request
            // is sent here; tv_confirm sends it.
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
                days = "999";
                sortType = "1";
                timeNumberIsVivbersion();
                break;
            // Closes the filter popup and reloads page 1 with the flags and days the popup left
            // behind.
            case R.id.tv_confirm:
                currentpage = 1;
                PopupWindowUtil.dismiss(context, imgPop, popLinear);
                isquery = true;
                postHead(false, currentpage);
                break;
            // Toggles the date picker, as rl_selecttime does.
            case R.id.tv_time:
                dateTimeDialogOnlyYMD.hideOrShow();
                break;
            // Clearing the date sets days to empty, so both requests omit visitTime, then reloads
            // the counts and page 1.
            case R.id.iv_cleartime:
                currentpage = 1;
                tvTimeNumber.setText("");
                ivClearTime.setVisibility(View.GONE);
                days = "";
                postHead(false, currentpage);
                getNumber();
                break;
            // Clearing the level sets floowlevel to empty. It is still sent, as an empty
            // followLevel.
            case R.id.iv_cleartime_type:
                currentpage = 1;
                tvTimeType.setText("");
                ivClearTimeType.setVisibility(View.GONE);
                floowlevel = "";
                postHead(false, currentpage);
                getNumber();
                break;
            case R.id.rl_selecttime:
                dateTimeDialogOnlyYMD.hideOrShow();
                break;
            case R.id.rl_selecttime_type:
                showSelectTimeType();
                break;
            // Level choices from the popup built in showSelectTimeType: tv_share is 高 (1),
            // tv_center is 中 (2) and tv_low is 低 (3). Each choice reloads page 1 and the counts,
            // then closes the popup through the window field.
            case R.id.tv_share:
                currentpage = 1;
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
     * All three starters cast context to Activity, so callers must pass an Activity; any other
     * Context throws ClassCastException.
     */
    public static void startIntent(Context context, String userId) {
        Intent intent = new Intent(context, AcquisitionMangerActivity.class);
        intent.putExtra("userId", userId);
        ((Activity) context).startActivity(intent);
    }
    /**
     * Passing type fupan makes item taps open the follow-up screen instead of customer details.
     */
    public static void startIntent(Context context, String userId,String type) {
        Intent intent = new Intent(context, AcquisitionMangerActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Opens with a preset visit filter and follow step, and the add button later forwards the same
     * startTime.
     */
    public static void startIntent(Context context, String userId, String startTime, String followStep) {
        Intent intent = new Intent(context, AcquisitionMangerActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("startTime", startTime);
        intent.putExtra("followStep", followStep);
        ((Activity) context).startActivity(intent);
    }

    /**
     * 获取列表数据
     *
     * @param isLoading 加载还是刷新
     * @param pageNum   页码
     */
    public void postHead(final boolean isLoading, int pageNum) {
        // Builds the request from the current filter state. The step flags become a followStep
        // array: for example, isXQFX and isDJB on gives ["2","5"], and no flag on gives an empty
        // array.
        Map<String, Object> map = new HashMap<>();
        String[] followSteps = {"1", "2", "3", "4", "5"};
        List<String> strings = new ArrayList<>();
        int i1 = strings.size();
        if (isDJS) {
            strings.add("1");
        }
        if (isXQFX) {
            strings.add("2");
        }
        if (isDCC) {
            strings.add("3");
        }
        if (isDZJS) {
            strings.add("4");
        }
        if (isDJB) {
            strings.add("5");
        }
        // i1 is always 0 because it is read before any add, so toArray allocates an array of the
        // right size and i1 only fixes the element type.
        followSteps = strings.toArray(new String[i1]);
        // name is always present in the body, as an empty string when tvName is blank.
        if (!TextUtils.isEmpty(tvName.getText().toString().trim())){
            map.put("name", tvName.getText().toString().trim());
        }else {
            map.put("name", "");
        }
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        } else {
            map.put("userId", MyApplication.spUtil.get("account"));
        }
        // Page fields are sent as strings, and the page size is fixed at 10 rows.
        map.put("pageNum", "" + pageNum);
        map.put("pageSize", "" + "10");
        map.put("followStep", followSteps);
        map.put("followLevel", floowlevel);
        if (!TextUtils.isEmpty(days)) {
            map.put("visitTime", days);
        }

        // The map goes through Gson so the String[] becomes a JSON array, then it is reparsed into
        // the shared myJsonObject that VolleyUtil takes. If parsing throws, only the stack trace
        // is printed.
        String json = new Gson().toJson(map);
        LogUtil.i("days==" + days + "josn==" + json);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:9001/jt/customer/queryListNewTwo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                TeamInfo teamInfo = new Gson().fromJson(json.toString(), TeamInfo.class);
                // Code 0 means success. Both the refresh and load-more spinners are stopped,
                // because either one may have started this request.
                if (teamInfo.code.equals("0")) {
                    if (xrecyclerview != null) {
                        xrecyclerview.loadMoreComplete();
                        xrecyclerview.refreshComplete();
                    }

                    // Load-more appends to the shown list and refreshes the existing adapter. A
                    // fresh query replaces list and rebuilds the adapter in settingItem.
                    if (isLoading) {
                        // Taking pageNum from the response keeps paging in step: after page 2
                        // arrives, the next onLoadMore asks for page 3.
                        currentpage = teamInfo.response.pageNum;
                        list.addAll(teamInfo.response.list);
                        acquisitionHomeAdapter.refresh(list);
                    } else {
                        // Load-more is re-enabled on each fresh query, because an earlier last
                        // page may have switched it off.
                        xrecyclerview.setLoadingMoreEnabled(true);
                        currentpage = teamInfo.response.pageNum;
                        list = teamInfo.response.list;
                        if (isquery) {
                            isquery = false;
                        }
                        settingItem(list);
                    }
                    // On the last page, load-more is switched off until the next fresh query turns
                    // it back on.
                    if (!teamInfo.response.hasNextPage) {
                        if (xrecyclerview != null) {
                            xrecyclerview.noMoreLoading();
                            xrecyclerview.setLoadingMoreEnabled(false);
                        }
                    }
                } else {
                    // Any other code stops the spinners, clears the field list in place and
                    // notifies the adapter.
                    if (xrecyclerview != null) {
                        xrecyclerview.loadMoreComplete();
                        xrecyclerview.refreshComplete();
                    }
                    list.clear();
                    acquisitionHomeAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Requests per-step counts for the same user, visit filter and level. followStep and name are
     * not sent, so the badges do not change with the step toggles or the search keyword.
     */
    public void getNumber() {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        } else {
            map.put("userId", MyApplication.spUtil.get("account"));
        }
        if (!TextUtils.isEmpty(days)) {
            map.put("visitTime", days);
        }
        map.put("followLevel", floowlevel);
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:9001/jt/customer/followStepCount", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                TeamInfo teamInfo = new Gson().fromJson(json.toString(), TeamInfo.class);
                // Each count goes to its header view: introduce to tvDjs, analysis to tvXqfx,
                // facilitate to tvDcc, toIntroduce to tvDzjs and toAddInsurance to tvDjb. A
                // missing or empty value shows 0.
                if (teamInfo.code.equals("0") && teamInfo.response != null) {
                    TeamInfo.ResponseInfoBean info = teamInfo.response;
                    if (!TextUtils.isEmpty(info.introduce)){
                        tvDjs.setText(info.introduce);
                    }else {
                        tvDjs.setText("0");
                    }
                    if (!TextUtils.isEmpty(info.analysis)){
                        tvXqfx.setText(info.analysis);
                    }else {
                        tvXqfx.setText("0");
                    }
                    if (!TextUtils.isEmpty(info.facilitate)){
                        tvDcc.setText(info.facilitate);
                    }else {
                        tvDcc.setText("0");
                    }
                    if (!TextUtils.isEmpty(info.toIntroduce)){
                        tvDzjs.setText(info.toIntroduce);
                    }else {
                        tvDzjs.setText("0");
                    }
                    if (!TextUtils.isEmpty(info.toAddInsurance)){
                        tvDjb.setText(info.toAddInsurance);
                    }else {
                        tvDjb.setText("0");
                    }
                    if (!TextUtils.isEmpty(info.totalNum)) {
                        tvtotleNum.setText("累计客户（" + info.totalNum + "）");
                    }else{
                        tvtotleNum.setText("累计客户（" + "0" + "）");
                    }
                } else {
                    // A non-zero code or a null response sets every count and the total to 0.
                    tvDjs.setText("0");
                    tvXqfx.setText("0");
                    tvDcc.setText("0");
                    tvDzjs.setText("0");
                    tvDjb.setText("0");
                    tvtotleNum.setText("累计客户（" + "0" + "）");
                }
            }
        });
    }

    /**
     * Fetches progress for the active task, using the application's taskId as taskChildId,
     * together with its follow records for recyclerView.
     */
    public void getTaskList() {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        } else {
            map.put("userId", MyApplication.spUtil.get("account"));
        }
        map.put("taskChildId", MyApplication.getIntance().taskId);
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:9001/jt/taskTrain/querySingleTaskFinishInfo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                AcquisitionTaskList taskList = new Gson().fromJson(json.toString(), AcquisitionTaskList.class);
                if (taskList.code.equals("0")) {
                    if (taskList.response != null) {
                        // A new records adapter is created for each response and replaces the old
                        // one on recyclerView.
                        tsrFollowUpRecprdsAdapter = new TSRFollowUpRecprdsAdapter(context, false);
                        tvTitle.setText(taskList.response.title.toString());
                        // The task type picks the label above the progress. For example, type 28
                        // with 2 of 5 done shows 待面谈, a newline, then 2/5. An empty type shows
                        // only the fraction, and a type outside 27 to 31 leaves the previous text.
                        if (!TextUtils.isEmpty(taskList.response.type)) {
                            if (taskList.response.type.equals("30")) {
                                tvTaskSize.setText("已成交" + "\n" + taskList.response.userFinishNum + "/" + taskList.response.standardNum);
                            } else if (taskList.response.type.equals("27")) {
                                tvTaskSize.setText("待接触" + "\n" + taskList.response.userFinishNum + "/" + taskList.response.standardNum);
                            } else if (taskList.response.type.equals("28")) {
                                tvTaskSize.setText("待面谈" + "\n" + taskList.response.userFinishNum + "/" + taskList.response.standardNum);

                            } else if (taskList.response.type.equals("29")) {
                                tvTaskSize.setText("已面谈" + "\n" + taskList.response.userFinishNum + "/" + taskList.response.standardNum);

                            } else if (taskList.response.type.equals("31")) {
                                tvTaskSize.setText("已创建" + "\n" + taskList.response.userFinishNum + "/" + taskList.response.standardNum);
                            }
                        } else {
                            tvTaskSize.setText( taskList.response.userFinishNum + "/" + taskList.response.standardNum);
                        }
                        recyclerView.setAdapter(tsrFollowUpRecprdsAdapter);
                        tsrFollowUpRecprdsAdapter.setDatas(taskList.response.followLists);
                    }
                }
            }
        });
    }

    /**
     * 获取搜索列表数据
     */
    public void getList(String requestJson) {
        // Posts a search body built elsewhere and delivered by the refush_qcq broadcast. Unlike
        // postHead it does no paging and shows the whole result through settingItem.
        try {
            myJsonObject = new JSONObject(requestJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:9001/jt/customer/customerSearch", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "https://api.example:9001/jt/customer/customerSearch" + "post请求成功" + json);
                AcqusitionHomeListInfo homeListInfo = new Gson().fromJson(json.toString(), AcqusitionHomeListInfo.class);
                if (homeListInfo.code.equals("0")) {
                    if (xrecyclerview != null) {
                        xrecyclerview.loadMoreComplete();
                        xrecyclerview.refreshComplete();
                    }
                    // Success replaces list with the search result. Failure empties the list,
                    // which makes settingItem hide the list view.
                    list = homeListInfo.response;
                    settingItem(list);
                } else {
                    if (list != null){
                        list.clear();
                    }
                    settingItem(list);
                }
            }
        });
    }

    /**
     * 展示处理
     */
    private void settingItem(List<TeamInfo.UserTarget> list) {
        // An empty list hides the list view instead of showing an empty adapter.
        if (list.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
        } else {
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.VISIBLE);
                // Builds a new adapter for each result and registers both the tap and swipe
                // listeners on it, so their callbacks reach this activity. The list passed in is
                // the field list, which the click handlers index by position.
                acquisitionHomeAdapter = new AcquisitionHomeAdapter(context);
                xrecyclerview.setAdapter(acquisitionHomeAdapter);
                acquisitionHomeAdapter.refresh(list);
                acquisitionHomeAdapter.setOnItemClickListener(this);
                acquisitionHomeAdapter.setOnIonSlidingViewClickListener(this);
            }
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        // In fupan mode a tap opens a new follow-up for that customer and finishes this screen.
        // Otherwise it opens the customer's details, passing userId when another user's customers
        // are shown.
        if (!TextUtils.isEmpty(type) && type.equals("fupan")){
            NewFollowUpActivity.startIntent(context, list.get(position).customerId,type,list.get(position).name);
            finish();
        }else {
            if (!TextUtils.isEmpty(userId)) {
                CustomerDetailsActivity.startIntent(context, list.get(position).customerId, userId);
            } else {
                CustomerDetailsActivity.startIntent(context, list.get(position).customerId);
            }
        }
    }

    @Override
    public void onItemClick1(int position) {
        // Same routing as onItemClick, but the fupan path keeps this screen open.
        if (!TextUtils.isEmpty(type) && type.equals("fupan")){
            NewFollowUpActivity.startIntent(context, list.get(position).customerId,type,list.get(position).name);
        }else {
            if (!TextUtils.isEmpty(userId)) {
                CustomerDetailsActivity.startIntent(context, list.get(position).customerId, userId);
            } else {
                CustomerDetailsActivity.startIntent(context, list.get(position).customerId);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the counts and page 1 through the fresh-query path.
        currentpage = 1;
        getNumber();
        postHead(false, currentpage);
    }

    @Override
    public void onLoadMore() {
        // Requests the page after the last one received, and the response appends to list.
        postHead(true, currentpage + 1);
    }
    public void registerBoradcastReceiver() {
        // Listens for three actions: refush_qcq carries search results or asks for a delayed
        // reload, this class's TAG carries a name keyword, and refush_followup asks for a reload.
        IntentFilter filter = new IntentFilter();
        filter.addAction("refush_qcq");
        filter.addAction(TAG);
        filter.addAction("refush_followup");
        // 注册广播
        registerReceiver(mBroadcastReceiver, filter);
    }

    /**
     * Created in onCreate; only message 1 is acted on.
     */
    Handler h = null;

    @Override
    protected void onDestroy() {
        // When a task is active, sends a ref_Task broadcast with id 3 so listeners can refresh,
        // then unregisters the receiver.
        super.onDestroy();
        if (!TextUtils.isEmpty(MyApplication.getIntance().taskId)) {
            Intent intent = new Intent();
            intent.setAction("ref_Task");
            intent.putExtra("id", "3");
            //发送广播
            sendBroadcast(intent);
        }
        unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * 更新广播
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A refush_qcq broadcast that carries json runs that search. Without json it schedules
            // message 1 one second later, and that message reloads the counts and page 1.
            if (action.equals("refush_qcq")) {
                if (intent != null && intent.getStringExtra("json") != null) {
                    getList(intent.getStringExtra("json"));
                } else {
                    h.sendEmptyMessageDelayed(1, 1000);
                }
            } else if (action.equals(TAG)) {
                if (intent == null || intent.getStringExtra("type") == null) {
                    currentpage = 1;
                    if (intent != null) {
                        tvName.setText(intent.getStringExtra("name"));
                    }
                    getNumber();
                    postHead(false, currentpage);
                    if (!TextUtils.isEmpty(MyApplication.getIntance().taskId)) {
                        freeView.setVisibility(View.VISIBLE);
                        getTaskList();
                    }
                }
            }else if (action.equals("refush_followup")){
                currentpage = 1;
                getNumber();
                postHead(false, currentpage);
                if (!TextUtils.isEmpty(MyApplication.getIntance().taskId)) {
                    freeView.setVisibility(View.VISIBLE);
                    getTaskList();
                }
            }
        }
    };
    /**
     * Launch mode extra. Only the value fupan is checked, in the two item click handlers.
     */
    private String type;


    /**
     * Applies the unselected style to all five toggles in both the header and the popup. The reset
     * case calls it after clearing their flags, so the styles match the flags.
     */
    private void initViewCheck() {
        tvDzjs.setBackground(this.getResources().getDrawable(R.drawable.test_radio_layout));
        tvDzjs.setTextColor(context.getResources().getColor(R.color.clockin_text));
        tvBtDzjs.setTextColor(context.getResources().getColor(R.color.light_black));
        this.tvDzjsPop.setBackground(this.getResources().getDrawable(R.drawable.test_radio_layout));
        this.tvDzjsPop.setTextColor(context.getResources().getColor(R.color.clockin_text));
        this.tvBtDzjsPop.setTextColor(context.getResources().getColor(R.color.light_black));

        tvDcc.setBackground(this.getResources().getDrawable(R.drawable.test_radio_layout));
        tvDcc.setTextColor(context.getResources().getColor(R.color.clockin_text));
        tvBtDcc.setTextColor(context.getResources().getColor(R.color.light_black));
        this.tvDccPop.setBackground(this.getResources().getDrawable(R.drawable.test_radio_layout));
        this.tvDccPop.setTextColor(context.getResources().getColor(R.color.clockin_text));
        this.tvBtDccPop.setTextColor(context.getResources().getColor(R.color.light_black));

        tvXqfx.setBackground(this.getResources().getDrawable(R.drawable.test_radio_layout));
        tvXqfx.setTextColor(context.getResources().getColor(R.color.clockin_text));
        tvBtXqfx.setTextColor(context.getResources().getColor(R.color.light_black));
        this.tvXqfxPop.setBackground(this.getResources().getDrawable(R.drawable.test_radio_layout));
        this.tvXqfxPop.setTextColor(context.getResources().getColor(R.color.clockin_text));
        this.tvBtXqfxPop.setTextColor(context.getResources().getColor(R.color.light_black));

        tvDjb.setBackground(this.getResources().getDrawable(R.drawable.test_radio_layout));
        tvDjb.setTextColor(context.getResources().getColor(R.color.clockin_text));
        tvBtmDjb.setTextColor(context.getResources().getColor(R.color.light_black));
        this.tvDjbPop.setBackground(this.getResources().getDrawable(R.drawable.test_radio_layout));
        this.tvDjbPop.setTextColor(context.getResources().getColor(R.color.clockin_text));
        this.tvBtmDjbPop.setTextColor(context.getResources().getColor(R.color.light_black));

        tvDjs.setBackground(this.getResources().getDrawable(R.drawable.test_radio_layout));
        tvDjs.setTextColor(context.getResources().getColor(R.color.clockin_text));
        tvBtmDjs.setTextColor(context.getResources().getColor(R.color.light_black));
        this.tvDjsPop.setBackground(this.getResources().getDrawable(R.drawable.test_radio_layout));
        this.tvDjsPop.setTextColor(context.getResources().getColor(R.color.clockin_text));
        this.tvBtmDjsPop.setTextColor(context.getResources().getColor(R.color.light_black));
    }

    @Override
    public void onDeleteBtnCilck(View view, int position) {
        callPhone1(list.get(position).phone);
    }

    @Override
    public void onEditBtnCilck(View view, int position) {

    }

    /**
     * Popup copies of the five step toggles, found in popView under the header's ids. The click
     * cases restyle them together with the header views.
     */
    private TextView tvDjsPop;
    private TextView tvBtmDjsPop;
    private RelativeLayout rlDjsPop;
    private TextView tvDjbPop;
    private TextView tvBtmDjbPop;
    private RelativeLayout rlDjbPop;
    private TextView tvDccPop;
    private TextView tvBtDccPop;
    private RelativeLayout rlDccPop;
    private TextView tvDzjsPop;
    private TextView tvBtDzjsPop;
    private RelativeLayout rlDzjsPop;
    private TextView tvXqfxPop;
    private TextView tvBtXqfxPop;
    private RelativeLayout rlXqfxPop;

    /**
     * Inflates the filter popup once and wires its toggles, checkboxes and buttons to this
     * activity. It must run before any code touches the *Pop fields.
     */
    private void initImgPopView() {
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

        tvReset.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        rlDjsPop.setOnClickListener(this);
        rlDzjsPop.setOnClickListener(this);
        rlDjbPop.setOnClickListener(this);
        rlDccPop.setOnClickListener(this);
        rlXqfxPop.setOnClickListener(this);
        // The range boxes start with past-time labels, which match the default sortType of 1.
        radioThreeDay.setText("近三天");
        radioThisWeek.setText("近一周");
        radioThisMonth.setText("近一个月");
        radioCreatTime.setOnCheckedChangeListener(this);
        radioInsTime.setOnCheckedChangeListener(this);
        radioThisMonth.setOnCheckedChangeListener(this);
        radioThisDay.setOnCheckedChangeListener(this);
        radioThisWeek.setOnCheckedChangeListener(this);
        radioThreeDay.setOnCheckedChangeListener(this);
        radioAllTime.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Range boxes act as a single choice: checking one unchecks the rest and sets days
        // (radio_this_day 1, radio_three_day 3, radio_this_week 7, radio_this_month 30,
        // radio_alltime 999). Unchecking a box only clears thisTime and keeps the last days.
        switch (buttonView.getId()) {
            case R.id.radio_alltime:
                // The unchecks run first. Each one re-enters this method with isChecked false and
                // clears thisTime, so setting thisTime to true afterwards leaves the correct final
                // state.
                if (isChecked) {
                    this.radioThisMonth.setChecked(false);
                    this.radioThreeDay.setChecked(false);
                    this.radioThisWeek.setChecked(false);
                    this.radioThisDay.setChecked(false);
                    days = "999";
                    thisTime = true;
                } else {
                    thisTime = false;
                }
                timeNumberIsVivbersion();
                break;
            // The creation-time and insurance-time boxes exclude each other. sortType and the
            // labels are set after the other box is unchecked, because that uncheck re-enters here
            // and first writes the other box's values. sortType is set even when this box is being
            // unchecked.
            case R.id.radio_creattime:
                if (isChecked) {
                    this.radioInsTime.setChecked(false);
                    timeType = true;
                } else {
                    timeType = false;
                }
                sortType = "1";
                this.radioThreeDay.setText("近三天");
                this.radioThisWeek.setText("近一周");
                this.radioThisMonth.setText("近一个月");
                timeNumberIsVivbersion();
                break;
            case R.id.radio_instime:
                if (isChecked) {
                    this.radioCreatTime.setChecked(false);
                    timeType = true;
                } else {
                    timeType = false;
                }
                // Insurance time relabels the range boxes to future wording, while creation time
                // restores the past wording.
                sortType = "2";
                this.radioThreeDay.setText("后三天");
                this.radioThisWeek.setText("今后一周");
                this.radioThisMonth.setText("今后一个月");
                timeNumberIsVivbersion();
                break;
            case R.id.radio_this_day:
                if (isChecked) {
                    this.radioAllTime.setChecked(false);
                    this.radioThreeDay.setChecked(false);
                    this.radioThisWeek.setChecked(false);
                    this.radioThisMonth.setChecked(false);

                    days = "1";
                    thisTime = true;
                } else {
                    thisTime = false;
                }
                timeNumberIsVivbersion();
                break;
            case R.id.radio_this_month:
                if (isChecked) {
                    this.radioAllTime.setChecked(false);
                    this.radioThreeDay.setChecked(false);
                    this.radioThisWeek.setChecked(false);
                    this.radioThisDay.setChecked(false);

                    days = "30";
                    thisTime = true;
                } else {
                    thisTime = false;
                }
                timeNumberIsVivbersion();
                break;
            case R.id.radio_this_week:
                if (isChecked) {
                    this.radioAllTime.setChecked(false);
                    this.radioThreeDay.setChecked(false);
                    this.radioThisMonth.setChecked(false);
                    this.radioThisDay.setChecked(false);
                    days = "7";
                    thisTime = true;
                } else {
                    thisTime = false;
                }
                timeNumberIsVivbersion();
                break;
            case R.id.radio_three_day:
                if (isChecked) {
                    this.radioAllTime.setChecked(false);
                    this.radioThisMonth.setChecked(false);
                    this.radioThisWeek.setChecked(false);
                    this.radioThisDay.setChecked(false);
                    days = "3";
                    thisTime = true;
                } else {
                    thisTime = false;
                }
                timeNumberIsVivbersion();
                break;
        }
    }

    private void timeNumberIsVivbersion() {
        boolean b = timeType ||
                isDJB || isDZJS || isDCC || isXQFX || isDJS || thisTime;
    }

    public void callPhone(String phone) {
        // ACTION_CALL places the call directly and needs the CALL_PHONE permission at runtime.
        // callPhone1 only opens the dialer.
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    public void callPhone1(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    private AllDateTimeDialogOnlyYMD dateTimeDialogOnlyYMD;
    /**
     * Formats the picked date as yyyy-MM-dd before it is stored in days.
     */
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd");
    @Override
    public void onDateSet(Date date) {
        // A picked date replaces any range code in days and is shown with its clear button. The
        // list and counts then reload with it as visitTime.
        currentpage = 1;
        days = mFormatter.format(date);
        tvTimeNumber.setText(days);
        ivClearTime.setVisibility(View.VISIBLE);
        postHead(false, 0);
        getNumber();
    }

    /**
     * The level popup last shown. The three level cases dismiss it after applying their choice.
     */
    private PopupWindow window;
    private TextView tvHight;
    private TextView tvCenter;
    private TextView tvLow;

    private void showSelectTimeType() {
        // Builds a new level popup on each call and drops it below rlTimeType. The three labels
        // explain the levels for the one step that is selected; for example, only isXQFX on gives
        // 高(跟进1次), 中(跟进2次) and 低(跟进3次以上).
        View view = LayoutInflater.from(context).inflate(R.layout.popup_time_type, null);
        tvHight = (TextView) view.findViewById(R.id.tv_share);
        tvCenter = (TextView) view.findViewById(R.id.tv_center);
        tvLow = (TextView) view.findViewById(R.id.tv_low);
        tvHight.setOnClickListener(this);
        tvCenter.setOnClickListener(this);
        tvLow.setOnClickListener(this);
        // The popup is focusable, and the transparent background together with outside-touchable
        // lets a tap outside close it.
        window = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
        //外部可点击
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        int selectSize = 0;
        if (isDJS){
            tvHight.setText("高(未拒绝可再约)");
            tvCenter.setText("中(拒绝可再约)");
            tvLow.setText("低(未接通)");
            selectSize++;
        }
        if (isXQFX){
            tvHight.setText("高(跟进1次)");
            tvCenter.setText("中(跟进2次)");
            tvLow.setText("低(跟进3次以上)");
            selectSize++;
        }
        if (isDCC){
            tvHight.setText("高(面谈1次)");
            tvCenter.setText("中(面谈2次)");
            tvLow.setText("低(面谈3次以上)");
            selectSize++;
        }
        if (isDZJS){
            tvHight.setText("高(再营销1次)");
            tvCenter.setText("中(再营销2次)");
            tvLow.setText("低(再营销3次以上)");
            selectSize++;
        }
        // selectSize counts only isDJS, isXQFX, isDCC and isDZJS, since isDJB has no labels of its
        // own. For example, isDJS and isDCC both on gives 2, so the plain 高, 中, 低 labels are used,
        // as they are when none is on.
        if (selectSize == 0 || selectSize >1){
            tvHight.setText("高");
            tvCenter.setText("中");
            tvLow.setText("低");
        }
        //添加pop窗口关闭事件
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the dimming applied when the popup opened, restoring full window alpha.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
        window.showAsDropDown(rlTimeType, 0, 0);
        // Dims the activity window to 30 percent alpha while the popup is showing.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }
}
