/*
 * A view whose height matches the status bar. On API 21 and later, it records the top system
 * window inset in its field and in AppConstants.statusBarHeight for other code, then returns the
 * insets consumed. onMeasure takes the full available width and that stored height, so the height
 * is 0 until insets arrive, and always 0 below API 21.
 */
package co.valrinia.marketing.utils.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;

import app.util.AppConstants;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StatusBarViewktt extends View {

    @Override
    @NotNull
    public WindowInsets onApplyWindowInsets(@NotNull WindowInsets insets) {
        WindowInsets result;
        if (Build.VERSION.SDK_INT >= 21) {
            this.statusBarHeight = insets.getSystemWindowInsetTop();
            AppConstants.statusBarHeight = this.statusBarHeight;
            // The consumed copy is returned in place of the original, so the system window insets
            // are reported as already handled.
            WindowInsets updatedInsets = insets.consumeSystemWindowInsets();
            result = updatedInsets;
        } else {
            result = insets;
        }

        return result;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // heightMeasureSpec is ignored, and the height comes only from the recorded inset.
        this.setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), this.statusBarHeight);
    }

    public StatusBarViewktt(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (Build.VERSION.SDK_INT >= 21) {
            // SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN: lay out behind the status bar
            this.setSystemUiVisibility(1024);
        }
    }

    public int statusBarHeight;
}
