/*
 * Lists the customers whom a customer referred. initView wires item clicks and loads the list with
 * the intent's userId sent as customerId. names keeps the parsed entries in list before turning
 * them into display names.
 */
package com.ellavik.neiquan.personalins.activity;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.AcqusitionHomeListInfo;
import com.ellavik.neiquan.personalins.info.TeamInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 转介绍：这位客户介绍来的客户，点击进入其详情。
 */
public class ReferralActivity extends NameListActivity {
    /**
     * Holds the entries behind the shown rows; a tapped position indexes this list to get the
     * customer id passed to CustomerDetailsActivity.
     */
    private List<TeamInfo.UserTarget> list = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        initList("转介绍");
        findViewById(R.id.tv_no).setVisibility(View.GONE);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CustomerDetailsActivity.startIntent(context, list.get(position).id);
            }
        });
        Map<String, Object> map = new HashMap<>();
        map.put("customerId", getIntent().getStringExtra("userId"));
        load("https://api.example:9001/jt/customer/customerIntroduction", map);
    }

    @Override
    protected List<String> names(String response) {
        AcqusitionHomeListInfo info = new Gson().fromJson(response, AcqusitionHomeListInfo.class);
        // On a code other than "0", or when the response is missing, null is returned and list
        // keeps its previous entries.
        if (!info.code.equals("0") || info.response == null) {
            return null;
        }
        // Stored before the names are built, so clicks use the same list the rows came from.
        list = info.response;
        return namesOf(list);
    }

    public static void startIntent(Context context, String userId) {
        startFor(context, ReferralActivity.class, userId);
    }
}
