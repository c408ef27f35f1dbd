/*
 * Shows the training camp for one meal package. onCreate stores the mealId in the application
 * object and requests track info for the current account and that meal. Each successful response
 * rebuilds one row per pass in llPass. Each row has an exam button and an improvement-plan button;
 * both write the pass into MyApplication's shared fields before opening the next screen. A
 * "ref_tracer" receiver, registered in onCreate and unregistered in onDestroy, reruns the request
 * so scores and plan status refresh.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.fragment.ImproveFrigment;
import com.ellavik.neiquan.personalins.info.TrackBean;
import com.ellavik.neiquan.personalins.info.TrackInfo;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 套餐的训练营：逐个关卡考试、写改进方案；考完或提交后（"ref_tracer" 广播）重新加载成绩。
 */
public class NewTrainingActivity extends BaseActivity {
    private Context context = this;
    private String mealId;
    private LinearLayout llPass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_new_training);
        mealId = getIntent().getStringExtra("mealId");
        // Kept on the application instance as shared state, alongside passList, passId and id set
        // later in this screen.
        MyApplication.getIntance().mealId = mealId;
        ((TextView) findViewById(R.id.title_title)).setText(getIntent().getStringExtra("name"));
        llPass = findViewById(R.id.ll_pass);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.title_complete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The complete button opens ImproveFrigment's screen for the logged-in account,
                // not for the meal.
                ImproveFrigment.startIntent(context, MyApplication.spUtil.get("account"));
            }
        });
        // Registered before the first request and left active until onDestroy, so broadcasts that
        // arrive while another screen is in front still trigger a reload here.
        registerReceiver(receiver, new IntentFilter("ref_tracer"));
        postHead();
    }

    /**
     * Sends userId and mealId and parses the reply as a TrackBean.
     */
    public void postHead() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("mealId", mealId);
        try {
            myJsonObject = new JSONObject(new Gson().toJson(map));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:8088/telephone-operator/track/trackInfo.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                TrackBean bean = new Gson().fromJson(json, TrackBean.class);
                // All three checks must pass; otherwise the existing rows and the global passList
                // are left as they were.
                if (bean.code.equals("0") && bean.response != null && bean.response.passList != null) {
                    MyApplication.getIntance().passList = bean.response.passList;
                    // Clearing first keeps a reload from duplicating rows.
                    llPass.removeAllViews();
                    for (TrackInfo pass : bean.response.passList) {
                        addPass(pass);
                    }
                }
            }
        });
    }

    private void addPass(final TrackInfo pass) {
        // Inflated against llPass with attachToRoot false, so LinearLayout params apply while the
        // row is added explicitly at the end. For example, examNum "85" with an empty titleMessage
        // gives the state text "成绩：85分    改进方案未提交".
        View row = LayoutInflater.from(context).inflate(R.layout.item_training_pass, llPass, false);
        ((TextView) row.findViewById(R.id.tv_name)).setText(pass.name);
        ((TextView) row.findViewById(R.id.tv_state)).setText(
                (TextUtils.isEmpty(pass.examNum) ? "未考试" : "成绩：" + pass.examNum + "分")
                        + "    " + (TextUtils.isEmpty(pass.titleMessage) ? "改进方案未提交" : "改进方案已提交"));
        row.findViewById(R.id.tv_exam).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both shared fields are set before launching, so the exam screen opened in
                // "tracer" mode can read which pass and paper are active.
                MyApplication.getIntance().passId = pass.id;
                MyApplication.getIntance().id = pass.paperId;
                TestQuestionActivity.startIntent(context, pass.paperId, "tracer");
            }
        });
        row.findViewById(R.id.tv_improve).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.getIntance().passId = pass.id;
                // Hands over the pass's current titleMessage and id, with passId also written to
                // the shared field first.
                PromoteActivity.startIntent(context, "tracer", pass.titleMessage, pass.id, "", "tracer");
            }
        });
        llPass.addView(row);
    }

    /**
     * Any "ref_tracer" broadcast simply repeats the whole request.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            postHead();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the registerReceiver call in onCreate, so the receiver does not
        // outlive the activity.
        unregisterReceiver(receiver);
    }

    /**
     * The name extra becomes the screen title; the context must be an Activity because of the
     * cast.
     */
    public static void startIntent(Context context, String mealId, String name) {
        Intent intent = new Intent(context, NewTrainingActivity.class);
        intent.putExtra("mealId", mealId);
        intent.putExtra("name", name);
        ((Activity) context).startActivity(intent);
    }
}
