/*
 * Shows an organisation's performance summary and two paged performance lists, one for the UM tab
 * and one for the team tab, on a single screen. On first setup it sends three POSTs: one fills the
 * summary text views and a ring pie chart, and the other two fetch page 1 of each list with
 * userType 3 and 2. Each list has its own data list, adapter, page counter and more-pages flag.
 * The tv_um/tv_team toggle sets isUm, which decides which list is visible and which list later
 * paging requests extend through onLoadMore or the adapters' onRefush callback.
 */
package com.ellavik.neiquan.personalins.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.UmNewPerformanceAnalysisAdapter;
import com.ellavik.neiquan.personalins.adapter.UmPerformanceAnalysisAdapter;
import com.ellavik.neiquan.personalins.base.BaseFragment;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.info.UmTeamInfo;
import com.ellavik.neiquan.personalins.util.DialogUtil;
import com.ellavik.neiquan.personalins.util.HolePieChartEntity;
import com.ellavik.neiquan.personalins.util.LogUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;
import com.ellavik.neiquan.personalins.widget.PageRecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the adapter click and refresh callbacks and XRecyclerView's loading listener, so both
 * adapters and both lists report back to this one instance.
 */
public class UMPerformanceAnalysisFragment extends BaseFragment implements UmNewPerformanceAnalysisAdapter.OnItemViewClickListener, XRecyclerView.LoadingListener, UmNewPerformanceAnalysisAdapter.OnItemViewOnRefush {

    @BindView(R.id.mPieChart)
    PieChartView pieChartMonth;
    @BindView(R.id.tv_baofei)
    TextView tvBaofeil;
    @BindView(R.id.tv_jianshu1)
    TextView tvJianshu;
    @BindView(R.id.tv_um)
    TextView tvUm;
    @BindView(R.id.tv_team)
    TextView tvTeam;
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerView;
    @BindView(R.id.recyclerviewUm)
    XRecyclerView recyclerViewUm;
    /**
     * Stays null until settingItem runs on a non-empty first team page; the append path in
     * getPerformanceUmTeam then reuses this instance.
     */
    private UmNewPerformanceAnalysisAdapter umNewPerformanceAnalysisAdapter;
    /**
     * Plays the same role for the UM list and is built by settingItemUM with the extra "um"
     * argument.
     */
    private UmNewPerformanceAnalysisAdapter umListAdapter;
    private PageRecyclerView.PageAdapter myAdapter = null;
    @BindView(R.id.tv_title_time)
    TextView tvTime;
    /**
     * Rows of the UM list: a first-page reply replaces this reference and later pages are appended
     * to it. initView also checks it to decide whether to load at all.
     */
    public List<TeamInfo.UserTarget> umPerformance = new ArrayList<>();
    public List<TeamInfo.UserTarget> umTeamPerformance = new ArrayList<>();
    @BindView(R.id.tv_money)
    TextView tvMoney;
    private UmPerformanceAnalysisAdapter umPerformanceAnalysisAdapter;

