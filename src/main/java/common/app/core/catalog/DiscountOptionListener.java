/*
 * Flips discountEnabled and redraws its tick on imageView5. The change only holds if the sheet is
 * closed with Done; otherwise the dismiss listener restores the saved value.
 */
package common.app.core.catalog;

import android.view.View;
import co.valrinia.marketing.catalogs.AddItem;

/**
 * Toggles discountEnabled in the features sheet.
 */
public class DiscountOptionListener implements View.OnClickListener {

    public final AddItem item;
    public final app.databinding.ProfileSettingsBaseBinding sheet;

    public DiscountOptionListener(AddItem item, app.databinding.ProfileSettingsBaseBinding sheet) {
        this.item = item;
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        // The tick is drawn from the new value, so the two always agree.
        item.discountEnabled = !item.discountEnabled;
        AddItem.callSetCheckImage(item, item.discountEnabled, sheet.imageView5);
    }

}
