/*
 * Copies the tax number field into the activity's taxNumber after every edit, so that value
 * follows the field's current text.
 */
package app.marketing.core.taxes;

import android.text.Editable;
import android.text.TextWatcher;
import co.valrinia.marketing.taxes.CreateNewTax;

/**
 * Keeps the tax number as it is typed.
 */
public class TaxNumberWatcher implements TextWatcher {
    public final CreateNewTax activity;

    public TaxNumberWatcher(CreateNewTax activity) {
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
        // Trimmed, so " 12AB " is stored as "12AB" and a field holding only blanks gives an empty
        // string.
        activity.taxNumber = s.toString().trim();
    }
}
