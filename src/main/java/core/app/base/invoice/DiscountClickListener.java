/*
 * Turns a click into a discount type swap, then has the activity redraw the discount layout and
 * recompute the discount.
 */
package core.app.base.invoice;

import android.view.View;
import co.valrinia.marketing.invoice.CreateInvoice;

/**
 * Switches the discount between a percentage ("F") and a flat amount ("T").
 */
public class DiscountClickListener implements View.OnClickListener {
    public final CreateInvoice activity;

    public DiscountClickListener(CreateInvoice activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The check ignores case, so both "F" and "f" become "T". Any other value, including "T",
        // becomes "F".
        CreateInvoice.setDiscountType(activity, activity.discountType.equalsIgnoreCase("F") ? "T" : "F");
        CreateInvoice.accessUpdateDiscountLayout(activity);
        CreateInvoice.accessCalculateDiscount(activity);
    }
}
