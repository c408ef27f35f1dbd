/*
 * Loads the user's released task packages 20 at a time into an XRecyclerView. getTaskList posts
 * userId, pageNum and pageSize as JSON. On a usable reply it either replaces the list (refresh) or
 * appends to it (load more), stores the server's page number, and turns load-more off when no next
 * page exists. Pull-to-refresh and the ref_TaskList broadcast both restart from page 1 and
 * re-enable load-more. The broadcast is registered in onCreate and unregistered in onDestroy.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.AllocatingTaskAdapter;
import com.ellavik.neiquan.personalins.info.InformationInfo;
import com.ellavik.neiquan.personalins.info.TopicInfo;
import com.ellavik.neiquan.personalins.listener.OnItemClickListener;
import com.ellavik.neiquan.personalins.util.DialogUtil;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分配任务：列出自己发布过的任务包（按发布日期分组），点开看任务详情（可转编辑）；
 * 新建任务发给组员，非 TL/TSR 还可发给组长；也可从模板创建。任务保存后收到 ref_TaskList 刷新列表。
 */
public class AllocatingTaskActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener,
        OnItemClickListener, AllocatingTaskAdapter.IonSlidingViewClickListener {
    private Context context = this;
    private XRecyclerView recyclerView;
    private TextView tvNor;
    private AllocatingTaskAdapter allocatingTaskAdapter;
    /**
     * One list shared with the adapter; refresh hands the same list back after each change.
     */
    private List<TopicInfo.ListInfo> itemInfos = new ArrayList<>();
    /**
     * The last page loaded, as reported by the server; load more asks for currentpage + 1.
     */
    private int currentpage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_allocating_task);
        // The receiver stays registered until onDestroy, so a ref_TaskList broadcast from a screen
        // opened here refreshes this list.
        registerReceiver(mBroadcastReceiver, new IntentFilter("ref_TaskList"));
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.title_title)).setText("分配任务");
        recyclerView = findViewById(R.id.recyclerView);
        tvNor = findViewById(R.id.tv_nor);
        findViewById(R.id.title_back).setOnClickListener(this);
        findViewById(R.id.tv_send_member).setOnClickListener(this);
        findViewById(R.id.tv_send_leader).setOnClickListener(this);
        findViewById(R.id.tv_template).setOnClickListener(this);
        // TL 和 TSR 只给组员发任务；其他身份（如 UM）可以发给组长
        String identity = MyApplication.spUtil.get("identity");
        if ("TL".equals(identity) || "TSR".equals(identity)) {
            findViewById(R.id.tv_send_leader).setVisibility(View.GONE);
        }
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, LinearLayoutManager.VERTICAL);
        recyclerView.setLoadingListener(this);
        allocatingTaskAdapter = new AllocatingTaskAdapter(context, itemInfos);
        allocatingTaskAdapter.setOnItemClickListener(this);
        allocatingTaskAdapter.setOnIonSlidingViewClickListener(this);
        recyclerView.setAdapter(allocatingTaskAdapter);
        // The first load replaces the list (isLoading false) starting from page 1.
        getTaskList(false, currentpage);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_send_member:
                CreatTaskActivity.startIntent(context, "1");
                break;
            case R.id.tv_send_leader:
                CreatTaskActivity.startIntent(context, "2");
                break;
            case R.id.tv_template:
                TaskTemplateListActivity.startIntent(context);
                break;
        }
    }

    /**
     * isLoading chooses append (true) or replace (false). page is sent as a string, e.g. "2".
     */
    public void getTaskList(final boolean isLoading, int page) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("pageNum", "" + page);
        map.put("pageSize", "20");
        try {
            myJsonObject = new JSONObject(new Gson().toJson(map));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:9001/jt/taskTrainManage/releaseTaskList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);
                // The loading dialog and both list spinners stop before parsing, so they stop even
                // when the reply is not usable.
                DialogUtil.dismissLoading();
                recyclerView.loadMoreComplete();
                recyclerView.refreshComplete();
                InformationInfo info = new Gson().fromJson(s, InformationInfo.class);
                // A reply is used only when the code is "0" and it carries a list; otherwise the
                // current items stay.
                if (info.code.equals("0") && info.response != null && info.response.list != null) {
                    // The page number is taken from the response, not from the page argument.
                    // After onLoadMore asks for 3, currentpage becomes the pageNum the server
                    // returns.
                    currentpage = info.response.pageNum;
                    if (!isLoading) {
                        itemInfos.clear();
                    }
                    itemInfos.addAll(info.response.list);
                    allocatingTaskAdapter.refresh(itemInfos);
                    // With no next page, load-more stays off until onRefresh re-enables it.
                    if (!info.response.hasNextPage) {
                        recyclerView.noMoreLoading();
                        recyclerView.setLoadingMoreEnabled(false);
                    }
                }
                // The empty hint shows whenever the list ends up empty, including when the first
                // reply is not usable.
                tvNor.setVisibility(itemInfos.size() == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    /** 打开任务详情（只读，可点编辑改为修改任务） */
    private void openTask(int position) {
        // Rows without a taskPackageId do nothing when tapped.
        if (!TextUtils.isEmpty(itemInfos.get(position).taskPackageId)) {
            CreatTaskActivity.startIntent(context, itemInfos.get(position).taskPackageId, "1");
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        openTask(position);
    }

    @Override
    public void onDeleteBtnCilck(View view, int position) {
    }

    @Override
    public void onEditBtnCilck(View view, int position) {
    }

    @Override
    public void onRefresh() {
        // Load-more is re-enabled because reaching the last page earlier may have turned it off.
        recyclerView.setLoadingMoreEnabled(true);
        currentpage = 1;
        getTaskList(false, currentpage);
    }

    @Override
    public void onLoadMore() {
        getTaskList(true, currentpage + 1);
    }

    /**
     * Any ref_TaskList broadcast triggers a full refresh from page 1.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onRefresh();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * context must be an Activity, or the cast throws ClassCastException.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, AllocatingTaskActivity.class);
        ((Activity) context).startActivity(intent);
    }
}
