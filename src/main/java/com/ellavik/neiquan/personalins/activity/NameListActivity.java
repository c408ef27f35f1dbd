/*
 * Shared base for customer screens that show a title and a one-column list of text. onCreate sets
 * the shared layout and calls initView, and initList and load are helpers for subclasses. load
 * sends the signed-in account with the given parameters to a URL and hands the reply text to the
 * subclass's names(). The strings it returns fill the list through a simple one-line adapter.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 标题加一列文字的客户页（客户来源、转介绍、费率与建议书）的共用部分：按接口取回一列并显示。
 */
public abstract class NameListActivity extends BaseActivity {
    protected Context context = this;
    protected ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain a listView id for initList to find.
        setContentView(R.layout.me_act_customer_address_book);
        initView();
    }

    /** 设标题（返回键关闭本页），取出列表。 */
    protected void initList(String title) {
        initTitle(title);
        listView = findViewById(R.id.listView);
    }

    /** 带上当前账号请求 url，回复里取得的文字（见 names）列在列表里。 */
    protected void load(String url, Map<String, Object> map) {
        // Written into the caller's own map, replacing any userId already there.
        map.put("userId", MyApplication.spUtil.get("account"));
        postMap(url, map, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                List<String> names = names(response);
                // A null result leaves the list as it was, and an empty one shows no rows.
                if (names != null) {
                    listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
                }
            }
        });
    }

    /** 回复里要列出的文字；没有可列的时为 null。 */
    protected abstract List<String> names(String response);

    /**
     * Collects each target's name in list order. The list passed in must not be null.
     */
    protected static List<String> namesOf(List<TeamInfo.UserTarget> list) {
        List<String> names = new ArrayList<>();
        for (TeamInfo.UserTarget target : list) {
            names.add(target.name);
        }
        return names;
    }

    /** 打开某位客户的这类页面。 */
    protected static void startFor(Context context, Class<? extends NameListActivity> screen, String userId) {
        // userId travels as an intent extra, and context must be an Activity because of the cast
        // below.
        Intent intent = new Intent(context, screen);
        intent.putExtra("userId", userId);
        ((Activity) context).startActivity(intent);
    }
}
