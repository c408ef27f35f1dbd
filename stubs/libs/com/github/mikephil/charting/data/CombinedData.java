// Stand-in for MPAndroidChart (com.github.mikephil.charting): chart drawing is a renderer, so
// these classes only keep what the app sets (data, axes, legend) and draw a plain sketch.
// CombinedData: a line part and a bar part shown in one chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public class CombinedData extends ChartData<IDataSet<? extends Entry>> {
    private LineData lineData;
    private BarData barData;

    public CombinedData() {
    }

    public void setData(LineData data) {
        lineData = data;
        notifyDataChanged();
    }

    public void setData(BarData data) {
        barData = data;
        notifyDataChanged();
    }

    public LineData getLineData() {
        return lineData;
    }

    public BarData getBarData() {
        return barData;
    }

    @Override
    protected List<IDataSet<? extends Entry>> allDataSets() {
        List<IDataSet<? extends Entry>> all = new ArrayList<>();
        if (lineData != null) {
            all.addAll(lineData.getDataSets());
        }
        if (barData != null) {
            all.addAll(barData.getDataSets());
        }
        return all;
    }

    @Override
    public List<IDataSet<? extends Entry>> getDataSets() {
        return allDataSets();
    }

    @Override
    public int getDataSetCount() {
        return allDataSets().size();
    }

    @Override
    public IDataSet<? extends Entry> getDataSetByIndex(int index) {
        List<IDataSet<? extends Entry>> all = allDataSets();
        return index < 0 || index >= all.size() ? null : all.get(index);
    }
}
