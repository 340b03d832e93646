package core.app.base.invoice;

import android.view.View;
import co.valrinia.marketing.invoice.CreateInvoice;

/**
 * The contacts button: asks for the contacts permission, then opens the contacts list.
 */
public class ContactsClickListener implements View.OnClickListener {
    public final CreateInvoice activity;

    public ContactsClickListener(CreateInvoice activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CreateInvoice.accessCheckContactsPermission(activity);
    }
}
