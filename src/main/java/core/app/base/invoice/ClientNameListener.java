/*
 * Handles every editor action from the client name field. It closes the client search, moves focus
 * to the first address line and consumes the event.
 */
package core.app.base.invoice;

import android.view.KeyEvent;
import android.widget.TextView;
import co.valrinia.marketing.invoice.CreateInvoice;

/**
 * The keyboard action of the client name: on to the email.
 */
public class ClientNameListener implements TextView.OnEditorActionListener {
    public final CreateInvoice activity;

    public ClientNameListener(CreateInvoice activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        CreateInvoice.accessClearSearch(activity);
        CreateInvoice.getAddressLine1Edit(activity).requestFocus();
        // Returning true stops the editor's default action handling.
        return true;
    }
}
