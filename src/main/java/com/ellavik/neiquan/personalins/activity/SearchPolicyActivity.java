/*
 * Shows a policy search form whose filters are an insurance name, a period-pay range, an
 * insurance-quota range and a payment-date range, pre-filled from the shared MyApplication
 * policyMap. Search and reset both pack the current values into a broadcast with action
 * "search_policy" and close the screen. Reset first empties every field, the two date strings and
 * policyMap, so it broadcasts empty strings. Tapping a date field sets isStop and toggles the
 * year-month-day dialog, whose onDateSet callback writes the chosen date into whichever side
 * isStop selects.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.customview.AllDateTimeDialogOnlyYMD;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class SearchPolicyActivity extends BaseActivity implements AllDateTimeDialogOnlyYMD.MyOnDateSetListener{
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    private Context context=this;
    @BindView(R.id.et_starttime)
    TextView etStartTime;
    @BindView(R.id.et_stoptime)
    TextView etStopTIme;
    /**
     * Formats epoch-millisecond times for the two date fields as year/month/day.
     */
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy/MM/dd");
    @BindView(R.id.tv_startPolicyPrice)
    EditText etStartPolicyPrice;
    @BindView(R.id.tv_stopPolicyPrice)
    EditText etStopPolicyPrice;
    @BindView(R.id.tv_startPrice)
    EditText etStartPrice;
    @BindView(R.id.tv_stopPrice)
    EditText etStopPreice;
    private AllDateTimeDialogOnlyYMD dateTimeDialogOnlyYMD;
    /**
     * False while the start date is being picked and true for the stop date; set in onClick before
     * the dialog shows and read in onDateSet.
     */
    private boolean isStop=false;
    /**
     * Epoch milliseconds as a decimal string, or empty when no date is chosen; sent as the
     * startTime extra.
     */
    private String startTime="";
    private String stopTime="";
    @BindView(R.id.tv_policy_name)
    EditText etPolicyName;

    /**
     * Refers to the same map object as MyApplication's policyMap once initView finds that
     * non-null.
     */
    public Map<String,Object> map;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_search_policy);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("搜索");
        dateTimeDialogOnlyYMD = new AllDateTimeDialogOnlyYMD(this, this ,true, true, true);
        // Each filter is restored only when its entry is non-null and its text non-empty, so
        // missing keys leave the field blank.
        if (MyApplication.getIntance().policyMap!=null){
            map=MyApplication.getIntance().policyMap;
            if (map.get("insuranceName")!=null&&!TextUtils.isEmpty(map.get("insuranceName").toString())){
                etPolicyName.setText(map.get("insuranceName").toString());
            }
            if (map.get("periodPayMin")!=null&&!TextUtils.isEmpty(map.get("periodPayMin").toString())){
                etStartPrice.setText(map.get("periodPayMin").toString());
            }
            if (map.get("periodPayMax")!=null&&!TextUtils.isEmpty(map.get("periodPayMax").toString())){
                etStopPreice.setText(map.get("periodPayMax").toString());
            }
            if (map.get("insuranceQuotaMin")!=null&&!TextUtils.isEmpty(map.get("insuranceQuotaMin").toString())) {
                etStartPolicyPrice.setText(map.get("insuranceQuotaMin").toString());
            }
            if (map.get("insuranceQuotaMax")!=null&&!TextUtils.isEmpty(map.get("insuranceQuotaMax").toString())) {
                etStopPolicyPrice.setText(map.get("insuranceQuotaMax").toString());
            }
            // Date entries must hold epoch milliseconds: "0" is treated like no date, and any
            // other non-numeric text would make Long.valueOf throw NumberFormatException.
            if (map.get("paymentDateStart")!=null&&!TextUtils.isEmpty(map.get("paymentDateStart").toString())&&!map.get("paymentDateStart").toString().equals("0")) {
                startTime = map.get("paymentDateStart").toString();
                etStartTime.setText("" + mFormatter.format(Long.valueOf(startTime)));
            }
            if (map.get("paymentDateEnd")!=null&&!TextUtils.isEmpty(map.get("paymentDateEnd").toString())&&!map.get("paymentDateEnd").toString().equals("0")) {
                stopTime = map.get("paymentDateEnd").toString();
                etStopTIme.setText("" + mFormatter.format(Long.valueOf(stopTime)));
            }

        }
    }

    /**
     * Handles the reset and search buttons, the back arrow and the two date fields, all wired in
     * SearchPolicyActivity_ViewBinding.
     */
    @OnClick({R.id.btn_reset,R.id.btn_search,R.id.title_back,R.id.et_starttime,R.id.et_stoptime})
    public void onClick(View view) {
        Intent intent=new Intent();
        switch (view.getId()) {
            // Fields are emptied before the extras are read, so every extra in the reset broadcast
            // is an empty string.
            case R.id.btn_reset:
                etStartPolicyPrice.setText("");
                etStopPolicyPrice.setText("");
                etStartPrice.setText("");
                etStopPreice.setText("");
                etStartTime.setText("");
                etStopTIme.setText("");
                etPolicyName.setText("");
                stopTime="";
                startTime="";
                MyApplication.getIntance().policyMap.clear();
                intent.putExtra("startPolicyPrice",etStartPolicyPrice.getText().toString().trim());
                intent.putExtra("stopPolicyPrice",etStopPolicyPrice.getText().toString().trim());
                intent.putExtra("startPrice",etStartPrice.getText().toString().trim());
                intent.putExtra("stopPrice",etStopPreice.getText().toString().trim());
                intent.putExtra("startTime",startTime);
                intent.putExtra("stopTime",stopTime);
                intent.putExtra("policyName",etPolicyName.getText().toString().trim());
                intent.setAction("search_policy");
                sendBroadcast(intent);
                finish();
                break;
            // Price and name fields are sent as trimmed typed text; dates go as the stored
            // millisecond strings, not the formatted labels.
            case R.id.btn_search:
                intent.putExtra("startPolicyPrice",etStartPolicyPrice.getText().toString().trim());
                intent.putExtra("stopPolicyPrice",etStopPolicyPrice.getText().toString().trim());
                intent.putExtra("startPrice",etStartPrice.getText().toString().trim());
                intent.putExtra("stopPrice",etStopPreice.getText().toString().trim());
                intent.putExtra("startTime",startTime);
                intent.putExtra("stopTime",stopTime);
                intent.putExtra("policyName",etPolicyName.getText().toString().trim());
                intent.setAction("search_policy");
                sendBroadcast(intent);
                finish();
                break;

            case R.id.title_back:
                finish();
                break;
            // isStop must be set before the dialog returns a date, because onDateSet reads it to
            // choose the target field.
            case R.id.et_starttime:
                isStop=false;
                dateTimeDialogOnlyYMD.hideOrShow();
                break;
            case R.id.et_stoptime:
                isStop=true;
                dateTimeDialogOnlyYMD.hideOrShow();
                break;
        }
    }


    /**
     * context must be an Activity; any other Context fails the cast with ClassCastException.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, SearchPolicyActivity.class);
        ((Activity) (context)).startActivity(intent);
    }

    @Override
    public void onDateSet(Date date) {
// date.getTime() keeps full milliseconds for the extras while the label shows only year/month/day.
if (!isStop){
    startTime=""+date.getTime();
    etStartTime.setText(""+mFormatter.format(date));
}else {
    stopTime=""+date.getTime();
    etStopTIme.setText(""+mFormatter.format(date));
}
    }
}
