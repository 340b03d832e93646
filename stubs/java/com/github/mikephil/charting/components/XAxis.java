// Stand-in for MPAndroidChart (not served by Maven Central): only the members the dashboard calls.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition { TOP, BOTTOM }

    public XAxisPosition position = XAxisPosition.TOP;
    public boolean avoidFirstLastClipping = false;

    public void setPosition(XAxisPosition pos) { position = pos; }

    public void setAvoidFirstLastClipping(boolean value) { avoidFirstLastClipping = value; }
}
