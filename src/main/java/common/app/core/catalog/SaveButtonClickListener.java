/*
 * Sends the save button through AddItem's validateInput. Any save happens inside that routine, so
 * this listener never saves directly.
 */
package common.app.core.catalog;

import android.view.View;
import co.valrinia.marketing.catalogs.AddItem;

/**
 * Validates the form; validateInput saves when it passes.
 */
public class SaveButtonClickListener implements View.OnClickListener {

    public final AddItem item;

    public SaveButtonClickListener(AddItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        AddItem.callValidateInput(item);
    }

}
