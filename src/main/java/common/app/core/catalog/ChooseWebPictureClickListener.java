/*
 * Dismisses the source dialog and opens the web image search. It records the replacement index in
 * the shared selectedIndex for the request 20 result.
 */
package common.app.core.catalog;

import android.view.View;
import co.valrinia.marketing.catalogs.AddItem;

/**
 * Searches the web for pictures; the result comes back as request 20.
 */
public class ChooseWebPictureClickListener implements View.OnClickListener {

    public final AddItem item;
    public final android.app.Dialog dialog;
    public final int replaceIndex;

    public ChooseWebPictureClickListener(AddItem item, android.app.Dialog dialog, int replaceIndex) {
        this.item = item;
        this.dialog = dialog;
        this.replaceIndex = replaceIndex;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        AddItem.selectedIndex = replaceIndex;
        // This path always sends MultiplePics "T", whatever replaceIndex is. The slot limit is
        // still taken from remainingImageSlots.
        item.startActivityForResult(new android.content.Intent(item, co.valrinia.marketing.websearch.WebSearchBaseCalss.class).putExtra("FROMCLASS", "CatalogAddItem").putExtra("MultiplePics", "T").putExtra("piclimit", "" + item.remainingImageSlots), 20);
    }

}
