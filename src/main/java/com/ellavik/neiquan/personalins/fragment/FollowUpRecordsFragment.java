/*
 * Shows one customer's follow-up records as a paged list, marks the customer's current follow-up
 * stage from the newest record, and lets the user set or clear a scheduled revisit time. initView
 * reads the customer id and an optional uUserId, registers a broadcast receiver, loads page 1
 * through postHead and loads the visit time through getTime. getTime stores fllowId, and
 * uptateTime later sends that id with the new time. currentpage, list and recordType are shared by
 * postHead, onRefresh, onLoadMore and the filter buttons. A successful time update reloads the
 * list, and a "refush_followup" broadcast reloads both the list and the time.
 */
package com.ellavik.neiquan.personalins.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.BookingHistoryActivity;
import com.ellavik.neiquan.personalins.activity.NewFollowUpActivity;
import com.ellavik.neiquan.personalins.activity.SpeechPracticeReportActivity;
import com.ellavik.neiquan.personalins.activity.SupperSpeechActivity;
import com.ellavik.neiquan.personalins.adapter.FollowUpRecprdsAdapter;
import com.ellavik.neiquan.personalins.base.BaseFragment;
import com.ellavik.neiquan.personalins.customview.AllNumberPickerDialogOnlyTimeMinYMD;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.util.LogUtil;
import com.ellavik.neiquan.personalins.util.PopupWindowUtil;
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
 * Acts as the list's refresh and load-more listener, as the date picker's callback, and as the
 * click listener for views inside the two popups, which ButterKnife does not bind.
 */
