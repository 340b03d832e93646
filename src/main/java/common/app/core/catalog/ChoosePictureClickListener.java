/*
 * Dismisses the source dialog and opens the gallery picker. It records in the shared static
 * selectedIndex which picture, if any, the result should replace.
 */
package common.app.core.catalog;

import android.view.View;
import co.valrinia.marketing.catalogs.AddItem;

/**
 * Picks pictures from the gallery; the result comes back as request 20.
 */
public class ChoosePictureClickListener implements View.OnClickListener {

    public final AddItem item;
    public final android.app.Dialog dialog;
    public final int replaceIndex;

    public ChoosePictureClickListener(AddItem item, android.app.Dialog dialog, int replaceIndex) {
        this.item = item;
        this.dialog = dialog;
        this.replaceIndex = replaceIndex;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The index is stored before the launch so that onActivityResult, which receives request
        // 20, can read it.
        AddItem.selectedIndex = replaceIndex;
        // With -1 (adding), several pictures may be picked ("T"); when replacing, only one may
        // ("F"). piclimit passes remainingImageSlots as text.
        item.startActivityForResult(new android.content.Intent(item, co.valrinia.marketing.utils.PickFromCameraorGallery.class).putExtra("TODO", "Gallery").putExtra("FROMCLASS", "CatalogAddItem").putExtra("MultiplePics", replaceIndex == -1 ? "T" : "F").putExtra("piclimit", "" + item.remainingImageSlots), 20);
    }

}
