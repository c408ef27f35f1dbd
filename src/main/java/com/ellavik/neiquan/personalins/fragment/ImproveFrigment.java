/*
 * Shows a paged list fetched for one user id in an XRecyclerView and records how long the screen
 * was open. initView reads the user id from the arguments and requests page 1. postHead posts the
 * user id, page and page size as JSON; on success it either replaces the list through settingItem
 * or appends to it through the existing adapter. Pull-to-refresh resets to page 1, load-more asks
 * for the page after currentpage, and a successful reply sets currentpage. When the view is
 * destroyed after the fragment was shown, a timing entry is appended to a JSON record stored under
 * buriedpointinfo in MyApplication.spUtil.
 */
package com.ellavik.neiquan.personalins.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.ImproveActivity;
import com.ellavik.neiquan.personalins.activity.PromoteActivity;
import com.ellavik.neiquan.personalins.adapter.ImproveAdapter;
import com.ellavik.neiquan.personalins.base.BaseFragment;
import com.ellavik.neiquan.personalins.info.BuriedPointInfo;
import com.ellavik.neiquan.personalins.info.InformationInfo;
import com.ellavik.neiquan.personalins.info.TopicInfo;
import com.ellavik.neiquan.personalins.util.DialogUtil;
import com.ellavik.neiquan.personalins.util.LogUtil;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ImproveFrigment extends BaseFragment implements ImproveAdapter.OnItemClickListener, XRecyclerView.LoadingListener {
    /**
     * 1-based index of the last page loaded; onLoadMore requests the one after it, e.g. a value of
     * 2 sends pageIndex 3.
     */
    private int currentpage = 1;
    private String userid;
    private ImproveAdapter improveAdapter;
    /**
     * Backing list used for item clicks. A refresh replaces it with the server's list object,
     * while load-more appends to it.
     */
    private List<TopicInfo.ListInfo> itemInfos = new ArrayList<>();
    /**
     * Time in milliseconds when initView ran; onDestroyView measures the visit from it.
     */
    private long bStartTime = 0;
    /**
     * Set to true the first time the fragment is reported visible and never set back, so one
     * visible moment is enough for the timing entry to be saved.
     */
    private boolean isFragmentVisible;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xRecyclerView;
    @BindView(R.id.ll_nothing)
    LinearLayout llNothing;

    @Override
    protected int getLayoutResource() {
        return R.layout.me_fragment_improve;
    }

    @Override
    protected void initView() {
        bStartTime = System.currentTimeMillis();
        // Requires the arguments bundle to carry userid. An empty or null id still triggers a
        // request, but onDestroyView then skips the timing entry.
        userid = getArguments().getString("userid");
        XRecyclerUtil.initRecyclerViewLinear(getActivity(), xRecyclerView, LinearLayoutManager.VERTICAL);
        if (!TextUtils.isEmpty(userid)) {
            bStartTime = System.currentTimeMillis();
        }
        // Set before the first request so pull and load-more gestures route to onRefresh and
        // onLoadMore.
        xRecyclerView.setLoadingListener(this);
        postHead(false, currentpage);
    }

    /**
     * isLoading true appends the reply to itemInfos through the existing adapter, while false
     * replaces the list and builds a new adapter. page is sent as text together with a fixed page
     * size of 10.
     */
    public void postHead(final boolean isLoading, final int page) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userid);
        map.put("pageIndex", page + "");
        map.put("pageSize", "10");
        // The map is serialized with Gson and reparsed into myJsonObject, which is the object
        // VolleyUtil posts.
        final Gson gson = new Gson();
        String jsonStr = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "https://api.example:8088/telephone-operator/studySchedule/improvementSchemeList.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                DialogUtil.dismissLoading();
                //设置xRecyclerView属性，使它消失refreshComplete
                if (xRecyclerView != null) {
                    xRecyclerView.loadMoreComplete();
                    xRecyclerView.refreshComplete();
                }
                InformationInfo informationInfo = gson.fromJson(json.toString(), InformationInfo.class);
                // Only code "0" counts as success. A null response with code "0" changes nothing
                // on screen.
                if (informationInfo.code.equals("0")) {
                    if (informationInfo.response != null) {
                        if (isLoading) {
                            // currentpage follows the server's currentPage rather than the
                            // requested page, so the next load-more asks for the page after
                            // whatever was returned.
                            currentpage = informationInfo.response.currentPage;
                            itemInfos.addAll(informationInfo.response.list);
                            improveAdapter.refresh(itemInfos);
                        } else {
                            currentpage = informationInfo.response.currentPage;
                            itemInfos = informationInfo.response.list;
                            settingItem(itemInfos);
                        }
                        // When the server reports no further page, load-more is switched off;
                        // onRefresh turns it back on.
                        if (!informationInfo.response.hasNext) {
                            //设置xRecyclerView属性，使它消失noMoreLoading
                            if (xRecyclerView != null) {
                                xRecyclerView.noMoreLoading();
                                xRecyclerView.setLoadingMoreEnabled(false);
                            }

                        }
                    }
                } else {
                    llNothing.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * An empty list hides the recycler and shows llNothing. Otherwise a new adapter is created and
     * attached on each call, so a refresh discards the previous adapter and its data.
     */
    private void settingItem(List<TopicInfo.ListInfo> rows) {
        if (rows.size() == 0) {
            if (xRecyclerView != null) {
                xRecyclerView.setVisibility(View.GONE);
            }
            llNothing.setVisibility(View.VISIBLE);
        } else {
            llNothing.setVisibility(View.GONE);
            if (xRecyclerView != null) {
                xRecyclerView.setVisibility(View.VISIBLE);
                improveAdapter = new ImproveAdapter(getActivity());
                xRecyclerView.setAdapter(improveAdapter);
                improveAdapter.setDatas(rows);
                improveAdapter.setOnItemClickListener(this);
            }
        }

    }

    /**
     * The context must be an Activity because it is cast before starting ImproveActivity with the
     * user id as an extra.
     */
    public static void startIntent(Context context, String userid) {
        Intent intent = new Intent(context, ImproveActivity.class);
        intent.putExtra("userid", userid);
        ((Activity) context).startActivity(intent);
    }

    @Override
    public void onItemClick(int position) {
        //点击进入到详情页面
        PromoteActivity.startIntent(getActivity(), "improve", itemInfos.get(position).message, "", "", "no");
    }

    @Override
    public void onRefresh() {
        // Re-enables load-more, which may have been disabled when the last page was reached.
        xRecyclerView.setLoadingMoreEnabled(true);//参数说明要不要加载更多
        currentpage = 1;
        postHead(false, currentpage);
    }

    @Override
    public void onLoadMore() {
        //不移除缓存
        postHead(true, currentpage + 1);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isFragmentVisible = isVisibleToUser;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The entry is written only if the fragment was shown at some point and has a non-empty
        // user id.
        if (isFragmentVisible && !TextUtils.isEmpty(userid)) {
            long bEndTime = System.currentTimeMillis();
            BuriedPointInfo info;
            // An existing stored record is extended. Otherwise a new record takes this visit's
            // start time as its own startTime.
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo"))) {
                //表明已经存在，不是第一个进入
                info = new Gson().fromJson(MyApplication.spUtil.get("buriedpointinfo"), BuriedPointInfo.class);
            } else {
                info = new BuriedPointInfo();
                info.startTime = bStartTime + "";
            }
            BuriedPointInfo.ResponseInfoBean infoBean = new BuriedPointInfo.ResponseInfoBean();
            infoBean.userId = MyApplication.spUtil.get("account");
            infoBean.startTime = bStartTime + "";
            infoBean.endTime = bEndTime + "";
            // Visit length in milliseconds as text, e.g. a start of 1000 and an end of 4000 give
            // "3000".
            infoBean.useTime = (bEndTime - bStartTime) + "";
            infoBean.clickType = "5";
            infoBean.tsrId = userid;
            info.studyScheduleJson.add(infoBean);
            final String buriedPointJson = new Gson().toJson(info);
            LogUtil.i("info==" + buriedPointJson);
            // The whole record, with this entry appended to studyScheduleJson, is written back
            // under the same key, so every qualifying teardown adds one entry.
            MyApplication.spUtil.put("buriedpointinfo", buriedPointJson);
        }
    }
}
