/*
 * Flips shippingRequired through AddItem's setter, then redraws the binding's tenthIcon check
 * image from the public field.
 */
package common.app.core.catalog;

import android.view.View;
import co.valrinia.marketing.catalogs.AddItem;

/**
 * Toggles whether a shipping address is required.
 */
public class ShippingSectionClickListener implements View.OnClickListener {

    public final AddItem item;

    public ShippingSectionClickListener(AddItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The new value is read from item.shippingRequired, so the setter must write that same
        // field for repeated clicks to alternate.
        AddItem.setShippingRequired(item, !item.shippingRequired);
        AddItem.callSetCheckImage(item, item.shippingRequired, AddItem.getBinding(item).tenthIcon);
    }

}
