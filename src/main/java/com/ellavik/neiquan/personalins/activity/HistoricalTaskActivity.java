/*
 * Pages through the current user's study plans from the server, 20 per request, and shows them in
 * a pull-to-refresh list. postHead fetches one page: when loading more it appends to the list, and
 * otherwise it replaces the list and builds a new adapter through settingItem. Deletion collects
 * plan ids into stringList, either one id from a swipe or every checked row in edit mode.
 * deletStudy then sends those ids, empties stringList, and on success reloads page 1. The title
 * button switches the adapter between normal and edit mode by building a new adapter over the same
 * list.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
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
import com.ellavik.neiquan.personalins.adapter.HistoricalTaskAdapter;
import com.ellavik.neiquan.personalins.info.ClassInfo;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.util.DialogUtil;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;
import com.ellavik.neiquan.personalins.widget.AlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 历史任务
 */
public class HistoricalTaskActivity extends BaseActivity implements
        com.jcodecraeer.xrecyclerview.XRecyclerView.LoadingListener, HistoricalTaskAdapter.OnItemViewClickListener, HistoricalTaskAdapter.IonSlidingViewClickListener {

    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_complete)
    TextView tvComplete;//编辑

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    private HistoricalTaskAdapter historicalTaskAdapter;
    private Context context = this;
    /**
     * The last page number requested. onRefresh resets it to 1 and onLoadMore increments it before
     * each request.
     */
    private int currentpage;
    /**
     * The rows currently shown; appended to when loading more and replaced on a fresh load. Its
     * items carry the isCheck flags used in edit mode.
     */
    private List<TeamInfo.Info> responseLableInfoBeanList = new ArrayList<>();
    /**
     * Plan ids waiting to be deleted. deletStudy sends them and then empties the list, so each
     * deletion starts from nothing.
     */
    private List<String> stringList = new ArrayList<>();
    private boolean isCheck = false;//是否选中编辑呢
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_studylist);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("历史任务");
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, LinearLayoutManager.VERTICAL);
        // The XRecyclerView calls onRefresh and onLoadMore on this activity. This is the only
        // place a page request begins, since initView itself fetches nothing.
        recyclerView.setLoadingListener(this);
        // Starts with an empty list; data arrives only after the first refresh.
        historicalTaskAdapter = new HistoricalTaskAdapter(context, false, true);
        recyclerView.setAdapter(historicalTaskAdapter);
        historicalTaskAdapter.setDatas(responseLableInfoBeanList);
    }


    @OnClick({R.id.title_back, R.id.title_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete:
                //编辑
                if (isCheck){
                    if (responseLableInfoBeanList.size() > 0)
                        new AlertDialog.Builder(this)
                                .setTitle("提示")
                                .setMessage("您确定要删除学习清单吗？")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {//添加确定按钮
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                                        // Normal mode is restored first. The isCheck flags live on
                                        // the list items rather than on the adapter, so they can
                                        // still be read in the loop below.
                                        historicalTaskAdapter = new HistoricalTaskAdapter(context, false, true);
                                        recyclerView.setAdapter(historicalTaskAdapter);
                                        historicalTaskAdapter.setDatas(responseLableInfoBeanList);
                                        isCheck = false;
                                        tvComplete.setText("编辑");

                                        // Every checked row adds its id. If none are checked,
                                        // deletStudy still runs with an empty id list.
                                        for (int i = 0; i < responseLableInfoBeanList.size(); i++) {
                                            if (responseLableInfoBeanList.get(i).isCheck) {
                                                stringList.add(responseLableInfoBeanList.get(i).id);
                                            }
                                        }
                                        deletStudy();
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {//添加取消
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).create().show();
                    else {
                        // With nothing in the list there is nothing to delete, so the screen only
                        // leaves edit mode.
                        historicalTaskAdapter = new HistoricalTaskAdapter(context, false, true);
                        recyclerView.setAdapter(historicalTaskAdapter);
                        historicalTaskAdapter.setDatas(responseLableInfoBeanList);
                        isCheck = false;
                        tvComplete.setText("编辑");
                    }
                }else {
                    // Entering edit mode builds an adapter with the opposite flags over the same
                    // list, so rows can be checked.
                    isCheck = true;
                    tvComplete.setText("完成");
                    //编辑
                    historicalTaskAdapter = new HistoricalTaskAdapter(context, true, false);
                    recyclerView.setAdapter(historicalTaskAdapter);
                    historicalTaskAdapter.setDatas(responseLableInfoBeanList);
                }
                break;
        }
    }


    /**
     * isLoading chooses between appending to the list and replacing it; currentpage is the page
     * number sent to the server.
     */
    public void postHead(final boolean isLoading, int currentpage) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("pageNum", "" + currentpage);
        // The page size is fixed at 20, so page 3 asks for rows 41 to 60.
        map.put("pageSize", "20");
        Gson gson = new Gson();
        String strJson = gson.toJson(map);

        try {
            // The map is turned into a JSON string with Gson and then into an org.json object,
            // because the request helper takes a JSONObject.
            myJsonObject = new JSONObject(strJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = "https://app-server.example:9001/jt/bigLecture/queryStudyPlan";
        // Only a success callback is given here, so nothing in this class handles a failed
        // request.
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                if (recyclerView != null) {
                    // Both the load-more and refresh spinners are stopped, because this one method
                    // serves both gestures. The null check covers a response that arrives after
                    // the views are gone.
                    recyclerView.loadMoreComplete();
                    recyclerView.refreshComplete();
                }

                Gson gson = new Gson();
                ClassInfo page = gson.fromJson(response.toString(), ClassInfo.class);
                // Rows are used only when the code is "0" and the response body is present;
                // otherwise the list stays as it was.
                if (page.code.equals("0") && page.response != null) {

                    if (isLoading) {
                        // For example, with 20 rows shown and page 2 returning 20 more, the list
                        // grows to 40 and the same adapter is refreshed.
                        responseLableInfoBeanList.addAll(page.response.list);
                        historicalTaskAdapter.refresh(responseLableInfoBeanList);
                    } else {

                        // A fresh load replaces the list reference itself, so later appends and
                        // deletes work on the server's new list.
                        responseLableInfoBeanList = page.response.list;
                        settingItem(responseLableInfoBeanList);

                    }
                    // On the last page, load-more is turned off until onRefresh turns it on again.
                    if (!page.response.hasNextPage) {
                        //没有下一页
                        if (recyclerView != null) {
                            recyclerView.noMoreLoading();
                            recyclerView.setLoadingMoreEnabled(false);
                        }
                    }

                }
            }
        });
    }


    public void deletStudy() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        // Gson serializes the id list into the map's JSON array here, before the list is cleared.
        map.put("userStudyPlanIds", stringList);
        Gson gson = new Gson();
        String strJson = gson.toJson(map);
        // Clearing after serialization leaves the request body unchanged and keeps these ids out
        // of the next deletion.
        stringList.clear();

        try {
            myJsonObject = new JSONObject(strJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = "https://app-server.example:9001/jt/bigLecture/deleteStudyPlan";
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                if (recyclerView != null) {
                    recyclerView.loadMoreComplete();
                    recyclerView.refreshComplete();
                }

                Gson gson = new Gson();
                ClassInfo page = gson.fromJson(response.toString(), ClassInfo.class);
                // On success the list is reloaded from page 1, which shows the deletion; the
                // current page number is not reset here.
                if (page.code.equals("0")) {
                    postHead(false, 1);
                }
            }
        });
    }


    /**
     * The context must be an Activity, because it is cast before starting the screen.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, HistoricalTaskActivity.class);
        ((Activity) context).startActivity(intent);
    }

    @Override
    public void onRefresh() {

        currentpage = 1;
        // Load-more is turned on again because reaching the last page turns it off.
        recyclerView.setLoadingMoreEnabled(true);
        postHead(false, 1);

    }

    @Override
    public void onLoadMore() {
        // The counter is increased before the request, so after a refresh (page 1) the first
        // load-more asks for page 2.
        currentpage++;
        postHead(true, currentpage);
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    /**
     * Called for each non-appending load. A non-empty list sets the button text to "编辑" and hides
     * it. A new adapter is built in every case, and it is the only adapter that gets the click and
     * swipe callbacks attached.
     */
    private void settingItem(List<TeamInfo.Info> responseLableInfoBeanList) {
        if (responseLableInfoBeanList != null && responseLableInfoBeanList.size() > 0) {
            tvComplete.setText("编辑");
            tvComplete.setVisibility(View.GONE);

        }
        historicalTaskAdapter = new HistoricalTaskAdapter(context, false, false);
        recyclerView.setAdapter(historicalTaskAdapter);
        historicalTaskAdapter.setDatas(responseLableInfoBeanList);

        historicalTaskAdapter.setOnItemViewClickListener(this);
        historicalTaskAdapter.setOnIonSlidingViewClickListener(this);
    }

    @Override
    public void onViewClick(int position, int subPosition) {
    }

    /**
     * A swipe-delete asks for confirmation first; the single row's id is queued only when the user
     * confirms.
     */
    @Override
    public void onDeleteBtnCilck(View view, final int position) {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("您确定要删除学习清单吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {//添加确定按钮
                    @Override
                    public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                        // The position is captured when the swipe happens and read again when the
                        // dialog is confirmed.
                        stringList.add(responseLableInfoBeanList.get(position).id);
                        deletStudy();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {//添加取消
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).create().show();
    }

    /**
     * Editing is not supported from the swipe menu, so the callback does nothing.
     */
    @Override
    public void onEditBtnCilck(View view, int position) {

    }
}
