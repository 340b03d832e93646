// Stand-in for MPAndroidChart (not served by Maven Central): only the members the dashboard calls.
package com.github.mikephil.charting.utils;

/** The chart's drawing area, inside its offsets. */
public class ViewPortHandler {

    public float left, top, right, bottom;
}
