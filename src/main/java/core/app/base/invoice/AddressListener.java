/*
 * Handles every keyboard action from the address field, whatever the actionId. It clears the
 * client search, moves focus to the zip code field and consumes the event.
 */
package core.app.base.invoice;

import android.view.KeyEvent;
import android.widget.TextView;
import co.valrinia.marketing.invoice.CreateInvoice;

/**
 * The keyboard action of the address: on to the zip code.
 */
public class AddressListener implements TextView.OnEditorActionListener {
    public final CreateInvoice activity;

    public AddressListener(CreateInvoice activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        CreateInvoice.accessClearSearch(activity);
        CreateInvoice.getZipCodeEdit(activity).requestFocus();
        // Returning true marks the action as handled, so the editor's default action handling does
        // not also run.
        return true;
    }
}
