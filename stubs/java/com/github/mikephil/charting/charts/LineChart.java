// Stand-in for MPAndroidChart's LineChart (not served by Maven Central): keeps its settings and
// data, and draws the data set as a plain polyline with the x axis labels under it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.listener.OnChartGestureListener;

import java.util.List;

/**
 * Keeps each setting in a public field, but drawing uses only the data set's values, colour and
 * line width, extraOffsets, and the x axis's text size and formatter.
 */
public class LineChart extends View {

    public final Description description = new Description();
    public final Legend legend = new Legend();
    public final XAxis xAxis = new XAxis();
    public final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    public LineData data;
    /**
     * Stored but never called, as this view handles no touches, unlike MPAndroidChart, whose chart
     * calls it on gestures.
     */
    public OnChartGestureListener gestureListener;
    public boolean touchEnabled = true, dragEnabled = true, scaleEnabled = true, drawGridBackground = false,
            highlightPerDragEnabled = true, pinchZoom = false, doubleTapToZoomEnabled = true;
    public int gridBackgroundColor = 0;
    public float[] viewPortOffsets = new float[4], extraOffsets = new float[4];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() { return description; }

    public Legend getLegend() { return legend; }

    public XAxis getXAxis() { return xAxis; }

    public YAxis getAxisLeft() { return axisLeft; }

    public YAxis getAxisRight() { return axisRight; }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public void setOnChartGestureListener(OnChartGestureListener l) { gestureListener = l; }

    public void setTouchEnabled(boolean b) { touchEnabled = b; }

    public void setDragEnabled(boolean b) { dragEnabled = b; }

    public void setScaleEnabled(boolean b) { scaleEnabled = b; }

    public void setDrawGridBackground(boolean b) { drawGridBackground = b; }

    public void setHighlightPerDragEnabled(boolean b) { highlightPerDragEnabled = b; }

    public void setGridBackgroundColor(int c) { gridBackgroundColor = c; }

    public void setPinchZoom(boolean b) { pinchZoom = b; }

    public void setDoubleTapToZoomEnabled(boolean b) { doubleTapToZoomEnabled = b; }

    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        viewPortOffsets = new float[]{left, top, right, bottom};
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets = new float[]{left, top, right, bottom};
    }

    /**
     * Redraws at once without animating, unlike MPAndroidChart, which animates the chart over the
     * given milliseconds.
     */
    public void animateXY(int durationX, int durationY) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.dataSet == null || data.dataSet.values == null || data.dataSet.values.isEmpty()) {
            return;
        }
        List<Entry> values = data.dataSet.values;
        float left = extraOffsets[0], top = extraOffsets[1];
        float w = getWidth() - left - extraOffsets[2], h = getHeight() - top - extraOffsets[3];
        float max = 0;
        for (Entry e : values) {
            max = Math.max(max, e.y);
        }
        float stepX = values.size() > 1 ? w / (values.size() - 1) : 0;
        paint.setColor(data.dataSet.color);
        paint.setStrokeWidth(data.dataSet.lineWidth);
        paint.setTextSize(xAxis.textSize);
        for (int i = 0; i < values.size(); i++) {
            float x = left + i * stepX, y = top + h - (max > 0 ? values.get(i).y / max * h : 0);
            if (i > 0) {
                float px = left + (i - 1) * stepX, py = top + h - (max > 0 ? values.get(i - 1).y / max * h : 0);
                canvas.drawLine(px, py, x, y, paint);
            }
            canvas.drawText(xAxis.getFormattedLabel(values.get(i).x), x, top + h + xAxis.textSize, paint);
        }
    }
}
