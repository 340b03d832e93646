/*
 * Watches focus on one row's price field. On focus it records the field's text in the activity's
 * previous-value slot. On blur it writes the text to the item under "price_per_unit", but only if
 * the text changed.
 */
package core.app.base.invoice;

import android.view.View;
import android.widget.EditText;
import co.valrinia.marketing.invoice.CreateInvoice;

/**
 * Leaving a line item's field stores its text in the item ("price_per_unit") and recomputes the row total.
 */
public class ServicePriceFocusListener implements View.OnFocusChangeListener {
    public final CreateInvoice.ServiceAdapter adapter;
    public final int position;

    public ServicePriceFocusListener(CreateInvoice.ServiceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        CreateInvoice activity = adapter.activity();
        String value = ((EditText) v).getText().toString().trim();
        if (hasFocus) {
            // Marking this row selected on focus lets the rest of the activity's code know which
            // row is being edited.
            adapter.selectedPosition = position;
            CreateInvoice.setPreviousValue(activity, value);
        } else if (!value.equals(CreateInvoice.getPreviousValue(activity))) {
            CreateInvoice.accessUpdateServiceItem(activity, value, position, "price_per_unit");
        }
    }
}
