/*
 * A text-entry screen for submitting a note, with its behaviour chosen by the "type" extra. Type
 * "task" sets one title and submits through postSaveTask to the task-log endpoint. Any other type
 * uses the other title and submits through Comment, which takes meal, pass, active and, for "un",
 * unit ids from the MyApplication singleton. The EditText is prefilled from the "znum" extra. On
 * success a refresh broadcast, chosen by type and istracer, is sent and the screen finishes.
 * Select and CommentUn instead build their requests from the id and activId extras.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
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
import com.google.gson.JsonSyntaxException;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.info.TopicInfo;
import com.ellavik.neiquan.personalins.util.ToastUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PromoteActivity extends BaseActivity {
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView complete;
    @BindView(R.id.notice)
    EditText notice;
    /**
     * Overwritten in onCreate by the "type" extra; initView and onClick call type.equals, so
     * callers must supply that extra.
     */
    private String type = "";

    private String noticeText = "";
    private String id = "";
    private String activId;
    private String istracer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_promote);
        ButterKnife.bind(this);
        // All extras are read before initView, which depends on type and noticeText.
        type = getIntent().getStringExtra("type");
        noticeText = getIntent().getStringExtra("znum");
        id = getIntent().getStringExtra("id");
        activId = getIntent().getStringExtra("activId");
        istracer = getIntent().getStringExtra("istracer");
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initView() {
        super.initView();
        // Only "task" gets the first title; every other type, including "un" and "improve", gets
        // the second.
        if (type.equals("task")) {
            title.setText("学习心得");
        } else {
            title.setText("改进方案");
        }
        complete.setText("提交");
        complete.setVisibility(View.VISIBLE);
        complete.setTextColor(getResources().getColor(R.color.red));
        // All three branches put the same text in the box; only "improve" differs, by hiding the
        // submit button so that type cannot submit at all.
        if (type.equals("un")) {
            notice.setText(noticeText);
        } else if (type.equals("improve")) {
            notice.setText(noticeText);
            complete.setVisibility(View.GONE);
        } else {
            notice.setText(noticeText);
        }
    }

    @OnClick({R.id.title_back, R.id.title_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete:
                // TextUtils.isEmpty checks only length, so text of just spaces counts as filled in
                // and is submitted.
                if (!TextUtils.isEmpty(notice.getText().toString())) {
                    if (type.equals("task")) {
                        postSaveTask(notice.getText().toString());
                    } else {
                        Comment();
                    }
                } else {
                    ToastUtil.showCompletedToast_(context, "请填写");
                }
                break;
        }
    }

    /**
     * The note text travels under the "znum" key, and context must be an Activity for the cast to
     * succeed.
     */
    public static void startIntent(Context context, String type, String noticeText, String id, String activId, String istracer) {
        Intent intent = new Intent(context, PromoteActivity.class).putExtra("type", type).putExtra("znum", noticeText)
                .putExtra("id", id).putExtra("activId", activId).putExtra("istracer", istracer);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Sends the note under "message", with ids from the MyApplication singleton rather than from
     * this screen's extras. unitId is added only for type "un": type "un" sends userId, mealId,
     * pass, active, unitId and message, while type "other" omits unitId.
     */
    public void Comment() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("mealId", MyApplication.getIntance().mealId);
        params.put("pass", MyApplication.getIntance().passId);
        params.put("active", MyApplication.getIntance().activeId);
        if(type.equals("un")){
            params.put("unitId", MyApplication.getIntance().unitId);
        }
        params.put("message", notice.getText().toString());
        Gson gson = new Gson();
        String jsonstr = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(jsonstr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:8088/telephone-operator/track/addMealProgramme.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response.toString());
                try {
                    Gson gson1 = new Gson();
                    TopicInfo info = gson1.fromJson(response.toString(),
                            TopicInfo.class);
                    // On code "0", type "un" broadcasts ref_tracer_un. Otherwise, an istracer of
                    // "tracer" broadcasts ref_tracer, and any other istracer sends no broadcast.
                    // Both broadcasts carry id "7", and the screen finishes in every code-"0"
                    // case.
                    if (info.code.equals("0")) {
                        ToastUtil.showTest(context, "保存成功");
                        if(type.equals("un")){
                            Intent intent = new Intent();
                            intent.setAction("ref_tracer_un");
                            intent.putExtra("id", "7");
                            sendBroadcast(intent);
                        } else if(!TextUtils.isEmpty(istracer)&&istracer.equals("tracer")){
                            Intent intent = new Intent();
                            intent.setAction("ref_tracer");
                            intent.putExtra("id", "7");
                            sendBroadcast(intent);
                        }
                        finish();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads a saved message for the meal given by the id extra, with active fixed at "8", and puts
     * it in the text box. The box changes only when the code is "0" and response is non-null.
     */
    public void Select() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("mealId", id);
        params.put("pass", MyApplication.getIntance().passId);
        params.put("active", "8");
        Gson gson = new Gson();
        String jsonstr = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(jsonstr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:8088/telephone-operator/track/selectRecordPassMessage.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response.toString());
                try {
                    Gson gson1 = new Gson();
                    TopicInfo info = gson1.fromJson(response.toString(),
                            TopicInfo.class);
                    if (info.code.equals("0") && info.response != null) {
                        notice.setText(info.response.message);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Uses the id extra as unitId and activId as pass, and on code "0" always broadcasts
     * ref_tracer_un with id "7" before finishing.
     */
    public void CommentUn() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("unitId", id);
        params.put("pass", activId);
        params.put("message", notice.getText().toString());
        Gson gson = new Gson();
        String jsonstr = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(jsonstr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:8088/telephone-operator/track/addUnitProgramme.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response.toString());
                try {
                    Gson gson1 = new Gson();
                    TopicInfo info = gson1.fromJson(response.toString(),
                            TopicInfo.class);
                    if (info.code.equals("0")) {
                        ToastUtil.showTest(context, "保存成功");
                        Intent intent = new Intent();
                        intent.setAction("ref_tracer_un");
                        intent.putExtra("id", "7");
                        sendBroadcast(intent);
                        finish();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Logs the remark against the singleton's taskId with type fixed at "13" and an empty
     * targetId, on a different host port from the other calls. On code "0" it broadcasts ref_Task
     * with id "3" and finishes.
     */
    public void postSaveTask(String remark) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("taskChildId", MyApplication.getIntance().taskId);
        params.put("type", "13");
        params.put("targetId", "");
        params.put("remark", remark);
        Gson gson = new Gson();
        String jsonstr = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(jsonstr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:9001/jt/taskTrain/addUserTaskLog", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response.toString());
                Gson gson = new Gson();
                TeamInfo info = gson.fromJson(response.toString(),
                        TeamInfo.class);
                if (info.code.equals("0")) {
                    Intent intent = new Intent();
                    intent.setAction("ref_Task");
                    intent.putExtra("id", "3");
                    sendBroadcast(intent);
                    finish();
                }

            }
        });
    }

}
