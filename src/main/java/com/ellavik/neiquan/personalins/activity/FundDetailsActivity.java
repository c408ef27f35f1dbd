/*
 * Shows one customer's holding in a fund: a header with the fund's name, code, net value and
 * earnings ratio, a list of the customer's fund entries, and a line chart of the fund's net-worth
 * trend. onCreate reads the code and name extras, and initView sets up the list and calls
 * postHead. postHead posts them with the account id; on a reply with code "0" it fills the header,
 * hands the list to seeting, builds date labels and rounded points, and passes the points to
 * initLineChart. The date array filled in postHead is read later by the chart's x-axis formatter.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;
import com.github.mikephil.charting.utils.Utils;
import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.FundDetailsAdapter;
import com.ellavik.neiquan.personalins.adapter.XLableAdapter;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.util.DialogUtil;
import com.ellavik.neiquan.personalins.util.LogUtil;
import com.ellavik.neiquan.personalins.util.TimeUtil;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.PointValue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <br>描述：基金详情
 */
public class FundDetailsActivity extends BaseActivity implements FundDetailsAdapter.OnItemClickListener {
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tv_fundtitle)
    TextView tvFundTitle;
    @BindView(R.id.tv_fundcode)
    TextView tvFundCode;
    @BindView(R.id.tv_fundmoney)
    TextView tvFundMoney;
    @BindView(R.id.tv_fundbili)
    TextView tvFundBili;
    @BindView(R.id.lineChart)
    LineChart lineChart;

    @BindView(R.id.recyclerView_xlable)
    RecyclerView recyclerViewXlable;

    /**
     * Adapter for the separate row of date labels under the chart; a new one is created on each
     * successful reply that carries trend points.
     */
    private XLableAdapter xLableAdapter;

    private Context context = this;
    private FundDetailsAdapter fundDetailsAdapter;
    /**
     * Replaced by the reply's customerFundList rather than merged, then shown through seeting.
     */
    private List<TeamInfo.Info> itemInfos = new ArrayList<>();
    /**
     * Read from the launching intent in onCreate and sent as the request's code and customerName,
     * so they must be set before postHead runs.
     */
    private String code, name;

    /**
     * Indexed by chart x value: entry j is plotted at x = j and labelled date[j]. It stays null
     * until a reply carries trend points, and initLineChart is reached only after it is filled.
     */
    private String[] date;//X轴的标注
    //图表的数据点集合
    private List<AxisValue> mAxisXValues = new ArrayList<>();
    /**
     * Appended to on every successful reply and never cleared here.
     */
    private List<PointValue> mPointValues = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_funddetails);
        ButterKnife.bind(this);
        // A missing extra gives null from getStringExtra, and that null is what postHead then
        // sends.
        code = getIntent().getStringExtra("code");
        name = getIntent().getStringExtra("name");
        initView();
    }

    protected void initView() {
        super.initView();
        title.setText("基金管理");
        back.setColorFilter(getResources().getColor(R.color.white));
        // The adapter is attached later, in seeting, once a reply arrives.
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, LinearLayoutManager.VERTICAL);
        postHead();

    }

    /**
     * Casts context to Activity, so callers must pass an Activity; any other Context throws
     * ClassCastException.
     */
    public static void startIntent(Context context, String code, String name) {
        Intent intent = new Intent(context, FundDetailsActivity.class);
        intent.putExtra("code", code);
        intent.putExtra("name", name);
        ((Activity) context).startActivity(intent);
    }

    @OnClick({R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                this.finish();
                break;
            default:
                break;
        }

    }

    //网络请求部分
    public void postHead() {
        // Request body: userId comes from the stored "account" value, plus the name and code
        // extras. The map goes through Gson to a string and then into the inherited myJsonObject
        // field, which is what VolleyUtil posts.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("customerName", name);
        map.put("code", code);
        Gson gson = new Gson();
        String data = gson.toJson(map);
        // If parsing fails, the trace is printed and myJsonObject keeps whatever it held before,
        // so the post still goes out.
        try {
            myJsonObject = new JSONObject(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "https://api.example:9001/jt/fundUtil/queryCustomerFundInfo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                // Closes the loading dialog before parsing, so it closes even when the reply is
                // rejected below.
                DialogUtil.dismissLoading();
                TeamInfo teamInfo = new Gson().fromJson(response.toString(), TeamInfo.class);
                // Nothing on screen changes unless code is "0" and response is present; fundInfo
                // is then read directly.
                if (teamInfo.code.equals("0")&&teamInfo.response!=null) {
                    TeamInfo.Info info =teamInfo.response.fundInfo;
                    tvFundTitle.setText(info.fundName);
                    tvFundCode.setText(info.code);
                    tvFundMoney.setText(info.netValue);
                    tvFundBili.setText(info.earningsRatio);
                     itemInfos = teamInfo.response.customerFundList;
                    seeting();
                    ArrayList<Entry> values = new ArrayList<>();
                    List<String> xlist=new ArrayList<>() ;
                    // Labels and points are built only when there is at least one trend point;
                    // with none, the chart and label row keep their previous state.
                    if (teamInfo.response.fundInfo.dataNetWorthTrend != null && teamInfo.response.fundInfo.dataNetWorthTrend.size() > 0) {
                        date = new String[info.dataNetWorthTrend.size()];
                        // Each point's x is a timestamp parsed with Long.valueOf, so a non-numeric
                        // x throws NumberFormatException here. The same formatted label goes to
                        // the axis-value list, the label row's list and date[i].
                        for (int i = 0; i < teamInfo.response.fundInfo.dataNetWorthTrend.size(); i++) {
                            mAxisXValues.add(new AxisValue(i).setLabel(TimeUtil.getTimeByMMDD(Long.valueOf(info.dataNetWorthTrend.get(i).x))));
                            xlist.add(TimeUtil.getTimeByMMDD(Long.valueOf(info.dataNetWorthTrend.get(i).x)));
                            date[i] = (TimeUtil.getTimeByMMDD(Long.valueOf(info.dataNetWorthTrend.get(i).x)));
                        }
                        xLableAdapter=new XLableAdapter(context,xlist);
                        recyclerViewXlable.setAdapter(xLableAdapter);
                        // Rounds each y to two decimals: "1.2345" becomes 1.2345f * 100 = 123.45,
                        // Math.round gives 123, and 123 / 100.0 gives 1.23. Index j becomes the x
                        // value, matching date[j].
                        for (int j = 0; j < teamInfo.response.fundInfo.dataNetWorthTrend.size(); j++) {
                            DecimalFormat df = new DecimalFormat("###.00");
                            double hundredths = Math.round(Float.valueOf(teamInfo.response.fundInfo.dataNetWorthTrend.get(j).y) * 100);
                            values.add(new Entry((float) j, (float) (hundredths / 100)));
                            double loggedHundredths = Math.round(Float.valueOf(teamInfo.response.fundInfo.dataNetWorthTrend.get(j).y) * 100);
                            LogUtil.i("value===" + (float) (loggedHundredths / 100));
                        }
                        initLineChart(lineChart, values);
                    }
                }
            }
        });
    }

    /**
     * Builds a new adapter on every call instead of reusing one, loads itemInfos into it and
     * registers this activity for item taps.
     */
    private void seeting() {
        fundDetailsAdapter = new FundDetailsAdapter(context);
        recyclerView.setAdapter(fundDetailsAdapter);
        fundDetailsAdapter.refresh(itemInfos);
        fundDetailsAdapter.setOnItemClickListener(this);
    }

    /**
     * Ignores the tapped position and always opens FundAddActivity.
     */
    @Override
    public void onItemClick(int position) {
        FundAddActivity.startIntent(context);
    }


    /**
     * Styles the chart and its axes, then either swaps the values into the existing first data set
     * or, on the first call, creates a styled one; the chart is redrawn at the end either way.
     */
    private void initLineChart(LineChart lineChart, ArrayList<Entry> values) {

        Description description = new Description();
        description.setText("");
        description.setTextColor(0xff3b97fb);
        description.setTextSize(20);
        lineChart.setDescription(description);

        lineChart.setNoDataText("没有数据o");//没有数据时显示的文字
        lineChart.setNoDataTextColor(0xff3b97fb);//没有数据时显示文字的颜色
        lineChart.setDrawGridBackground(false);//不绘制绘图区后面的背景矩形
        lineChart.setDrawBorders(false);//禁止绘制图表边框的线
        //比例缩放/缩放动画开始
        if (lineChart.getScaleX() == (float) 1.0) {
            lineChart.zoomToCenter(2f, 1.0f);
        } else {
            ((BarLineChartTouchListener) lineChart.getOnTouchListener()).stopDeceleration();
            lineChart.fitScreen();
        }
        //X轴设置显示位置在底部
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setDrawAxisLine(false);//不显示坐标线 就是那个框框
        xAxis.setDrawGridLines(false);//不显示网格线
        xAxis.setDrawLabels(true);//显示标签
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        //设置标签的个数
        xAxis.setLabelCount(6, false);
        //设置x轴的最小值
        xAxis.setAxisMinimum(0);
        xAxis.setLabelRotationAngle(1f);
        xAxis.setGridColor(Color.WHITE);
        xAxis.setGranularity(1f);//设置 x 轴上每个点之间的最小间隔
        //设置x轴显示标签格式
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Truncates x to an index into date: with 5 points, 3.0 gives date[3], while 5.0
                // or -1 falls outside and yields null.
                if (value >= 0 && value < date.length) {
                    return date[(int) value];
                } else {
                    return null;
                }
            }
        });

