package core.app.base.invoice;

import android.view.KeyEvent;
import android.widget.TextView;
import co.valrinia.marketing.invoice.CreateInvoice;

/**
 * The keyboard action of the email (address line 1): on to the phone.
 */
public class Line1Listener implements TextView.OnEditorActionListener {
    public final CreateInvoice activity;

    public Line1Listener(CreateInvoice activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        CreateInvoice.accessClearSearch(activity);
        CreateInvoice.getAddressLine2Edit(activity).requestFocus();
        // Returning true consumes the action for every actionId, so the focus request above is the
        // one that sticks.
        return true;
    }
}
