/*
 * Shows a customer's follow-up remarks as a list, fetched with a JSON POST, with a popup of
 * record-type choices. initView reads userId and uUserId from the arguments, sets up the list,
 * sends the first request and builds the popup. Each popup choice sets recordType, sends the
 * request again and dismisses the popup. postHead builds the request body from the arguments and
 * stored preferences; its callback hands the parsed response to settingItem, which swaps in a
 * fresh adapter. A receiver registered in initView and unregistered in onDestroyView sends the
 * request again when a "refush_followup" broadcast arrives.
 */
package com.ellavik.neiquan.personalins.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.BookingHistoryActivity;
import com.ellavik.neiquan.personalins.activity.NewRelationshipMangerActivity;
import com.ellavik.neiquan.personalins.adapter.RelationshipMangerAdapter;
import com.ellavik.neiquan.personalins.base.BaseFragment;
import com.ellavik.neiquan.personalins.info.TeamListInfo;
import com.ellavik.neiquan.personalins.util.LogUtil;
import com.ellavik.neiquan.personalins.util.PopupWindowUtil;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing the listener lets both the annotation-bound views and the popup's text views route
 * to the same onClick.
 */
public class RelationshipMangerFragment extends BaseFragment implements View.OnClickListener {
    private int currentpage = 1;
    /**
     * Replaced whole by each successful response and never appended to.
     */
    private List<TeamListInfo.ResponseInfoBean> list = new ArrayList<>();
    @BindView(R.id.xrecyclerview)
    RecyclerView xrecyclerview;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    @BindView(R.id.tv_filt)
    TextView tvFilt;
    @BindView(R.id.rl_add)
    RelativeLayout rlAdd;
    /**
     * userId is sent as customerId; a non-empty uUserId replaces the stored account as the
     * request's userId and hides the add button.
     */
    private String userId;
    private String uUserId;
    /**
     * Assigned only when tv_filt is clicked, so the popup items that dismiss it can only be tapped
     * after it has been shown.
     */
    private PopupWindow imgPop;
    private TextView tvSms;
    private TextView tvPhone;
    private TextView tvWx;
    private TextView tvAll;
    private View popView;
    /**
     * Set by the popup items to "", "3", "1" or "2"; starts empty, matching the tv_all choice.
     */
    private String recordType = "";
    private String fllowId = "";
    private RelationshipMangerAdapter followUpRecprdsAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.me_frg_relationship_manger;
    }

    @Override
    protected void initView() {
        // Registered before the first request so that a refresh broadcast sent during loading is
        // still caught; registerReceiver needs a non-null host activity.
        registerBoradcastReceiver();
        // getArguments() is used without a check, so the fragment must be created with an
        // arguments bundle; a missing key leaves the id null.
        userId = getArguments().getString("userId");
        uUserId = getArguments().getString("uUserId");

        if (!TextUtils.isEmpty(uUserId)) {
            rlAdd.setVisibility(View.GONE);
        }

        XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), xrecyclerview, LinearLayoutManager.VERTICAL);

        postHead();
        initImgPopView();
    }

    /**
     * Only tv_filt, rl_add and tv_mate_olde are bound by annotation; the tv_all, tv_sms, tv_phone
     * and tv_wx cases are reached through the listeners set in initImgPopView.
     */
    @OnClick({R.id.tv_filt, R.id.rl_add, R.id.tv_mate_olde})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_add:
                NewRelationshipMangerActivity.startIntent(getActivity(), userId);
                break;
            case R.id.tv_all:
                recordType = "";
                postHead();
                PopupWindowUtil.dismiss(getActivity(), imgPop, popLinear);
                break;
            case R.id.tv_filt:
                imgPop = PopupWindowUtil.showPopImgBtmAnimation(getActivity(), popView, tvFilt, popLinear);
                break;

            case R.id.tv_sms:
                recordType = "3";
                postHead();
                PopupWindowUtil.dismiss(getActivity(), imgPop, popLinear);
                break;
            case R.id.tv_phone:
                recordType = "1";
                postHead();
                PopupWindowUtil.dismiss(getActivity(), imgPop, popLinear);
                break;
            case R.id.tv_wx:
                recordType = "2";
                postHead();
                PopupWindowUtil.dismiss(getActivity(), imgPop, popLinear);
                break;
            case R.id.tv_mate_olde:
                BookingHistoryActivity.startIntent(getActivity(), userId);
                break;
        }
    }


    public void postHead() {
        Map<String, Object> map = new HashMap<>();
        map.put("customerId", userId);

        if (!TextUtils.isEmpty(uUserId)) {
            map.put("userId", uUserId);
        } else {
            map.put("userId", MyApplication.spUtil.get("account"));
        }

        // userType defaults to "1" and stays so when identity is empty; "TL" gives "2", "TSR"
        // gives "1", and "UM" gives "3".
        String userTpe = "1";
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
            if (MyApplication.spUtil.get("identity").equals("TL")) {
                userTpe = "2";
            } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                userTpe = "1";
            } else if (MyApplication.spUtil.get("identity").equals("UM")
                    || MyApplication.spUtil.get("studyTime").equals("UM")) {
                // studyTime is checked only when identity is non-empty and neither TL nor TSR, so
                // identity "X" with studyTime "UM" also yields "3".
                userTpe = "3";
            }
        }
        map.put("userType", userTpe);

        // The map is serialized with Gson and parsed back into a JSONObject for the Volley helper;
        // if parsing throws, the stack trace is printed and the request goes out with whatever
        // myJsonObject already held.
        String json = new Gson().toJson(map);

        LogUtil.i("json==" + json);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Only a success callback is supplied, so a failed request runs nothing in this class and
        // leaves the list as it was.
        VolleyUtil.postJsonLis(getActivity(), "https://server.example:9001/jt/customer/getCustomerRemark", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);

                TeamListInfo info = new Gson().fromJson(json.toString(), TeamListInfo.class);
                // Only code "0" replaces the list and redraws; any other code leaves both the data
                // and the screen unchanged.
                if (info.code.equals("0")) {
                    list = info.response;
                    settingItem(list);
                }
            }
        });
    }

    /**
     * 绑定数据处理显示问题
     *
     * @param dataArr
     */
    private void settingItem(List<TeamListInfo.ResponseInfoBean> dataArr) {
        // The response can arrive after the view has been torn down and unbind has cleared
        // xrecyclerview, so it is dropped in that case.
        if (xrecyclerview == null) {
            return;
        }
        // For an empty result the list is hidden and the header reads a count of 0; rlTop's
        // visibility is not changed on this path.
        if (dataArr.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
            tvSize.setText("全部记录（" + dataArr.size() + ")");
        } else {
            rlTop.setVisibility(View.VISIBLE);
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.VISIBLE);
                tvSize.setText("全部记录（" + dataArr.size() + ")");

                // A new adapter is built and attached on every non-empty response, so nothing
                // carries over from the previous result's adapter.
                followUpRecprdsAdapter = new RelationshipMangerAdapter(getActivity());
                xrecyclerview.setAdapter(followUpRecprdsAdapter);
                followUpRecprdsAdapter.refresh(dataArr);
            }
        }
    }

    /**
     * The receiver is attached to the host activity rather than the fragment, so it must be
     * unregistered in onDestroyView to match each initView call.
     */
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("refush_followup");
        //注册广播
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The filter admits only this action, so this branch re-fetches on every delivery.
            if (action.equals("refush_followup")) {
                currentpage = 1;
                postHead();
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initView so that the receiver lives as long as the
        // fragment's view does.
        getActivity().unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * @Description: popWindow选择跟进类型
     */
    private void initImgPopView() {
        // Inflated once per initView and reused each time the filter popup opens.
        popView = getLayoutInflater().inflate(R.layout.popup_fllow_type, null);


        tvSms = popView.findViewById(R.id.tv_sms);
        tvPhone = popView.findViewById(R.id.tv_phone);
        tvWx = popView.findViewById(R.id.tv_wx);
        tvAll = popView.findViewById(R.id.tv_all);


        // These listeners are what make the popup-item cases of onClick reachable, since those
        // views are not bound by annotation.
        tvSms.setOnClickListener(this);
        tvPhone.setOnClickListener(this);
        tvWx.setOnClickListener(this);
        tvAll.setOnClickListener(this);
    }
}
