package common.app.core.catalog;

import android.view.View;
import co.valrinia.marketing.catalogs.AddItem;

/**
 * Validates the form again when the flat discount input loses focus.
 */
public class FlatDiscountFocusListener implements View.OnFocusChangeListener {

    public final AddItem item;

    public FlatDiscountFocusListener(AddItem item) {
        this.item = item;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus)
            AddItem.callValidateInput(item);
    }

}
