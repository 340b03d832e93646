// Stand-in for MPAndroidChart (not served by Maven Central): only the members the dashboard calls.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
