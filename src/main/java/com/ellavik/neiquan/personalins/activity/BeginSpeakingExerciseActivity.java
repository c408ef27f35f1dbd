/*
 * Shows every scripted line of one practice template before practice starts and opens
 * StartPracticingActivity with the same id, title and type. postHead picks the request by type.
 * For "2" it sends stageId, gets a list of flows and flattens each flow's contentList into lines,
 * keeping the flows in MyApplication.moni. Otherwise it sends sceneTitleId and stores the returned
 * lines in MyApplication.sceneContentList. The start button stays blocked with a toast until a
 * load has filled lines.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.BeginSpeakingListAdapter;
import com.ellavik.neiquan.personalins.info.PracticeTemplateInfo;
import com.ellavik.neiquan.personalins.util.ProjectUtil;
import com.ellavik.neiquan.personalins.util.ToastUtil;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开始练习前先看本模板的各句话术（建议节奏、话术原文、提示）。
 * type "2"（模拟）按流程取各句，存进 MyApplication.moni；其余存进 sceneContentList。
 */
public class BeginSpeakingExerciseActivity extends BaseActivity {
    private Context context = this;
    /**
     * id is sent as stageId or as sceneTitleId depending on type, and is passed on unchanged to
     * StartPracticingActivity.
     */
    private String id, title, type;
    /**
     * Stays empty until a successful response, and the start button checks its size.
     */
    private List<PracticeTemplateInfo.Info> lines = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_beginspeaking);
        // Registers this activity with MyApplication under the name ProjectUtil.getClassName gives
        // for it.
        MyApplication.add(ProjectUtil.getClassName(context), context);
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        ((TextView) findViewById(R.id.title_title)).setText(title);
        XRecyclerUtil.initRecyclerViewLinearNor(context, (RecyclerView) findViewById(R.id.recyclerView), LinearLayoutManager.VERTICAL);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lines.size() == 0) {
                    ToastUtil.showMust(context, "暂无可练习的话术");
                    return;
                }
                StartPracticingActivity.startIntent(context, id, title, type);
            }
        });
        postHead();
    }

    public void postHead() {
        final boolean moni = "2".equals(type);
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        // For example, type "2" with id "7" sends stageId "7"; any other type, including null,
        // sends sceneTitleId "7".
        map.put(moni ? "stageId" : "sceneTitleId", id);
        try {
            myJsonObject = new JSONObject(new Gson().toJson(map));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = moni ? "https://api.example:8088/telephone-operator/analogTopic/flowAnalogInfo.do"
                : "https://api.example:8088/telephone-operator/aiTopic/sceneInfoList.do";
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                PracticeTemplateInfo info = new Gson().fromJson(json, PracticeTemplateInfo.class);
                // Only a code of "0" with a non-null list updates anything; otherwise lines and
                // the shared MyApplication fields keep their earlier values.
                if (info.code.equals("0") && info.response != null && info.response.list != null) {
                    lines = new ArrayList<>();
                    if (moni) {
                        // A fresh Info replaces any earlier one, so only this stage's flows are
                        // kept in flowList.
                        MyApplication.getIntance().moni = new PracticeTemplateInfo.Info();
                        MyApplication.getIntance().moni.flowList = info.response.list;
                        // For example, two flows with three and four lines give seven rows in
                        // order, first flow first.
                        for (PracticeTemplateInfo.Info flow : info.response.list) {
                            lines.addAll(flow.contentList);
                        }
                    } else {
                        lines.addAll(info.response.list);
                        MyApplication.getIntance().sceneContentList = info.response.list;
                    }
                    // A new adapter is set on each successful load.
                    BeginSpeakingListAdapter adapter = new BeginSpeakingListAdapter(context);
                    ((RecyclerView) findViewById(R.id.recyclerView)).setAdapter(adapter);
                    adapter.setDatas(lines);
                }
            }
        });
    }

    /**
     * The context must be an Activity, because it is cast before startActivity.
     */
    public static void startIntent(Context context, String id, String title, String type) {
        Intent intent = new Intent(context, BeginSpeakingExerciseActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }
}
