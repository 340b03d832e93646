package core.app.base.invoice;

import android.view.View;
import co.valrinia.marketing.invoice.CreateInvoice;

/**
 * The invoice date: opens the date picker on the date shown.
 */
public class DateClickListener implements View.OnClickListener {
    public final CreateInvoice activity;

    public DateClickListener(CreateInvoice activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CreateInvoice.accessOpenDatePicker(activity, CreateInvoice.getInvoiceDate(activity).trim());
    }
}