    /**
     * One-based page counters, one for each list; each is incremented before its next-page request
     * and is never reset here.
     */
    private int currentpage = 1;
    private int currentpageTeam = 1;
    /**
     * True while the UM list is shown, which routes onLoadMore and onRefush to the UM list; false
     * routes them to the team list.
     */
    private boolean isUm = true;

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_um_new_performance_analysis;

    }


    @Override
    protected void initView() {
        // Setup and the three initial requests run only while the UM list is still empty, so a
        // rebuilt view whose data already arrived keeps its rows instead of reloading page 1.
        if (umPerformance == null || umPerformance.size() <= 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setNestedScrollingEnabled(false);
            // Pull-to-refresh and the built-in load-more are switched off on both lists, so paging
            // comes from onRefush, which the adapters receive through setmOnItemReush.
            recyclerViewUm.setLoadingListener(this);
            recyclerView.setLoadingListener(this);
            recyclerViewUm.setPullRefreshEnabled(false);
            recyclerView.setPullRefreshEnabled(false);
            recyclerViewUm.setLoadingMoreEnabled(false);
            recyclerView.setLoadingMoreEnabled(false);


            LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity());
            layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerViewUm.setLayoutManager(layoutManager2);
            recyclerViewUm.setNestedScrollingEnabled(false);

            // The three requests are independent, and each reply touches only its own views and
            // list, so they may arrive in any order.
            getUmAbove();
            getPerformanceUm(false, currentpage);
            getPerformanceUmTeam(false, currentpageTeam);
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            isAdded();
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to the view the base class returns.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewClick(int position, int subPosition) {

    }

    /**
     * Toggles between the two lists. The chosen tab gets the red rounded background and white
     * text, the other tab loses its background, and only the chosen tab's list stays visible; no
     * data changes and no request is sent.
     */
    @OnClick({R.id.tv_um, R.id.tv_team})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_team:
                isUm = false;
                tvUm.setBackground(null);
                tvTeam.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_red));
                tvUm.setTextColor(getActivity().getResources().getColor(R.color.dark_black));
                tvTeam.setTextColor(getActivity().getResources().getColor(R.color.white));
                recyclerView.setVisibility(View.VISIBLE);
                recyclerViewUm.setVisibility(View.GONE);
                break;
            case R.id.tv_um:
                isUm = true;
                tvTeam.setBackground(null);
                tvUm.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_red));
                tvTeam.setTextColor(getActivity().getResources().getColor(R.color.dark_black));
                tvUm.setTextColor(getActivity().getResources().getColor(R.color.white));
                recyclerViewUm.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                break;
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Requests one page of the UM list (userType 3) using the stored company type and account.
     * With isload true the page is appended to umPerformance and the existing umListAdapter is
     * refreshed; with false the list is replaced and settingItemUM builds a new adapter.
     */
    public void getPerformanceUm(boolean isload, int cpage) {
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("orgCode", MyApplication.spUtil.get("companyType"));
        maps.put("userId", MyApplication.spUtil.get("account"));
        maps.put("pageNum", cpage + "");
        maps.put("userType", "3");

        // The map becomes JSON text through Gson and is parsed back into myJsonObject, which every
        // request built in this class overwrites; if parsing fails, the previous object is posted.
        String json = new Gson().toJson(maps);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "https://api.example:9001/jt/index/queryManageData", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String jsonString) {
                Log.i("aa", "postum请求成功" + jsonString);
                TeamInfo teamInfo = new Gson().fromJson(jsonString.toString(), TeamInfo.class);

                // Loading indicators are cleared before the code check, so they stop even when the
                // reply reports an error; the null check covers a reply that arrives after unbind
                // has cleared the views.
                if (recyclerViewUm != null) {
                    recyclerViewUm.loadMoreComplete();
                    recyclerViewUm.refreshComplete();
                }
                // Only code "0" with a response present updates the list; any other reply leaves
                // the rows unchanged.
                if (teamInfo.code.equals("0") && teamInfo.response != null) {
                    if (isload) {
                        umPerformance.addAll(teamInfo.response.list);
                        umListAdapter.refresh(umPerformance);
                    } else {
                        umPerformance = teamInfo.response.list;
                        settingItemUM();
                    }
                    // When the server reports no next page, isMare turns false so onRefush stops
                    // asking for UM pages, and the list shows its no-more state.
                    if (!teamInfo.response.hasNextPage && recyclerViewUm != null) {
                        isMare = false;
                        recyclerViewUm.noMoreLoading();
                        recyclerViewUm.setLoadingMoreEnabled(false);
                    }
                }
            }
        });

    }

    /**
     * Team counterpart of getPerformanceUm with userType 2; it works the same way on
     * umTeamPerformance, umNewPerformanceAnalysisAdapter, recyclerView and isMareTeam.
     */
    public void getPerformanceUmTeam(boolean isload, int cpage) {
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("orgCode", MyApplication.spUtil.get("companyType"));
        maps.put("userId", MyApplication.spUtil.get("account"));
        maps.put("pageNum", cpage + "");
        maps.put("userType", "2");

        String json = new Gson().toJson(maps);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "https://api.example:9001/jt/index/queryManageData", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String jsonString) {
                Log.i("aa", "post请求成功" + jsonString);
                TeamInfo teamInfo = new Gson().fromJson(jsonString.toString(), TeamInfo.class);
                if (recyclerView != null) {
                    recyclerView.loadMoreComplete();
                }
                if (recyclerView != null) {
                    recyclerView.refreshComplete();
                }
                if (teamInfo.code.equals("0") && teamInfo.response != null) {
                    if (isload) {
                        umTeamPerformance.addAll(teamInfo.response.list);
                        umNewPerformanceAnalysisAdapter.refresh(umTeamPerformance);
                    } else {
                        umTeamPerformance = teamInfo.response.list;
                        settingItem();
                    }
                    if (!teamInfo.response.hasNextPage && recyclerView != null) {
                        isMareTeam = false;
                        recyclerView.noMoreLoading();
                        recyclerView.setLoadingMoreEnabled(false);
                    }
                }
            }
        });
    }

    public void getUmAbove() {
        // Fetches the organisation summary, which takes no page number, behind a loading dialog
        // that the success callback dismisses.
        DialogUtil.showLoading(getActivity(), false);
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("orgCode", MyApplication.spUtil.get("companyType"));
        maps.put("userId", MyApplication.spUtil.get("account"));
        String json = new Gson().toJson(maps);
        LogUtil.i("json==" + json + "url==https://api.example:9001/jt/index/queryCompanyData");
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "https://api.example:9001/jt/index/queryCompanyData", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String jsonString) {
                Log.i("aa", "post请求成功" + jsonString);
                DialogUtil.dismissLoading();
                UmTeamInfo teamInfo = new Gson().fromJson(jsonString.toString(), UmTeamInfo.class);

                if (teamInfo.code.equals("0")) {
                    // Returns when the fragment has no Activity, because the colours below are
                    // read through it.
                    if (getActivity() == null) {
                        return;
                    }
                    DecimalFormat df = new DecimalFormat("######0");
                    // Index 0 colours the ratio slice and the centre text; index 1 colours the
                    // remainder of the ring.
                    int[] pieColor = {getActivity().getResources().getColor(R.color.newred),
                            getResources().getColor(R.color.layout_bg)};

                    tvBaofeil.setText(teamInfo.response.orgTotalMoney);
                    tvJianshu.setText(teamInfo.response.orgTotalItem);
                    if (!TextUtils.isEmpty(teamInfo.response.orgTotalCapacity))
                        tvMoney.setText(teamInfo.response.orgTotalCapacity);
                    String dateTime = teamInfo.response.dateTime;
                    // The date is also stored on the application instance, not only shown in the
                    // title.
                    MyApplication.getIntance().dateTime = teamInfo.response.dateTime;
                    tvTime.setText(dateTime);
                    // The chart is drawn only when the ratio text is present;
                    // proformanceRatioValue must then hold integer text, because Integer.valueOf
                    // throws NumberFormatException otherwise.
                    if (teamInfo.response.proformanceRatio != null) {
                        List<PieEntry> pieEntries = new ArrayList<>();
                        int count = Integer.valueOf(teamInfo.response.proformanceRatioValue);
                        float ratio = count;
                        pieEntries.add(new PieEntry(ratio, ""));
                        pieEntries.add(new PieEntry(100 - ratio, ""));

                        List<SliceValue> values = new ArrayList<SliceValue>();
                        // Values outside 1..99 collapse into one full slice, so no zero-size or
                        // negative slice is drawn. For example, 37 gives a 37 slice in colour 0
                        // and a 63 slice in colour 1, 0 or -5 gives a single 100 slice in colour
                        // 1, and 120 gives a single 100 slice in colour 0.
                        if (count <= 0) {
                            values.add(new SliceValue((float) 100, pieColor[1]));
                        } else if (count >= 100) {
                            values.add(new SliceValue((float) 100, pieColor[0]));
                        } else {
                            SliceValue sliceValue = new SliceValue(ratio, pieColor[0]);
                            SliceValue sliceValue2 = new SliceValue(100 - ratio, pieColor[1]);
                            values.add(sliceValue);
                            values.add(sliceValue2);
                        }
                        // The centre label is the ratio text from the reply, not the clamped
                        // number, and it is drawn in colour 0.
                        HolePieChartEntity holePieChartViewManager = new HolePieChartEntity(pieChartMonth, values, teamInfo.response.proformanceRatio, pieColor[0]);
                        holePieChartViewManager.setCenterText(teamInfo.response.proformanceRatio, pieColor[0]);
                    }

                }
            }
        });
    }


    /**
     * The team list uses the umNewPerformanceAnalysisAdapter field; the UM list uses umListAdapter.
     */
    private void settingItem() {
        // An empty first page returns before any adapter is built, so the list keeps whatever
        // adapter it had, which is none on first load.
        if (umTeamPerformance == null || umTeamPerformance.size() <= 0) {
            return;
        }

        // A new adapter is built on every non-empty first-page reply, and the fragment registers
        // itself for item clicks and for the paging callback.
        umNewPerformanceAnalysisAdapter = new UmNewPerformanceAnalysisAdapter(getActivity());
        recyclerView.setAdapter(umNewPerformanceAnalysisAdapter);
        umNewPerformanceAnalysisAdapter.refresh(umTeamPerformance);
        umNewPerformanceAnalysisAdapter.setOnItemViewClickListener(this);
        umNewPerformanceAnalysisAdapter.setmOnItemReush(this);
    }

    private void settingItemUM() {
        if (umPerformance == null || umPerformance.size() <= 0) {
            return;
        }

        // The "um" argument is what sets this adapter apart from the team one; the rest of the
        // setup mirrors settingItem.
        umListAdapter = new UmNewPerformanceAnalysisAdapter(getActivity(), "um");
        recyclerViewUm.setAdapter(umListAdapter);
        umListAdapter.refresh(umPerformance);
        umListAdapter.setOnItemViewClickListener(this);
        umListAdapter.setmOnItemReush(this);
    }


    @Override
    public void onLoadMore() {
        // Advances the page counter of the list that isUm selects and requests that page for
        // appending.
        if (isUm) {
            currentpage += 1;
            getPerformanceUm(true, currentpage);
        } else {
            currentpageTeam += 1;
            getPerformanceUmTeam(true, currentpageTeam);
        }

    }

    /**
     * Each flag is cleared when its list's reply reports no next page and is never set back to
     * true here.
     */
    private boolean isMare = true;
    private boolean isMareTeam = true;

    /**
     * Loads the next page of the currently shown list while more pages remain.
     */
    @Override
    public void onRefush(boolean isRefresh) {
        LogUtil.i("ismare==" + isMare + "ismareteeam===" + isMareTeam + "isUm=" + isUm);
        if (isUm) {
            // For example, on the UM tab after the page 3 reply reported hasNextPage false, isMare
            // is false, so further calls do nothing and currentpage stays 3.
            if (isMare) {
                currentpage += 1;
                getPerformanceUm(true, currentpage);
            }
        } else {
            if (isMareTeam) {
                currentpageTeam += 1;
                getPerformanceUmTeam(true, currentpageTeam);
            }
        }


    }

}
