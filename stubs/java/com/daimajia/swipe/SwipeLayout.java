// Stand-in for the swipe library's SwipeLayout (not served by a reachable registry): a FrameLayout
// whose top child (the surface) slides left to show the child under it, opened and closed by code
// or by a finger dragged along the row (leftwards opens, rightwards closes); a parent pager or list
// leaves it such a drag.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {

    public enum ShowMode { LayDown, PullOut }

    public enum Status { Middle, Open, Close }

    private ShowMode showMode = ShowMode.PullOut;
    private Status status = Status.Close;
    private float downX;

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

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return swiped(event) || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return swiped(event) || super.onTouchEvent(event);
    }

    /** A shut row scrolls leftwards (opens) and an open one rightwards, so a pager around it leaves it the drag. */
    @Override
    public boolean canScrollHorizontally(int direction) {
        return direction > 0 ? status != Status.Open : status == Status.Open;
    }

    /** A drag along the row past the touch slop opens it (leftwards) or closes it (rightwards). */
    private boolean swiped(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        }
        float dx = event.getX() - downX;
        if (event.getActionMasked() != MotionEvent.ACTION_MOVE
                || Math.abs(dx) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            return false;
        }
        if (dx < 0) {
            open(true);
        } else {
            close();
        }
        getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }
}
