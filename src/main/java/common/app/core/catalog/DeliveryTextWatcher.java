/*
 * Clears the error popup on the first edit after an error was flagged. The flag it checks is
 * titleEdit's tag.
 */
package common.app.core.catalog;

import android.text.Editable;
import android.text.TextWatcher;
import co.valrinia.marketing.catalogs.AddItem;

/**
 * Typing in the deliveryChargesInput input clears its error tag and the error popup.
 */
public class DeliveryTextWatcher implements TextWatcher {

    public final AddItem item;

    public DeliveryTextWatcher(AddItem item) {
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
        // The tag match ignores case. Setting the tag to "ERROR_OFFF" means later keystrokes don't
        // clear the popup again until an error is flagged anew.
        if (AddItem.getBinding(item).titleEdit.getTag() != null && AddItem.getBinding(item).titleEdit.getTag().toString().equalsIgnoreCase("ERROR_ON")) {
            AddItem.getBinding(item).titleEdit.setTag("ERROR_OFFF");
            AddItem.callClearErrorPopup(item);
        }
    }

}
