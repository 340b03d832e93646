/*
 * Flips deliveryEnabled and redraws its tick on imageView4. The change only holds if the sheet is
 * closed with Done; otherwise the dismiss listener restores the saved value.
 */
package common.app.core.catalog;

import android.view.View;
import co.valrinia.marketing.catalogs.AddItem;

/**
 * Toggles deliveryEnabled in the features sheet.
 */
public class DeliveryOptionListener implements View.OnClickListener {

    public final AddItem item;
    public final app.databinding.ProfileSettingsBaseBinding sheet;

    public DeliveryOptionListener(AddItem item, app.databinding.ProfileSettingsBaseBinding sheet) {
        this.item = item;
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        // The tick is drawn from the new value, so the two always agree.
        item.deliveryEnabled = !item.deliveryEnabled;
        AddItem.callSetCheckImage(item, item.deliveryEnabled, sheet.imageView4);
    }

}
