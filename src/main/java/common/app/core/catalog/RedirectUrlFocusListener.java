package common.app.core.catalog;

import android.view.View;
import co.valrinia.marketing.catalogs.AddItem;

/**
 * Validates the form again when the third-party URL input loses focus.
 */
public class RedirectUrlFocusListener implements View.OnFocusChangeListener {

    public final AddItem item;

    public RedirectUrlFocusListener(AddItem item) {
        this.item = item;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus)
            AddItem.callValidateInput(item);
    }

}
