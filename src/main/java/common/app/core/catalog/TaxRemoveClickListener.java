/*
 * Removes a tax from item.taxes at the position stored as the clicked view's tag, then redraws the
 * tax views.
 */
package common.app.core.catalog;

import android.view.View;
import co.valrinia.marketing.catalogs.AddItem;

/**
 * Removes the tax whose index the clicked chip carries.
 */
public class TaxRemoveClickListener implements View.OnClickListener {

    public final AddItem item;

    public TaxRemoveClickListener(AddItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The int cast selects List.remove(int index) rather than remove(Object). The tag must be
        // an Integer within range of the list.
        item.taxes.remove((int) (Integer) v.getTag());
        // Called after removal, so the views are drawn from the shortened list.
        item.refreshTaxViews();
    }

}
