/*
 * Inverts the item's public hasVariants field on each click and redraws the sheet's imageView6
 * check mark to match the new state.
 */
package common.app.core.catalog;

import android.view.View;
import co.valrinia.marketing.catalogs.AddItem;

/**
 * Toggles hasVariants in the features sheet.
 */
public class VariantsOptionListener implements View.OnClickListener {

    public final AddItem item;
    public final app.databinding.ProfileSettingsBaseBinding sheet;

    public VariantsOptionListener(AddItem item, app.databinding.ProfileSettingsBaseBinding sheet) {
        this.item = item;
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        item.hasVariants = !item.hasVariants;
        // Follows the toggle, so the image reflects the value after the click.
        AddItem.callSetCheckImage(item, item.hasVariants, sheet.imageView6);
    }

}
