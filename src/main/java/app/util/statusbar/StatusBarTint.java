/*
 * Tints the status bar with a builder: the red, green and blue of the colour are joined with the
 * separate alpha when apply runs.
 */
package app.util.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.WindowManager;

/**
 * Tints an activity's status bar: a colour, an alpha from 0 to 255, then apply.
 */
public class StatusBarTint {
    private int color = Color.BLACK;
    private int alpha = 255;

    public static StatusBarTint create() {
        return new StatusBarTint();
    }

    public StatusBarTint setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public StatusBarTint setColor(int color) {
        this.color = color;
        return this;
    }

    public void apply(Activity activity) {
        // Without this flag the window does not draw the status bar background, so the colour
        // would not show. The colour's own alpha is discarded: BLACK with alpha 128 gives
        // half-transparent black.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)));
    }
}
