// Stand-in for the FancyShowCaseView coach-mark library (not served by Maven Central): where the
// focused view stands on the screen.
package me.toptas.fancyshowcase.internal;

import android.view.View;

public class FocusCalculator {
    private final int centerY, height;

    public FocusCalculator(View focus) {
        int[] location = new int[2];
        focus.getLocationInWindow(location);
        height = focus.getHeight();
        centerY = location[1] + height / 2;
    }

    public int circleCenterY() {
        return centerY;
    }

    public int focusHeight() {
        return height;
    }
}
