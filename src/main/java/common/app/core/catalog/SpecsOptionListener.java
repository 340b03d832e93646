/*
 * Inverts the item's public hasSpecs field on each click and redraws the sheet's imageView9 check
 * mark. Unlike SpecsButtonClickListener, this one can turn specs back on.
 */
package common.app.core.catalog;

import android.view.View;
import co.valrinia.marketing.catalogs.AddItem;

/**
 * Toggles hasSpecs in the features sheet.
 */
public class SpecsOptionListener implements View.OnClickListener {

    public final AddItem item;
    public final app.databinding.ProfileSettingsBaseBinding sheet;

    public SpecsOptionListener(AddItem item, app.databinding.ProfileSettingsBaseBinding sheet) {
        this.item = item;
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        item.hasSpecs = !item.hasSpecs;
        AddItem.callSetCheckImage(item, item.hasSpecs, sheet.imageView9);
    }

}
