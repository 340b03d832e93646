// Stand-in for MPAndroidChart (not served by Maven Central): only the members the dashboard calls.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import com.github.mikephil.charting.components.YAxis;

import java.util.List;

public class LineDataSet {

    public List<Entry> values;
    public String label;
    public YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    public int color = 0xff000000, valueTextColor = 0xff000000, fillColor = 0, fillAlpha = 85, circleColor = 0xff000000, highLightColor = 0xff000000;
    public float valueTextSize = 10f, lineWidth = 1f, circleRadius = 4f, circleHoleRadius = 2f;
    public Typeface valueTypeface = Typeface.DEFAULT;
    public boolean drawFilled = false, drawValues = true, drawCircles = true, highlightEnabled = true;

    public LineDataSet(List<Entry> values, String label) {
        this.values = values;
        this.label = label;
    }

    public void setAxisDependency(YAxis.AxisDependency d) { axisDependency = d; }

    public void setColor(int c) { color = c; }

    public void setValueTextColor(int c) { valueTextColor = c; }

    public void setValueTextSize(float s) { valueTextSize = s; }

    public void setValueTypeface(Typeface tf) { valueTypeface = tf; }

    public void setDrawFilled(boolean b) { drawFilled = b; }

    public void setDrawValues(boolean b) { drawValues = b; }

    public void setFillAlpha(int a) { fillAlpha = a; }

    public void setFillColor(int c) { fillColor = c; }

    public void setHighLightColor(int c) { highLightColor = c; }

    public void setDrawCircles(boolean b) { drawCircles = b; }

    /**
     * Stored as given, where MPAndroidChart clamps the width to 0 to 10 and converts it from dp to
     * pixels.
     */
    public void setLineWidth(float w) { lineWidth = w; }

    public void setCircleRadius(float r) { circleRadius = r; }

    public void setCircleHoleRadius(float r) { circleHoleRadius = r; }

    public void setCircleColor(int c) { circleColor = c; }

    public void setHighlightEnabled(boolean b) { highlightEnabled = b; }
}