//右侧Y轴不实现
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);

//左侧Y轴
        YAxis leftAxis = lineChart.getAxisLeft();
        // Y starts at zero, so the line's height reflects absolute net value rather than
        // stretching to fill the chart.
        leftAxis.setAxisMinimum(0);
        leftAxis.setDrawZeroLine(false);//不绘制零线
        leftAxis.setDrawLabels(false);//不显示标签,就是左侧前面的数
        leftAxis.setAxisLineColor(Color.parseColor("#dbeafc"));
//不显示网格线
        leftAxis.setDrawGridLines(false);
        leftAxis.setYOffset(0);
        leftAxis.setXOffset(0);
        leftAxis.setEnabled(true);//显示左侧Y轴
        //折线统计图例标注
        Legend legend = lineChart.getLegend();
        //设置显示位置
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        //设置样式
        legend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setTextSize(12f);
        legend.setEnabled(false);
        //就是图表中的内容

        if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {

            LineDataSet lineDataSet = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            //数据动态改变
            lineDataSet.setValues(values);
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {
            //   设置一条折线
            LineDataSet lineDataSet = new LineDataSet(values, "");
            //线条颜色
            lineDataSet.setColor(context.getResources().getColor(R.color.color3b97fb));
            //线条宽度
            lineDataSet.setLineWidth(2f);
            //不在点上绘制圆孔
            lineDataSet.setDrawCircleHole(false);

            lineDataSet.enableDashedHighlightLine(10f, 5f, 0f);
            lineDataSet.setHighlightLineWidth(2f);
            lineDataSet.setHighlightEnabled(false);
            //高亮线颜色
            lineDataSet.setHighLightColor(context.getResources().getColor(R.color.divider));
            lineDataSet.setDrawFilled(false);//不绘制填充
            //当允许填充色时，设置填充色
            if (Utils.getSDKInt() >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                lineDataSet.setFillDrawable(ContextCompat.getDrawable(context, R.drawable.shape_gradient));
            } else {
                lineDataSet.setFillDrawable(getResources().getDrawable(R.drawable.shape_gradient));

            }

            List<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(lineDataSet);
            lineChart.setData(new LineData(dataSets));
            lineChart.invalidate();


        }
        // Reapplies the y minimum after the data is in place, then redraws so both branches end
        // with an up-to-date chart.
        leftAxis.setAxisMinimum(0);
        lineChart.invalidate();


    }
}
