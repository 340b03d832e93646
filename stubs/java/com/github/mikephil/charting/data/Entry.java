// Stand-in for MPAndroidChart (not served by Maven Central): only the members the dashboard calls.
package com.github.mikephil.charting.data;

public class Entry {

    public float x, y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() { return x; }

    public float getY() { return y; }
}
