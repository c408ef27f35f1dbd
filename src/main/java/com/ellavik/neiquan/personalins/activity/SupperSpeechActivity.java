/*
 * Shows the categories of one sales-support type for the user's organisation. Tapping a category
 * opens WordsDemonstrationActivity with that category's code and name and the customer's userId.
 * onCreate reads the userId and type extras, sets the title from TITLES, prepares the recycler and
 * calls postHead. The server's answer replaces list, and onItemClick1 indexes into list by
 * position.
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
import com.ellavik.neiquan.personalins.adapter.SalesSupportAdapter;
import com.ellavik.neiquan.personalins.info.TeamListInfo;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 销售支持（跟某位客户时）：type 1 话术示范、2 相关案例、3 实战录音、4 营销原理。
 * 列出这一类下的分类，点击分类看其中的示范（WordsDemonstrationActivity）。
 */
public class SupperSpeechActivity extends BaseActivity implements SalesSupportAdapter.OnItemClickListener {
    /**
     * The array is indexed by type minus one. For example, type "3" gives TITLES[2], "实战录音".
     */
    private static final String[] TITLES = {"话术示范", "相关案例", "实战录音", "营销原理"};
    private Context context = this;
    /**
     * userId is the customer id from the intent and is only passed on to the next screen. The
     * request itself uses the stored account.
     */
    private String userId, type;
    /**
     * This is replaced wholesale by the server's list. The adapter is refreshed with the same
     * object, so adapter positions line up with it.
     */
    private List<TeamListInfo.ResponseInfoBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_supperspeech);
        userId = getIntent().getStringExtra("userId");
        type = getIntent().getStringExtra("type");
        // A null type defaults to 1 for the title. A non-numeric type throws
        // NumberFormatException. Out-of-range values such as 0 or 5 give an empty title.
        int t = type == null ? 1 : Integer.parseInt(type);
        ((TextView) findViewById(R.id.title_title)).setText(t >= 1 && t <= TITLES.length ? TITLES[t - 1] : "");
        XRecyclerUtil.initRecyclerViewLinearNor(context, (RecyclerView) findViewById(R.id.recyclerView), LinearLayoutManager.VERTICAL);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        postHead();
    }

    public void postHead() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("orgCode", MyApplication.spUtil.get("companyType"));
        // The raw extra is sent, so a missing type goes out as null even though the title
        // defaulted to the first entry.
        map.put("type", type);
        try {
            myJsonObject = new JSONObject(new Gson().toJson(map));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:8088/telephone-operator/learning/learningLabelByOrg.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                TeamListInfo info = new Gson().fromJson(json, TeamListInfo.class);
                // Nothing is shown unless the code is "0" and the response list is present.
                if (info.code.equals("0") && info.response != null) {
                    list = info.response;
                    // The ll_nothing placeholder is visible exactly when the returned list is
                    // empty.
                    findViewById(R.id.ll_nothing).setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                    // A fresh adapter is built on each success. The listener is set right after
                    // refresh, on the UI thread, so no click can be handled before it is attached.
                    SalesSupportAdapter adapter = new SalesSupportAdapter(context);
                    ((RecyclerView) findViewById(R.id.recyclerView)).setAdapter(adapter);
                    adapter.refresh(list);
                    adapter.setOnItemClickListener(SupperSpeechActivity.this);
                }
            }
        });
    }

    @Override
    public void onItemClick1(int position) {
        // The position indexes list directly, because the adapter was refreshed with this same
        // list.
        WordsDemonstrationActivity.startIntent(context, list.get(position).code, list.get(position).dataTypeName, userId);
    }

    /**
     * The context must be an Activity because it is cast to start the screen.
     */
    public static void startIntent(Context context, String userId, String type) {
        Intent intent = new Intent(context, SupperSpeechActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }
}
