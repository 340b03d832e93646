package core.app.base.invoice;

import android.text.Editable;
import android.text.TextWatcher;
import co.valrinia.marketing.invoice.CreateInvoice;

/**
 * Typing a phone (address line 2) asks for matching past clients.
 */
public class PhoneWatcher implements TextWatcher {
    public final CreateInvoice activity;

    public PhoneWatcher(CreateInvoice activity) {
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
        // This is the same search the email watcher uses; only the field and the key differ.
        ClientNameWatcher.search(activity, CreateInvoice.getAddressLine2Edit(activity), "phoneno", s);
    }
}
