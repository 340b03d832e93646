// Stand-in for MPAndroidChart (not served by Maven Central): only the members the dashboard calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;

public class LineData {

    public LineDataSet dataSet;
    public int valueTextColor = 0xff000000;
    public float valueTextSize = 10f;
    public IValueFormatter valueFormatter;

    public LineData(LineDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public void setValueTextColor(int c) { valueTextColor = c; }

    public void setValueTextSize(float s) { valueTextSize = s; }

    public void setValueFormatter(IValueFormatter f) { valueFormatter = f; }
}
