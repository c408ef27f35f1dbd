/*
 * Builds a display-only combined chart with one line series and three grouped bar series, all on
 * the left axis. The constructor stores the chart, entries and labels, then showDataOnChart builds
 * CombinedData from getLineData and getBarData, sets it on the chart and configures the axes,
 * legend and animation. setAxisXBottom reads the data's x range, so the data has to be built
 * before it runs. Touch is turned off and the legend is hidden.
 */
package com.ellavik.neiquan.personalins.util;

import android.graphics.Color;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 综合图表（柱状图，线性图表）
 */
public class CombinedChartEntityReport {
    private CombinedChart dataChart;

    private CombinedData data;

    private PieDataSet.ValuePosition mValuePosition;

    private int mValueColor;
    private float mTextSize;
    private int[] mPieColors;
    private List<Entry> mEntries;
    private List<String> valuesX;
    private XAxis xAxis;
    private YAxis leftAxis;
    private List<BarEntry> centerBarEntry;
    private List<BarEntry> companyBarEntry;
    private List<BarEntry> platformBarEntry;

    public CombinedChartEntityReport(CombinedChart combinedChart, List<Entry> mEntries, int[] mPieColors,
                                     float textSize, List<String> valuesx,
                                     List<BarEntry> centerBarEntry, List<BarEntry> companyBarEntry, List<BarEntry> platformBarEntry
    ) {
        this.dataChart = combinedChart;
        this.mEntries = mEntries;

        this.mPieColors = mPieColors;
        this.mTextSize = textSize;
        this.valuesX = valuesx;

        this.centerBarEntry = centerBarEntry;
        this.companyBarEntry = companyBarEntry;
        this.platformBarEntry = platformBarEntry;

        showDataOnChart();
    }

    // the int argument is ignored
    public CombinedChartEntityReport(CombinedChart combinedChart, List<Entry> mEntries, int[] mPieColors,
                                     float textSize, List<String> valuesx, int flag,
                                     List<BarEntry> centerBarEntry, List<BarEntry> companyBarEntry, List<BarEntry> platformBarEntry
    ) {
        // Passes every other argument through unchanged.
        this(combinedChart, mEntries, mPieColors, textSize, valuesx, centerBarEntry, companyBarEntry, platformBarEntry);
    }

    private void showDataOnChart() {
        data = new CombinedData();

        data.setData(getLineData());
        data.setData(getBarData());
        // The chart must hold the data before setAxisXBottom runs, because that method reads
        // data.getXMin and getXMax.
        dataChart.setData(data);

        setAxisXBottom(); //x轴坐标设置
        setAxisYLeft();//左侧Y轴
        dataChart.setTouchEnabled(false);
        dataChart.getDescription().setEnabled(false);
        dataChart.setDrawGridBackground(false);
        dataChart.setDrawBarShadow(false);
        dataChart.setHighlightFullBarEnabled(true);
        dataChart.animateX(2000);


        // Y轴
        dataChart.getAxisRight().setEnabled(false);


        //X轴

        xAxis = dataChart.getXAxis();
        // This runs after setAxisXBottom, so the 0 replaces the minimum that method took from
        // data.getXMin.
        xAxis.setAxisMinimum(0);
        xAxis.setDrawGridLines(false);


        // Y轴
        leftAxis = dataChart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.parseColor("#dbdbdb"));
        // The left axis minimum is 0 here as well as in setAxisYLeft, so bars and the line always
        // start from zero.
        leftAxis.setAxisMinimum(0);
        leftAxis.setYOffset(0f);
        leftAxis.setXOffset(0f);


        Legend l = dataChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(1f);
        l.setYOffset(0f);
        // The legend's layout is set, but it is then disabled, so the chart draws no legend.
        l.setEnabled(false);
    }

    /**
     * 设置X轴坐标
     */
    private void setAxisXBottom() {
        XAxis xAxis = dataChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Centred labels sit in the middle of each bar group, and IndexAxisValueFormatter maps
        // each x index to valuesX.
        xAxis.setCenterAxisLabels(true);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(valuesX));
        xAxis.setAxisMinimum(data.getXMin());
        // The extra 0.5 leaves room after the last group so its bars are not cut off at the right
        // edge.
        xAxis.setAxisMaximum(data.getXMax() + 0.5f);
        // Requests one label per entry in valuesX, so the number of labels follows the number of x
        // values.
        xAxis.setLabelCount(valuesX.size());
        xAxis.setAvoidFirstLastClipping(false);
    }

    /**
     * 右侧Y轴设置
     */
    public void setAxisYRight() {
        // Appends "℃" to each value, for example 12.5 becomes "12.5℃". showDataOnChart disables
        // the right axis, so this format shows only if that axis is turned back on.
        YAxis axis = dataChart.getAxisRight();
        axis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return value + "℃";
            }
        });
        axis.setDrawGridLines(false);//不绘制方格
    }

    /**
     * 左侧Y轴设置
     */
    public void setAxisYLeft() {
        YAxis axis = dataChart.getAxisLeft();
        axis.setAxisMinimum(0f);
        axis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // "##0.0" always keeps one decimal place, for example 3 becomes "3.0" and 12.34
                // becomes "12.3".
                DecimalFormat format = new DecimalFormat("##0.0");
                return format.format(value) + "";
            }
        });


        axis.setDrawGridLines(true);//绘制方格
    }


    public LineData getLineData() {
        LineData lineData = new LineData();
        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        // Entries are drawn as a line on the left axis with 4-px circle markers and no value
        // labels.
        LineDataSet set = new LineDataSet(mEntries, "平均温度");
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setColor(Color.parseColor("#43C9F8"));
        set.setCircleColor(Color.parseColor("#43C9F8"));
        set.setCircleRadius(4f);
        set.setLineWidth(2f);
        set.setDrawValues(false);

        lineData.addDataSet(set);
        return lineData;
    }

    public BarData getBarData() {
        BarData barData = new BarData();

        BarDataSet centerDataSet = new BarDataSet(centerBarEntry, "中心");
        centerDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        centerDataSet.setColor(Color.parseColor("#F6CE3F"));

        BarDataSet companyDataSet = new BarDataSet(companyBarEntry, "公司");
        companyDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        companyDataSet.setColor(Color.parseColor("#f9617e"));

        BarDataSet platformDataSet = new BarDataSet(platformBarEntry, "平台");
        platformDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        platformDataSet.setColor(Color.parseColor("#fa8953"));

        centerDataSet.setValueTextSize(10f);
        companyDataSet.setValueTextSize(10f);
        centerDataSet.setDrawValues(false);
        companyDataSet.setDrawValues(false);
        platformDataSet.setDrawValues(false);

        barData.addDataSet(centerDataSet);
        barData.addDataSet(companyDataSet);
        barData.addDataSet(platformDataSet);
        // Width is in x-axis units; with three sets and a bar space of 0.02, each group takes 3 ×
        // (0.25 + 0.02) + 0.2 = 1.01 units.
        barData.setBarWidth(0.25f);

        // groupBars moves each entry's x so that group i starts at 1.01 × i, counting from 0, with
        // the three bars side by side inside it.
        barData.groupBars(0f, 0.2f, 0.02f);
        return barData;
    }

}
