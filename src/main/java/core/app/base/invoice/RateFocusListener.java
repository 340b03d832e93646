/*
 * Recomputes the discount through the activity when the percentage field loses focus.
 */
package core.app.base.invoice;

import android.view.View;
import co.valrinia.marketing.invoice.CreateInvoice;

/**
 * Leaving the percentage field recomputes the discount.
 */
public class RateFocusListener implements View.OnFocusChangeListener {
    public final CreateInvoice activity;

    public RateFocusListener(CreateInvoice activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus does nothing; only leaving the field triggers the recompute.
        if (!hasFocus) {
            CreateInvoice.accessCalculateDiscount(activity);
        }
    }
}
