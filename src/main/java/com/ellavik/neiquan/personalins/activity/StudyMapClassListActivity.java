/*
 * Shows a paged course list titled from the "title" extra. postHead posts orgCode, the stored
 * account, a page number and a page size of 10 to queryClassList. Page one (load false) replaces
 * the list and creates a new adapter, while later pages append to it. Pull-to-refresh resets to
 * page one and re-enables loading more, load-more asks for the next page, and a response without a
 * next page turns loading more off.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.ClassRightAdapter;
import com.ellavik.neiquan.personalins.info.ClassInfo;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.util.DialogUtil;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StudyMapClassListActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    private String titleStr;
    @BindView(R.id.xrecyclerview)
    XRecyclerView recyclerViewRight;
    private ClassRightAdapter classRightAdapter;
    private List<TeamInfo.Info> responseLableInfoBeanList = new ArrayList<>();
    /**
     * One-based page number; onRefresh resets it and onLoadMore increments it before asking for
     * that page.
     */
    private int currentpage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_studymap_classlist);
        ButterKnife.bind(this);
        // Read after binding but before initView, which puts it in the title bar when it is not
        // empty.
        titleStr = getIntent().getStringExtra("title");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        if (!TextUtils.isEmpty(titleStr))
            title.setText(titleStr);
        XRecyclerUtil.initRecyclerViewLinear(context, recyclerViewRight, LinearLayoutManager.VERTICAL);
        recyclerViewRight.setLoadingListener(this);
        postHead(false, currentpage);
    }

    @OnClick({R.id.title_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * Puts the title in the "title" extra and casts the context to Activity, so it must be called
     * from an activity.
     */
    public static void startIntent(Context context, String title) {
        Intent starter = new Intent(context, StudyMapClassListActivity.class);
        starter.putExtra("title", title);
        Activity activity = (Activity) context;
        activity.startActivity(starter);
    }

    public void postHead(boolean load, int pageNum) {
        // The loading dialog is dismissed in the success callback.
        DialogUtil.showLoading(context, false);
        Map<String, String> myParams = new HashMap<String, String>();
        myParams.put("orgCode", MyApplication.spUtil.get("companyType"));
        myParams.put("userId", MyApplication.spUtil.get("account"));
        myParams.put("pageNum", pageNum + "");
        // With ten items per page, page 3 asks for items 21 to 30.
        myParams.put("pageSize", "10");
        Gson gson = new Gson();
        String json = gson.toJson(myParams);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:9001/jt/studyMap/queryClassList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String object) {
                Log.i("aa", "post请求成功" + object);
                DialogUtil.dismissLoading();
                // Ends both the refresh and load-more animations whichever one started this
                // request; the null check covers a view already cleared by unbind.
                if (recyclerViewRight != null) {
                    recyclerViewRight.loadMoreComplete();
                    recyclerViewRight.refreshComplete();
                }
                Gson gson = new Gson();
                ClassInfo reInfo = gson.fromJson(object.toString(), ClassInfo.class);
                if (reInfo.code.equals("0")) {
                    if (reInfo.response != null) {
                        // Appending calls refresh on classRightAdapter, which a page-one response
                        // made earlier; after pages 1 and 2 with ten items each the list holds 20.
                        if (load) {
                            responseLableInfoBeanList.addAll(reInfo.response.list);
                            classRightAdapter.refresh(responseLableInfoBeanList);
                        } else {
                            // Page one replaces the whole list with the new response's list.
                            responseLableInfoBeanList = reInfo.response.list;
                            settingItem(responseLableInfoBeanList);
                        }
                        // Once the server reports no next page, the footer shows that nothing is
                        // left and load-more stays off until onRefresh re-enables it.
                        if (!reInfo.response.hasNextPage) {
                            if (recyclerViewRight != null) {
                                recyclerViewRight.noMoreLoading();
                                recyclerViewRight.setLoadingMoreEnabled(false);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Skips a null list; otherwise makes the list visible and gives it a fresh adapter.
     */
    private void settingItem(List<TeamInfo.Info> list) {
        if (recyclerViewRight != null && list != null) {
            recyclerViewRight.setVisibility(View.VISIBLE);
            classRightAdapter = new ClassRightAdapter(context);
            recyclerViewRight.setAdapter(classRightAdapter);
            classRightAdapter.setDatas(list);
        }
    }

    @Override
    public void onRefresh() {
        // Going back to page one and re-enabling loading more undoes a previous noMoreLoading.
        currentpage = 1;
        recyclerViewRight.setLoadingMoreEnabled(true);
        postHead(false, currentpage);
    }

    @Override
    public void onLoadMore() {
        currentpage += 1;
        postHead(true, currentpage);
    }
}
