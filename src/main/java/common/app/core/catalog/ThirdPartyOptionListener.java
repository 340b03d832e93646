/*
 * Inverts the item's public thirdPartyProduct field on each click and redraws the sheet's
 * imageView11 check mark. ThirdPartyButtonClickListener goes through accessors instead.
 */
package common.app.core.catalog;

import android.view.View;
import co.valrinia.marketing.catalogs.AddItem;

/**
 * Toggles thirdPartyProduct in the features sheet.
 */
public class ThirdPartyOptionListener implements View.OnClickListener {

    public final AddItem item;
    public final app.databinding.ProfileSettingsBaseBinding sheet;

    public ThirdPartyOptionListener(AddItem item, app.databinding.ProfileSettingsBaseBinding sheet) {
        this.item = item;
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        item.thirdPartyProduct = !item.thirdPartyProduct;
        // The redraw follows the toggle, so the image shows the value after the click.
        AddItem.callSetCheckImage(item, item.thirdPartyProduct, sheet.imageView11);
    }

}