public class FollowUpRecordsFragment extends BaseFragment implements XRecyclerView.LoadingListener, AllNumberPickerDialogOnlyTimeMinYMD.MyOnDateSetListener, View.OnClickListener {
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    /**
     * One-based page number. Each successful postHead overwrites it with the currentPage value the
     * server returns.
     */
    private int currentpage = 1;
    /**
     * Records on screen. A fresh load replaces the list and a load-more appends to it. Index 0
     * sets the stage highlight and is the record that edit and add open.
     */
    private List<TeamInfo.UserTarget> list = new ArrayList<>();
    /**
     * Gives the first label in onDateSet. That label is then replaced by the date from mFormatter2
     * joined to the picker's hour and minute.
     */
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private SimpleDateFormat mFormatter2 = new SimpleDateFormat("yyyy-MM-dd");
    private AllNumberPickerDialogOnlyTimeMinYMD dateTimeDialogOnlyYMD;
    private int position = 0;
    private TextView tvSms;
    private TextView tvPhone;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_filt)
    TextView tvFilt;

    private TextView tvWx;
    private TextView tvAll;
    private FollowUpRecprdsAdapter followUpRecprdsAdapter;
    private PopupWindow imgPop;

    private PopupWindow menuPop;
    private View popMenu;
    private View popView;
    /**
     * Customer id, sent as customerId and passed to the activities this screen starts.
     */
    private String userId;
    /**
     * When non-empty, requests send it as userId in place of the stored account, and the add and
     * clear-time controls are hidden.
     */
    private String uUserId;
    @BindView(R.id.tv_djs)
    TextView tvDjs;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view_1)
    View view11;
    @BindView(R.id.view_2)
    View view22;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_closr)
    ImageView ivClose;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    // 菜单项
    private TextView tvHuashu;
    private TextView tvLuyin;
    private TextView tvAnli;
    private TextView tvYuanli;
    private TextView tvLianxi;
    private TextView tvEdit;

    @BindView(R.id.tv_xqfx)
    TextView tvXqfx;
    @BindView(R.id.tv_btm_dzjs)
    TextView tvBtDzjs;
    @BindView(R.id.tv_btm_dcc)
    TextView tvBtDcc;
    @BindView(R.id.tv_btm_xqfx)
    TextView tvBtXqfx;
    @BindView(R.id.tv_dcc)
    TextView tvDcc;


    @BindView(R.id.rl_top)
    RelativeLayout rlTop;

    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.view_3)
    View view33;
    @BindView(R.id.tv_dzjs)
    TextView tvDzjs;

    /**
     * Revisit time sent by uptateTime: epoch milliseconds as a string, or "0" when the time is
     * cleared.
     */
    private String visitTime;
    @BindView(R.id.rl_add)
    RelativeLayout rlAdd;
    @BindView(R.id.tv_btm_djs)
    TextView tvBtmDjs;
    private String type;

    @Override
    protected void initView() {

        // Registered here and unregistered in onDestroyView, so each created view registers
        // exactly once.
        registerBoradcastReceiver();

        // getArguments() must not be null, so the fragment needs a Bundle that holds "userId".
        userId = getArguments().getString("userId");
        uUserId = getArguments().getString("uUserId");
        // With uUserId set, the time can still be picked but not cleared, and no record can be
        // added from this screen.
        if (!TextUtils.isEmpty(uUserId)) {
            rlAdd.setVisibility(View.GONE);
            ivClose.setVisibility(View.GONE);
        }

        // Pulling down calls onRefresh and scrolling to the end calls onLoadMore.
        XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), xrecyclerview, LinearLayoutManager.VERTICAL);
        xrecyclerview.setLoadingListener(this);

        // Built once and toggled by tvTime. The chosen value comes back through onDateSet.
        dateTimeDialogOnlyYMD = new AllNumberPickerDialogOnlyTimeMinYMD(getActivity(), this, true, true, true);

        // isLoading is false, so the response replaces the list and settingItem builds the
        // adapter.
        postHead(false, currentpage);

        // Inflates the popups once. Their item clicks come back to onClick.
        initImgPopView();
        initMenuView();
        // Fills tvTime and fllowId. Setting or clearing the time later relies on fllowId.
        getTime();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.me_frg_followup_records;
    }

    /**
     * Handles bound views and popup views in one switch on the view id. Popup items also dismiss
     * their popup after acting.
     */
    @Override
    @OnClick({R.id.rl_add, R.id.tv_mate_olde, R.id.tv_time, R.id.iv_closr, R.id.tv_filt, R.id.rl_djs, R.id.rl_xqfx,
            R.id.rl_dcc, R.id.rl_dzjs})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_mate_olde: // 预约历史
                BookingHistoryActivity.startIntent(getActivity(), userId);
                break;
            case R.id.iv_closr:
                // 关闭按钮 更新预约时间
                visitTime = "0";
                tvTime.setText("暂未定制");
                uptateTime(fllowId);

                break;
            case R.id.tv_filt:
                // 筛选按钮 内胆显示全部 电话 微信 消息筛选
                imgPop = PopupWindowUtil.showPopImgBtmAnimation(getActivity(), popView, tvFilt, popLinear);
                break;
            // Uses the same rule as rl_add: with records present, the newest record's id is passed
            // so it opens for editing. With no records, the shorter overload is used.
            case R.id.tv_editfllow: // 编辑跟进
                if (list != null && list.size() > 0) {
                    NewFollowUpActivity.startIntent(getActivity(), userId, type, "", list.get(0).id);
                } else {
                    NewFollowUpActivity.startIntent(getActivity(), userId, type);
                }
                PopupWindowUtil.dismiss(getActivity(), menuPop, popLinear);
                break;

            case R.id.tv_time:
                // 弹出visit time
                dateTimeDialogOnlyYMD.hideOrShow();
                break;
            // All four stage rows open the same popMenu, each anchored to its own bottom label.
            case R.id.rl_djs:
                // 点击代接受
                menuPop = PopupWindowUtil.showPopImgBtmAnimation(getActivity(), popMenu, tvBtmDjs, popLinear);
                break;
            case R.id.rl_xqfx:
                // 点击需求分析
                menuPop = PopupWindowUtil.showPopImgBtmAnimation(getActivity(), popMenu, tvBtXqfx, popLinear);
                break;
            case R.id.rl_dcc:
                // 点击待触成
                menuPop = PopupWindowUtil.showPopImgBtmAnimation(getActivity(), popMenu, tvBtDcc, popLinear);
                break;
            case R.id.rl_dzjs:
                // 待定制按钮
                menuPop = PopupWindowUtil.showPopImgBtmAnimation(getActivity(), popMenu, tvBtDzjs, popLinear);
                break;
            case R.id.rl_add:
                // 增加动作 注意带了一个targetId ，定为是编辑数据
                if (list != null && list.size() > 0) {
                    NewFollowUpActivity.startIntent(getActivity(), userId, type, "", list.get(0).id);
                } else {
                    NewFollowUpActivity.startIntent(getActivity(), userId, type);
                }
                break;
            case R.id.tv_report: // 联系报告
                Intent intent = new Intent(getActivity(), SpeechPracticeReportActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("cusid", userId);
                getActivity().startActivity(intent);
                PopupWindowUtil.dismiss(getActivity(), menuPop, popLinear);
                break;
            case R.id.tv_huashu: // 话术
                SupperSpeechActivity.startIntent(getActivity(), userId, "1");
                PopupWindowUtil.dismiss(getActivity(), menuPop, popLinear);
                break;
            case R.id.tv_anli:
                // 案例
                SupperSpeechActivity.startIntent(getActivity(), userId, "2");
                PopupWindowUtil.dismiss(getActivity(), menuPop, popLinear);
                break;
            case R.id.tv_luyin:
                // 录音
                SupperSpeechActivity.startIntent(getActivity(), userId, "3");
                PopupWindowUtil.dismiss(getActivity(), menuPop, popLinear);
                break;
            case R.id.tv_yuanli:
                // 原理
                SupperSpeechActivity.startIntent(getActivity(), userId, "4");
                PopupWindowUtil.dismiss(getActivity(), menuPop, popLinear);
                break;

            // Each filter resets to page 1 and makes a non-appending request, so the old pages are
            // replaced, not merged.
            case R.id.tv_phone:
                // 筛选类型 1 电话2 微信 3 短信
                recordType = "1";
                currentpage = 1;
                postHead(false, currentpage);
                PopupWindowUtil.dismiss(getActivity(), imgPop, popLinear);
                break;
            case R.id.tv_sms:
                recordType = "3";
                currentpage = 1;
                postHead(false, currentpage);
                PopupWindowUtil.dismiss(getActivity(), imgPop, popLinear);
                break;
            case R.id.tv_wx:
                recordType = "2";
                currentpage = 1;
                postHead(false, currentpage);
                PopupWindowUtil.dismiss(getActivity(), imgPop, popLinear);
                break;
            case R.id.tv_all:
                // An empty recordType makes postHead leave out communicateType, so every type is
                // returned.
                recordType = "";
                currentpage = 1;
                postHead(false, currentpage);
                PopupWindowUtil.dismiss(getActivity(), imgPop, popLinear);
                break;
            default:
                break;
        }

    }

    /**
     * An empty value means no type filter.
     */
    private String recordType = "";
    /**
     * Record id taken from the getTime response and used as the target of uptateTime.
     */
    private String fllowId = "";

    /**
     * Requests one page of records. isLoading chooses between appending and replacing. Example
     * request for page 2 with the phone filter: customerId, communicateType "1", userId, pageNum
     * "2", pageSize "10", sortType "1", days "30", all as strings.
     */
    public void postHead(final boolean isLoading, int pageNum) {
        Map<String, String> map = new HashMap<>();
        map.put("customerId", userId);
        if (!TextUtils.isEmpty(recordType)) {
            map.put("communicateType", recordType);
        }
        if (!TextUtils.isEmpty(uUserId)) {
            map.put("userId", uUserId);
        } else {
            // Without uUserId, falls back to the "account" value saved in MyApplication.spUtil.
            map.put("userId", MyApplication.spUtil.get("account"));
        }
        map.put("pageNum", pageNum + "");
        map.put("pageSize", "10");
        map.put("sortType", "1");
        map.put("days", "30");
        // The map is turned into a Gson string and then into a JSONObject, because postJsonLis
        // takes a JSONObject.
        String s = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(getActivity(), "https://service.example:9001/jt/follow/queryFollowRecord", myJsonObject, new VolleyUtil
                .OnSuccessListListenerJson() {


            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamInfo info = new Gson().fromJson(response.toString(), TeamInfo.class);
                // Only code "0" is handled. Any other code leaves the list and the refresh and
                // load-more indicators as they are.
                if (info.code.equals("0")) {
                    if (xrecyclerview != null) {
                        xrecyclerview.loadMoreComplete();
                        xrecyclerview.refreshComplete();
                    }
                    // Appending calls refresh on the existing adapter, which a non-appending load
                    // must have created first.
                    if (isLoading) {
                        currentpage = info.response.currentPage;
                        list.addAll(info.response.list);
                        followUpRecprdsAdapter.refresh(list);
                    } else {
                        currentpage = info.response.currentPage;
                        // Turns load-more back on in case an earlier last page turned it off.
                        xrecyclerview.setLoadingMoreEnabled(true);
                        list = info.response.list;
                        settingItem(list);
                    }
                    // On the last page, load-more is turned off until a fresh load turns it on
                    // again.
                    if (!info.response.hasNext) {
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
     * Posts the record id and visitTime. On success it reloads page 1 and broadcasts "refush_qcq"
     * through the application context.
     */
    public void uptateTime(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("visitTime", visitTime);
        LogUtil.i("visitime==" + visitTime);
        String s = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "https://service.example:9001/jt/follow/updateLastStepTime", myJsonObject, new VolleyUtil
                .OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamInfo info = new Gson().fromJson(response.toString(), TeamInfo.class);
                if (info.code.equals("0")) {
                    currentpage = 1;
                    // Reloads only while attached, because this callback can arrive after the
                    // fragment has left its activity.
                    if (getActivity() != null) {
                        postHead(false, currentpage);
                    }
                    Intent intent = new Intent();
                    intent.setAction("refush_qcq");
                    MyApplication.getIntance().sendBroadcast(intent);

                }

            }
        });
    }

    // 查询预约回访时间
    public void getTime() {
        // Uses the same userId rule as postHead and sends only the user and customer ids.
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(uUserId)) {
            map.put("userId", uUserId);
        } else {
            map.put("userId", MyApplication.spUtil.get("account"));
        }
        map.put("customerId", userId);
        String s = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "https://service.example:9001/jt/follow/queryVisitTime", myJsonObject, new VolleyUtil
                .OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamInfo info = new Gson().fromJson(response.toString(), TeamInfo.class);
                if (info.code.equals("0")) {
                    // Shows a date only for a positive visitTime. A value of 0, for example after
                    // a clear, shows the placeholder text.
                    if (info.response != null && "" + info.response.visitTime != null && info.response.visitTime > 0) {

                        tvTime.setText(TimeUtil.ConverToDateLong(info.response.visitTime));
                        // fllowId is stored in both branches, so the picker and the clear button
                        // always target the record the server returned.
                        fllowId = info.response.id;
                    } else {
                        tvTime.setText("暂未定制");
                        if (info.response != null) {
                            fllowId = info.response.id;
                        }
                    }

                }

            }
        });
    }

    /**
     * With an empty list, only the recycler view is hidden. Otherwise the newest record's
     * followStep fills in the stage bar. Each step colours every earlier stage as well: "3"
     * colours the view1/view11 and view2/view22 connectors and the first three stage labels, and
     * "4" adds view3/view33 and tvDzjs. An empty or unknown step changes no colours.
     */
    private void settingItem(List<TeamInfo.UserTarget> list) {
        if (list.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
        } else {
            rlTop.setVisibility(View.VISIBLE);
            // Guarded because this runs in a network callback, which may arrive after the view or
            // activity has gone.
            if (xrecyclerview != null && getActivity() != null) {
                TeamInfo.UserTarget userTarget = list.get(0); //根据最新的记录 刷新统计图
                if (!TextUtils.isEmpty(userTarget.followStep)) {
                    if (userTarget.followStep.equals("1")) {
                        // 待接受
                        tvDjs.setBackground(getResources().getDrawable(R.mipmap.icon_shanchu_blue));
                        tvDjs.setTextColor(getResources().getColor(R.color.white));
                        tvBtmDjs.setTextColor(getResources().getColor(R.color.color7ed321));

                    } else if (userTarget.followStep.equals("2")) {
                        // 需求分析
                        view1.setBackgroundColor(getActivity().getResources().getColor(R.color.colorffc63c));
                        view11.setBackgroundColor(getActivity().getResources().getColor(R.color.colorffc63c));
                        tvDjs.setBackground(getResources().getDrawable(R.mipmap.icon_shanchu_blue));
                        tvDjs.setTextColor(getResources().getColor(R.color.white));
                        tvBtmDjs.setTextColor(getResources().getColor(R.color.color7ed321));

                        tvXqfx.setBackground(getResources().getDrawable(R.mipmap.icon_shanchu_blue));
                        tvXqfx.setTextColor(getResources().getColor(R.color.white));
                        tvBtXqfx.setTextColor(getResources().getColor(R.color.colorffc63c));

                    } else if (userTarget.followStep.equals("3")) {
                        // 待触成
                        view1.setBackgroundColor(getActivity().getResources().getColor(R.color.colorffc63c));
                        view11.setBackgroundColor(getActivity().getResources().getColor(R.color.colorffc63c));
                        view2.setBackgroundColor(getActivity().getResources().getColor(R.color.newred));
                        view22.setBackgroundColor(getActivity().getResources().getColor(R.color.newred));

                        tvDjs.setBackground(getResources().getDrawable(R.mipmap.icon_shanchu_blue));
                        tvDjs.setTextColor(getResources().getColor(R.color.white));
                        tvBtmDjs.setTextColor(getResources().getColor(R.color.color7ed321));

                        tvXqfx.setBackground(getResources().getDrawable(R.mipmap.icon_shanchu_blue));
                        tvXqfx.setTextColor(getResources().getColor(R.color.white));
                        tvBtXqfx.setTextColor(getResources().getColor(R.color.colorffc63c));

                        tvDcc.setBackground(getResources().getDrawable(R.mipmap.icon_shanchu_blue));
                        tvDcc.setTextColor(getResources().getColor(R.color.white));
                        tvBtDcc.setTextColor(getResources().getColor(R.color.newred));

                    } else if (userTarget.followStep.equals("4")) {
                        // 待定制
                        view1.setBackgroundColor(getActivity().getResources().getColor(R.color.colorffc63c));
                        view11.setBackgroundColor(getActivity().getResources().getColor(R.color.colorffc63c));
                        view2.setBackgroundColor(getActivity().getResources().getColor(R.color.newred));
                        view22.setBackgroundColor(getActivity().getResources().getColor(R.color.newred));
                        view3.setBackgroundColor(getActivity().getResources().getColor(R.color.color5788ff));
                        view33.setBackgroundColor(getActivity().getResources().getColor(R.color.color5788ff));

                        tvDjs.setBackground(getResources().getDrawable(R.mipmap.icon_shanchu_blue));
                        tvDjs.setTextColor(getResources().getColor(R.color.white));
                        tvBtmDjs.setTextColor(getResources().getColor(R.color.color7ed321));

                        tvXqfx.setBackground(getResources().getDrawable(R.mipmap.icon_shanchu_blue));
                        tvXqfx.setTextColor(getResources().getColor(R.color.white));
                        tvBtXqfx.setTextColor(getResources().getColor(R.color.colorffc63c));

                        tvDcc.setBackground(getResources().getDrawable(R.mipmap.icon_shanchu_blue));
                        tvDcc.setTextColor(getResources().getColor(R.color.white));
                        tvBtDcc.setTextColor(getResources().getColor(R.color.newred));

                        tvDzjs.setBackground(getResources().getDrawable(R.mipmap.icon_shanchu_blue));
                        tvDzjs.setTextColor(getResources().getColor(R.color.white));
                        tvBtDzjs.setTextColor(getResources().getColor(R.color.color5788ff));
                    }
                }


                xrecyclerview.setVisibility(View.VISIBLE);
                // Counts only the records loaded so far. On a fresh load that is the first page,
                // at most 10.
                tvSize.setText("全部记录（" + list.size() + ")");
                // A new adapter on each fresh load. Load-more reuses this adapter through refresh.
                followUpRecprdsAdapter = new FollowUpRecprdsAdapter(getActivity());
                xrecyclerview.setAdapter(followUpRecprdsAdapter);
                followUpRecprdsAdapter.refresh(list);
            }
        }
    }


    @Override
    public void onRefresh() {
        // Resets to page 1 so the response replaces the list.
        currentpage = 1;
        postHead(false, currentpage);
    }

    @Override
    public void onLoadMore() {
        // Increments before the request, for example from 1 to request page 2. The server's
        // currentPage then overwrites the value.
        currentpage++;
        postHead(true, currentpage);
    }

    // 刷新跟进记录的广播
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Compares with equals, so a broadcast without an action would throw. The filter only
            // lets this one action through.
            if (intent.getAction().equals("refush_followup") == true) {
                currentpage = 1;
                postHead(false, currentpage);
                getTime();
            }
        }
    };

    /**
     * 注册广播
     */
    public void registerBoradcastReceiver() {
        // Registered on the host activity, so it receives only while the view exists.
        IntentFilter filter = new IntentFilter();
        filter.addAction("refush_followup");
        getActivity().registerReceiver(mBroadcastReceiver, filter);
    }


    @Override
    public void onDateSet(Date date, int hour, int minute) {
        visitTime = date.getTime() + "";
        tvTime.setText(mFormatter.format(date) + "");

        String hourString = hour < 10 ? "0" + hour : "" + hour;
        String minuteString = minute < 10 ? "0" + minute : "" + minute;

        try {
            tvTime.setText(mFormatter2.format(date) + " " + hourString + ":" + minuteString);
            visitTime = TimeUtil.ConverToDateYMDHM(mFormatter2.format(date) + " " + hourString + ":" + minuteString).getTime()
                    + "";

        } catch (Exception e) {
            e.printStackTrace();
        }

        uptateTime(fllowId);


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in initView. Leaving it out would keep the receiver active
        // after the view is gone.
        getActivity().unregisterReceiver(mBroadcastReceiver);
    }

    // 初始化筛选view
    private void initImgPopView() {
        // Inflated without a parent so PopupWindowUtil can show it. The four type labels send
        // their clicks to onClick.
        popView = getLayoutInflater().inflate(R.layout.popup_fllow_type, null);
        tvSms = (TextView) popView.findViewById(R.id.tv_sms);
        tvPhone = (TextView) popView.findViewById(R.id.tv_phone);
        tvWx = (TextView) popView.findViewById(R.id.tv_wx);
        tvAll = (TextView) popView.findViewById(R.id.tv_all);
        tvSms.setOnClickListener(this);
        tvPhone.setOnClickListener(this);
        tvWx.setOnClickListener(this);
        tvAll.setOnClickListener(this);
    }

    // 初始菜单View
    private void initMenuView() {
        // Menu shared by all four stage rows. Its six items send their clicks to onClick, which
        // dismisses menuPop after acting.
        popMenu = getLayoutInflater().inflate(R.layout.popup_followup_records, null);
        tvHuashu = (TextView) popMenu.findViewById(R.id.tv_huashu);
        tvLuyin = (TextView) popMenu.findViewById(R.id.tv_luyin);
        tvAnli = (TextView) popMenu.findViewById(R.id.tv_anli);
        tvYuanli = (TextView) popMenu.findViewById(R.id.tv_yuanli);
        tvLianxi = (TextView) popMenu.findViewById(R.id.tv_report);
        tvEdit = (TextView) popMenu.findViewById(R.id.tv_editfllow);

        tvHuashu.setOnClickListener(this);
        tvLuyin.setOnClickListener(this);
        tvAnli.setOnClickListener(this);
        tvYuanli.setOnClickListener(this);
        tvLianxi.setOnClickListener(this);
        tvEdit.setOnClickListener(this);
    }


}
