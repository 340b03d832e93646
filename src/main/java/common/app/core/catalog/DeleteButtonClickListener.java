/*
 * Tapping delete shows the confirm dialog with the delete_alert text instead of deleting at once.
 */
package common.app.core.catalog;

import android.view.View;
import co.valrinia.marketing.catalogs.AddItem;

/**
 * Asks before deleting the item.
 */
public class DeleteButtonClickListener implements View.OnClickListener {

    public final AddItem item;

    public DeleteButtonClickListener(AddItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        item.showConfirmDialog(item.getString(co.valrinia.marketing.R.string.delete_alert), true);
    }

}
