// Stand-in for MPAndroidChart (not served by Maven Central): only the members the dashboard calls.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency { LEFT, RIGHT }

    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    public YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;
    public boolean drawZeroLine = false;

    public void setPosition(YAxisLabelPosition pos) { position = pos; }

    public void setDrawZeroLine(boolean value) { drawZeroLine = value; }
}
