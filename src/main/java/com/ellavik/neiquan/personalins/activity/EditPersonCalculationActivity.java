/*
 * Screen for editing one personal target's performance amount. initView reads the target id from
 * the launching intent, and getInfo posts it to the server and fills the start date, stop date and
 * amount from the reply; content keeps the loaded amount so the back button can tell whether the
 * field was edited. The two action buttons and the save choice in the back dialog all go through
 * updateInfo, differing only in the targetType they send. A successful update sets result code 5
 * and finishes. onActivityResult accepts a date range returned with result code 4.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.util.TimeUtil;
import com.ellavik.neiquan.personalins.util.ToastUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;
import com.ellavik.neiquan.personalins.widget.AlertDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EditPersonCalculationActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView        back;
    @BindView(R.id.title_title)
    TextView         title;
    @BindView(R.id.tv_starttime)
    TextView         tvStartTime;
    @BindView(R.id.tv_stopTime)
    TextView         tvStopTime;
    @BindView(R.id.tv_price)
    EditText         etPrice;

    private Context context = this;
    private String start,stop;
    private String startTime,stopTime;//开始结束时间戳
    /**
     * Starts as the intent's id and is replaced by the id in the server reply, so later updates
     * send the server's value.
     */
    private String id;
    /**
     * Stays "" until getInfo loads a non-empty amount. While it is empty, the back button finishes
     * without asking.
     */
    private String content="",number;//保存编辑内容

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_edit_target_person_calculation);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        id=getIntent().getStringExtra("id");
        title.setText("目标制定");
        // getInfo runs right after the title is set, and the fields fill in later, once the reply
        // arrives.
        getInfo();
    }

    @OnClick({R.id.title_back,R.id.tv_no,R.id.tv_yes})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.title_back://返回
                // Asks only when an amount was loaded and the text now differs from it. An
                // untouched field, or a target with no loaded amount, exits directly.
                if(!TextUtils.isEmpty(content)&&!content.equals(etPrice.getText().toString())){
                    new AlertDialog.Builder(EditPersonCalculationActivity.this)
                            .setTitle("提示")
                            .setMessage("是否保存本次修改的内容？？")
                            .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Saving sends targetType "2". The screen closes only if the
                                    // server answers code "0"; otherwise it stays open.
                                    updateInfo( id,  etPrice.getText().toString(),  "2");
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                // Cancel just dismisses the dialog and leaves the user on the
                                // screen with the edit intact.
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            }).create().show();
                }else {
                    finish();
                }
                break;
            case R.id.tv_no:
                // Both buttons refuse an empty amount with a toast. tv_no sends targetType "0" and
                // tv_yes sends "1".
                if(!TextUtils.isEmpty(etPrice.getText().toString())){
                    updateInfo( id,  etPrice.getText().toString(),  "0");
                }else {
                    ToastUtil.showCompletedToast(context,"请填写目标业绩");
                }
                break;
            case R.id.tv_yes:
                if(!TextUtils.isEmpty(etPrice.getText().toString())){
                    updateInfo( id,  etPrice.getText().toString(),  "1");
                }else {
                    ToastUtil.showCompletedToast(context,"请填写目标业绩");
                }
                break;
        }

    }

    public static void startIntent(Context context,String id){
        // The context is cast to Activity, so a non-Activity context throws ClassCastException.
        // Request code 1 is the same value onActivityResult checks.
        Intent intent=new Intent(context,EditPersonCalculationActivity.class);
        intent.putExtra("id",id);
        ((Activity)context).startActivityForResult(intent,1);
    }

    /**
     * 获取详情
     */
    public void getInfo(){
        // Builds the request as a map, serialises it with Gson and reparses it into the inherited
        // myJsonObject. If that parse fails, the previous myJsonObject is posted instead.
        Map<String,Object> map=new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("tsrTargetId",id);
        Gson gson=new Gson();
        String jsonStr=gson.toJson(map);
        try {
            myJsonObject=new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:9001/jt/target/queryTsrTargetInfo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                Gson gson=new Gson();
                TeamInfo bean = gson.fromJson(response.toString(), TeamInfo.class);
                // Any other code is ignored and leaves the fields as they were.
                if (bean.code.equals("0")) { //响应码为0，业务处理成功
                    startTime=bean.response.startTime;
                    stopTime=bean.response.stopTime;
                    id=bean.response.id;
                    // startTime and stopTime arrive as numeric timestamp strings. Long.valueOf
                    // throws NumberFormatException if either is null or not numeric.
                    tvStartTime.setText(TimeUtil.getTimeByYMD(Long.valueOf(startTime)));
                    tvStopTime.setText(TimeUtil.getTimeByYMD(Long.valueOf(stopTime)));
                    // content is set together with the field, so the back check compares against
                    // exactly what was shown.
                    if(!TextUtils.isEmpty(bean.response.proformance)){//目标业绩
                        content=bean.response.proformance;
                        etPrice.setText(bean.response.proformance);
                    }
                }
            }
        });
    }

    /**
     * 保存修改接口
     */
    public void updateInfo(String targetId,String proformance,String targetType){
        // Same request-building pattern as getInfo. targetId is the id field, which getInfo may
        // already have replaced with the server's id.
        Map<String,Object> map=new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("id",targetId);//  主键
        map.put("targetType",targetType);//目标状态
        map.put("proformance",proformance);//目标业绩
        Gson gson=new Gson();
        String jsonStr=gson.toJson(map);
        try {
            myJsonObject=new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:9001/jt/target/aloneUpdateTsrTarget", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                Gson gson=new Gson();
                TeamInfo bean = gson.fromJson(response.toString(), TeamInfo.class);
                if (bean.code.equals("0")) { //响应码为0，业务处理成功
                    // Result code 5 tells the caller that the target was saved. Any other reply
                    // code leaves the screen open with no message.
                    setResult(5);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to request code 1 with result code 4; data must then carry start and stop
        // strings in yyyy-MM-dd form.
        if(requestCode==1&&resultCode==4){
            start=data.getStringExtra("start");
            stop=data.getStringExtra("stop");
            // Converts the shown dates back to millisecond strings. An unparseable date leaves
            // startTime or stopTime null.
            startTime=getTime(start);
            stopTime=getTime(stop);
            tvStartTime.setText(start);
            tvStopTime.setText(stop);
            tvStartTime.setTextColor(getResources().getColor(R.color.color2a2a2a));
        }
    }

    /**
     * Parses a yyyy-MM-dd string as midnight in the default time zone and returns the epoch
     * milliseconds as a string, or null if parsing fails.
     */
    public static String getTime(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String result= null;
        try {
            result = String.valueOf(format.parse(time).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Formats a Date as yyyy-MM-dd in the default time zone, dropping the time of day; this is the
     * reverse of the String overload.
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
