/*
 * Clears the activity's shared error flag, error target and error popup when the user edits the
 * tax percentage, provided the error showing belongs to that field.
 */
package app.marketing.core.taxes;

import android.text.Editable;
import android.text.TextWatcher;
import co.valrinia.marketing.taxes.CreateNewTax;

/**
 * Typing in the tax percentage removes the error shown for it.
 */
public class TaxPercentageWatcher implements TextWatcher {
    public final CreateNewTax activity;

    public TaxPercentageWatcher(CreateNewTax activity) {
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
        // Only errorTarget "2" is cleared here and TaxNameWatcher handles "1", so typing in one
        // field never removes the other field's error.
        if (activity.hasError && activity.errorTarget.equals("2")) {
            activity.hasError = false;
            activity.errorTarget = "";
            activity.removeErrorPopup();
        }
    }
}
