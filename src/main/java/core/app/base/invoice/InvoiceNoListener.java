/*
 * Handles the keyboard action on the invoice number field. It clears the client search, takes
 * focus off the field and hides the keyboard.
 */
package core.app.base.invoice;

import android.view.KeyEvent;
import android.widget.TextView;
import co.valrinia.marketing.invoice.CreateInvoice;
import app.util.AppUtils;

/**
 * The keyboard action of the invoice number: closes the keyboard.
 */
public class InvoiceNoListener implements TextView.OnEditorActionListener {
    public final CreateInvoice activity;

    public InvoiceNoListener(CreateInvoice activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        CreateInvoice.accessClearSearch(activity);
        v.clearFocus();
        AppUtils.hideKeyboard(activity);
        // Returning true consumes the action for every actionId, so the IME's default step, such
        // as moving focus, does not run.
        return true;
    }
}
