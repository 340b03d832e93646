/*
 * After each edit of its field, removes the error popup tied to the binding's
 * seventeenthRelativeLayout, provided the text is not empty. Emptying the field leaves any popup
 * in place.
 */
package common.app.core.catalog;

import android.text.Editable;
import android.text.TextWatcher;
import co.valrinia.marketing.catalogs.AddItem;

/**
 * Clears the price error popup once a price is typed.
 */
public class PriceInputWatcher implements TextWatcher {

    public final AddItem item;

    public PriceInputWatcher(AddItem item) {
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
        // length() counts raw characters, so a field holding only spaces counts as filled and
        // still clears the popup.
        if (s.length() > 0)
            AddItem.callRemoveErrorPopup(item, AddItem.getBinding(item).seventeenthRelativeLayout);
    }

}
