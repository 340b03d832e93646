/*
 * Asks AddItem to show the help entry under the key "additem", passing this form. The help lookup
 * itself lives in AddItem.
 */
package common.app.core.catalog;

import android.view.View;
import co.valrinia.marketing.catalogs.AddItem;

/**
 * Opens the help page for adding an item.
 */
public class ToolbarHelpClickListener implements View.OnClickListener {

    public final AddItem item;

    public ToolbarHelpClickListener(AddItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        AddItem.callShowHelp(item, "additem");
    }

}
