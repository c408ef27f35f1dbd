/*
 * Loads the practice stages for a user and organisation and lists them; tapping a stage opens its
 * practice template. onCreate sets up the list and calls postHead. Its success callback replaces
 * list with the server's stages and attaches a fresh adapter. onItemClick reads the same list by
 * position, so a tap opens the stage shown at that row.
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
import com.ellavik.neiquan.personalins.adapter.PracticeSecneAdapter;
import com.ellavik.neiquan.personalins.info.PracticeTemplateInfo;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 话术练习：按阶段列出练习（type "1" 场景练习，"2" 模拟练习），点击进入该阶段的练习模板。
 */
public class WordsPracticeActivity extends BaseActivity implements PracticeSecneAdapter.OnItemClickListener {
    private Context context = this;
    private RecyclerView recyclerView;
    /**
     * Starts empty and is replaced on each successful load.
     */
    private List<PracticeTemplateInfo.Info> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_wordspractice);
        ((TextView) findViewById(R.id.title_title)).setText("话术练习");
        recyclerView = findViewById(R.id.recyclerView);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, LinearLayoutManager.VERTICAL);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        postHead();
    }

    public void postHead() {
        String userId = getIntent().getStringExtra("userId");
        Map<String, String> map = new HashMap<>();
        // An empty userId or the literal "um" means the signed-in account, and any other value is
        // used as given. For example, startIntent(ctx, "um") loads the user's own stages and
        // startIntent(ctx, "123") loads user 123's.
        map.put("userId", TextUtils.isEmpty(userId) || userId.equals("um") ? MyApplication.spUtil.get("account") : userId);
        // orgCode always comes from the stored companyType, so the organisation is the signed-in
        // user's even when another userId is given.
        map.put("orgCode", MyApplication.spUtil.get("companyType"));
        try {
            myJsonObject = new JSONObject(new Gson().toJson(map));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:8088/telephone-operator/aiTopic/stageListByOrg.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                PracticeTemplateInfo info = new Gson().fromJson(json, PracticeTemplateInfo.class);
                // A present but empty list still goes through, showing ll_nothing over no rows; a
                // non-zero code or a missing list leaves the screen unchanged.
                if (info.code.equals("0") && info.response != null && info.response.list != null) {
                    list = info.response.list;
                    findViewById(R.id.ll_nothing).setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                    PracticeSecneAdapter adapter = new PracticeSecneAdapter(context, false);
                    recyclerView.setAdapter(adapter);
                    adapter.refresh(list);
                    adapter.setOnItemClickListener(WordsPracticeActivity.this);
                }
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        PracticeTemplateInfo.Info stage = list.get(position);
        // Passes the stage's image, id, title, content and type to the template screen.
        PracticeTemplateActivity.startIntent(context, stage.img, stage.id, stage.title, stage.content, stage.type);
    }

    /**
     * The userId extra is read later in postHead; the context must be an Activity, as it is cast
     * before starting.
     */
    public static void startIntent(Context context, String userId) {
        Intent intent = new Intent(context, WordsPracticeActivity.class);
        intent.putExtra("userId", userId);
        ((Activity) context).startActivity(intent);
    }
}
