/*
 * Searches community articles by the keyword passed in the "title" extra and shows them in a list,
 * or an empty-state view when nothing comes back. onCreate sets up the list and sends one request
 * through postHead. The "type" extra chooses the endpoint. The JSON response is parsed into
 * InformationInfo, and it fills the adapter only when the call succeeds with a non-empty list.
 */
package com.ellavik.neiquan.personalins.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.InformationAdapter;
import com.ellavik.neiquan.personalins.info.InformationInfo;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 话题搜索结果：按 "title"（搜索词或标签）查社区资讯，点条目进入资讯详情。
 * "type" 为 "1" 时用标签接口那一套（8088），否则用 9001 的搜索，与 SotTopicSearchActivity 取标签的方式一致。
 */
public class SotTopicSearchResurtActivity extends BaseActivity implements InformationAdapter.OnItemClickListener {
    private Context context = this;
    private RecyclerView recyclerView;
    private LinearLayout llNor;
    private String keyword;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_sottopicsearch_result);
        // The "title" extra is both the page title and the search keyword.
        keyword = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        ((TextView) findViewById(R.id.title_title)).setText(keyword);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView = findViewById(R.id.recyclerView);
        llNor = findViewById(R.id.ll_bg);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, LinearLayoutManager.VERTICAL);
        postHead();
    }

    public void postHead() {
        Map<String, String> map = new HashMap<>();
        // Company type and account come from stored preferences; the keyword comes from the
        // intent.
        map.put("company", MyApplication.spUtil.get("companyType"));
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("keyword", keyword);
        try {
            // The map is turned into the inherited myJsonObject field through Gson, because
            // postJsonLis takes a JSONObject body.
            myJsonObject = new JSONObject(new Gson().toJson(map));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only a type of exactly "1" uses the keyword endpoint on port 8088; a null, empty or any
        // other type uses the search endpoint on port 9001.
        String url = !TextUtils.isEmpty(type) && type.equals("1")
                ? "https://api.example:8088/telephone-operator/consultation/searchByKeyword.do"
                : "https://api.example:9001/jt/consultation/searchConsultation";
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                InformationInfo info = new Gson().fromJson(response, InformationInfo.class);
                // Success requires code "0" plus a non-null, non-empty list; any other result
                // hides the list and shows the empty view.
                if (info.code.equals("0") && info.response != null && info.response.list != null
                        && info.response.list.size() > 0) {
                    llNor.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    // A new adapter is created for each response, and this activity is registered
                    // as its item-click listener.
                    InformationAdapter adapter = new InformationAdapter(context, "bom");
                    recyclerView.setAdapter(adapter);
                    adapter.setDatas(info.response.list);
                    adapter.setOnItemClickListener(SotTopicSearchResurtActivity.this);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    llNor.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onItemClick(int position) {
    }
}
