/*
 * Lets a layout turn this scroll view's touch scrolling on and off at runtime. Setting
 * scrollingEnabled to false stops it from intercepting or handling touches.
 */
package co.valrinia.marketing.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public class CustomScrollView extends NestedScrollView
{
	public boolean scrollingEnabled = true;
	public CustomScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public boolean isScrollingEnabled()
	{
		return scrollingEnabled;
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// When disabled, both touch methods return false, so this view neither steals a gesture
		// nor consumes it.
		return isScrollingEnabled() ? super.onInterceptTouchEvent(ev) : false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return isScrollingEnabled() ? super.onTouchEvent(ev) : false;
	}
	
	public void setEnableScrolling(boolean enable)
	{
		scrollingEnabled = enable;
	}
	
}
