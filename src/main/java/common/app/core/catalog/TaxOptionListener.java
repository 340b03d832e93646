/*
 * Inverts the item's public taxEnabled field on each click, then redraws the sheet's imageView10
 * check mark so it shows the new state.
 */
package common.app.core.catalog;

import android.view.View;
import co.valrinia.marketing.catalogs.AddItem;

/**
 * Toggles taxEnabled in the features sheet.
 */
public class TaxOptionListener implements View.OnClickListener {

    public final AddItem item;
    public final app.databinding.ProfileSettingsBaseBinding sheet;

    public TaxOptionListener(AddItem item, app.databinding.ProfileSettingsBaseBinding sheet) {
        this.item = item;
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        item.taxEnabled = !item.taxEnabled;
        // Runs after the toggle, so the image matches the value after the click.
        AddItem.callSetCheckImage(item, item.taxEnabled, sheet.imageView10);
    }

}
