/*
 * Shows one customer's detail screen: a profile header, a follow-up record list, and three tabs
 * that swap fragments into one container. The customer id (userId) and an optional uUserId come
 * from intent extras; onCreate reads them, initView loads the profile with getInfo, and getTime
 * loads the next visit time. postHead fills the record list when the XRecyclerView refreshes or
 * loads more, and again after a visit-time update. Each request builds a Gson map, converts it
 * into the shared myJsonObject and posts it through VolleyUtil. The hide toggle and the visit-time
 * update both broadcast "refush_qcq", which this activity's own receiver turns into a fresh
 * getInfo call.
 */
package com.ellavik.neiquan.personalins.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.CustomerLabelPositionAdapter;
import com.ellavik.neiquan.personalins.adapter.FollowUpRecprdsAdapter;
import com.ellavik.neiquan.personalins.customview.AllNumberPickerDialogOnlyTimeMinYMD;
import com.ellavik.neiquan.personalins.fragment.CustomeInfoDetailsFragment;
import com.ellavik.neiquan.personalins.fragment.FollowUpRecordsFragment;
import com.ellavik.neiquan.personalins.fragment.RelationshipMangerFragment;
import com.ellavik.neiquan.personalins.fragment.SalesSupportFragment;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.util.GlideUtil;
import com.ellavik.neiquan.personalins.util.LogUtil;
import com.ellavik.neiquan.personalins.util.PopupWindowUtil;
import com.ellavik.neiquan.personalins.util.ProjectUtil;
import com.ellavik.neiquan.personalins.util.TimeUtil;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements three listener types: XRecyclerView refresh and load-more, the date picker's
 * onDateSet, and View.OnClickListener, so that views in the inflated popup, which ButterKnife does
 * not bind, reach the same onClick as the bound views.
 */
