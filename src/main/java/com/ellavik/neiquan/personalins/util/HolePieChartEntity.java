/*
 * Builds a hellocharts donut chart from the given slices, with slice labels off, rotation disabled
 * and a text in the center circle.
 */
package com.ellavik.neiquan.personalins.util;

import java.util.List;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

/**
 * 环形饼图：中间空心，中心先显示 label，setCenterText 换成别的文字
 */
public class HolePieChartEntity {
    private final PieChartView pieChartView;
    private final PieChartData data;

    public HolePieChartEntity(PieChartView pieChartView, List<SliceValue> values, String label, int labelColor) {
        this.pieChartView = pieChartView;
        data = new PieChartData(values);
        data.setHasLabels(false);
        data.setHasCenterCircle(true);
        // The center circle takes 80% of the pie, leaving a thin ring.
        data.setCenterCircleScale(0.8f);
        pieChartView.setChartRotationEnabled(false);
        setCenterText(label, labelColor);
    }

    public void setCenterText(String text, int color) {
        data.setCenterText1(text);
        data.setCenterText1Color(color);
        // Setting the data on the view again applies the new text and color.
        pieChartView.setPieChartData(data);
    }
}
