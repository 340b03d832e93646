/*
 * Inverts inStock through AddItem's getter and setter, then reads the flag again to redraw the
 * binding's ninthIcon check image.
 */
package common.app.core.catalog;

import android.view.View;
import co.valrinia.marketing.catalogs.AddItem;

/**
 * Toggles in stock.
 */
public class StockButtonClickListener implements View.OnClickListener {

    public final AddItem item;

    public StockButtonClickListener(AddItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        AddItem.setInStock(item, !AddItem.getInStock(item));
        // Reading the flag after setting it keeps the icon in step with the value actually stored.
        AddItem.callSetCheckImage(item, AddItem.getInStock(item), AddItem.getBinding(item).ninthIcon);
    }

}
