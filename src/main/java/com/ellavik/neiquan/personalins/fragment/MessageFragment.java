/*
 * Shows one label's items as a pull-to-refresh, load-more list fed by a paged POST request.
 * initView takes the label id from the fragment arguments, sets up the XRecyclerView and asks for
 * page 1 through postHead. postHead sends the company, label, user, page and a page size of 10 as
 * JSON. On a response with code "0" it either replaces the list and builds a new MessageAdapter
 * through settingItem, or appends to the list and refreshes that adapter. currentpage and
 * itemInfos are shared by the refresh and load-more paths, and load more is switched off once the
 * server reports no next page.
 */
package com.ellavik.neiquan.personalins.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.InformationAdapter;
import com.ellavik.neiquan.personalins.adapter.InformationHengAdapter;
import com.ellavik.neiquan.personalins.adapter.MessageAdapter;
import com.ellavik.neiquan.personalins.base.BaseFragment;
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

public class MessageFragment extends BaseFragment implements XRecyclerView.LoadingListener, InformationAdapter.OnItemClickListener, InformationHengAdapter.OnItemClickListener1 {

    /**
     * Label id sent as labelId; it stays empty when the fragment has no arguments.
     */
    private String id = "";


    @BindView(R.id.xrecyclerview3)
    XRecyclerView xrecyclerview3;

    /**
     * Page number last reported by the server, not the one last requested; load more asks for this
     * value plus one.
     */
    private int currentpage = 1;

    @BindView(R.id.ll_bg)
    LinearLayout llNor;

    @BindView(R.id.tv_retry)
    TextView tvTry;//刷新

    @BindView(R.id.tv_content)
    TextView tvContent;

    LinearLayout llTuij;

    /**
     * Rows on screen: replaced by the response list on a first load or refresh, and extended on
     * load more.
     */
    private List<TopicInfo.ListInfo> itemInfos = new ArrayList<>();
    private InformationAdapter informationAdapter;
    private MessageAdapter messageAdapter;

    private View headerView;

    @Override
    protected int getLayoutResource() {
        return R.layout.me_frg_informationdetatils;
    }


    public void change() {
    }

    @Override
    protected void initView() {
        Bundle args = getArguments();

        if (args != null) {
            id = args.getString("id");
        }
        XRecyclerUtil.initRecyclerViewLinearNor(getContext(), xrecyclerview3, LinearLayoutManager.VERTICAL);

        ((SimpleItemAnimator) xrecyclerview3.getItemAnimator()).setSupportsChangeAnimations(false);
        xrecyclerview3.setLoadingListener(this);
        settingContent();
    }

    private void settingContent() {
        postHead(false, currentpage);
    }

    /**
     * isLoading true appends the page to itemInfos and false replaces the list; page is sent as
     * pageNum.
     */
    public void postHead(final boolean isLoading, int page) {

        Map map = new HashMap<>();
        map.put("company", MyApplication.spUtil.get("companyType"));
        map.put("labelId", id);
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("pageNum", page + "");
        map.put("pageSize", "10");
        String json = new Gson().toJson(map);

        LogUtil.i("json==" + json);
        try {
            // The Volley helper takes a JSONObject, so the Gson string is parsed again; if parsing
            // throws, myJsonObject keeps its previous value and that value is posted.
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "https://api.example:9001/jt/consultation/queryGroupDayByLabel", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);

                DialogUtil.dismissLoading();

                // unbind nulls the bound views, so a response that arrives after the view is gone
                // skips the indicator calls.
                if (xrecyclerview3 != null) {
                    xrecyclerview3.loadMoreComplete();
                    xrecyclerview3.refreshComplete();
                }
                InformationInfo info = new Gson().fromJson(result.toString(), InformationInfo.class);
                // Only code "0" updates the screen; any other code leaves the rows and the page
                // number as they were.
                if (info.code.equals("0")) {


                    if (info.response != null) {
                        if (isLoading) {
                            // For example, asking for page 3 and getting currentPage 3 sets
                            // currentpage to 3, so the next load more asks for page 4.
                            currentpage = info.response.currentPage;
                            itemInfos.addAll(info.response.list);
                            messageAdapter.refresh(itemInfos);
                        } else {
                            currentpage = info.response.currentPage;
                            // itemInfos now refers to the response's own list, which settingItem
                            // hands to a fresh adapter.
                            itemInfos = info.response.list;
                            settingItem(itemInfos);
                        }
                        // Once hasNext is false, load more stays off until onRefresh turns it back
                        // on.
                        if (!info.response.hasNext && xrecyclerview3 != null) {
                            xrecyclerview3.noMoreLoading();
                            xrecyclerview3.setLoadingMoreEnabled(false);
                        }
                    }
                }
            }
        });

    }

    /**
     * Switches between the empty state and the list; a non-empty list gets a new MessageAdapter on
     * each call, so a refresh discards the old adapter.
     */
    private void settingItem(List<TopicInfo.ListInfo> infos) {
        if (infos != null && infos.size() > 0) {
            if (llNor != null) {
                llNor.setVisibility(View.GONE);
            }
        } else {
            // Empty result: shows the placeholder text with the retry button hidden.
            if (tvContent != null) {
                tvContent.setText("暂无数据");
                tvTry.setVisibility(View.GONE);
                llNor.setVisibility(View.VISIBLE);

            }
        }

        if (infos == null || infos.size() == 0) {
            if (xrecyclerview3 != null) {
                xrecyclerview3.setVisibility(View.GONE);
            }
        } else {
            if (xrecyclerview3 != null) {
                xrecyclerview3.setVisibility(View.VISIBLE);
                messageAdapter = new MessageAdapter(getActivity(), "bom");
                xrecyclerview3.setAdapter(messageAdapter);
                messageAdapter.setDatas(infos);
            } else {
                try {
                    getLayoutResource();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // Turns load more back on, since a last page may have switched it off, then reloads from
        // page 1 and replaces the list.
        xrecyclerview3.setLoadingMoreEnabled(true);
        currentpage = 1;

        postHead(false, currentpage);
    }

    @Override
    public void onLoadMore() {
        // The next page is requested. A successful response then sets the page to the server's
        // currentPage.
        postHead(true, currentpage + 1);

    }


    @Override
    public void onItemClick(int position) {
    }
}
