/*
 * Adds a way to observe scrolling to a ScrollView. Every scroll offset change is forwarded to at
 * most one listener, along with the view itself and the new and old offsets. Setting a listener
 * replaces the previous one, and null stops notifications.
 */
package co.valrinia.marketing.utils.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class InteractiveScrollView extends ScrollView {

    public ScrollViewListener scrollListener = null;

    public InteractiveScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);

        if (scrollListener != null) {
            scrollListener.onScrollChanged(this, x, y, oldX, oldY);
        }
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollListener = scrollViewListener;
    }

    public interface ScrollViewListener {

        /**
         * x and y are the new scroll offsets in pixels, and oldx and oldy are the offsets before
         * the change.
         */
        void onScrollChanged(InteractiveScrollView scrollView,
                             int x, int y, int oldx, int oldy);
    }
}
