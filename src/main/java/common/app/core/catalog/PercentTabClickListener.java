/*
 * Switches the form to a percent discount: it clears the flat flag, shows thirdInputLayout, hides
 * fourthInputLayout and then recomputes the price.
 */
package common.app.core.catalog;

import android.view.View;
import co.valrinia.marketing.catalogs.AddItem;

/**
 * Chooses a percent discount.
 */
public class PercentTabClickListener implements View.OnClickListener {

    public final AddItem item;

    public PercentTabClickListener(AddItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        AddItem.setIsFlatDiscount(item, false);
        AddItem.getBinding(item).thirdInputLayout.setVisibility(View.VISIBLE);
        AddItem.getBinding(item).fourthInputLayout.setVisibility(View.GONE);
        // Runs after setIsFlatDiscount, so anything the calculation reads from the flag already
        // sees false.
        AddItem.callCalculateFinalPrice(item);
    }

}
