/*
 * Toggles whether the item is featured and redraws fourthIcon to match.
 */
package common.app.core.catalog;

import android.view.View;
import co.valrinia.marketing.catalogs.AddItem;

/**
 * Toggles featured.
 */
public class FeaturedRowClickListener implements View.OnClickListener {

    public final AddItem item;

    public FeaturedRowClickListener(AddItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        AddItem.setFeatured(item, !AddItem.getFeatured(item));
        // The value is read back after it is set, so the icon shows the stored state.
        AddItem.callSetCheckImage(item, AddItem.getFeatured(item), AddItem.getBinding(item).fourthIcon);
    }

}
