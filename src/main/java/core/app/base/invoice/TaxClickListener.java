/*
 * Flips one tax row of the invoice between active and inactive, but only when the activity's
 * checkbox and discount flags are both on. A flip records the selected index and the adapter's
 * highlight, redraws the list and recomputes the grand total.
 */
package core.app.base.invoice;

import android.view.View;
import app.settings2.ProfileSettings;
import co.valrinia.marketing.invoice.CreateInvoice;

/**
 * A tap on a tax row selects or drops that tax (create mode, taxes on) and recomputes the total.
 */
public class TaxClickListener implements View.OnClickListener {
    public final CreateInvoice.TaxAdapter adapter;
    public final int position;

    public TaxClickListener(CreateInvoice.TaxAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        CreateInvoice activity = adapter.activity();
        if (!CreateInvoice.isCheckboxEnabled(activity) || !CreateInvoice.isDiscountEnabled(activity)) {
            return;
        }
        ProfileSettings tax = (ProfileSettings) CreateInvoice.getTaxes(activity).get(position);
        // active holds "T" or "F"; any value other than "T" (in any case) becomes "T".
        tax.active = tax.active.equalsIgnoreCase("T") ? "F" : "T";
        CreateInvoice.setSelectedTaxIndex(activity, position);
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
        CreateInvoice.accessCalculateGrandTotal(activity);
    }
}
