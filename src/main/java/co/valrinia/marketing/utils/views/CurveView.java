/*
 * Fills a band in the primary colour. Its top and sides are straight down to 70% of the height,
 * and its lower edge is a quadratic curve that sags in the middle.
 */
package co.valrinia.marketing.utils.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import co.valrinia.marketing.R;

/** A header band in the app's colour whose lower edge bows downwards. */
public class CurveView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public CurveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(context.getColor(R.color.colorPrimary));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(w, 0);
        path.lineTo(w, h * 0.7f);
        // The control point sits at 1.3h. At the curve's midpoint y = 0.25*0.7h + 0.5*1.3h +
        // 0.25*0.7h = h, so the lowest point just touches the view's bottom.
        path.quadTo(w / 2f, h * 1.3f, 0, h * 0.7f);
        path.close();
        canvas.drawPath(path, paint);
    }
}
