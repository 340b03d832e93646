package co.valrinia.marketing.utils.views;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import co.valrinia.marketing.R;

/** A text view whose text runs from the start colour of the app's gradient to its end colour. */
public class GradientTextView extends AppCompatTextView {

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            getPaint().setShader(new LinearGradient(0, 0, getWidth(), 0,
                    getContext().getColor(R.color.gradient_start), getContext().getColor(R.color.gradient_end),
                    Shader.TileMode.CLAMP));
        }
    }
}
