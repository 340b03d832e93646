/*
 * Toggles the activity's discount flag when the checkbox flag allows it, then shows the new state:
 * a checked or unchecked icon, the tax list at full or half opacity, redrawn rows and a recomputed
 * grand total.
 */
package core.app.base.invoice;

import android.view.View;
import co.valrinia.marketing.invoice.CreateInvoice;
import co.valrinia.marketing.R;

/**
 * The taxes check box: turns the invoice's taxes on or off (sent as TaxIDs) and recomputes the total.
 */
public class TaxToggleListener implements View.OnClickListener {
    public final CreateInvoice activity;

    public TaxToggleListener(CreateInvoice activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!CreateInvoice.isCheckboxEnabled(activity)) {
            return;
        }
        // setDiscountEnabled returns the value it stored, and that value drives the icon and
        // opacity below.
        boolean enabled = CreateInvoice.setDiscountEnabled(activity, !CreateInvoice.isDiscountEnabled(activity));
        CreateInvoice.getTaxTitleIcon(activity).setImageResource(enabled ? R.mipmap.ic_check_bo_checked : R.mipmap.ic_check_box_uncheck);
        CreateInvoice.getTaxesList(activity).setAlpha(enabled ? 1.0f : 0.5f);
        CreateInvoice.getTaxAdapter(activity).notifyDataSetChanged();
        CreateInvoice.accessCalculateGrandTotal(activity);
    }
}
