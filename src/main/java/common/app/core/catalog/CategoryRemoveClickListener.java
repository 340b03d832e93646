/*
 * Deletes the label at the index stored in the tapped chip's tag, then redraws the labels.
 */
package common.app.core.catalog;

import android.view.View;
import co.valrinia.marketing.catalogs.AddItem;

/**
 * Removes the label whose index the clicked chip carries.
 */
public class CategoryRemoveClickListener implements View.OnClickListener {

    public final AddItem item;

    public CategoryRemoveClickListener(AddItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The cast to int makes List.remove use an index, not an object. The tag must be an
        // Integer inside the list's range.
        item.categories.remove((int) (Integer) v.getTag());
        item.refreshCategoryLabels();
    }

}
