// Stand-in for MPAndroidChart (not served by Maven Central): only the members the dashboard calls.
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

public abstract class ComponentBase {

    public boolean enabled = true;
    public Typeface typeface = Typeface.DEFAULT;
    public float textSize = 10f;
    public int textColor = 0xff000000;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public boolean isEnabled() { return enabled; }

    public void setTypeface(Typeface tf) { typeface = tf; }

    public void setTextSize(float size) { textSize = size; }

    public void setTextColor(int color) { textColor = color; }
}
