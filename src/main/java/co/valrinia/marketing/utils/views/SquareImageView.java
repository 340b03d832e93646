/*
 * Makes an ImageView square by setting its height to its measured width. For example, a 300x180
 * measurement becomes 300x300.
 */
package co.valrinia.marketing.utils.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageView extends ImageView {
    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpac, int heightMeasureSpec) {
        // The base measure has to run first so getMeasuredWidth returns this pass's width.
        super.onMeasure(widthMeasureSpac, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth()); //Snap to width
    }
}
