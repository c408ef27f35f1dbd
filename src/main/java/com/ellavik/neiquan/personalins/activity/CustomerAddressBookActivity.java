/*
 * Shows a list of the user's customers to choose a source from, built on NameListActivity.
 * initView loads one page of up to 1000 customers, and names turns the response into display names
 * while keeping the matching objects. A tap returns either the tapped TeamInfo.UserTarget or the
 * string 无 as the info extra.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.TeamInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 客户来源：选 "无"，或从自己的客户里选转介绍人；以打开时的 requestCode 作结果码返回 info。
 */
public class CustomerAddressBookActivity extends NameListActivity {
    /**
     * Also used as the result code, so the caller can tell that the answer belongs to its request.
     */
    private int requestCode;
    private List<TeamInfo.UserTarget> list = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        // Defaults to 0 when the screen was started without the extra.
        requestCode = getIntent().getIntExtra("requestCode", 0);
        initList("客户来源");
        findViewById(R.id.tv_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("info", "无");
                setResult(requestCode, intent);
                finish();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The caller gets a TeamInfo.UserTarget under info here but a String from the
                // tv_no button, so it has to check the extra's type.
                intent.putExtra("info", list.get(position));
                setResult(requestCode, intent);
                finish();
            }
        });
        Map<String, Object> map = new HashMap<>();
        map.put("name", "");
        map.put("pageNum", "1");
        // Only one page of 1000 is requested, so customers past the first 1000 never appear.
        map.put("pageSize", "1000");
        load("https://api.example:9001/jt/customer/queryListNewTwo", map);
    }

    @Override
    protected List<String> names(String response) {
        TeamInfo info = new Gson().fromJson(response, TeamInfo.class);
        // Returns null for any non-"0" code or a missing list, and list keeps its previous
        // contents.
        if (!info.code.equals("0") || info.response == null || info.response.list == null) {
            return null;
        }
        // Stored so that list positions match the returned names when an item is clicked.
        list = info.response.list;
        return namesOf(list);
    }

    public static void startIntent(Context context, int requestCode) {
        Intent intent = new Intent(context, CustomerAddressBookActivity.class);
        intent.putExtra("requestCode", requestCode);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }
}
