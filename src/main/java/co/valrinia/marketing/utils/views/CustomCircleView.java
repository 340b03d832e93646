/*
 * Draws a filled circle centred in the view, with an optional grey outline. The fill colour and
 * the border flag come from XML attributes when the view is built, and the two setters can change
 * them later. Each onDraw recomputes the centre and radius from the measured size, so the fields
 * hold only the colour, the flag and the reused Paint objects.
 */
package co.valrinia.marketing.utils.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import res.attrs.AttributeIds;

public class CustomCircleView extends View {
    public int circleColor;
    public boolean borderEnabled = false;

    public Paint fillPaint = new Paint();
    public Paint borderPaint = new Paint();

    public CustomCircleView(Context context, AttributeSet attrs){
        super(context,attrs);
        Resources.Theme theme = context.getTheme();
        TypedArray activityStyle = theme.obtainStyledAttributes(attrs, AttributeIds.customCircleView, 0, 0);
        try{
            // Indexes 0 and 1 are positions in the AttributeIds.customCircleView array. When the
            // colour is not given, it defaults to 0, which is fully transparent.
            circleColor = activityStyle.getInteger(0, 0);
            borderEnabled = activityStyle.getBoolean(1, false);
        } finally {
            activityStyle.recycle();
        }
    }

    public int getCircleColor(){return circleColor;}

    @Override
    public void onDraw(Canvas canvas){
        int x = getMeasuredWidth()/2;
        int y = getMeasuredHeight()/2;
        // The smaller half-dimension is used so the circle fits. For a 200x120 view, x=100 and
        // y=60, so the radius is 60 and then 50 after the inset. A shorter side under 20 px gives
        // a radius of zero or less.
        int radius = x>y?y:x;
        radius = radius-10;

        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(circleColor);
        canvas.drawCircle(x,y,radius,fillPaint);

        if(borderEnabled == true){
            x = getMeasuredWidth()/2;
            y = getMeasuredHeight()/2;
            // The border uses the radius without the 10 px inset (60 in the example above), so the
            // outer half of the 5 px stroke lies past the view's edge on the shorter side.
            radius = x>y?y:x;

            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(5);
            borderPaint.setAntiAlias(true);
            borderPaint.setColor(Color.parseColor("#8e8e93"));
            canvas.drawCircle(x,y,radius,borderPaint);
        }
    }

    public void setCircleColor(String color){
        try{
            // An unparseable string keeps the previous colour, but the view is still redrawn.
            circleColor = Color.parseColor(color);
        }catch(IllegalArgumentException ignored){}
        invalidate();
        requestLayout();
    }

    public void setCircleColorBorder(boolean isBorder){
        try{
            borderEnabled = isBorder;
        }catch(NumberFormatException ignored){}
        invalidate();
        requestLayout();
    }
}
