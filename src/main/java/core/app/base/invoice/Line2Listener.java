package core.app.base.invoice;

import android.view.KeyEvent;
import android.widget.TextView;
import co.valrinia.marketing.invoice.CreateInvoice;

/**
 * The keyboard action of the phone (address line 2): on to the address.
 */
public class Line2Listener implements TextView.OnEditorActionListener {
    public final CreateInvoice activity;

    public Line2Listener(CreateInvoice activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        CreateInvoice.accessClearSearch(activity);
        CreateInvoice.getAddressEdit(activity).requestFocus();
        // Returning true consumes the action for every actionId, so the IME does not move focus
        // somewhere else.
        return true;
    }
}
