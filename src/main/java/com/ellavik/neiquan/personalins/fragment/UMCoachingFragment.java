/*
 * A fragment that shows a coaching list under a header holding a bar chart, a radio group and a
 * time label, all inside one XRecyclerView. initView adds the header, sends the first postHead
 * request with type 1, and resends it whenever a radio button is checked, saving the type in
 * queryType so onRefresh can repeat the same query. Each successful postHead response replaces the
 * shared list and builds a new UMCounsellorAdapter over it, and row button clicks look up users by
 * their position in that list. getTeamTimeRanking also replaces list, then passes it to
 * initBarChart, while getPerformanceUmTeam pages ranking rows into umTeamPerformance for
 * settingItem().
 */
package com.ellavik.neiquan.personalins.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.AnalysisActivity;
import com.ellavik.neiquan.personalins.activity.MySpeechActivity;
import com.ellavik.neiquan.personalins.activity.MyTapeActivity;
import com.ellavik.neiquan.personalins.adapter.UMCounsellorAdapter;
import com.ellavik.neiquan.personalins.adapter.UmNewPerformanceAnalysisAdapter;
import com.ellavik.neiquan.personalins.base.BaseFragment;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.info.TeamListInfo;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;
import com.ellavik.neiquan.personalins.widget.MyMarkerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.model.AxisValue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment registers itself as the recycler's refresh listener and as both click listeners of
 * every counsellor adapter it creates.
 */
