/*
 * Recomputes the final price on each edit of the flat discount input. It does nothing while
 * percent mode is chosen.
 */
package common.app.core.catalog;

import android.text.Editable;
import android.text.TextWatcher;
import co.valrinia.marketing.catalogs.AddItem;

/**
 * Recomputes the final price when the flat discount changes, while flat is chosen.
 */
public class FlatDiscountInputWatcher implements TextWatcher {

    public final AddItem item;

    public FlatDiscountInputWatcher(AddItem item) {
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
        // The mode check stops a hidden flat input from affecting a price that is based on a
        // percentage.
        if (AddItem.getIsFlatDiscount(item))
            AddItem.callCalculateFinalPrice(item);
    }

}
