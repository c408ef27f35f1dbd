/*
 * Edits the daily review for the date given in time. initView works out userType from the stored
 * identity. getInfo loads any review already saved for that date and remembers its id. putInfo
 * posts the three texts, creating a review or updating the one whose id was found. On success it
 * broadcasts "refush_performancetracking", sets result 1 and finishes; startIntent launches with
 * request code 1 so the caller can react.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.Constant.NetURL;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.info.TeamListInfo;
import com.ellavik.neiquan.personalins.util.TimeUtil;
import com.ellavik.neiquan.personalins.util.ToastUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * 填写某天的每日复盘（做得好的、不足、改进措施）。已有当天复盘时带出内容并更新，否则新建；
 * 提交成功后通知业绩跟踪刷新并关闭。TSR 不填改进措施。
 */
public class TSRNewCheckingActivity extends BaseActivity implements View.OnClickListener {
    private Context context = this;
    private EditText etGoodJob, etBadJob, etImprove;
    /**
     * Expected in yyyy-MM-dd form. It is parsed for the title and sent unchanged as replayTime.
     */
    private String time;
    /**
     * "1" is the default, "2" is used for a TL identity, and "3" for a UM identity or a studyTime
     * of "UM".
     */
    private String userType;
    /**
     * Stays null until getInfo finds an existing review. Its presence switches putInfo from create
     * to update.
     */
    private String id;

    public static void startIntent(Context context, String time, String type) {
        startIntent(context, time, type, null);
    }

    public static void startIntent(Context context, String time, String type, String number) {
        Intent intent = new Intent(context, TSRNewCheckingActivity.class);
        intent.putExtra("time", time);
        intent.putExtra("type", type);
        intent.putExtra("number", number);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_tsr_new_checking);
        time = getIntent().getStringExtra("time");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        etGoodJob = findViewById(R.id.et_goodjob);
        etBadJob = findViewById(R.id.et_badjob);
        etImprove = findViewById(R.id.et_improve);
        findViewById(R.id.title_back).setOnClickListener(this);
        findViewById(R.id.btn_subment).setOnClickListener(this);
        TextView title = findViewById(R.id.title_title);
        // This stays as the title if parsing time fails.
        title.setText("每日复盘");
        try {
            // time is parsed with yyyy-MM-dd and formatted by TimeUtil for the title. On
            // ParseException the title keeps "每日复盘".
            title.setText(TimeUtil.getTimeByMMEDDNOyhm(new SimpleDateFormat("yyyy-MM-dd").parse(time).getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The TL check comes first, so identity "TL" with studyTime "UM" yields "2", not "3".
        userType = "1";
        String identity = MyApplication.spUtil.get("identity");
        if ("TL".equals(identity)) {
            userType = "2";
        } else if ("UM".equals(identity) || "UM".equals(MyApplication.spUtil.get("studyTime"))) {
            userType = "3";
        }
        // For userType "1" the improve field is hidden, stays empty, and is sent as "".
        if (userType.equals("1")) {
            etImprove.setVisibility(View.GONE);
        }
        // This is called after userType is set, because the query includes it.
        getInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_subment:
                // Submit is refused only when all three fields are empty; one filled field is
                // enough. For userType "1" the hidden improve field is always empty, so good or
                // bad must be filled.
                if (TextUtils.isEmpty(etGoodJob.getText().toString()) && TextUtils.isEmpty(etBadJob.getText().toString())
                        && TextUtils.isEmpty(etImprove.getText().toString())) {
                    ToastUtil.showCompletedToast(context, "请填写复盘内容");
                } else {
                    putInfo();
                }
                break;
        }
    }

    /**
     * 当天已有的复盘
     */
    public void getInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("userType", userType);
        map.put("replayTime", time);
        postMap(NetURL.JTREPLAYQUERYREPLAYTSR, map, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                TeamInfo info = new Gson().fromJson(json, TeamInfo.class);
                // A review counts as existing only when the response has a non-empty id. Its texts
                // then overwrite whatever is in the fields.
                if (info.code.equals("0") && info.response != null && !TextUtils.isEmpty(info.response.id)) {
                    id = info.response.id;
                    etGoodJob.setText(info.response.goodJob);
                    etBadJob.setText(info.response.badJob);
                    etImprove.setText(info.response.improve);
                }
            }
        });
    }

    public void putInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("userType", userType);
        map.put("replayTime", time);
        map.put("goodJob", etGoodJob.getText().toString());
        map.put("badJob", etBadJob.getText().toString());
        map.put("improve", etImprove.getText().toString());
        // taskChildId is sent only when the application holds a non-empty taskId.
        if (!TextUtils.isEmpty(MyApplication.getIntance().taskId)) {
            map.put("taskChildId", MyApplication.getIntance().taskId);
        }
        String url = NetURL.REPLAYCREATRAPLAY;
        // When an existing id is known, it goes into the body and the update URL is used.
        // Otherwise the create URL is used.
        if (!TextUtils.isEmpty(id)) {
            map.put("id", id);
            url = NetURL.UPDATEREPLAY;
        }
        postMap(url, map, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                TeamListInfo info = new Gson().fromJson(json, TeamListInfo.class);
                if (info.code.equals("0")) {
                    // The broadcast is sent before finishing, so listening screens refresh their
                    // performance data.
                    sendBroadcast(new Intent("refush_performancetracking"));
                    ToastUtil.showCompletedToast(context, "提交成功");
                    setResult(1);
                    finish();
                }
            }
        });
    }
}
