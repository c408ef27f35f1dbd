// Stand-in for MPAndroidChart (com.github.mikephil.charting): chart drawing is a renderer, so
// these classes only keep what the app sets (data, axes, legend) and draw a plain sketch.
// LineChart: a chart of line data sets.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.LineData;

public class LineChart extends Chart<LineData> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
