/*
 * Lists practice reports, choosing the mock-practice endpoint for type "2" and the scene-practice
 * endpoint otherwise. Filters come from intent extras, and the user defaults to the logged-in
 * account. The list reloads in onResume, so it refreshes each time the screen returns to the
 * foreground. Item clicks are handled inside SpeechPracticeReportAdapter, which receives the type
 * and user id.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.SpeechPracticeReportAdapter;
import com.ellavik.neiquan.personalins.info.PracticeTemplateInfo;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 练习报告：type "2" 为模拟练习，其余为场景（主题）练习。userId 为空时看自己的；
 * targetId（场景）、queryType（时间段）、cusid（客户）有值时按其筛选。点击条目由适配器打开审核或报告页。
 */
public class SpeechPracticeReportActivity extends BaseActivity implements SpeechPracticeReportAdapter.IonSlidingViewClickListener {
    private Context context = this;
    private RecyclerView recyclerView;
    private String type;
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_speechpracticereport);
        type = getIntent().getStringExtra("type");
        // An empty userId means the logged-in user's own reports; otherwise that user's reports
        // are shown.
        userId = getIntent().getStringExtra("userId");
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.title_title)).setText(TextUtils.isEmpty(title) ? ("2".equals(type) ? "模拟练习报告" : "话术练习报告") : title);
        recyclerView = findViewById(R.id.recyclerView);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, LinearLayoutManager.VERTICAL);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here instead of in onCreate picks up reports added or changed on screens
        // opened from this one.
        postHead();
    }

    public void postHead() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", TextUtils.isEmpty(userId) ? MyApplication.spUtil.get("account") : userId);
        // Neither startIntent overload sets queryType or cusid, and only the second sets targetId,
        // so these entries are null when launched that way.
        map.put("queryType", getIntent().getStringExtra("queryType"));
        map.put("targetId", getIntent().getStringExtra("targetId"));
        map.put("customerId", getIntent().getStringExtra("cusid"));
        // Fixed to the first page of 100, so at most 100 reports are requested.
        map.put("pageIndex", "1");
        map.put("pageSize", "100");
        try {
            myJsonObject = new JSONObject(new Gson().toJson(map));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "2".equals(type) ? "https://api.example:9001/jt/training/queryPracticeList"
                : "https://api.example:8088/telephone-operator/aiUserTopic/sceneToppicList.do";
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                PracticeTemplateInfo info = new Gson().fromJson(json, PracticeTemplateInfo.class);
                // A null list leaves the screen unchanged; an empty list shows ll_nothing and
                // still sets an empty adapter.
                if (info.code.equals("0") && info.response != null && info.response.list != null) {
                    findViewById(R.id.ll_nothing).setVisibility(info.response.list.size() == 0 ? View.VISIBLE : View.GONE);
                    // A null type is passed as "" to the adapter.
                    recyclerView.setAdapter(new SpeechPracticeReportAdapter(context, info.response.list, false, type == null ? "" : type, userId));
                }
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void onDeleteBtnCilck(View view, int position) {
    }

    public static void startIntent(Context context, String type, String userId) {
        Intent intent = new Intent(context, SpeechPracticeReportActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("userId", userId);
        ((Activity) context).startActivity(intent);
    }

    public static void startIntent(Context context, String type, String targetId, String title, String userId) {
        Intent intent = new Intent(context, SpeechPracticeReportActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("targetId", targetId);
        intent.putExtra("title", title);
        intent.putExtra("userId", userId);
        ((Activity) context).startActivity(intent);
    }
}