public class UMCoachingFragment extends BaseFragment implements XRecyclerView.LoadingListener, UMCounsellorAdapter.OnItemClickListener, UMCounsellorAdapter.OnItemViewClickListener{
    /**
     * Bound by ButterKnife in onCreateView; the network callbacks check it for null before
     * touching it.
     */
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    //柱状图
    BarChart barChart;
    private YAxis leftAxis;
    private XAxis xAxis;
    private RadioGroup radioGroup;
    private CombinedData data;
    private View headerView;
    /**
     * One-based page index: reset to 1 on refresh, overwritten with the server's currentPage by
     * getPerformanceUmTeam, and incremented by onLoadMore.
     */
    private int currentpageTeam = 1;//当前页数
    public List<TeamInfo.UserTarget>umTeamPerformance = new ArrayList<>();
    /**
     * Shared by postHead, getTeamTimeRanking, initBarChart and onViewClick, so adapter positions
     * and bar indices refer to whichever response wrote it last.
     */
    private List<TeamListInfo.ResponseInfoBean> list = new ArrayList<>();
    private List<AxisValue> mAxisXValues = new ArrayList<AxisValue>();
    private UMCounsellorAdapter counsellorAdapter;
    TextView tvTime;
    /**
     * Starts at 1 to match the postHead(1) call in initView.
     */
    private int queryType = 1;
    private UmNewPerformanceAnalysisAdapter umNewPerformanceAnalysisAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_um_coaching;
    }

    @Override
    protected void initView() {
        // Inflated without a parent; XRecyclerView shows it as a header row above the adapter's
        // items.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.head_um_coaching,null);
        barChart = headerView.findViewById(R.id.bar_chart);
        recyclerView.addHeaderView(headerView);
        radioGroup = headerView.findViewById(R.id.radiogroup);
        tvTime = headerView.findViewById(R.id.tv_title_time);
        XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), recyclerView, LinearLayoutManager.VERTICAL);
        recyclerView.setLoadingListener(this);
        // Load-more starts off because the coaching list is fetched whole; onRefresh turns it back
        // on and onLoadMore turns it off again.
        recyclerView.setLoadingMoreEnabled(false);
        // Shows the stored date right away, before any response arrives; postHead sets it again
        // when a request succeeds.
        tvTime.setText(MyApplication.getIntance().dateTime);
        postHead(1);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
              // Each case sends the request first and then saves its type, so a later
              // pull-to-refresh repeats the last checked option; an unknown id does nothing.
              switch (checkedId){
                  case R.id.radio_alll:
                      postHead(0);
                      queryType = 0;
                      break;
                  case R.id.radio_yestarday:
                      postHead(1);
                      queryType = 1;
                      break;
                  case R.id.radio_thisweek:
                      postHead(2);
                      queryType = 2;
                      break;
                  case R.id.radio_thismonth:
                      postHead(3);
                      queryType = 3;
                      break;
                  case R.id.radio_thisday:
                      postHead(4);
                      queryType = 4;
                      break;
              }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The @BindView fields are bound against the root view returned by the superclass.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    /**
     * isLoading true means a follow-up page and keeps umTeamPerformance; false replaces it with the
     * response list. Pages hold 20 rows.
     */
    public void getPerformanceUmTeam(final boolean isLoading, int pageCurrent) {
        Map<String, Object> map = new HashMap<>();
        // Both ids come from spUtil, and the page index and size are sent as strings.
        map.put("orgCode", MyApplication.spUtil.get("companyType"));
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("pageIndex", pageCurrent + "");
        map.put("pageSize", "20");
        // The map goes through Gson and then org.json because postJsonLis takes a JSONObject; if
        // parsing fails, the exception is only printed and the previous myJsonObject is posted.
        Gson gson = new Gson();
        String jsonPar = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(jsonPar);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "https://personal.example:8088/telephone-operator/umAbove/teamStudyRanking.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                TeamInfo info = new Gson().fromJson(result.toString(), TeamInfo.class);
                // Both the refresh and the load-more indicators are stopped for every successful
                // reply, whatever its code.
                if (recyclerView != null){
                    recyclerView.loadMoreComplete();
                    recyclerView.refreshComplete();
                }


                // Only code "0" with a non-null response changes paging state; any other reply
                // leaves currentpageTeam and the list alone.
                if (info.code.equals("0")&&info.response!=null){

                    if (isLoading) {
                        currentpageTeam = info.response.currentPage;
                        // A short page marks the end: for example, 13 rows (fewer than 20) stop
                        // further loading, while a null list skips this check.
                        if (info.response.list != null && info.response.list.size() < 20) {
                            if (recyclerView != null){
                                recyclerView.noMoreLoading();
                                recyclerView.setLoadingMoreEnabled(false);
                            }

                        }
                    } else {
                        currentpageTeam = info.response.currentPage;
                        umTeamPerformance = info.response.list;
                        if (info.response.list!=null && info.response.list.size() < 20 ){
                            if (recyclerView != null){
                                recyclerView.noMoreLoading();
                                recyclerView.setLoadingMoreEnabled(false);
                            }
                        }
                    }
                    // hasNext false also ends paging, even when a full page of 20 rows came back.
                    if (!info.response.hasNext) {
                        if (recyclerView != null){
                            recyclerView.noMoreLoading();
                            recyclerView.setLoadingMoreEnabled(false);
                        }

                    }
                }

            }
        });
    }
    /**
     * day is sent as queryType, as a string from 0 to 4 depending on the radio button.
     */
    public void postHead(int day) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("queryType", day+"");
        map.put("orgCode", MyApplication.spUtil.get("companyType"));
        Gson gson = new Gson();
        String jsonPar = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(jsonPar);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(getActivity(), "https://personal.example:9001/jt/training/umTrainingTlList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                TeamListInfo info = new Gson().fromJson(result.toString(), TeamListInfo.class);
                if (recyclerView != null){
                    recyclerView.loadMoreComplete();
                    recyclerView.refreshComplete();
                }


                // On code "0" the time label is refreshed; a null response keeps the previous list
                // and adapter.
                if (info.code.equals("0")) {
                    tvTime.setText(MyApplication.getIntance().dateTime);
                    if (info.response != null) {
                        // list is replaced before the adapter is rebuilt, so onViewClick positions
                        // match the rows now on screen.
                        list = info.response;
                        settingItem(list);
                    }
                }

            }
        });
    }

    private void settingItem(List<TeamListInfo.ResponseInfoBean> lis) {
        // An empty result keeps the recycler view and its header with the radio group visible,
        // showing no rows.
        if (recyclerView != null){
            recyclerView.setVisibility(View.VISIBLE);
            // A new adapter is created for every response, replacing the old one along with its
            // rows and listeners.
            counsellorAdapter = new UMCounsellorAdapter(getActivity());
            recyclerView.setAdapter(counsellorAdapter);
            counsellorAdapter.refresh(lis);
            counsellorAdapter.setDatas(lis);
            // Both listeners are attached to the new adapter each time, because the previous
            // adapter is discarded.
            counsellorAdapter.setOnItemClickListener(this);
            counsellorAdapter.setOnItemViewClickListener(this);
        }
    }


    @Override
    public void onItemClick(int position) {


    }

    @Override
    public void onViewClick(int postion, int viewtype) {
        // View types 3, 4 and 5 open the speech, tape and analysis screens for the user at that
        // position in list; other types are ignored.
        if (viewtype == 3) {
            Intent intent = new Intent(getActivity(), MySpeechActivity.class);
            intent.putExtra("userid", list.get(postion).userId);
            startActivity(intent);
        } else if (viewtype == 4) {
            Intent intent = new Intent(getActivity(), MyTapeActivity.class);
            intent.putExtra("userid", list.get(postion).userId);
            startActivity(intent);
        }else if (viewtype == 5){
            Intent intent = new Intent(getActivity(), AnalysisActivity.class);
            intent.putExtra("userid", list.get(postion).userId);
            startActivity(intent);
        }
    }


    /**
     * Fetches the whole team time ranking with no paging parameters and draws it as a bar chart.
     */
    public void getTeamTimeRanking() {
        Map<String, Object> map = new HashMap<>();
        map.put("orgCode", MyApplication.spUtil.get("companyType"));
        map.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String jsonPar = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(jsonPar);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "https://personal.example:8088/telephone-operator/umAbove/teamStudyTimeRanking.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                TeamListInfo info = new Gson().fromJson(result.toString(), TeamListInfo.class);
                // A failed or empty reply leaves list and the chart unchanged.
                if (info.code.equals("0")&&info.response!=null) {
                    list = info.response;
                    List<Entry> mPointValues1 = new ArrayList<Entry>();
                    List<String> mAxisLables = new ArrayList<String>();

                    // Index i is used both as the label position and as the x value, so names and
                    // bars line up by order.
                    for (int i = 0; i < list.size(); i++) {
                        mAxisXValues.add(new AxisValue(i).setLabel(list.get(i).name));
                        mAxisLables.add(list.get(i).name);
                    }

                    // 生成数据点
                    for (int i = 0; i < list.size(); i++) {
                        // Rounds to two decimals: totalTime "3.456" becomes 345.6, then rounds to
                        // 346 and divides to 3.46; a non-numeric string makes Float.valueOf throw.
                        mPointValues1.add(new Entry(i, (float) (Math.round(Float.valueOf(list.get(i).totalTime)*100)/100.0)));
                    }
                    tvTime.setText(MyApplication.getIntance().dateTime);
                    // Bar values come from list and x labels from mAxisLables, both in the same
                    // order.
                    initBarChart(barChart,mAxisLables);//初始化柱状图
                }

            }
        });
    }

    private void settingItem() {
        {
            // A null or empty ranking keeps whatever adapter is already set.
            if (umTeamPerformance!=null &&umTeamPerformance.size() > 0){
                umNewPerformanceAnalysisAdapter =  new UmNewPerformanceAnalysisAdapter(getActivity());
                recyclerView.setAdapter(umNewPerformanceAnalysisAdapter);
                umNewPerformanceAnalysisAdapter.refresh(umTeamPerformance);
            }
        }
    }

    /**
     * Styles the axes, legend and marker, loads list into a single bar data set, then sets the
     * horizontal zoom from the row count.
     */
    private void initBarChart(BarChart chart, List<String> stringLis) {
        Description description = new Description();
        // An empty description text means no description is drawn on the chart.
        description.setText("");
        description.setTextColor(0xff3b97fb);
        description.setTextSize(20f);
        barChart.setDescription(description);
        barChart.setNoDataText("没有数据熬");
        barChart.setNoDataTextColor(0xff3b97fb);

        // 是否显示表格颜色
        barChart.setDrawGridBackground(false);
        barChart.setDrawBorders(false);

        // Pinch zoom is turned off, so the horizontal zoom set at the end of this method stays
        // fixed while the chart can still be dragged.
        barChart.setScaleEnabled(false);  //设置不能缩放

        //初始缩放
        if (barChart.getScaleX() == 1f) {
            barChart.zoomToCenter(2f, 1f);
        } else {

            ((BarLineChartTouchListener) barChart.getOnTouchListener()).stopDeceleration();
            barChart.fitScreen();
        }
        // 设置X轴
        final XAxis xAxis = barChart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelCount(6, false);

        // Starting at -0.5 keeps the first bar, 0.5 wide and centred at x = 0, from being cut off
        // at the left edge.
        xAxis.setAxisMinimum(-0.5f); //设置X轴的起始点
        xAxis.setLabelRotationAngle(1f);
        xAxis.setGridColor(Color.WHITE);
        // A granularity of 1 keeps labels on whole-number indices, which the formatter maps to
        // names.
        xAxis.setGranularity(1f);

        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Values outside the list get no label: with 5 names, value 5 or -1 returns null,
                // and 2.0 returns the third name.
                if (value >= 0 && value < stringLis.size()) {
                    return stringLis.get((int) value);
                } else {
                    return null;
                }
            }
        });
        barChart.getAxisRight().setEnabled(false);
        // 设置Y轴
        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setAxisMinimum(0f);   //设置Y轴最小值
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawLabels(false);
        leftAxis.setAxisLineColor(Color.parseColor("#dbeafc"));
        leftAxis.setDrawGridLines(false);
        leftAxis.setYOffset(0);
        leftAxis.setXOffset(0f);
        // The left axis is disabled, so the styling above is not drawn; the zero minimum still
        // keeps the bars rising from the baseline.
        leftAxis.setEnabled(false);
        // 设置说明
        Legend mLegend = barChart.getLegend();
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);  //设置显示图例的位置--水平居中
        mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);     //设置显示图例的位置--靠顶部
        mLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        mLegend.setDrawInside(false);
        mLegend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        mLegend.setForm(Legend.LegendForm.CIRCLE);
        mLegend.setTextSize(12f);
        mLegend.setEnabled(false);

        // If the fragment is detached there is no activity, so the marker and the data are skipped
        // and the chart keeps its previous contents.
        if (getActivity() != null) {
            // The marker is built with the same list that the bar indices refer to.
            MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.coaching_marker_view, list);
            mv.setChartView(barChart); // For bounds control
            barChart.setMarker(mv); // Set the marker to the barChart

            barChart.animateX(1500);

            barChart.invalidate();
            //显示数据
            ArrayList<BarEntry> yVals1 = new ArrayList<>();

            int totalSize = list.size();
            for (int i = 0; i < totalSize; i++) {

                // Bar i takes list[i].totalTime parsed as a float, without the two-decimal
                // rounding.
                yVals1.add(new BarEntry(i, Float.valueOf(list.get(i).totalTime)));
            }
            BarDataSet set1;
            // When the chart already has data, the first data set gets the new values and both the
            // data and the chart are notified; otherwise a new red data set is created.
            if (barChart.getData() != null && barChart.getData().getDataSetCount() > 0) {
                set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
                set1.setValues(yVals1);
                set1.setHighLightAlpha(60);
                barChart.getData().notifyDataChanged();
                barChart.notifyDataSetChanged();
            } else {
                //创建BarDataSet对象
                set1 = new BarDataSet(yVals1, "");
                set1.setColor(getActivity().getResources().getColor(R.color.newred));  //设置柱状图颜色
                set1.setHighLightAlpha(60);
                // create a data object with the datasets
                List<IBarDataSet> dataSets= new ArrayList<>();
                dataSets.add(set1);

                BarData data = new BarData(dataSets);
                data.setValueTextSize(10f);   //设置显示具体数值的大小
                data.setBarWidth(0.5f); //设置柱状图宽度
                barChart.setData(data);
            }

            // Bar width and axis minimum are set again after either branch, so reused data also
            // gets them.
            barChart.getBarData().setBarWidth(0.5f);
            barChart.getXAxis().setAxisMinimum(-0.5f);
            CombinedData combinedData  = new  CombinedData();

            leftAxis.setAxisMinimum(0f);
            barChart.invalidate();
            Matrix m = new Matrix();
            // The x scale grows with the row count: more than 70 rows gives 10, more than 50 gives
            // 8, more than 30 gives 5, more than 20 gives 4, fewer than 7 gives 1, and 7 to 20
            // gives 2.5. For example, 25 rows scale by 4, so about six bars fit on one screen.
            if (list.size()>70){
                m.postScale(10, 1);
            }else  if (list.size()>50){
                m.postScale(8, 1);
            }else  if (list.size()>40){
                m.postScale(5, 1);
            }else  if (list.size()>30){
                m.postScale(5f, 1);
            }else  if (list.size()>20){
                m.postScale(4f, 1);
            }else if (list.size()<7){
                m.postScale(1f, 1);
            } else {
                m.postScale(2.5f, 1);
            }
            //获取ViewPortHandler  
            ViewPortHandler viewPortHandler = barChart.getViewPortHandler();
            //刷新手势缩放矩阵  
            viewPortHandler.refresh(m, barChart, false);
            barChart.animateY(1000);
        }
    }

    @Override
    public void onRefresh() {
        // Load-more is enabled again before the list is fetched; postHead then installs a fresh
        // adapter with the current queryType.
        recyclerView.setLoadingMoreEnabled(true);
        currentpageTeam = 1;
        postHead(queryType);
    }

    @Override
    public void onLoadMore() {
        // The page counter still moves forward even though no request is sent.
        currentpageTeam +=1;
        // The coaching list comes back whole, so there is no further page to fetch.
        recyclerView.loadMoreComplete();
        recyclerView.setLoadingMoreEnabled(false);

    }
}
