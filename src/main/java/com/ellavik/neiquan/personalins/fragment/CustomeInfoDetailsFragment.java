/*
 * Shows one customer's personal details. initView registers a receiver for the "refush_qcq"
 * broadcast and, when the "userId" argument is non-empty, calls getInfo. getInfo posts that id as
 * JSON and fills the bound text views from the parsed TeamInfo response. The response bean is kept
 * in infoBean so the edit click can hand it to NewCustomerActivity. Each later "refush_qcq"
 * broadcast whose "type" extra is not "delete" repeats the fetch. onDestroyView unregisters the
 * receiver that initView registered, so the two calls must stay paired.
 */
package com.ellavik.neiquan.personalins.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.NewCustomerActivity;
import com.ellavik.neiquan.personalins.base.BaseFragment;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.util.TimeUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomeInfoDetailsFragment extends BaseFragment{
    @BindView(R.id.tv_age)
     TextView tvAge;
    @BindView(R.id.tv_sex)
     TextView tvSex;
    @BindView(R.id.tv_brithday)
     TextView tvBrithday;
    @BindView(R.id.tv_nationality)
     TextView tvNationality;
    @BindView(R.id.tv_id_type)
     TextView tvIdType;
    @BindView(R.id.tv_id_time)
     TextView tvIdTime;
    @BindView(R.id.tv_email)
     TextView tvEmail;
    @BindView(R.id.tv_id)
     TextView tvId;
    @BindView(R.id.tv_phone)
     TextView tvPhone;
    @BindView(R.id.tv_address)
     TextView tvAddress;
    @BindView(R.id.tv_marriage)
     TextView tvMarriage;
    /**
     * Customer id from the fragment arguments, sent as "customerId" in every getInfo request.
     */
    private String userId;
    /**
     * Starts as an empty bean, so before the first successful response the edit click passes an
     * object with no fields filled. A successful response replaces it.
     */
    private TeamInfo.ResponseInfoBean infoBean = new TeamInfo.ResponseInfoBean();
    private TeamInfo baseBean = new TeamInfo();
    /**
     * Reloads the details on each "refush_qcq" broadcast. When the "type" extra equals "delete",
     * nothing happens.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("refush_qcq")) {
                if (intent != null && intent.getStringExtra("type")!=null && intent.getStringExtra("type").equals("delete")) {

                } else {
                    getInfo();
                }
            }
        }
    };

    @Override
    protected int getLayoutResource() {
        return R.layout.me_frg_customel_person_info;
    }

    @Override
    protected void initView() {
        // Registration runs before the id check, so refresh broadcasts are received even when no
        // id was given. onDestroyView relies on this registration having happened.
        registerBoradcastReceiver();
        userId = getArguments().getString("userId");
        // With an empty or missing id no request is sent, and the views keep their layout text.
        if (!TextUtils.isEmpty(userId)) {
            getInfo();
        }
    }

    @OnClick({R.id.tv_edit})
    public void onClick(View view) {
        if(view.getId() == R.id.tv_edit){
            if(infoBean != null){
                NewCustomerActivity.startIntent(getActivity(),infoBean);
            }

        }
    }

    /**
     * Builds {"customerId": userId} through a Gson map and stores it in the inherited myJsonObject
     * before posting. If the JSONException branch runs, myJsonObject keeps whatever value it held
     * before.
     */
    public void getInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("customerId", userId);
        Gson gson = new Gson();
        String jsonstr = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(jsonstr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(),"https://api.example:9001/jt/customer/queryCustomerInfo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String jsonObject) {
                Log.i("aa", "post请求成功" + jsonObject);
                baseBean = new Gson().fromJson(jsonObject.toString(), TeamInfo.class);
                // Views change only when code is "0" and response is present; any other reply
                // leaves the screen as it was.
                if (baseBean.code.equals("0") && baseBean.response != null) {
                    infoBean = baseBean.response;
                    tvAge.setText("年龄："+infoBean.age);
                    // birthday and validity arrive as numeric strings, converted with Long.valueOf
                    // and formatted by TimeUtil. An empty value leaves the previous text in place.
                    if(!TextUtils.isEmpty(infoBean.birthday)){
                        tvBrithday.setText("出生日期："+ TimeUtil.currentDateStrByDate(Long.valueOf(infoBean.birthday)));
                    }
                    tvEmail.setText("邮箱："+infoBean.email);
                    tvId.setText("证件号："+infoBean.certificateID);
                    if(!TextUtils.isEmpty(infoBean.validity)){
                        tvIdTime.setText("证件有效期："+ TimeUtil.getTimeByMillSecondYYYY(Long.valueOf(infoBean.validity)));
                    }
                    tvNationality.setText("国籍："+infoBean.nationality);
                    // A sex code of "0" selects the first label. Any other value, and an empty
                    // value, select the second.
                    if(!TextUtils.isEmpty(infoBean.sex)){
                        if(infoBean.sex.equals("0")){
                            tvSex.setText("性别：男");
                        }else {
                            tvSex.setText("性别：女");
                        }
                    }else {
                        tvSex.setText("性别：女");
                    }
                    // For marriage and certificate type, "0" selects the first label and any other
                    // value the second. An empty value leaves the view unchanged.
                    if(!TextUtils.isEmpty(infoBean.merried)){
                        if(infoBean.merried.equals("0")){
                            tvMarriage.setText("婚姻：未婚");
                        }else {
                            tvMarriage.setText("婚姻：已婚");
                        }
                    }

                    if(!TextUtils.isEmpty(infoBean.certificateType)){
                        if(infoBean.certificateType.equals("0")){
                            tvIdType.setText("证件：身份证");
                        }else {
                            tvIdType.setText("证件：护照");
                        }
                    }

                    tvAddress.setText("联系地址："+infoBean.address);
                    tvPhone.setText("手机号："+infoBean.phone);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // This assumes initView registered the receiver on the same activity; unregistering a
        // receiver that was never registered throws IllegalArgumentException.
        getActivity().unregisterReceiver(mBroadcastReceiver);
        super.onDestroyView();
    }

    /**
     * Registers on the host activity, so broadcasts reach this fragment until onDestroyView
     * unregisters the receiver.
     */
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("refush_qcq");
        //注册广播
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }
}
