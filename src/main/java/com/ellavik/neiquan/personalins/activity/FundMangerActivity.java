/*
 * Shows a paged fund list for the code passed in the starting intent. onCreate reads that code and
 * then calls initView, which sets up a vertical XRecyclerView and requests page 1 through
 * postHead. postHead posts the code, the user account, a page number and a page size of 10 as
 * JSON. On success it either replaces the list and builds a fresh adapter through settingItem, or
 * appends to itemInfos and refreshes the existing adapter. Pull-to-refresh and load-more callbacks
 * drive further postHead calls, and tapping a row opens FundDetailsActivity for that entry, with
 * currentpage and itemInfos shared across all of these.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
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
import com.ellavik.neiquan.personalins.adapter.FundMangerAdapter;
import com.ellavik.neiquan.personalins.info.InformationInfo;
import com.ellavik.neiquan.personalins.info.TopicInfo;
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
 * 基金管理
 */
public class FundMangerActivity extends BaseActivity implements XRecyclerView.LoadingListener, FundMangerAdapter.OnItemClickListener{

    /**
     * The activity itself, used as the Context for the adapter, the dialogs and the Volley calls.
     */
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;

    @BindView(R.id.title_title)
    TextView title;

    @BindView(R.id.recycleview)
    XRecyclerView recyclerView;

    /**
     * Last page number the server confirmed; load-more asks for currentpage + 1 and refresh resets
     * it to 1.
     */
    private int currentpage = 1;

    /**
     * Fund code from the starting intent, sent as the code field of every request.
     */
    private String code;

    private FundMangerAdapter fundMangerAdapter;
    /**
     * Rows currently shown: replaced on a first-page load and appended to on load-more.
     * onItemClick indexes this list by position, so it must stay in the adapter's order.
     */
    private List<TopicInfo.ListInfo> itemInfos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_fundmanger);
        ButterKnife.bind(this);
        // The code must be read before initView, because initView immediately fires the first
        // request, which sends it.
        code = getIntent().getStringExtra("code");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("基金管理");
        back.setColorFilter(getResources().getColor(R.color.color3b97fb));
        XRecyclerUtil.initRecyclerViewLinearNor(context,recyclerView,LinearLayoutManager.VERTICAL);
        recyclerView.setLoadingListener(this);
        // First load uses isLoading false, so the reply replaces the list and settingItem builds
        // the adapter.
        postHead(false, currentpage);
    }

    @OnClick({R.id.title_back})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.title_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The context is cast to Activity, so callers must pass an Activity; any other Context throws
     * ClassCastException.
     */
    public static void startIntent(Context context,String code){
        Intent intent = new Intent(context,FundMangerActivity.class);
        intent.putExtra("code",code);
        ((Activity) context).startActivity(intent);
    }

    /**
     * The map is serialized by Gson and reparsed into the inherited myJsonObject, which
     * postJsonLis sends. isLoading true appends the page and false replaces the list. For example,
     * onLoadMore with currentpage 2 sends pageNum "3" and pageSize "10".
     */
    public void postHead(boolean isLoading, int page) {
        Map<String, String> map = new HashMap<>();
        map.put("code",code);
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("pageNum", page + "");
        map.put("pageSize", "10");

        String gsonRequest = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(gsonRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:9001/jt/fundUtil/queryUserFundInfoList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                // Both loading indicators are ended before parsing, so the spinners stop whatever
                // the reply contains.
                DialogUtil.dismissLoading();
                if(recyclerView != null){
                    recyclerView.loadMoreComplete();
                    recyclerView.refreshComplete();
                }

                InformationInfo informationInfo = new Gson().fromJson(response.toString(), InformationInfo.class);
                // Only code "0" counts as success; any other code leaves the list and currentpage
                // unchanged.
                if (informationInfo.code.equals("0")) {
                    if (informationInfo.response == null) {

                    } else {
                        if (isLoading) {
                            // currentpage takes the server's currentPage rather than the requested
                            // page, so the next load-more continues from what was actually
                            // returned.
                            currentpage = informationInfo.response.currentPage;
                            // Appending keeps the earlier pages; refresh then hands the whole list
                            // to the existing adapter.
                            itemInfos.addAll(informationInfo.response.list);
                            fundMangerAdapter.refresh(itemInfos);
                        } else {
                            currentpage = informationInfo.response.currentPage;
                            // Replaces the list reference with the reply's list, which is the same
                            // list onItemClick later reads.
                            itemInfos = informationInfo.response.list;
                            settingItem(itemInfos);
                        }
                        // With no next page, the footer shows no-more and load-more stays off
                        // until onRefresh turns it back on.
                        if (informationInfo.response.hasNext) {

                        } else {
                            if(recyclerView != null) {
                                recyclerView.noMoreLoading();
                                recyclerView.setLoadingMoreEnabled(false);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * A null or empty list hides the RecyclerView. Otherwise a new adapter is created and attached
     * on every first-page load, so rows from an earlier load never remain.
     */
    private void settingItem(List<TopicInfo.ListInfo> itemInfos) {

        int length = itemInfos != null ? itemInfos.size() : 0;

        if (length == 0) {
            if(recyclerView != null){
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            if(recyclerView != null){
                recyclerView.setVisibility(View.VISIBLE);
                fundMangerAdapter = new FundMangerAdapter(context);
                recyclerView.setAdapter(fundMangerAdapter);
                fundMangerAdapter.setDatas(itemInfos);
                fundMangerAdapter.setOnItemClickListener(this);
            }
        }

    }

    @Override
    public void onRefresh() {
        // Re-enables load-more, which a final page may have disabled, and reloads page 1,
        // replacing the list.
        if(recyclerView != null){
            recyclerView.setLoadingMoreEnabled(true);
            currentpage = 1;
            postHead(false,currentpage);
        }
    }

    @Override
    public void onLoadMore() {
        // currentpage is not advanced here; it changes only when the reply arrives and sets it
        // from currentPage.
        postHead(true,currentpage + 1);
    }

    @Override
    public void onItemClick(int position) {
        FundDetailsActivity.startIntent(context,itemInfos.get(position).code,itemInfos.get(position).customerName);
    }
}
