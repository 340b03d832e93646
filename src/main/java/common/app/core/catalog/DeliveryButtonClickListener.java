/*
 * Turns delivery charges off from the form and refreshes which fields show.
 */
package common.app.core.catalog;

import android.view.View;
import co.valrinia.marketing.catalogs.AddItem;

/**
 * Turns delivery charges off from the form.
 */
public class DeliveryButtonClickListener implements View.OnClickListener {

    public final AddItem item;

    public DeliveryButtonClickListener(AddItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The flag is cleared before the visibility update, so that update sees delivery as off.
        AddItem.setDeliveryEnabled(item, false);
        AddItem.callUpdateFieldVisibility(item, false);
    }

}
