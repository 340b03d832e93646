/*
 * Tapping the empty image area opens the picture source dialog for new pictures.
 */
package common.app.core.catalog;

import android.view.View;
import co.valrinia.marketing.catalogs.AddItem;

/**
 * The empty image area offers the picture sources.
 */
public class AddImageLayoutClickListener implements View.OnClickListener {

    public final AddItem item;

    public AddImageLayoutClickListener(AddItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // An index of -1 means add rather than replace, as at the other picker entry points.
        AddItem.callShowImagePickerDialog(item, -1);
    }

}
