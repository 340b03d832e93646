/*
 * Watches the item name input and clears the error popup once a name is typed.
 */
package common.app.core.catalog;

import android.text.Editable;
import android.text.TextWatcher;
import co.valrinia.marketing.catalogs.AddItem;

/**
 * Clears the name error popup once a name is typed.
 */
public class ItemNameTextWatcher implements TextWatcher {

    public final AddItem item;

    public ItemNameTextWatcher(AddItem item) {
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
        // Trimming means spaces alone leave the popup in place.
        if (s.toString().trim().length() > 0)
            AddItem.callClearErrorPopup(item);
    }

}
