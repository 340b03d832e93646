// Stand-in for the swipe library's SwipeLayout (not served by a reachable registry): a FrameLayout
// whose top child (the surface) slides left to show the child under it, opened and closed by code.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {

    public enum ShowMode { LayDown, PullOut }

    public enum Status { Middle, Open, Close }

    private ShowMode showMode = ShowMode.PullOut;
    private Status status = Status.Close;

    public SwipeLayout(Context context) {
        super(context);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowMode(ShowMode mode) {
        showMode = mode;
    }

    public Status getOpenStatus() {
        return status;
    }

    public void open(boolean smooth) {
        View surface = getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
        View bottom = getChildCount() > 1 ? getChildAt(0) : null;
        if (surface != null && bottom != null) {
            surface.setTranslationX(-bottom.getWidth());
        }
        status = Status.Open;
    }

    public void close() {
        close(true, true);
    }

    public void close(boolean smooth) {
        close(smooth, true);
    }

    public void close(boolean smooth, boolean notify) {
        if (getChildCount() > 0) {
            getChildAt(getChildCount() - 1).setTranslationX(0);
        }
        status = Status.Close;
    }
}
