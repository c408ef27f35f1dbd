/*
 * Shows a paged feed in a pull-to-refresh list whose header view holds a vertical pinned list and
 * a horizontal recommended strip. The "isTenCent" argument is sent as the request label and also
 * picks the endpoint and the reply shape. For "3" only a flat paged list is read and both header
 * lists are hidden; for any other value the reply's normalList, topList and wonderfulList fill the
 * body, the pinned list and the strip. initView builds the header and requests page 1, and
 * onRefresh, onLoadMore and change all go through postHead. Its success callback either rebuilds
 * the adapters through settingItem on a full load or appends to itemInfos on load more, with
 * currentpage as the shared page cursor.
 */
package com.ellavik.neiquan.personalins.fragment;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.InformationAdapter;
import com.ellavik.neiquan.personalins.adapter.InformationHengAdapter;
import com.ellavik.neiquan.personalins.adapter.NewInformationAdapter;
import com.ellavik.neiquan.personalins.base.BaseFragment;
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

public class InformationDetailsFragment extends BaseFragment implements XRecyclerView.LoadingListener, InformationAdapter.OnItemClickListener,InformationHengAdapter.OnItemClickListener1 {
    @BindView(R.id.xrecyclerview3)
    XRecyclerView xrecyclerview3;
    private InformationAdapter informationAdapter;
    private InformationHengAdapter informationHengAdapter;
    /**
     * Starts as an empty string so the equals("3") checks below work when no arguments were set;
     * initView replaces it with the "isTenCent" argument.
     */
    private String mIsTenCent="";
    /**
     * The header and the three views below it live in a separately inflated layout, so they are
     * looked up by hand in initHeaderView rather than bound by ButterKnife.
     */
    private View headerView;
    XRecyclerView xrecyclerview;
    RecyclerView xrecyclerview2;
    LinearLayout llTuij;

    @BindView(R.id.ll_bg)
    LinearLayout llNor;

