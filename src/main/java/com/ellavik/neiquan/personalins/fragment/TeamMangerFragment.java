/*
 * Shows a team-management screen whose rows, label and list depend on the stored role values
 * ("identity", "studyTime", "companyType"). onCreateView registers a receiver for the "creatTeam"
 * broadcast, inflates and binds the layout, then calls initView. initView decides whether to post
 * the team request and picks the label text. postHead sends the user id, role and company type as
 * JSON, and its success callback sets row visibility and, for CCM-type roles, fills the
 * RecyclerView through settingItem then settingItemList. Each matching broadcast reruns postHead,
 * and onDestroyView unregisters the receiver that onCreateView registered.
 */
package com.ellavik.neiquan.personalins.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.AllocatingTaskActivity;
import com.ellavik.neiquan.personalins.activity.DailyTrainingActivity;
import com.ellavik.neiquan.personalins.activity.PerformanceTrackingActivity;
import com.ellavik.neiquan.personalins.activity.SelectedMealActivity;
import com.ellavik.neiquan.personalins.activity.TLMonthPerformanceTrackingActivity;
import com.ellavik.neiquan.personalins.activity.TeamDataReportActivity;
import com.ellavik.neiquan.personalins.adapter.TeamMangerListAdapter;
import com.ellavik.neiquan.personalins.base.BaseFragment;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.info.TeamMangerInfo;
import com.ellavik.neiquan.personalins.info.TeamMangerInfoList;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TeamMangerFragment extends BaseFragment {

    protected static final String TAG = "TeamMangerFragment";
    private Context context;
    /**
     * Account marker read from the arguments; it only decides, together with userId, whether
     * initView posts the request.
     */
    private String number;
    /**
     * Sub-account id from the arguments; when non-empty, postHead sends it instead of the stored
     * "account".
     */
    private String userId;
    @BindView(R.id.home_recycler_type)
    RecyclerView typeRecycler;
    @BindView(R.id.rl_one)
    RelativeLayout rlOne;
    @BindView(R.id.rl_two)
    RelativeLayout rlTwo;
    @BindView(R.id.rl_three)
    RelativeLayout rlThree;
    @BindView(R.id.rl_four)
    RelativeLayout rlFour;
    @BindView(R.id.view_one)
    View viewOne;
    @BindView(R.id.tv_um_go)
    TextView tvUmGo;

    @Override
    protected int getLayoutResource() {
        return R.layout.me_frag_teammanger;
    }

    private View view;
    /**
     * Role returned by the server in response.identity, not the stored role; it is empty until the
     * first successful response.
     */
    private String type = "";
    private String info = "";
    /**
     * Last non-empty response.typeNumber; a value of "1" hides the first row in postHead.
     */
    private String typeNumber;
    /**
     * Copied from response.info.type when the server role is neither CCM nor isSuperCCM.
     */
    private String personalinsType = "";
    //广播接收动作
    private static String BROADCAST_ACTION = "creatTeam";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Kept for later use by onClick and the list setup, which start activities and build
        // adapters with it.
        context = getActivity();

        // Registered before the view exists, so a broadcast can arrive before binding;
        // onDestroyView undoes this on every view teardown.
        registerBoradcastReceiver();
        view = inflater.inflate(R.layout.me_frag_teammanger, container, false);
        // Binding must come before initView, because initView writes tvUmGo and postHead's
        // callback touches the bound rows.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void initView() {
        // With arguments, the request is sent only when both number and userId are non-empty;
        // otherwise nothing is posted here. Without arguments it is always posted, using the
        // stored account.
        if (getArguments() != null) {
            number = getArguments().getString("number");//区别账号 主账号还是拆分 的  number
            userId = getArguments().getString("userid");//2级账号的 id userid
            if (!TextUtils.isEmpty(number) && !TextUtils.isEmpty(userId)) {
                // The sub-account id is saved under "newUserId" before the request goes out.
                MyApplication.spUtil.put("newUserId", userId);
                postHead();
            }
        } else {
            postHead();
        }
        // UM in either stored key gives the tracking label; RD and every other role end with the
        // same target-setting text.
        if (MyApplication.spUtil.get("identity").equals("UM") || MyApplication.spUtil.get("studyTime").equals("UM")) {
            tvUmGo.setText("UM的业绩追踪");
        } else if (MyApplication.spUtil.get("identity").equals("RD") || MyApplication.spUtil.get("studyTime").equals("RD")) {
            tvUmGo.setText("制定um业绩目标");
        } else {
            tvUmGo.setText("制定um业绩目标");
        }
    }

    /**
     * rl_five and rl_sex have no fields here; they are bound only for clicks.
     */
    @OnClick({R.id.rl_one, R.id.rl_two, R.id.rl_three, R.id.rl_five, R.id.rl_sex, R.id.rl_four})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.rl_one://选订餐  ccm
                SelectedMealActivity.startIntent(context, "");
                break;
            case R.id.rl_two://um 日常打卡 RD
                DailyTrainingActivity.startIntent(context, "um");
                break;
            case R.id.rl_three://月度业绩追踪  UM  RD 制定um业绩目标
                // UM wins over the other roles because it is checked first: identity "RD" with
                // studyTime "UM" opens tracking with "3". Every non-UM identity opens it with the
                // account, "5" and an empty string.
                if (MyApplication.spUtil.get("identity").equals("UM") || MyApplication.spUtil.get("studyTime").equals("UM")) {
                    PerformanceTrackingActivity.startIntent(context, "3");
                } else if (MyApplication.spUtil.get("identity").equals("RD")) {
                    PerformanceTrackingActivity.startIntent(getActivity(), MyApplication.spUtil.get("account"), "5", "");
                } else if (MyApplication.spUtil.get("identity").equals("CCM")) {
                    PerformanceTrackingActivity.startIntent(getActivity(), MyApplication.spUtil.get("account"), "5", "");
                } else {
                    PerformanceTrackingActivity.startIntent(getActivity(), MyApplication.spUtil.get("account"), "5", "");
                }
                break;
            case R.id.rl_four://分管业绩统计  RD UM 2种身份
                // Mode chosen in order: UM in either key gives "3", then RD in either key gives
                // "4", and any other role gives "5". For example, identity "CCM" with studyTime
                // "RD" gives "4".
                if (MyApplication.spUtil.get("identity").equals("UM") || MyApplication.spUtil.get("studyTime").equals("UM")) {
                    TLMonthPerformanceTrackingActivity.startIntent(context, MyApplication.spUtil.get("account"), "3", "");
                } else if (MyApplication.spUtil.get("identity").equals("RD") || MyApplication.spUtil.get("studyTime").equals("RD")) {
                    TLMonthPerformanceTrackingActivity.startIntent(context, MyApplication.spUtil.get("account"), "4", "");
                } else if (MyApplication.spUtil.get("identity").equals("CCM")) {
                    TLMonthPerformanceTrackingActivity.startIntent(context, MyApplication.spUtil.get("account"), "5", "");
                } else {
                    TLMonthPerformanceTrackingActivity.startIntent(context, MyApplication.spUtil.get("account"), "5", "");
                }
                break;
            case R.id.rl_five://分管数量统计
                TeamDataReportActivity.startIntent(context, "ccm");

                break;
            case R.id.rl_sex://分配任务
                AllocatingTaskActivity.startIntent(context);
                break;
        }
    }

    public void postHead() {
        Map<String, Object> map = new HashMap<String, Object>();
        // An id from the arguments takes priority; without one the stored account is sent.
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        } else {
            map.put("userId", MyApplication.spUtil.get("account"));
        }
        Gson gson = new Gson();
        // Only isSuperCCM adds orgCode, and it reuses the same companyType value also sent as
        // personalinsType.
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("isSuperCCM")) {
            map.put("orgCode", MyApplication.spUtil.get("companyType"));
        }
        map.put("personalinsType", MyApplication.spUtil.get("companyType"));
        map.put("type", MyApplication.spUtil.get("identity"));
        // The map goes through a JSON string because the Volley helper takes a JSONObject. A parse
        // failure is only printed.
        String str = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // All view changes happen in this success callback, and only when code is "0". Any other
        // code leaves the screen as it was.
        VolleyUtil.postJsonLis(getActivity(), "https://teamapi.example:8088/telephone-operator/team/index.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                info = response;
                TeamMangerInfo teanInfo = new Gson().fromJson(response.toString(), TeamMangerInfo.class);
                if (teanInfo.code.equals("0")) {
                    type = teanInfo.response.identity; //判断是否 是ccm
                    if (MyApplication.spUtil.get("identity").equals("CCM")) {
                    }
                    // Row visibility: isSuperCCM shows rows one and two. typeNumber "1" hides row
                    // one and its divider viewOne and shows row two. Any other value shows all
                    // three. The null checks skip updates when the bound views have been cleared.
                    if (!TextUtils.isEmpty(teanInfo.response.typeNumber)) {
                        typeNumber = teanInfo.response.typeNumber;  //条目数据
                        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("isSuperCCM")) {
                            if (rlOne != null && rlTwo != null) {
                                rlOne.setVisibility(View.VISIBLE);
                                rlTwo.setVisibility(View.VISIBLE);
                            }
                        } else if (teanInfo.response.typeNumber.equals("1") && rlOne != null && viewOne != null) {
                            rlOne.setVisibility(View.GONE);
                            viewOne.setVisibility(View.GONE);
                            rlTwo.setVisibility(View.VISIBLE);
                        } else if (rlOne != null) {
                            rlOne.setVisibility(View.VISIBLE);
                            viewOne.setVisibility(View.VISIBLE);
                            rlTwo.setVisibility(View.VISIBLE);
                        }
                    }
                    // Branches on the server role. CCM and isSuperCCM reparse the same response as
                    // a list and set up the RecyclerView. An "{}" info object is skipped, leaving
                    // the list as it was. Other roles read info.type and store "2" under
                    // "commpanyType" whether or not that type is empty.
                    if (type != null) {
                        if (type.equals("CCM") || type.equals("isSuperCCM")) {
                            TeamMangerInfoList teanInfo2 = new Gson().fromJson(response.toString(), TeamMangerInfoList.class);
                            settingItem(0);
                            if (teanInfo2.response != null) {
                                if (teanInfo2.response.info != null) {
                                    if (!teanInfo2.response.info.toString().equals("{}")) {
                                        settingItemList(teanInfo2.response.info);
                                    }
                                }
                            }
                        } else {
                            TeamInfo teanInfo1 = new Gson().fromJson(response.toString(), TeamInfo.class);
                            personalinsType = teanInfo1.response.info.type;
                            if (TextUtils.isEmpty(teanInfo1.response.info.type)) {
                                MyApplication.spUtil.put("commpanyType", "2");
                            } else {
                                MyApplication.spUtil.put("commpanyType", "2");
                            }
                        }
                    }
                    // For these four stored roles, rows three and four are hidden after every
                    // successful response, whatever typeNumber was.
                    if (MyApplication.spUtil.get("identity").equals("UM") || MyApplication.spUtil.get("identity").equals("RD") || MyApplication.spUtil.get("identity").equals("CCM") || MyApplication.spUtil.get("identity").equals("isSuperCCM")) {
                        rlThree.setVisibility(View.GONE);
                        rlFour.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private TeamMangerListAdapter teamMangerListAdapter;

    /**
     * Only type 0 does anything. It sets a vertical linear layout, declares a fixed size and turns
     * off nested scrolling so the list moves with its scrolling parent.
     */
    private void settingItem(int type) {
        if (type == 0) {
            if (typeRecycler != null) {
                XRecyclerUtil.initRecyclerViewLinearNor(context, typeRecycler, LinearLayoutManager.VERTICAL);
                typeRecycler.setHasFixedSize(true);
                typeRecycler.setNestedScrollingEnabled(false);
            }
        }

    }

    /**
     * An empty list hides the RecyclerView. Otherwise a new adapter replaces the old one, so each
     * broadcast-driven reload rebuilds the list.
     */
    private void settingItemList(List<TeamMangerInfoList.Info> list) {
        if (list.size() == 0) {
            if (typeRecycler != null) {
                typeRecycler.setVisibility(View.GONE);
            }
        } else {
            if (typeRecycler != null) {
                typeRecycler.setVisibility(View.VISIBLE);
                teamMangerListAdapter = new TeamMangerListAdapter(context, list);
                typeRecycler.setAdapter(teamMangerListAdapter);
            }
        }
    }

    /**
     * Registered on the hosting activity, so the receiver stays active until onDestroyView
     * unregisters it.
     */
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(BROADCAST_ACTION);
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    //      广播接收者
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(BROADCAST_ACTION)) {
                postHead();
            }

        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the receiver registered in onCreateView. The platform throws
        // IllegalArgumentException if this receiver is not registered at that point.
        getActivity().unregisterReceiver(mBroadcastReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();

    }


}
