package core.app.base.invoice;

import android.text.Editable;
import android.text.TextWatcher;
import co.valrinia.marketing.invoice.CreateInvoice;

/**
 * Typing an email (address line 1) asks for matching past clients.
 */
public class EmailWatcher implements TextWatcher {
    public final CreateInvoice activity;

    public EmailWatcher(CreateInvoice activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only afterTextChanged does any work, so each edit leads to exactly one search call.
        ClientNameWatcher.search(activity, CreateInvoice.getAddressLine1Edit(activity), "email", s);
    }
}
