/*
 * Sets hasSpecs to false through the setter on every click and never to true. It then asks AddItem
 * to update field visibility, passing false.
 */
package common.app.core.catalog;

import android.view.View;
import co.valrinia.marketing.catalogs.AddItem;

/**
 * Turns specifications off from the form.
 */
public class SpecsButtonClickListener implements View.OnClickListener {

    public final AddItem item;

    public SpecsButtonClickListener(AddItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        AddItem.setHasSpecs(item, false);
        AddItem.callUpdateFieldVisibility(item, false);
    }

}
