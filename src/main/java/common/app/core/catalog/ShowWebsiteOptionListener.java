/*
 * Inverts the item's public showWebsite flag on each click and updates the sheet's imageView8
 * check mark to show the resulting state.
 */
package common.app.core.catalog;

import android.view.View;
import co.valrinia.marketing.catalogs.AddItem;

/**
 * Toggles showWebsite in the features sheet.
 */
public class ShowWebsiteOptionListener implements View.OnClickListener {

    public final AddItem item;
    public final app.databinding.ProfileSettingsBaseBinding sheet;

    public ShowWebsiteOptionListener(AddItem item, app.databinding.ProfileSettingsBaseBinding sheet) {
        this.item = item;
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        // Toggled before the redraw, so the image reflects the value after the click.
        item.showWebsite = !item.showWebsite;
        AddItem.callSetCheckImage(item, item.showWebsite, sheet.imageView8);
    }

}
