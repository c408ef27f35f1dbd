/*
 * Adds a scoring form to TeacherPracticeAuditReviewedActivity. getLayout supplies the audit
 * layout, onCreate wires the submit button, and submit posts the score and comment for the
 * practice identified by the inherited id and the examId extra. When the reply code is "0" it
 * shows a completion toast and finishes. Any other reply leaves the form open.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.util.ToastUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 老师审核一次练习：在报告页（听各句录音）之下填写评分和点评并提交。
 */
public class TeacherPracticeAuditActivity extends TeacherPracticeAuditReviewedActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The button is wired after super.onCreate, because findViewById needs the content view to
        // be in place already.
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String score = ((EditText) findViewById(R.id.et_score)).getText().toString().trim();
                // A score that is empty after trimming blocks submission. Any other text is sent
                // as systemScore, and the comment may be empty.
                if (TextUtils.isEmpty(score)) {
                    ToastUtil.showMust(context, "请输入评分");
                    return;
                }
                submit(score, ((EditText) findViewById(R.id.et_comment)).getText().toString().trim());
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.me_act_practice_audit;
    }

    private void submit(String score, String comment) {
        Map<String, String> map = new HashMap<>();
        // userTopicId is the inherited id. userId is the logged-in account of the reviewer.
        map.put("userTopicId", id);
        map.put("examId", getIntent().getStringExtra("examId"));
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("systemScore", score);
        map.put("comment", comment);
        try {
            // If this throws, myJsonObject keeps its earlier value and that value is posted.
            myJsonObject = new JSONObject(new Gson().toJson(map));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:8088/telephone-operator/aiUserTopic/sceneTopicAnalysis.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                TeamInfo info = new Gson().fromJson(json, TeamInfo.class);
                if (info.code.equals("0")) {
                    ToastUtil.showMust(context, "审核完成");
                    finish();
                }
            }
        });
    }

    /**
     * examId is read back in submit. The context must be an Activity, because it is cast to start
     * the screen.
     */
    public static void startIntent(Context context, String id, String examId, String title, String type) {
        Intent intent = new Intent(context, TeacherPracticeAuditActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("examId", examId);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }
}
