package co.valrinia.marketing.inbuiltGallery;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose height always equals its measured width.
 */
public class SquareImageView extends ImageView {
   public SquareImageView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   @Override
   public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // Super runs first so that getMeasuredWidth is valid. The measured height is then ignored.
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);

      // Set the height to the same as the view's measured width
      setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
   }
}
