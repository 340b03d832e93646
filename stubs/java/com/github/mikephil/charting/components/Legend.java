// Stand-in for MPAndroidChart (not served by Maven Central): only the members the dashboard calls.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public boolean drawInside = false;

    public void setDrawInside(boolean value) { drawInside = value; }
}
