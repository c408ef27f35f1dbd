/*
 * Shows a customer's sales-support screen: a five-column grid of fixed category entries that open
 * speech or practice screens, and below it a list of courses fetched from the server. The customer
 * id comes from the fragment arguments and is passed to every screen it opens and to the course
 * query. getList fills the course list on start and whenever the refush_salessupport broadcast
 * arrives, while postHead pages through recently viewed courses through the XRecyclerView loading
 * callbacks. Both requests write the shared listCourst field and hand it to settingItem, which
 * rebuilds the list adapter.
 */
package com.ellavik.neiquan.personalins.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.SearchTopicActivity;
import com.ellavik.neiquan.personalins.activity.SearchTypeActivity;
import com.ellavik.neiquan.personalins.activity.SpeechPracticeReportActivity;
import com.ellavik.neiquan.personalins.activity.SupperSpeechActivity;
import com.ellavik.neiquan.personalins.adapter.CourseListDetailsNewAdapter;
import com.ellavik.neiquan.personalins.adapter.SalesSupportAdapter;
import com.ellavik.neiquan.personalins.base.BaseFragment;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.info.TeamListInfo;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own XRecyclerView loading listener and grid item-click listener, so onRefresh,
 * onLoadMore and onItemClick1 are called back by those views.
 */
