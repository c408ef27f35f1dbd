/*
 * Lists improvement schemes for the user id given in the intent, ten per page, with
 * pull-to-refresh and load-more on the XRecyclerView. postHead posts the user id and page number.
 * A first page or a refresh rebuilds the list and adapter, while load-more appends to the list.
 * currentpage holds the page the server last returned. Tapping a row opens PromoteActivity with
 * that row's message.
 */
package com.ellavik.neiquan.personalins.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.ImproveAdapter;
import com.ellavik.neiquan.personalins.info.InformationInfo;
import com.ellavik.neiquan.personalins.info.TopicInfo;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 改进方案：ImproveFrigment.startIntent 传入的用户（"userid"）提交过的改进方案，分页加载；点一条查看内容。
 */
public class ImproveActivity extends BaseActivity implements ImproveAdapter.OnItemClickListener, XRecyclerView.LoadingListener {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xRecyclerView;
    @BindView(R.id.ll_nothing)
    LinearLayout llNothing;
    private String userid;
    private int currentpage = 1;
    private ImproveAdapter improveAdapter;
    private List<TopicInfo.ListInfo> itemInfos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_improve);
        ButterKnife.bind(this);
        userid = getIntent().getStringExtra("userid");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("改进方案");
        XRecyclerUtil.initRecyclerViewLinear(this, xRecyclerView, LinearLayoutManager.VERTICAL);
        xRecyclerView.setLoadingListener(this);
        // currentpage is still 1 here, so the first request is for page 1.
        postHead(false, currentpage);
    }

    @OnClick(R.id.title_back)
    public void onClick(View view) {
        finish();
    }

    public void postHead(final boolean isLoading, int page) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userid);
        map.put("pageIndex", page + "");
        map.put("pageSize", "10");
        try {
            // The map becomes the shared myJsonObject body; all three values are strings, so page
            // 2 is sent as pageIndex "2".
            myJsonObject = new JSONObject(new Gson().toJson(map));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(this, "https://api.example:8088/telephone-operator/studySchedule/improvementSchemeList.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                xRecyclerView.loadMoreComplete();
                xRecyclerView.refreshComplete();
                InformationInfo info = new Gson().fromJson(json, InformationInfo.class);
                // A code other than "0", or a missing response, shows the empty view and leaves
                // the rows as they were; both spinners were already stopped above.
                if (!info.code.equals("0") || info.response == null) {
                    llNothing.setVisibility(View.VISIBLE);
                    return;
                }
                currentpage = info.response.currentPage;
                if (isLoading) {
                    // This branch reuses the adapter that a full load created.
                    itemInfos.addAll(info.response.list);
                    improveAdapter.refresh(itemInfos);
                } else {
                    // A full load takes the response list itself as itemInfos and shows the empty
                    // view only when that list has no rows. It then attaches a fresh adapter, so
                    // any earlier rows are dropped.
                    itemInfos = info.response.list;
                    llNothing.setVisibility(itemInfos.size() == 0 ? View.VISIBLE : View.GONE);
                    improveAdapter = new ImproveAdapter(ImproveActivity.this);
                    xRecyclerView.setAdapter(improveAdapter);
                    improveAdapter.setDatas(itemInfos);
                    improveAdapter.setOnItemClickListener(ImproveActivity.this);
                }
                // When there is no further page, load-more is turned off until onRefresh
                // re-enables it.
                if (!info.response.hasNext) {
                    xRecyclerView.noMoreLoading();
                    xRecyclerView.setLoadingMoreEnabled(false);
                }
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        // Opens the row's message with type "improve"; position indexes itemInfos, which is the
        // list given to the adapter.
        PromoteActivity.startIntent(this, "improve", itemInfos.get(position).message, "", "", "no");
    }

    @Override
    public void onRefresh() {
        xRecyclerView.setLoadingMoreEnabled(true);
        postHead(false, 1);
    }

    @Override
    public void onLoadMore() {
        // For example, after the server returned currentPage 2, this asks for page 3.
        postHead(true, currentpage + 1);
    }
}
