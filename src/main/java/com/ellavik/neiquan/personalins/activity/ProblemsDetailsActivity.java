/*
 * Shows the details of one problem. It reads the problem id from the launching Intent and posts
 * it, with the stored account, to the problem-info endpoint. From the StudyMapInfo reply it fills
 * a title, an answer text and two vertical lists, cases and skills. Tapping a row in either list
 * posts that row's dataId as a studied class, and on success the whole detail request runs again,
 * so both lists are rebuilt from the new reply. The fields caseList and skillList are shared
 * between the response callback and the click handlers, so an adapter's position indexes whichever
 * list the last reply installed.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.ProblemsDetailsAdapter;
import com.ellavik.neiquan.personalins.adapter.ProblemsDetailsTopicAdapter;
import com.ellavik.neiquan.personalins.info.StudyMapInfo;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both adapters report taps to this activity: onItemClick comes from the case list and
 * onItemClick1 from the skill list.
 */
public class ProblemsDetailsActivity extends BaseActivity implements ProblemsDetailsAdapter.OnItemClickListener, ProblemsDetailsTopicAdapter.OnItemClickListener1 {
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.xrecyclerview)
    RecyclerView recyclerView;
    private ProblemsDetailsAdapter problemsDetailsAdapter;
    /**
     * Starts empty and is replaced, not filled, by each successful detail reply; click positions
     * from recyclerView2 index into the current reference.
     */
    private List<StudyMapInfo.ListInfo> skillList = new ArrayList<>();
    /**
     * Feeds recyclerView, the list driven by problemsDetailsAdapter, so positions from onItemClick
     * index into this list.
     */
    private List<StudyMapInfo.ListInfo> caseList = new ArrayList<>();
    @BindView(R.id.xrecyclerview2)
    RecyclerView recyclerView2;
    private ProblemsDetailsTopicAdapter problemsDetailsTopicAdapter;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_problemsdetails);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("");
        // Must be read before postHead runs, because postHead sends it as problemId.
        id = getIntent().getStringExtra("id");

        // Each RecyclerView gets its own LayoutManager, because a LayoutManager can be attached to
        // only one RecyclerView at a time.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(context);
        linearLayoutManager2.setOrientation(RecyclerView.VERTICAL);
        recyclerView2.setLayoutManager(linearLayoutManager2);
        // Runs only after the views are bound and id is set, since the callback writes straight
        // into the bound views.
        postHead();
    }


    @OnClick(R.id.title_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * Builds {userId, problemId} as a map, turns it into JSON with Gson, then re-parses it into
     * the myJsonObject field inherited from BaseActivity. The request is asynchronous, so the
     * views change only in the callback.
     */
    public void postHead() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("problemId", id);
        Gson gson = new Gson();
        String jsonstr = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(jsonstr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:8088/telephone-operator/learning/problemInfo.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response.toString());
                Gson gson = new Gson();
                // Only code "0" updates the screen; any other code leaves the title, text and
                // lists as they were.
                StudyMapInfo myInfo = gson.fromJson(response.toString(), StudyMapInfo.class);
                if (myInfo.code.equals("0")) {
                    tvTitle.setText(myInfo.response.title);
                    tvContent.setText(myInfo.response.answer);
                    skillList = myInfo.response.skillList;
                    caseList = myInfo.response.caseList;
                    // New adapters and listeners are created on every successful reply, so the
                    // reload after postIsStudy replaces the previous adapters instead of updating
                    // them.
                    problemsDetailsAdapter = new ProblemsDetailsAdapter(context);
                    recyclerView.setAdapter(problemsDetailsAdapter);
                    problemsDetailsAdapter.refresh(caseList);
                    problemsDetailsTopicAdapter = new ProblemsDetailsTopicAdapter(context);
                    recyclerView2.setAdapter(problemsDetailsTopicAdapter);
                    problemsDetailsTopicAdapter.refresh(skillList);
                    problemsDetailsTopicAdapter.setOnItemClickListener(ProblemsDetailsActivity.this);
                    problemsDetailsAdapter.setOnItemClickListener(ProblemsDetailsActivity.this);
                }
            }
        });
    }

    /**
     * Casts context to Activity, so callers must pass an Activity; any other Context throws
     * ClassCastException here.
     */
    public static void startIntent(Context context, String id) {
        Intent intent = new Intent(context, ProblemsDetailsActivity.class).putExtra("id", id);
        ((Activity) context).startActivity(intent);
    }

    @Override
    public void onItemClick(int position) {
        // The position comes from problemsDetailsAdapter, which was given caseList.
        postIsStudy(caseList.get(position).dataId);

    }

    @Override
    public void onItemClick1(int position) {
        // The position comes from problemsDetailsTopicAdapter, which was given skillList.
        postIsStudy(skillList.get(position).dataId);
    }

    /**
     * Records classId as studied for the current account. On success it calls postHead, which
     * fetches the problem again and rebuilds both lists.
     */
    public void postIsStudy(String classId) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("classId", classId);
        Gson gson = new Gson();
        String jsonstr = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(jsonstr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:8088/telephone-operator/learning/saveProblemClass.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response.toString());
                try {
                    postHead();
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
