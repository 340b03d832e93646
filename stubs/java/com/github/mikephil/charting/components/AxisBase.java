// Stand-in for MPAndroidChart (not served by Maven Central): only the members the dashboard calls.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {

    public boolean drawGridLines = true, drawAxisLine = true, drawLabels = true, granularityEnabled = false;
    public float granularity = 1f, axisMinimum = Float.NaN;
    public int gridColor = 0xff888888, labelCount = 6;
    public float[] gridDash = null;
    public IAxisValueFormatter valueFormatter;

    public void setDrawGridLines(boolean value) { drawGridLines = value; }

    public void setDrawAxisLine(boolean value) { drawAxisLine = value; }

    public void setDrawLabels(boolean value) { drawLabels = value; }

    public void setGranularityEnabled(boolean value) { granularityEnabled = value; }

    public void setGranularity(float value) { granularity = value; }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDash = new float[]{lineLength, spaceLength, phase};
    }

    public void setGridColor(int color) { gridColor = color; }

    public void setLabelCount(int count) { labelCount = count; }

    public void setAxisMinimum(float min) { axisMinimum = min; }

    public void setValueFormatter(IAxisValueFormatter f) { valueFormatter = f; }

    /** The label drawn for an axis value: the formatter's, else the number. */
    public String getFormattedLabel(float value) {
        // Takes the axis value itself, where MPAndroidChart's getFormattedLabel takes an index
        // into the axis's computed label entries.
        return valueFormatter != null ? valueFormatter.getFormattedValue(value, this) : String.valueOf(value);
    }
}
