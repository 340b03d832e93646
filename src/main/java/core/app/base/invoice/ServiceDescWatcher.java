/*
 * Watches the description field of the row whose position was fixed at construction, and writes
 * the trimmed text into that item under "desp" after every edit.
 */
package core.app.base.invoice;

import android.text.Editable;
import android.text.TextWatcher;
import co.valrinia.marketing.invoice.CreateInvoice;

/**
 * Typing a line item's description stores it in that item ("desp").
 */
public class ServiceDescWatcher implements TextWatcher {
    public final CreateInvoice.ServiceAdapter adapter;
    public final int position;

    public ServiceDescWatcher(CreateInvoice.ServiceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The write happens on every keystroke. Because the text is trimmed, outer spaces never
        // reach the item: " a " is stored as "a".
        CreateInvoice.accessUpdateServiceItem(adapter.activity(), s.toString().trim(), position, "desp");
    }
}
