/*
 * Recomputes the AddItem's final price after every edit of its field, with no condition.
 * PercentDiscountInputWatcher, by contrast, skips the recompute in flat-discount mode.
 */
package common.app.core.catalog;

import android.text.Editable;
import android.text.TextWatcher;
import co.valrinia.marketing.catalogs.AddItem;

/**
 * Recomputes the final price when the price changes.
 */
public class PriceTextWatcher implements TextWatcher {

    public final AddItem item;

    public PriceTextWatcher(AddItem item) {
        this.item = item;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Also fires when the field is cleared, so calculateFinalPrice runs with empty text too.
        AddItem.callCalculateFinalPrice(item);
    }

}
