/*
 * Switches the discount to flat mode: it shows fourthInputLayout, hides thirdInputLayout and
 * recomputes the price.
 */
package common.app.core.catalog;

import android.view.View;
import co.valrinia.marketing.catalogs.AddItem;

/**
 * Chooses a flat discount.
 */
public class FlatTabClickListener implements View.OnClickListener {

    public final AddItem item;

    public FlatTabClickListener(AddItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The mode is set before the recompute, so the price uses the flat input.
        AddItem.setIsFlatDiscount(item, true);
        AddItem.getBinding(item).fourthInputLayout.setVisibility(View.VISIBLE);
        AddItem.getBinding(item).thirdInputLayout.setVisibility(View.GONE);
        AddItem.callCalculateFinalPrice(item);
    }

}