public class SalesSupportFragment extends BaseFragment implements XRecyclerView.LoadingListener, SalesSupportAdapter.OnItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView_courseList)
    XRecyclerView xrecyclerview;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Fixed grid entries; their positions 0 to 4 are the indexes onItemClick1 receives, so
     * reordering the adds in initView changes which screen each entry opens.
     */
    private List<TeamListInfo.ResponseInfoBean> itemList = new ArrayList<>();
    /**
     * Page last reported by the server; onLoadMore increments it before requesting and onRefresh
     * resets it to 1.
     */
    private int currentpage = 1;
    private CourseListDetailsNewAdapter courseListDetailsAdapter;
    private SalesSupportAdapter salesSupportAdapter;
    /**
     * Courses currently shown; replaced by getList or by a first postHead page, and appended to
     * when loading more.
     */
    private List<TeamInfo.UserTarget> listCourst = new ArrayList<>();
    /**
     * Customer id from the userId argument; it stays null if the fragment was given no arguments.
     */
    private String id;
    


    @Override
    protected void initView() {
        // Paired with the unregister in onDestroyView, on the same activity.
        registerBoradcastReceiver();
        if(getArguments()!=null){
            id=getArguments().getString("userId");
        }
        // Five columns put the five fixed entries in one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 5);
        XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), xrecyclerview, LinearLayout.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        xrecyclerview.setLoadingListener(this);
        // Both paging gestures start disabled; postHead enables load-more after a first page and
        // disables it again when the server reports no next page.
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setLoadingMoreEnabled(false);
        TeamListInfo.ResponseInfoBean responseInfoBean = new TeamListInfo.ResponseInfoBean();
        responseInfoBean.dataTypeName = "话术示范";
        TeamListInfo.ResponseInfoBean responseInfoBean4 = new TeamListInfo.ResponseInfoBean();
        responseInfoBean4.dataTypeName = "相关案例";
        TeamListInfo.ResponseInfoBean responseInfoBean2 = new TeamListInfo.ResponseInfoBean();
        responseInfoBean2.dataTypeName = "实战录音";
        TeamListInfo.ResponseInfoBean responseInfoBean3 = new TeamListInfo.ResponseInfoBean();
        responseInfoBean3.dataTypeName = "营销原理";
        TeamListInfo.ResponseInfoBean responseInfoBean5 = new TeamListInfo.ResponseInfoBean();
        responseInfoBean5.dataTypeName = "实战训练";
        // Add order, not creation order, sets grid order, and onItemClick1 maps each grid index to
        // a screen.
        itemList.add(responseInfoBean);
        itemList.add(responseInfoBean4);
        itemList.add(responseInfoBean2);
        itemList.add(responseInfoBean3);
        itemList.add(responseInfoBean5);
        // The grid is filled before the request, so the categories show while the course list is
        // still loading.
        seetingSale();
        getList();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.me_frg_salessupport;
    }

    /**
     * Both views open a search screen scoped to the same customer id.
     */
    @OnClick({R.id.iv_add, R.id.ll_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                SearchTopicActivity.startIntent(getActivity(), id);
                break;
            case R.id.ll_search:
                SearchTypeActivity.startIntent(getActivity(),id);
                break;
        }
    }


    /**
     * 目标名称： 查询客户最近课程
     * 所调用的接口URL： /jt/customer/querySaleSupportLatelyClass
     */
    public void getList() {
        // The request body carries the logged-in account and the customer id, converted from map
        // to Gson JSON string to JSONObject.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("customerId", id);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            // Stored in the inherited myJsonObject field that postHead also writes; on a parse
            // failure the field keeps its previous value, which is then posted.
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "https://api.example:9001/jt/customer/querySaleSupportLatelyClass", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response.toString());
                TeamInfo.ResponseInfoBean courseInfo = new Gson().fromJson(response.toString(), TeamInfo.ResponseInfoBean.class);
                // Only code "0" counts as success; a missing or empty response list leaves the
                // current list and its visibility as they were.
                if (courseInfo.code.equals("0")) {
                    if (courseInfo.response!=null&&courseInfo.response.size()>0){
                        listCourst = courseInfo.response;
                        settingItem(listCourst);
                    }

                }
            }
        });

    }


    private void seetingSale() {
        salesSupportAdapter = new SalesSupportAdapter(getActivity());
        recyclerView.setAdapter(salesSupportAdapter);
        salesSupportAdapter.refresh(itemList);
        salesSupportAdapter.setOnItemClickListener(this);
    }


    /**
     * 目标名称： 查询最近浏览的课程
     * 所调用的接口URL："/jt/follow/recentlyScan"
     */
    public void postHead(final boolean isLoading, int pagenum) {
        // pageNum and pageSize are sent as strings, and each page holds 10 items.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("pageNum", pagenum + "");
        map.put("pageSize", "10");
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "https://api.example:9001/jt/follow/recentlyScan", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response.toString());
                TeamInfo courseInfo = new Gson().fromJson(response.toString(), TeamInfo.class);
                if (courseInfo.code.equals("0")) {
                    // Stops both loading indicators first, whichever gesture started the request.
                    if (xrecyclerview != null) {
                        xrecyclerview.loadMoreComplete();
                        xrecyclerview.refreshComplete();
                    }
                    // Loading more appends the page to listCourst and refreshes the existing
                    // adapter, which must already have been created by settingItem; for example a
                    // shown list of 10 grows to 20 after page 2. A refresh instead replaces the
                    // list and builds a new adapter.
                    if (isLoading) {
                        // The page number is taken from the server reply, overriding the local
                        // increment done in onLoadMore.
                        currentpage = courseInfo.response.currentPage;
                        listCourst.addAll(courseInfo.response.list);
                        courseListDetailsAdapter.refresh(listCourst);
                    } else {
                        xrecyclerview.setLoadingMoreEnabled(true);
                        currentpage = courseInfo.response.currentPage;
                        listCourst = courseInfo.response.list;
                        settingItem(listCourst);
                    }
                    // When the server reports no next page, load-more stays off until a later
                    // refresh turns it back on.
                    if (!courseInfo.response.hasNext) {
                        if (xrecyclerview != null) {
                            xrecyclerview.noMoreLoading();
                            xrecyclerview.setLoadingMoreEnabled(false);
                        }
                    }
                }
            }
        });
    }

    /**
     * An empty list hides both the title and the course list; otherwise both are shown and a new
     * adapter is created on every call, replacing the previous one.
     */
    private void settingItem(List<TeamInfo.UserTarget> listCourst) {
        if (listCourst.size() == 0) {
            tvTitle.setVisibility(View.GONE);
            xrecyclerview.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.VISIBLE);
                courseListDetailsAdapter = new CourseListDetailsNewAdapter(getActivity());
                xrecyclerview.setAdapter(courseListDetailsAdapter);
                courseListDetailsAdapter.refresh(listCourst);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Restarts from page 1, so the reply replaces the list rather than extending it.
        currentpage = 1;
        postHead(false, currentpage);
    }

    @Override
    public void onLoadMore() {
        // Advances the page before the request; postHead then overwrites currentpage with the page
        // the server returns.
        currentpage++;
        postHead(true, currentpage);

    }


    @Override
    public void onItemClick1(int i) {
               // Index 4 is the fifth entry added in initView and opens the practice report with
               // type 1; indexes 0 to 3 open SupperSpeechActivity with a one-based type, so index
               // 2 passes "3".
               if (i==4){
            Intent intent = new Intent(getActivity(), SpeechPracticeReportActivity.class);
            intent.putExtra("type", "1");
            intent.putExtra("cusid", id);
            getActivity().startActivity(intent);
        }else {
         SupperSpeechActivity.startIntent(getActivity(), id, (i + 1) + "");
        }
    }

    public void registerBoradcastReceiver() {
        // 注册广播
        IntentFilter myIntentFilter = new IntentFilter();
        // Listens only for the refush_salessupport action, which reloads the recent courses
        // through getList.
        myIntentFilter.addAction("refush_salessupport");
        //注册广播
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("refush_salessupport")) {
                getList();

            }
        }
    };


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Skips unregistering when the fragment is no longer attached to an activity.
        if (getActivity() != null && mBroadcastReceiver != null) {
            getActivity().unregisterReceiver(mBroadcastReceiver);
        }
    }


}