public class CustomerDetailsActivity extends BaseActivity implements XRecyclerView.LoadingListener, AllNumberPickerDialogOnlyTimeMinYMD.MyOnDateSetListener, View.OnClickListener {
    /**
     * Holds this activity; the network callbacks and the static start helpers use it, and some of
     * them cast it back to Activity to start screens.
     */
    private Context context = this;
    private FragmentManager fm;
    /**
     * A fresh transaction is assigned here on every settingTab call, so this field only holds the
     * most recent one.
     */
    private FragmentTransaction ft;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.tv_info)
    TextView tvInfo;

    @BindView(R.id.tv_baodan)
    TextView tvBaodan;
    @BindView(R.id.tv_genjin)
    TextView tvGenJin;
    @BindView(R.id.tv_guanxi)
    TextView tvGuanxi;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.linearId)
    LinearLayout linearLayout;
    private String type;

    private CustomeInfoDetailsFragment customeInfoFragment;
    private FollowUpRecordsFragment followUpRecordsFragment;
    private RelationshipMangerFragment relationshipMangerFragment;
    private SalesSupportFragment salesSupportFragment;
    /**
     * Tab fragments in tab order (follow-up, relationship, sales); changeTab uses its size as the
     * loop bound over tabs, so removing an entry shrinks the set of styled tabs.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Index i must match the position that callers pass to changeTab; initTabs fills it, and
     * getInfo rewires it when the relationship tab is removed.
     */
    private TextView[] tabs = new TextView[3];
    private int linearId = R.id.linearId;
    /**
     * userId is the customer id sent as customerId; a non-empty uUserId hides editing in initView
     * and replaces the stored account as the userId in requests.
     */
    private String userId;
    private String uUserId;
    /**
     * Both beans start as empty objects so the dial, edit and hide handlers can read infoBean
     * before the first getInfo response replaces it.
     */
    private TeamInfo baseBean = new TeamInfo();
    private TeamInfo.ResponseInfoBean infoBean = new TeamInfo.ResponseInfoBean();
    @BindView(R.id.iv_ishind)
    ImageView ivIsHide;
    /**
     * Mirrors the server's hide flag; etidInfo sends the opposite value and flips this only after
     * the server reports success.
     */
    private boolean isHide = false;
    private FollowUpRecprdsAdapter followUpRecprdsAdapter;
    /**
     * One-based page number: reset to 1 on refresh, incremented before load-more, then overwritten
     * with the currentPage the server returns.
     */
    private int currentpage = 1;
    /**
     * Accumulated follow-up records; the first item's id is passed when opening
     * NewFollowUpActivity, and its followStep drives the step marks in settingItem.
     */
    private List<TeamInfo.UserTarget> list = new ArrayList<>();
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;

    /**
     * mFormatter gives a provisional label in onDateSet; mFormatter2 supplies the day part that
     * onDateSet combines with the picked hour and minute.
     */
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private SimpleDateFormat mFormatter2 = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Epoch milliseconds as a string, or "0" when the close button clears the time; uptateTime
     * sends it as visitTime.
     */
    private String visitTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_closr)
    ImageView ivClose;
    @BindView(R.id.tv_edit)
    ImageView tvEdit;
    private PopupWindow menuPop;
    private View popMenu;
    private TextView tvHuashu;
    private TextView tvLuyin;
    private TextView tvAnli;
    private TextView tvYuanli;
    private TextView tvLianxi;
    private TextView tvEditFllow;
    private ImageView ivUp1;
    private ImageView ivUp2;
    private int position = 0;
    /**
     * Stays empty in the code shown, so postHead leaves communicateType out of the request.
     */
    private String recordType = "";
    @BindView(R.id.ll_btm)
    LinearLayout llBtm;
    @BindView(R.id.tv_btm_dcc)
    TextView tvBtDcc;
    @BindView(R.id.tv_btm_dzjs)
    TextView tvBtDzjs;
    @BindView(R.id.tv_btm_xqfx)
    TextView tvBtXqfx;
    @BindView(R.id.rl_guanxi)
    RelativeLayout rlGuanxi;
    @BindView(R.id.tv_xiaoshou)
    TextView tvXiaoShou;
    @BindView(R.id.tv_dzjs)
    TextView tvDzjs;
    @BindView(R.id.tv_dcc)
    TextView tvDcc;
    @BindView(R.id.tv_djs)
    TextView tvDjs;
    @BindView(R.id.tv_xqfx)
    TextView tvXqfx;
    /**
     * Record id taken from the queryVisitTime response; uptateTime targets it, and it stays ""
     * until getTime's response arrives.
     */
    private String fllowId = "";

    @BindView(R.id.tv_btm_djs)
    TextView tvBtmDjs;
    /**
     * Reloads the profile on "refush_qcq" unless the extra "type" equals "delete";
     * "refush_followup" is registered but has no handling here.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("refush_qcq")) {
                if (intent == null || intent.getStringExtra("type") == null || !intent.getStringExtra("type").equals("delete")) {
                    getInfo();
                }
            } else if (action.equals("refush_followup")) {

            }
        }

    };
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view_1)
    View view1_1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view_2)
    View view2_2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.view_3)
    View view3_3;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.recycleview)
    RecyclerView labelRecycleView;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    private CustomerLabelPositionAdapter labelPositionAdapter;
    private AllNumberPickerDialogOnlyTimeMinYMD dateTimeDialogOnlyYMD;

    /**
     * Order matters: ButterKnife.bind must run before initView touches views, uUserId must be read
     * before initView checks it, and the dialog and popup views must exist before any click can
     * reach onClick.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerBoradcastReceiver();
        setContentView(R.layout.me_act_customer_details);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        ButterKnife.bind(this);
        userId = getIntent().getStringExtra("userId");
        uUserId = getIntent().getStringExtra("uUserId");
        initView();
        // Sets up the record list and routes its pull-to-refresh and load-more gestures to
        // onRefresh and onLoadMore.
        XRecyclerUtil.initRecyclerViewLinearNor(context, xrecyclerview, LinearLayoutManager.VERTICAL);
        xrecyclerview.setLoadingListener(this);
        dateTimeDialogOnlyYMD = new AllNumberPickerDialogOnlyTimeMinYMD(context, this,
                true, true, true);
        initMenuView();
        getTime();
    }

    /**
     * Builds the tab fragments and shows the follow-up tab first; the label list uses a
     * three-column staggered grid.
     */
    @Override
    protected void initView() {
        super.initView();
        title.setText("客户详情");
        labelRecycleView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        // Viewing with a uUserId hides the edit icon and the bottom step bar, so those actions are
        // unreachable in that mode.
        if (!TextUtils.isEmpty(uUserId)) {
            tvEdit.setVisibility(View.GONE);
            llBtm.setVisibility(View.GONE);
        }
        customeInfoFragment = new CustomeInfoDetailsFragment();
        followUpRecordsFragment = new FollowUpRecordsFragment();
        salesSupportFragment = new SalesSupportFragment();
        relationshipMangerFragment = new RelationshipMangerFragment();
        // The same Bundle, carrying userId and uUserId, is handed to all four fragments.
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putString("uUserId", uUserId);
        customeInfoFragment.setArguments(bundle);
        followUpRecordsFragment.setArguments(bundle);
        relationshipMangerFragment.setArguments(bundle);
        salesSupportFragment.setArguments(bundle);
        fragments.add(followUpRecordsFragment);
        fragments.add(relationshipMangerFragment);
        fragments.add(salesSupportFragment);
        fm = getSupportFragmentManager();
        // initTabs must run before changeTab, because changeTab indexes into tabs.
        initTabs();
        changeTab(0, followUpRecordsFragment);
        getInfo();
    }

    /**
     * ButterKnife wires the listed ids to this method; the six popup items arrive through the
     * listeners set in initMenuView and close the popup after starting their screen.
     */
    @Override
    @OnClick({R.id.title_back, R.id.tv_baodan, R.id.ll_rate, R.id.ll_receral, R.id.ll_bohao, R.id.ll_weixin, R.id.tv_edit,
            R.id.tv_guanxi, R.id.tv_genjin, R.id.rl_add, R.id.tv_awta, R.id.rl_dcc, R.id.rl_xqfx, R.id.rl_dzjs, R.id.tv_xiaoshou, R.id.rl_guanxi, R.id.rl_gnjin, R.id.rl_xiaoshou,
            R.id.iv_closr, R.id.tv_time, R.id.iv_ishind, R.id.tv_huashu
            , R.id.tv_luyin, R.id.tv_anli, R.id.tv_yuanli, R.id.tv_report, R.id.tv_editfllow, R.id.rl_djs
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_huashu:
                // The four popup entries open SupperSpeechActivity for the same customer,
                // differing only in the code string passed.
                SupperSpeechActivity.startIntent(context, userId, "1");
                PopupWindowUtil.dismiss(context, menuPop, popLinear);
                break;
            case R.id.tv_luyin:
                SupperSpeechActivity.startIntent(context, userId, "3");
                PopupWindowUtil.dismiss(context, menuPop, popLinear);
                break;
            case R.id.tv_anli:
                SupperSpeechActivity.startIntent(context, userId, "2");
                PopupWindowUtil.dismiss(context, menuPop, popLinear);
                break;
            case R.id.tv_yuanli:
                SupperSpeechActivity.startIntent(context, userId, "4");
                PopupWindowUtil.dismiss(context, menuPop, popLinear);
                break;
            case R.id.tv_report:
                Intent intent = new Intent(context, SpeechPracticeReportActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("cusid", userId);
                ((Activity) context).startActivity(intent);
                PopupWindowUtil.dismiss(context, menuPop, popLinear);
                break;
            case R.id.tv_editfllow:
                // When records exist, the first record's id goes along to NewFollowUpActivity;
                // otherwise the shorter overload is used. rl_add below follows the same rule.
                if (list != null && list.size() > 0) {
                    NewFollowUpActivity.startIntent(context, userId, type, "", list.get(0).id);
                } else {
                    NewFollowUpActivity.startIntent(context, userId, type);
                }
                PopupWindowUtil.dismiss(context, menuPop, popLinear);
                break;
            // The four step buttons show the same popMenu anchored above their bottom label,
            // toggling which arrow image is shown; menuPop holds the latest window so the menu
            // items dismiss the right one.
            case R.id.rl_xqfx:
                ivUp2.setVisibility(View.GONE);
                ivUp1.setVisibility(View.VISIBLE);
                menuPop = PopupWindowUtil.showPopImgBtmCenterAnimation(context, popMenu, tvBtXqfx, popLinear);
                break;
            case R.id.rl_dcc:
                ivUp1.setVisibility(View.INVISIBLE);
                ivUp2.setVisibility(View.VISIBLE);
                menuPop = PopupWindowUtil.showPopImgBtmCenterAnimation(context, popMenu, tvBtDcc, popLinear);
                break;
            case R.id.rl_dzjs:
                ivUp1.setVisibility(View.INVISIBLE);
                ivUp2.setVisibility(View.VISIBLE);
                menuPop = PopupWindowUtil.showPopImgBtmCenterAnimation(context, popMenu, tvBtDzjs, popLinear);
                break;
            case R.id.rl_djs:
                ivUp2.setVisibility(View.GONE);
                ivUp1.setVisibility(View.VISIBLE);
                menuPop = PopupWindowUtil.showPopImgBtmCenterAnimation(context, popMenu, tvBtmDjs, popLinear);
                break;
            case R.id.tv_time:
                dateTimeDialogOnlyYMD.hideOrShow();
                break;
            case R.id.iv_closr:
                // Sends "0" as the visit time, which getTime treats as not set because it only
                // shows a time for values above zero.
                visitTime = "0";
                tvTime.setText("暂未定制");
                uptateTime(fllowId);
                break;
            case R.id.iv_ishind:
                // The hide icon does not change here; etidInfo updates it in its success callback.
                etidInfo();
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.ll_rate:
                RateAndProposalActivity.startIntent(context, userId);
                break;
            case R.id.ll_bohao:
                // Opens the dialer with the profile phone; before getInfo answers, infoBean is
                // still the empty initial bean.
                callPhone1(infoBean.phone);
                break;
            case R.id.ll_weixin:
                toWeChatScanDirect(context);
                break;
            case R.id.tv_guanxi:
                changeTab(1, relationshipMangerFragment);
                break;
            case R.id.tv_genjin:
                changeTab(0, followUpRecordsFragment);
                break;
            case R.id.tv_edit:
                // infoBean is set at declaration and only replaced by a non-null response, so this
                // check passes on every click.
                if (infoBean != null){
                    NewCustomerActivity.startIntent(context, infoBean);
                }
                break;
            case R.id.rl_add:
                if (list != null && list.size() > 0) {
                    NewFollowUpActivity.startIntent(context, userId, type, "", list.get(0).id);
                } else {
                    NewFollowUpActivity.startIntent(context, userId, type);
                }
                break;
            case R.id.tv_awta:
                ReferralActivity.startIntent(context, userId);
                break;
            case R.id.rl_guanxi:
                changeTab(1, relationshipMangerFragment);
                break;
            case R.id.rl_gnjin:
                changeTab(0, followUpRecordsFragment);
                break;
            case R.id.tv_xiaoshou:
                changeTab(2, salesSupportFragment);
                break;
            case R.id.rl_xiaoshou:
                changeTab(2, salesSupportFragment);
                break;
        }
    }

    /**
     * Replaces the container's fragment, then styles tabs[0..fragments.size()-1]: the chosen index
     * is highlighted and made non-clickable, so touching it again does nothing. Example:
     * changeTab(1, relationshipMangerFragment) with three fragments highlights tvGuanxi and resets
     * tvGenJin and tvXiaoShou. The rl_ rows also call this, but only the tab text views change
     * clickability.
     */
    public void changeTab(int position, Fragment fragment) {
        settingTab(fragment);
        for (int i = 0; i < fragments.size(); i++) {
            if (position == i) {
                tabs[i].setTextColor(ContextCompat.getColor(this, R.color.color5788ff));
                tabs[i].setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_whth));
                tabs[i].setClickable(false);
            } else {
                tabs[i].setTextColor(ContextCompat.getColor(this, R.color.white50));
                tabs[i].setBackgroundColor(getResources().getColor(R.color.color7799fd));
                tabs[i].setClickable(true);
            }
        }
    }

    /**
     * replace drops whichever fragment was in the container; commitAllowingStateLoss lets the
     * switch go through even after the activity has saved its state instead of throwing.
     */
    private void settingTab(Fragment fragment) {
        ft = fm.beginTransaction();
        ft.replace(linearId, fragment);
        ft.commitAllowingStateLoss();
    }

    private void initTabs() {
        tabs[0] = tvGenJin;
        tabs[1] = tvGuanxi;
        tabs[2] = tvXiaoShou;
    }

    /**
     * The cast means context must be an Activity, otherwise a ClassCastException is thrown.
     */
    public static void startIntent(Context context, String userId) {
        Intent intent = new Intent(context, CustomerDetailsActivity.class);
        intent.putExtra("userId", userId);
        ((Activity) context).startActivity(intent);
    }

    public static void startIntent(Context context, String userId, String uUserId) {
        Intent intent = new Intent(context, CustomerDetailsActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("uUserId", uUserId);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Posts {"customerId": userId}; on code "0" with a non-null response it stores the bean and
     * fills the avatar, name, birthday, level badge, hide state and labels.
     */
    public void getInfo() {
        Map map = new HashMap();
        map.put("customerId", userId);
        String jsonobj = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(jsonobj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://service.example:9001/jt/customer/queryCustomerInfo", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        baseBean = new Gson().fromJson(response.toString(), TeamInfo.class);
                        if (baseBean.code.equals("0")) {
                            if (baseBean.response != null) {
                                infoBean = baseBean.response;
                                GlideUtil.glideImgRound(context, infoBean.headImg, ivAvatar);
                                tvName.setText(infoBean.name);
                                // Copies the name into the application-wide CustomerName field for
                                // use outside this screen.
                                MyApplication.getIntance().CustomerName = infoBean.name;
                                if (!TextUtils.isEmpty(infoBean.birthday)) {
                                    SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
                                    // birthday is an epoch-millisecond string; Long.valueOf throws
                                    // on non-numeric text, and for example "0" formats as
                                    // 1970/01/01 in the device time zone.
                                    tvSource.setText("生日：" + format.format(Long.valueOf(infoBean.birthday)));
                                }
                                // Maps level "A", "B" and "c" to three badge texts; any other
                                // non-empty value shows tvType without changing its text.
                                if (!TextUtils.isEmpty(infoBean.level)) {
                                    tvType.setVisibility(View.VISIBLE);
                                    if (infoBean.level.equals("A")) {
                                        tvType.setText("熟客");
                                    } else if (infoBean.level.equals("B")) {
                                        tvType.setText("半熟客");
                                    } else if (infoBean.level.equals("c")) {
                                        tvType.setText("生客");
                                    }
                                }
                                // "2" marks the customer as hidden
                                if (!TextUtils.isEmpty(infoBean.isHide)) {
                                    // When the customer is hidden and the viewer's uUserId equals
                                    // the stored account, the birthday is masked and the
                                    // relationship tab is removed from both fragments and tabs, so
                                    // index 1 now means the sales tab.
                                    if (infoBean.isHide.equals("2")) {
                                        ivIsHide.setImageDrawable(context.getResources().getDrawable(R.mipmap.check_yes));
                                        isHide = true;
                                        if (!TextUtils.isEmpty(uUserId)) {
                                            if (uUserId.equals(MyApplication.spUtil.get("account"))) {
                                                tvSource.setText("生日：***********");
                                                rlGuanxi.setVisibility(View.GONE);
                                                fragments.remove(1);
                                                tabs[0] = tvGenJin;
                                                tabs[1] = tvXiaoShou;
                                            }
                                        }
                                    }
                                }
                                // Labels are only set when the list is non-empty; an empty list
                                // leaves any earlier adapter in place.
                                if (infoBean.userLabelNameList != null && infoBean.userLabelNameList.size() > 0) {
                                    labelPositionAdapter = new CustomerLabelPositionAdapter(context);
                                    labelRecycleView.setAdapter(labelPositionAdapter);
                                    labelPositionAdapter.setDatas(infoBean.userLabelNameList);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Launches a fixed external component by package and class name in a new task; any failure,
     * such as ActivityNotFoundException when that app is absent, is swallowed without feedback.
     */
    @SuppressLint("WrongConstant")
    public static void toWeChatScanDirect(Context context) {
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.tencent.mm",
                    "com.tencent.mm.ui.LauncherUI"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setAction(Intent.ACTION_VIEW);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    public void callPhone1(String phoneNum) {
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call,
        // so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNum));
        startActivity(intent);
    }

    /**
     * Called in onCreate, so the receiver is active before any request can broadcast "refush_qcq".
     */
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("refush_qcq");
        myIntentFilter.addAction("refush_followup");
        //注册广播
        registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    /**
     * Sends the opposite of the current flag: isHide true sends "1", false sends "2", matching
     * getInfo's reading of "2" as hidden. On success it flips the icon and flag and broadcasts
     * "refush_qcq", which also reloads this profile.
     */
    public void etidInfo() {
        Map map = new HashMap();
        map.put("id", infoBean.id);
        if (isHide) {
            map.put("isHide", "1");
        } else {
            map.put("isHide", "2");
        }
        String jsonobj = new Gson().toJson(map);
        LogUtil.i("json=" + jsonobj);
        try {
            myJsonObject = new JSONObject(jsonobj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://service.example:9001/jt/customer/updateCustomerInfo", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        TeamInfo baseBean;
                        baseBean = new Gson().fromJson(response.toString(), TeamInfo.class);
                        if (baseBean.code.equals("0")) {
                            if (isHide) {
                                ivIsHide.setImageDrawable(context.getResources().getDrawable(R.mipmap.check_no));
                                isHide = false;
                            } else {
                                ivIsHide.setImageDrawable(context.getResources().getDrawable(R.mipmap.check_yes));
                                isHide = true;
                            }
                            Intent intent = new Intent();
                            intent.setAction("refush_qcq");
                            sendBroadcast(intent);
                        }
                    }
                });
    }

    /**
     * Body example for pageNum 3: customerId, userId (uUserId or the stored account),
     * "pageNum":"3", "pageSize":"10", "sortType":"1", "days":"30", plus communicateType only when
     * recordType is set.
     */
    public void postHead(boolean isLoadMore, int pageNum) {
        Map map = new HashMap();
        map.put("customerId", userId);
        if (!TextUtils.isEmpty(recordType)) {
            map.put("communicateType", recordType);
        }
        if (!TextUtils.isEmpty(uUserId)) {
            map.put("userId", uUserId);
        } else {
            map.put("userId", MyApplication.spUtil.get("account"));
        }
        map.put("pageNum", pageNum + "");
        map.put("pageSize", "10");
        map.put("sortType", "1");
        map.put("days", "30");
        String jsonobj = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(jsonobj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://service.example:9001/jt/follow/queryFollowRecord", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        TeamInfo bean = new Gson().fromJson(response.toString(), TeamInfo.class);
                        if (bean.code.equals("0")) {

                            if (xrecyclerview != null) {
                                // Both spinners are stopped whichever gesture started the request.
                                xrecyclerview.loadMoreComplete();
                                xrecyclerview.refreshComplete();
                            }
                            if (isLoadMore) {
                                // Taking the page from the server means the next onLoadMore
                                // increments from the page actually returned.
                                currentpage = bean.response.currentPage;
                                list.addAll(bean.response.list);
                                // This branch relies on an earlier non-load-more call having built
                                // followUpRecprdsAdapter in settingItem, and it leaves the tvSize
                                // count unchanged.
                                followUpRecprdsAdapter.refresh(list);
                            } else {
                                // A first-page load re-enables load-more in case an earlier last
                                // page disabled it, then rebuilds the list through settingItem.
                                xrecyclerview.setLoadingMoreEnabled(true);
                                currentpage = bean.response.currentPage;
                                list = bean.response.list;
                                settingItem(list);
                            }
                            // Once the server reports no next page, load-more is switched off
                            // until the next refresh re-enables it.
                            if (!bean.response.hasNext) { // 没有下一页
                                if (xrecyclerview != null) {
                                    xrecyclerview.noMoreLoading();
                                    xrecyclerview.setLoadingMoreEnabled(false);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Posts the record id and visitTime; on success it reloads page 1 of the records and
     * broadcasts "refush_qcq", so the profile reloads as well.
     */
    public void uptateTime(String id) {
        Map map = new HashMap();
        map.put("id", id);
        map.put("visitTime", visitTime);
        LogUtil.i("visitime==" + visitTime);
        String jsonobj = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(jsonobj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://service.example:9001/jt/follow/updateLastStepTime", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        TeamInfo bean = new Gson().fromJson(response.toString(), TeamInfo.class);
                        if (bean.code.equals("0")) {
                            currentpage = 1;
                            postHead(false, currentpage);
                            Intent intent = new Intent();
                            intent.setAction("refush_qcq");
                            context.sendBroadcast(intent);
                        }
                    }
                });
    }

    /**
     * Asks for the visit time of this customer for the viewer (uUserId or the stored account) and
     * stores the record id that uptateTime needs.
     */
    public void getTime() {
        Map map = new HashMap();
        if (!TextUtils.isEmpty(uUserId)) {
            map.put("userId", uUserId);
        } else {
            map.put("userId", MyApplication.spUtil.get("account"));
        }
        map.put("customerId", userId);
        String jsonobj = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(jsonobj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://service.example:9001/jt/follow/queryVisitTime", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        TeamInfo bean = new Gson().fromJson(response.toString(), TeamInfo.class);
                        if (bean.code.equals("0")) {
                            // A missing response or a visitTime of zero or below shows the not-set
                            // text, but a response's id is still kept so that a later date pick
                            // can update that record.
                            if (bean.response == null || ("" + bean.response.visitTime) == null || bean.response.visitTime <= 0) {
                                tvTime.setText("暂未定制");
                                if (bean.response != null) {
                                    fllowId = bean.response.id;
                                }
                            } else {
                                // A positive visitTime is treated as epoch milliseconds and
                                // formatted by TimeUtil for display.
                                tvTime.setText(TimeUtil.ConverToDateLong(Long.valueOf(bean.response.visitTime)));
                                fllowId = bean.response.id;
                            }
                        }
                    }
                });
    }

    /**
     * An empty page hides the list without touching rlTop; otherwise the first record's followStep
     * marks steps cumulatively: "1" marks tvDjs, "2" adds tvXqfx, "3" adds tvDcc and "4" adds
     * tvDzjs.
     */
    private void settingItem(List<TeamInfo.UserTarget> datas) {
        if (datas.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
        } else {
            rlTop.setVisibility(View.VISIBLE);
            if (xrecyclerview != null) {
                TeamInfo.UserTarget item = datas.get(0);
                if (!TextUtils.isEmpty(item.followStep)) {
                    // Marks are only added here and never reset, so views for steps above the
                    // current one keep whatever state they already had.
                    if (item.followStep.equals("1")) {
                        tvDjs.setText("");
                        tvDjs.setBackground(getResources().getDrawable(R.mipmap.icon_shanchu_blue));
                        tvDjs.setTextColor(getResources().getColor(R.color.white));
                        tvBtmDjs.setTextColor(getResources().getColor(R.color.color3b97fb));
                    } else if (item.followStep.equals("2")) {
                        tvDjs.setText("");
                        tvDjs.setBackground(getResources().getDrawable(R.mipmap.icon_shanchu_blue));
                        tvDjs.setTextColor(getResources().getColor(R.color.white));
                        tvBtmDjs.setTextColor(getResources().getColor(R.color.color3b97fb));

                        tvXqfx.setText("");
                        tvXqfx.setBackground(getResources().getDrawable(R.mipmap.icon_shanchu_blue));
                        tvXqfx.setTextColor(getResources().getColor(R.color.white));
                        // Step "2" colours the xqfx bottom label colorffc63c, while steps "3" and
                        // "4" colour it color3b97fb.
                        tvBtXqfx.setTextColor(getResources().getColor(R.color.colorffc63c));
                    } else if (item.followStep.equals("3")) {
                        tvDjs.setText("");
                        tvDjs.setBackground(getResources().getDrawable(R.mipmap.icon_shanchu_blue));
                        tvDjs.setTextColor(getResources().getColor(R.color.white));
                        tvBtmDjs.setTextColor(getResources().getColor(R.color.color3b97fb));

                        tvXqfx.setText("");
                        tvXqfx.setBackground(getResources().getDrawable(R.mipmap.icon_shanchu_blue));
                        tvXqfx.setTextColor(getResources().getColor(R.color.white));
                        tvBtXqfx.setTextColor(getResources().getColor(R.color.color3b97fb));

                        tvDcc.setText("");
                        tvDcc.setBackground(getResources().getDrawable(R.mipmap.icon_shanchu_blue));
                        tvDcc.setTextColor(getResources().getColor(R.color.white));
                        tvBtDcc.setTextColor(getResources().getColor(R.color.color3b97fb));
                    } else if (item.followStep.equals("4")) {
                        tvDjs.setText("");
                        tvDjs.setBackground(getResources().getDrawable(R.mipmap.icon_shanchu_blue));
                        tvDjs.setTextColor(getResources().getColor(R.color.white));
                        tvBtmDjs.setTextColor(getResources().getColor(R.color.color3b97fb));

                        tvXqfx.setText("");
                        tvXqfx.setBackground(getResources().getDrawable(R.mipmap.icon_shanchu_blue));
                        tvXqfx.setTextColor(getResources().getColor(R.color.white));
                        tvBtXqfx.setTextColor(getResources().getColor(R.color.color3b97fb));

                        tvDcc.setText("");
                        tvDcc.setBackground(getResources().getDrawable(R.mipmap.icon_shanchu_blue));
                        tvDcc.setTextColor(getResources().getColor(R.color.white));
                        tvBtDcc.setTextColor(getResources().getColor(R.color.color3b97fb));

                        tvDzjs.setText("");
                        tvDzjs.setBackground(getResources().getDrawable(R.mipmap.icon_shanchu_blue));
                        tvDzjs.setTextColor(getResources().getColor(R.color.white));
                        tvBtDzjs.setTextColor(getResources().getColor(R.color.color3b97fb));
                    }
                }
                xrecyclerview.setVisibility(View.VISIBLE);
                // Counts only the records passed in; with a first page of 10 records it shows 10,
                // and later load-more pages do not update it.
                tvSize.setText("全部记录（" + datas.size() + ")");
                // A new adapter is built on every first-page load, which discards the previous
                // one.
                followUpRecprdsAdapter = new FollowUpRecprdsAdapter(context);
                xrecyclerview.setAdapter(followUpRecprdsAdapter);
                followUpRecprdsAdapter.refresh(datas);
            }
        }

    }


    @Override
    public void onRefresh() {
        // Restarts from page 1 so postHead replaces the list instead of appending.
        currentpage = 1;
        postHead(false, currentpage);
    }

    @Override
    public void onLoadMore() {
        // For example, currentpage 1 becomes 2 and page 2 is requested and appended.
        currentpage++;
        postHead(true, currentpage);
    }

    @Override
    public void onDateSet(Date date, int hour, int m) {
        // Provisional value and label from the raw picked date, kept if the rebuild below throws.
        visitTime = date.getTime() + ""; // 时间戳
        String h = "";
        String min = "";
        tvTime.setText(mFormatter.format(date) + "");
        // Zero-pads the picked hour and minute, so hour 9 and minute 5 become "09" and "05",
        // giving "yyyy-MM-dd 09:05".
        if (hour < 10) {
            h = "0" + hour;
        } else {
            h = hour + "";
        }
        if (m < 10) {
            min = "0" + m;
        } else {
            min = m + "";
        }
        try {
            tvTime.setText(mFormatter2.format(date) + " " + h + ":" + min);
            // Re-parses the day plus the padded time, so the stored timestamp matches the
            // displayed minute exactly.
            visitTime = TimeUtil.ConverToDateYMDHM(mFormatter2.format(date) + " " + h + ":" + min).getTime() + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sends the chosen time for the record id that getTime stored.
        uptateTime(fllowId);
    }

    /**
     * Inflates the popup layout once; the same view is reused every time a step button shows it.
     * Each of the six items routes to onClick, and the two arrow images are toggled by the step
     * buttons before the menu is shown.
     */
    private void initMenuView() {
        popMenu = getLayoutInflater().inflate(R.layout.popup_followup_records, null);
        tvHuashu = (TextView) popMenu.findViewById(R.id.tv_huashu);
        tvLuyin = (TextView) popMenu.findViewById(R.id.tv_luyin);
        tvAnli = (TextView) popMenu.findViewById(R.id.tv_anli);
        tvYuanli = (TextView) popMenu.findViewById(R.id.tv_yuanli);
        // tvLianxi is bound to the tv_report item, which onClick handles by opening
        // SpeechPracticeReportActivity.
        tvLianxi = (TextView) popMenu.findViewById(R.id.tv_report);
        tvEditFllow = (TextView) popMenu.findViewById(R.id.tv_editfllow);
        ivUp1 = (ImageView) popMenu.findViewById(R.id.iv_up);
        ivUp2 = (ImageView) popMenu.findViewById(R.id.iv_up2);
        tvHuashu.setOnClickListener(this);
        tvLuyin.setOnClickListener(this);
        tvAnli.setOnClickListener(this);
        tvYuanli.setOnClickListener(this);
        tvLianxi.setOnClickListener(this);
        tvEditFllow.setOnClickListener(this);
    }
}
