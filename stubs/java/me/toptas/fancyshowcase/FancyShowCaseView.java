// Stand-in for the FancyShowCaseView coach-mark library (not served by Maven Central): a dimmed
// overlay over the activity holding a custom view that points at one view. Only the members that
// the app calls.
package me.toptas.fancyshowcase;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import me.toptas.fancyshowcase.internal.FocusCalculator;
import me.toptas.fancyshowcase.listener.DismissListener;

public class FancyShowCaseView extends FrameLayout {
    final Activity activity;
    View focus;
    int layout;
    OnViewInflateListener inflateListener;
    DismissListener dismissListener;
    boolean closeOnTouch = true;
    /**
     * The shape and rectSizeFactor are stored but never read in this stub, which dims the whole
     * activity with no hole, whereas the library cuts a focus hole of this shape and size around
     * the focused view.
     */
    FocusShape shape = FocusShape.CIRCLE;
    // Kept as set; this stand-in draws no focus hole, so they change nothing on screen.
    boolean fitSystemWindows, autoTextPosition, touchOnFocusedView;
    double rectSizeFactor = 1;

    FancyShowCaseView(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public FocusCalculator getFocusCalculator() {
        return new FocusCalculator(focus);
    }

    /** Puts the overlay over the activity. */
    public void show() {
        setBackgroundColor(Color.argb(180, 0, 0, 0));
        if (layout != 0) {
            View custom = LayoutInflater.from(activity).inflate(layout, this, true);
            if (inflateListener != null) {
                inflateListener.onViewInflated(custom);
            }
        }
        if (closeOnTouch) {
            setOnClickListener(v -> hide());
        } else {
            setClickable(true);
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Takes the overlay away and tells the dismiss listener. */
    public void hide() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (dismissListener != null) {
            dismissListener.onDismiss(null);
        }
    }

    public void setDismissListener(DismissListener listener) {
        dismissListener = listener;
    }

    public static class Builder {
        private final FancyShowCaseView view;

        public Builder(Activity activity) {
            view = new FancyShowCaseView(activity);
        }

        public Builder focusOn(View focus) {
            view.focus = focus;
            return this;
        }

        public Builder focusShape(FocusShape shape) {
            view.shape = shape;
            return this;
        }

        public Builder fitSystemWindows(boolean fit) {
            view.fitSystemWindows = fit;
            return this;
        }

        public Builder enableAutoTextPosition() {
            view.autoTextPosition = true;
            return this;
        }

        public Builder enableTouchOnFocusedView(boolean enable) {
            view.touchOnFocusedView = enable;
            return this;
        }

        public Builder focusRectSizeFactor(double factor) {
            view.rectSizeFactor = factor;
            return this;
        }

        public Builder customView(int layout, OnViewInflateListener listener) {
            view.layout = layout;
            view.inflateListener = listener;
            return this;
        }

        public Builder closeOnTouch(boolean close) {
            view.closeOnTouch = close;
            return this;
        }

        public FancyShowCaseView build() {
            return view;
        }
    }
}
