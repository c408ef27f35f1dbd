// Stand-in for MPAndroidChart (com.github.mikephil.charting): chart drawing is a renderer, so
// these classes only keep what the app sets (data, axes, legend) and draw a plain sketch.
// BarLineChartTouchListener: the chart's own touch handler; there is no fling to stop here.
package com.github.mikephil.charting.listener;

public class BarLineChartTouchListener {
    public void stopDeceleration() {
    }
}
