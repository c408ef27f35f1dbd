// Stand-in for MPAndroidChart (com.github.mikephil.charting): chart drawing is a renderer, so
// these classes only keep what the app sets (data, axes, legend) and draw a plain sketch.
// Chart: the base view; keeps the data and the parts the app configures, and draws the data sets
// as plain bars and lines (no labels, zoom or animation), or the no-data text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    private Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final BarLineChartTouchListener touchListener = new BarLineChartTouchListener();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String noDataText = "No chart data available.";
    /**
     * The colour is black here, whereas the library's no-data text defaults to orange, rgb(247,
     * 189, 51).
     */
    private int noDataTextColor = 0xff000000;
    private boolean touchEnabled = true;
    private boolean drawGridBackground;
    private boolean drawBorders;
    private boolean scaleEnabled = true;
    private MarkerView marker;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /**
     * This only redraws, whereas the library recomputes axis ranges and offsets and leaves
     * invalidate() to the caller.
     */
    public void notifyDataSetChanged() {
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public BarLineChartTouchListener getOnTouchListener() {
        return touchListener;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    /**
     * These setters only store touch, scaling, the grid background, borders and the marker, and
     * onDraw never reads them, so none takes effect, unlike in the library.
     */
    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    /**
     * The matrix goes only to the ViewPortHandler, which onDraw ignores, so nothing zooms, whereas
     * the library zooms by these factors around the centre.
     */
    public void zoomToCenter(float scaleX, float scaleY) {
        android.graphics.Matrix m = new android.graphics.Matrix();
        m.setScale(scaleX, scaleY);
        viewPortHandler.refresh(m, this, true);
    }

    public void fitScreen() {
        viewPortHandler.refresh(new android.graphics.Matrix(), this, true);
    }

    /**
     * This redraws at once and runs no animation.
     */
    public void animateX(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis) {
        invalidate();
    }

    /**
     * This draws no axes, grid lines, labels, legend or description, all of which the library
     * draws.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (mData == null || mData.getDataSetCount() == 0 || mData.getXMax() < mData.getXMin()) {
            paint.setColor(noDataTextColor);
            paint.setTextSize(12 * getResources().getDisplayMetrics().density);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        BarData barData = mData instanceof BarData ? (BarData) mData
                : mData instanceof CombinedData ? ((CombinedData) mData).getBarData() : null;
        float half = barData == null ? 0f : barData.getBarWidth() / 2f;
        float xMin = mData.getXMin() - half;
        float xMax = mData.getXMax() + half;
        float yMin = Math.min(0f, mData.getYMin());
        float yMax = Math.max(mData.getYMax(), yMin + 1f);
        float xSpan = Math.max(xMax - xMin, 1f);
        float left = getPaddingLeft();
        float bottom = getPaddingTop() + h;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            paint.setColor(set.getColor());
            Path path = new Path();
            boolean first = true;
            for (Entry e : set.getValues()) {
                float px = left + (e.getX() - xMin) / xSpan * w;
                float py = bottom - (e.getY() - yMin) / (yMax - yMin) * h;
                if (set instanceof BarDataSet) {
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawRect(px - half / xSpan * w, py, px + half / xSpan * w,
                            bottom - (0f - yMin) / (yMax - yMin) * h, paint);
                } else if (first) {
                    path.moveTo(px, py);
                    first = false;
                } else {
                    path.lineTo(px, py);
                }
            }
            if (!first) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
                canvas.drawPath(path, paint);
            }
        }
    }
}
