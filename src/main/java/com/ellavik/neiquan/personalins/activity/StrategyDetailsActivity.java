/*
 * Loads one communication strategy from the server by its id and shows its title, content and
 * standard script. onCreate binds the three text views before calling getInfo, so the success
 * callback can fill them. getInfo posts orgCode, strategyId and userId as a JSON body. The views
 * are updated only when the reply code is "0" and it carries info.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 沟通策略详情：策略标题、策略内容和标准话术。
 */
public class StrategyDetailsActivity extends BaseActivity {
    /**
     * These are assigned in onCreate before the request is sent, so they are non-null when
     * OnSuccess runs.
     */
    private TextView tvTitle, tvInfo, tvTopic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_strategy_details);
        ((TextView) findViewById(R.id.title_title)).setText("策略详情");
        tvTitle = findViewById(R.id.tv_title);
        tvInfo = findViewById(R.id.tv_info);
        tvTopic = findViewById(R.id.tv_topic);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The id comes from the "id" extra set by startIntent. Without that extra, null is sent as
        // strategyId.
        getInfo(getIntent().getStringExtra("id"));
    }

    public void getInfo(String id) {
        Map<String, String> params = new HashMap<>();
        // orgCode is read from the stored "companyType" value, and userId from the stored
        // "account".
        params.put("orgCode", MyApplication.spUtil.get("companyType"));
        params.put("strategyId", id);
        params.put("userId", MyApplication.spUtil.get("account"));
        try {
            // The map goes through Gson to a JSON string and then into a JSONObject. If that
            // throws, myJsonObject keeps whatever value it held before.
            myJsonObject = new JSONObject(new Gson().toJson(params));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(this, "https://api.example:9001/jt/studyMap/queryStrategyInfo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                TeamInfo teamInfo = new Gson().fromJson(response, TeamInfo.class);
                // Any other code, a missing response or a missing info leaves the views as the
                // layout drew them.
                if (teamInfo.code.equals("0") && teamInfo.response != null && teamInfo.response.info != null) {
                    TeamInfo.Info info = teamInfo.response.info;
                    tvTitle.setText(info.title);
                    // The HTML markup in info and topicInfo is rendered as styled text. An empty
                    // or null value becomes "" instead of being passed to Html.fromHtml.
                    tvInfo.setText(TextUtils.isEmpty(info.info) ? "" : Html.fromHtml(info.info));
                    tvTopic.setText(TextUtils.isEmpty(info.topicInfo) ? "" : Html.fromHtml(info.topicInfo));
                }
            }
        });
    }

    /**
     * The context must be an Activity, since it is cast to one to start the screen.
     */
    public static void startIntent(Context context, String id) {
        Intent intent = new Intent(context, StrategyDetailsActivity.class);
        intent.putExtra("id", id);
        ((Activity) context).startActivity(intent);
    }
}
