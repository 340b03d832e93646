/*
 * On any editor action of the zip field, clears the search, stores the trimmed zip text in the
 * activity and moves focus to the invoice number field. Returning true consumes the action, so the
 * keyboard's default handling does not run.
 */
package core.app.base.invoice;

import android.view.KeyEvent;
import android.widget.TextView;
import co.valrinia.marketing.invoice.CreateInvoice;

/**
 * The keyboard action of the zip code: on to the invoice number.
 */
public class ZipListener implements TextView.OnEditorActionListener {
    public final CreateInvoice activity;

    public ZipListener(CreateInvoice activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        CreateInvoice.accessClearSearch(activity);
        CreateInvoice.setZipCode(activity, v.getText().toString().trim());
        CreateInvoice.getInvoiceNoEdit(activity).requestFocus();
        return true;
    }
}
