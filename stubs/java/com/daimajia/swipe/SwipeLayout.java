// Stand-in for AndroidSwipeLayout's SwipeLayout (not served by Maven Central): a layout whose rows hold their front view; swiping is not offered.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
