/*
 * Copies the field's trimmed text into the activity's public clientAddress after every edit.
 */
package core.app.base.invoice;

import android.text.Editable;
import android.text.TextWatcher;
import co.valrinia.marketing.invoice.CreateInvoice;

/**
 * Keeps the client address as it is typed.
 */
public class AddressTextWatcher implements TextWatcher {
    public final CreateInvoice activity;

    public AddressTextWatcher(CreateInvoice activity) {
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
        // Trimming drops leading and trailing whitespace, so "  a b  " becomes "a b" and an
        // all-space field stores "".
        activity.clientAddress = s.toString().trim();
    }
}
