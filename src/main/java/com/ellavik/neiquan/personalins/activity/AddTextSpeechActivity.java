/*
 * Shows a title field and a content field. In edit mode the stored title and remark are loaded
 * first. Saving checks that both fields are non-empty, posts to the update or add endpoint, and
 * sets result code 4. In the task case the new record's id is then logged against the task. A
 * ref_Task broadcast with id "3" is sent if the server answers code "0", and the screen closes
 * either way.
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

import com.ellavik.neiquan.personalins.Constant.NetURL;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.BaseInfo;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.util.ProjectUtil;
import com.ellavik.neiquan.personalins.util.ToastUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加话术 / 编辑话术。type 为话术 id（长于 20 位）时编辑这条话术，为 "task" 时写完记为任务
 * passListId 已完成（话术练习任务），否则新建一条。
 */
public class AddTextSpeechActivity extends BaseActivity implements View.OnClickListener {
    private Context context = this;
    private EditText name, content;
    /**
     * type is read as a record id when editing; passListId is used only when type is "task".
     */
    private String type, passListId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_addtextspeech);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        // The extras are read before initView, because initView uses type to pick the title and to
        // decide whether to load.
        type = getIntent().getStringExtra("type");
        passListId = getIntent().getStringExtra("passListId");
        initView();
    }

    /**
     * A type longer than 20 characters counts as an id. "task" (4 characters), null or empty give
     * false; a 24-character string gives true.
     */
    private boolean isEdit() {
        return !TextUtils.isEmpty(type) && type.length() > 20;
    }

    @Override
    protected void initView() {
        super.initView();
        name = findViewById(R.id.addtextspeech_name);
        content = findViewById(R.id.addtextspeech_content);
        findViewById(R.id.title_back).setOnClickListener(this);
        findViewById(R.id.title_complete).setOnClickListener(this);
        ((TextView) findViewById(R.id.title_title)).setText(isEdit() ? "编辑话术" : "添加话术");
        if (isEdit()) {
            netSelect();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete:
                // Both fields are trimmed, so whitespace-only input counts as empty. The title is
                // checked first, so at most one toast shows.
                if (TextUtils.isEmpty(name.getText().toString().trim())) {
                    ToastUtil.showTest(context, "请填写标题");
                } else if (TextUtils.isEmpty(content.getText().toString().trim())) {
                    ToastUtil.showTest(context, "请填写话术内容");
                } else {
                    netKeep();
                }
                break;
        }
    }

    private void netSelect() {
        // Sends type as the id; on success the stored title and remark overwrite both fields.
        VolleyUtil.post(context, "https://api.example:8088/telephone-operator/recording/selectOneWords.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo info) {
                name.setText(info.getTitle());
                content.setText(info.getRemark());
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                // PostValues.put returns the parameter map, so the last put is also the return
                // value.
                return VolleyUtil.PostValues.put("id", type);
            }
        });
    }

    private void netKeep() {
        // Editing posts to the update URL; anything else, including "task", posts to the add URL.
        String url = isEdit() ? "https://api.example:8088/telephone-operator/recording/updateWords.do" : NetURL.SPEECH_ADD;
        VolleyUtil.post(context, url, new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo info) {
                ToastUtil.showCompletedToast(context, "保存成功");
                // Result 4 is set before either branch ends the screen, so the caller receives it
                // in both cases.
                setResult(4);
                if ("task".equals(type)) {
                    // Only reached on an add, since "task" is never an edit. The id from the save
                    // response becomes the task's target.
                    postSaveTask(info.getId());
                } else {
                    finish();
                }
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                // An edit sends the record id; an add sends the speechcraft type instead. Title
                // and remark are sent in both cases.
                if (isEdit()) {
                    VolleyUtil.PostValues.put("id", type);
                } else {
                    VolleyUtil.PostValues.put("type", NetURL.TYPE_SPEECHCRAFT);
                }
                VolleyUtil.PostValues.put("title", name.getText().toString().trim());
                return VolleyUtil.PostValues.put("remark", content.getText().toString().trim());
            }
        });
    }

    /** 话术练习任务：把写好的话术记到任务上。 */
    public void postSaveTask(String targetId) {
        // The values go through Gson into a JSON string and then into the JSONObject that
        // postJsonLis sends.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("taskChildId", passListId);
        params.put("type", "1");
        params.put("targetId", targetId);
        try {
            myJsonObject = new JSONObject(new Gson().toJson(params));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:9001/jt/taskTrain/addUserTaskLog", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                TeamInfo info = new Gson().fromJson(json, TeamInfo.class);
                // Only code "0" sends the ref_Task broadcast; the activity finishes whatever the
                // code is.
                if ("0".equals(info.code)) {
                    Intent intent = new Intent();
                    intent.setAction("ref_Task");
                    intent.putExtra("id", "3");
                    sendBroadcast(intent);
                }
                finish();
            }
        });
    }

    /**
     * context must be an Activity, or the cast throws ClassCastException.
     */
    public static void startIntent(Context context, String type, String passListId) {
        Intent intent = new Intent(context, AddTextSpeechActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("passListId", passListId);
        ((Activity) context).startActivity(intent);
    }
}
