/*
 * Watches the percentage discount field and recomputes the discount through the activity after
 * every edit.
 */
package core.app.base.invoice;

import android.text.Editable;
import android.text.TextWatcher;
import co.valrinia.marketing.invoice.CreateInvoice;

/**
 * A percentage discount recomputes the totals as it is typed.
 */
public class RateTextWatcher implements TextWatcher {
    public final CreateInvoice activity;

    public RateTextWatcher(CreateInvoice activity) {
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
        // Runs after the change is applied, so the recompute sees the new text. Each keystroke
        // costs one full discount calculation.
        CreateInvoice.accessCalculateDiscount(activity);
    }
}
