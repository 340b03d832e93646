/*
 * After each edit of its field, checks the tag on the binding's nameEdit view. When that tag reads
 * ERROR_ON, the tag is replaced and the shared error popup is cleared.
 */
package common.app.core.catalog;

import android.text.Editable;
import android.text.TextWatcher;
import co.valrinia.marketing.catalogs.AddItem;

/**
 * Typing in the discountPercentInput input clears its error tag and the error popup.
 */
public class PercentDiscountTextWatcher implements TextWatcher {

    public final AddItem item;

    public PercentDiscountTextWatcher(AddItem item) {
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
        // Null is tested first because getTag returns null on a view with no tag. The comparison
        // ignores case, so "error_on" also matches.
        if (AddItem.getBinding(item).nameEdit.getTag() != null && AddItem.getBinding(item).nameEdit.getTag().toString().equalsIgnoreCase("ERROR_ON")) {
            // Once the tag no longer reads ERROR_ON, later keystrokes skip this block until
            // something sets ERROR_ON again, so the popup is cleared once per error.
            AddItem.getBinding(item).nameEdit.setTag("ERROR_OFFF");
            AddItem.callClearErrorPopup(item);
        }
    }

}
