/*
 * Inverts the item's public trackInventory field on each click, then redraws the sheet's
 * imageView12 check mark from the new value.
 */
package common.app.core.catalog;

import android.view.View;
import co.valrinia.marketing.catalogs.AddItem;

/**
 * Toggles trackInventory in the features sheet.
 */
public class TrackInventoryOptionListener implements View.OnClickListener {

    public final AddItem item;
    public final app.databinding.ProfileSettingsBaseBinding sheet;

    public TrackInventoryOptionListener(AddItem item, app.databinding.ProfileSettingsBaseBinding sheet) {
        this.item = item;
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        item.trackInventory = !item.trackInventory;
        // Runs after the toggle, so the mark shows the state after this click.
        AddItem.callSetCheckImage(item, item.trackInventory, sheet.imageView12);
    }

}
