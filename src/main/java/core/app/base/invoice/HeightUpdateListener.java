/*
 * Drives the address block's height from a ValueAnimator. Each frame, it copies the animated value
 * into the hiding layout's params.
 */
package core.app.base.invoice;

import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import co.valrinia.marketing.invoice.CreateInvoice;

/**
 * Applies each step of the address block's height animation.
 */
public class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CreateInvoice activity;

    public HeightUpdateListener(CreateInvoice activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        LinearLayout layout = CreateInvoice.getHidingLayout(activity);
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        // The cast needs an animator built from integers, such as ValueAnimator.ofInt. A float
        // animator would throw ClassCastException here. setLayoutParams then asks for the relayout
        // that shows the new height.
        params.height = (Integer) animation.getAnimatedValue();
        layout.setLayoutParams(params);
    }
}
