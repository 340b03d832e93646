/*
 * Clips an ImageView's content to a rounded rectangle that spans the whole view, with a 16 px
 * corner radius. The path object is created once in the constructor and rebuilt for the current
 * size on every draw, so initPath must run before the first onDraw.
 */
package co.valrinia.marketing.utils.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundRectCornerImageView extends ImageView {

    public Path clipPath;
    public RectF bounds;
    public float cornerRadius = 16;

    public RoundRectCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initPath();
    }

    public final void initPath() {
        clipPath = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        bounds = new RectF(0, 0, getWidth(), getHeight());
        // Rebuild the clip for the current size instead of adding to the previous one
        clipPath.reset();
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);

        // The clip has to be applied before super.onDraw so the image is drawn inside the rounded
        // shape. The background, drawn by View.draw before onDraw, is not clipped.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }
}