    //加载错误、重试
    @BindView(R.id.tv_retry)
    TextView tvTry;
    //提示文字
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Created only on a full load whose topList has items; settingItem gives it the same click
     * handler as the body adapter.
     */
    private InformationAdapter informationAdapterTop;
    /**
     * 1-based page cursor; onLoadMore raises it before requesting, and outside mode "3" each reply
     * overwrites it with the server's normalList.currentPage.
     */
    private int currentpage=1;
    /**
     * Body rows: a full load replaces the list with the reply's own list object, and load more
     * appends to whatever list is held.
     */
    private List<TopicInfo.ListInfo> itemInfos = new ArrayList<>();
    private List<TopicInfo.ListInfo> wonderfulList = new ArrayList<>();
    private List<TopicInfo.ListInfo> topList = new ArrayList<>();
    private NewInformationAdapter newInformationAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.me_frg_informationdetatils;
    }

    @Override
    protected void initView() {
        // Must run before settingContent, because postHead already uses mIsTenCent to choose the
        // URL and the label.
        if (getArguments() != null ) {
            mIsTenCent = getArguments().getString("isTenCent");
        }
        initHeaderView();
        settingContent();
        tvTry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * Reloads from page 1 only once a horizontal-list adapter exists, that is, after a full
     * non-"3" load whose wonderfulList had items.
     */
    public void change(){
        if(informationHengAdapter!=null){
            currentpage = 1;
            settingContent();
        }
    }
    private void initHeaderView() {
        // Inflated without a parent and attached to xrecyclerview3 as a header row, so it scrolls
        // together with the body list.
        headerView = LayoutInflater.from(getActivity()).inflate( R.layout.item_information_heard, null);
        xrecyclerview = (XRecyclerView) headerView.findViewById(R.id.xrecyclerview);
        xrecyclerview2 = (RecyclerView) headerView.findViewById(R.id.xrecyclerview2);
        llTuij = (LinearLayout) headerView.findViewById(R.id.ll_jctj);
        XRecyclerUtil.initRecyclerViewLinear(getContext(), xrecyclerview, LinearLayoutManager.VERTICAL);
        // The inner pinned list neither refreshes nor loads more; only the outer xrecyclerview3
        // pages.
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.noMoreLoading2();
        xrecyclerview.setLoadingMoreEnabled(false);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.HORIZONTAL);
        xrecyclerview2.setLayoutManager(manager);

        // The header is added before any adapter is set on xrecyclerview3; the adapters are set
        // later in settingItem.
        xrecyclerview3.addHeaderView(headerView);
        XRecyclerUtil.initRecyclerViewLinearNor(getContext(), xrecyclerview3, LinearLayoutManager.VERTICAL);
        ((SimpleItemAnimator) xrecyclerview3.getItemAnimator()).setSupportsChangeAnimations(false);
        xrecyclerview3.setLoadingListener(this);
    }


    private void settingContent() {
        postHead(false,currentpage);
    }

    /**
     * isLoading true appends the reply to the current rows, and false rebuilds everything from it;
     * page is sent as pageNum with a fixed page size of 10.
     */
    public void postHead(final boolean isLoading, int page) {
        Map<String, String> map = new HashMap<String, String>();
        // Company and user id are read from app-wide preferences under "companyType" and
        // "account".
        map.put("company",MyApplication.spUtil.get("companyType"));
        map.put("label",mIsTenCent);
        map.put("userId",MyApplication.spUtil.get("account"));
        map.put("pageNum", page+"");
        map.put("pageSize", "10");

        String url = mIsTenCent.equals("3") ? "https://service.example:9001/jt/consultation/indexGroupDay" : "https://service.example:8088/telephone-operator/consultation/index.do";

        // The map goes through Gson to a JSON string and then into the inherited myJsonObject,
        // which VolleyUtil posts; if parsing throws, myJsonObject keeps the value it held before.
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                // Both indicators are stopped whatever gesture started the request, so a
                // pull-to-refresh and a load-more both end here; the null check covers a reply
                // that arrives after the views were unbound.
                if(xrecyclerview3 != null){
                    xrecyclerview3.loadMoreComplete();
                    xrecyclerview3.refreshComplete();
                }
                InformationInfo informationInfo = new Gson().fromJson(response.toString(), InformationInfo.class);
                // Only code "0" with a response is applied; any other reply leaves the lists as
                // they were, with the indicators already stopped.
                if (informationInfo.code.equals("0") && informationInfo.response != null) {
                    if(mIsTenCent.equals("3")){
                        if (isLoading){
                            // The size before appending is handed to the adapter; for example,
                            // when a second page of 10 arrives after the first 10 rows, refresh
                            // gets 10.
                            int itemCount = itemInfos.size();
                            itemInfos.addAll(informationInfo.response.list);
                            newInformationAdapter.refresh(itemInfos,itemCount);
                        } else {
                            // In mode "3" the header lists are hidden, and the whole reply list
                            // becomes the body.
                            xrecyclerview.setVisibility(View.GONE);
                            xrecyclerview2.setVisibility(View.GONE);
                            itemInfos = informationInfo.response.list ;

                            settingItem(itemInfos );
                        }

                        // On the last page load-more is switched off; onRefresh turns it back on.
                        if (! informationInfo.response.hasNextPage ){
                            if(xrecyclerview3 != null) {
                                xrecyclerview3.noMoreLoading();
                                xrecyclerview3.setLoadingMoreEnabled(false);
                            }
                        }
                    }else{
                        if (isLoading){
                            // The cursor follows the page the server says it returned, not the one
                            // requested.
                            currentpage  =  informationInfo.response.normalList.currentPage ;
                            itemInfos.addAll(informationInfo.response.normalList.list);
                            informationAdapter.refresh(itemInfos);
                        } else {
                            currentpage  =  informationInfo.response.normalList.currentPage ;
                            itemInfos = informationInfo.response.normalList.list ;
                            topList = informationInfo.response.topList ;
                            wonderfulList = informationInfo.response.wonderfulList ;

                            if(topList != null &&  topList.size() > 0  ){
                                informationAdapterTop = new InformationAdapter(getActivity(), "top");
                                if(xrecyclerview != null){
                                    xrecyclerview.setAdapter(informationAdapterTop);
                                    informationAdapterTop.setDatas(topList);
                                }
                            }

                            if(wonderfulList != null  && wonderfulList.size() > 0  ) {
                                // A new strip adapter is built on every full load with items;
                                // change() checks for its existence.
                                informationHengAdapter = new InformationHengAdapter(getActivity());
                                xrecyclerview2.setAdapter(informationHengAdapter);
                                informationHengAdapter.refresh(wonderfulList);
                                if(llTuij != null) {
                                    llTuij.setVisibility(View.VISIBLE);
                                }
                            }else  {
                                // The recommendation header is hidden when wonderfulList is empty
                                // and shown again when a later full load has items.
                                if(llTuij != null) {
                                    llTuij.setVisibility(View.GONE);
                                }
                            }
                            settingItem(itemInfos );
                        }

                        if (! informationInfo.response.normalList.hasNext ){
                            if(xrecyclerview3 != null) {
                                xrecyclerview3.noMoreLoading();
                                xrecyclerview3.setLoadingMoreEnabled(false);
                            }
                        }
                    }


                }
            }

        });
    }

    private void settingItem(List<TopicInfo.ListInfo> infoList) {
        // Because && binds tighter than ||, the empty panel is hidden as soon as any one of the
        // body, pinned or recommended lists has items.
        if (infoList != null && infoList.size() > 0 || topList != null && topList.size() > 0 || wonderfulList != null && wonderfulList.size() > 0) {
            if (llNor != null){
                llNor.setVisibility(View.GONE);
            }
        } else {
            // The "no data" message is shown with the retry button hidden, and only when tvContent
            // is still bound.
            if(tvContent != null) {
                tvContent.setText("暂无数据");
                tvTry.setVisibility(View.GONE);
                llNor.setVisibility(View.VISIBLE);
            }

        }
        if(informationHengAdapter != null && wonderfulList.size() > 0 ){
            informationHengAdapter.setOnItemClickListener1(this);
        }

        if (infoList.size() == 0) {
            if (xrecyclerview3 != null) {
                xrecyclerview3.setVisibility(View.GONE);
            }
        } else {
            if (xrecyclerview3 != null) {
                // Each full load puts a new adapter on xrecyclerview3, of a type chosen by mode,
                // so rows from earlier pages are dropped.
                if(mIsTenCent.equals("3")){
                    xrecyclerview3.setVisibility(View.VISIBLE);
                    newInformationAdapter = new NewInformationAdapter(getActivity(), "bom");
                    xrecyclerview3.setAdapter(newInformationAdapter);
                    newInformationAdapter.setDatas(infoList);
                }else{
                    xrecyclerview3.setVisibility(View.VISIBLE);
                    informationAdapter = new InformationAdapter(getActivity(), "bom");
                    xrecyclerview3.setAdapter(informationAdapter);
                    informationAdapter.setDatas(infoList);
                    informationAdapter.setOnItemClickListener(this);
                    // Taps on the pinned list reach the same onItemClick as taps on the body list.
                    if(informationAdapterTop != null) {
                        informationAdapterTop.setOnItemClickListener(this);
                    }
                }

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
    public void onLoadMore() {
        // For example, after page 1 this requests page 2; outside mode "3" the reply then resets
        // the cursor to the server's page.
        currentpage ++;
        postHead(true,currentpage );
    }

    @Override
    public void onRefresh() {
        // Re-enables the load-more that was turned off on the last page, and restarts from page 1;
        // nothing happens if the list is not bound.
        if (xrecyclerview3 != null) {
            xrecyclerview3.setLoadingMoreEnabled(true);
            currentpage  =  1;
            postHead(false,currentpage  );
        }
    }

    @Override
    public void onItemClick(int position) {
    }

}
