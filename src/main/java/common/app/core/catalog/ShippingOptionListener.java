/*
 * Flips the item's shippingRequired flag directly on the public field, then redraws the sheet's
 * imageView7 check mark from the new value.
 */
package common.app.core.catalog;

import android.view.View;
import co.valrinia.marketing.catalogs.AddItem;

/**
 * Toggles shippingRequired in the features sheet.
 */
public class ShippingOptionListener implements View.OnClickListener {

    public final AddItem item;
    public final app.databinding.ProfileSettingsBaseBinding sheet;

    public ShippingOptionListener(AddItem item, app.databinding.ProfileSettingsBaseBinding sheet) {
        this.item = item;
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        // Writes the field directly, whereas ShippingSectionClickListener goes through
        // setShippingRequired.
        item.shippingRequired = !item.shippingRequired;
        AddItem.callSetCheckImage(item, item.shippingRequired, sheet.imageView7);
    }

}
