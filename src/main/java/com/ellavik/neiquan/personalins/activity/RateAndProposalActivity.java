/*
 * Shows one line per rate record of a customer. initView loads the list, sending the intent's
 * userId as customerId, and names turns the reply into display lines.
 */
package com.ellavik.neiquan.personalins.activity;

import android.content.Context;
import android.view.View;

import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.TeamListInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 费率与建议书：这位客户的费率测算与建议书记录。
 */
public class RateAndProposalActivity extends NameListActivity {

    @Override
    protected void initView() {
        super.initView();
        initList("费率与建议书");
        findViewById(R.id.tv_no).setVisibility(View.GONE);
        Map<String, Object> map = new HashMap<>();
        map.put("customerId", getIntent().getStringExtra("userId"));
        load("https://api.example:9001/jt/rate/queryRate", map);
    }

    @Override
    protected List<String> names(String response) {
        TeamListInfo info = new Gson().fromJson(response, TeamListInfo.class);
        // Returns null instead of a list when the code is not "0" or the reply has no response
        // array.
        if (!info.code.equals("0") || info.response == null) {
            return null;
        }
        List<String> names = new ArrayList<>();
        for (TeamListInfo.ResponseInfoBean rate : info.response) {
            // Each line is the record's title and content joined by two spaces.
            names.add(rate.title + "  " + rate.content);
        }
        return names;
    }

    /**
     * userId here is the customer's id; initView reads it back and sends it as the customerId
     * parameter.
     */
    public static void startIntent(Context context, String userId) {
        startFor(context, RateAndProposalActivity.class, userId);
    }
}
