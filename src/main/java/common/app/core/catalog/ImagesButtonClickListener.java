/*
 * Tapping the images button opens the picture source dialog for new pictures.
 */
package common.app.core.catalog;

import android.view.View;
import co.valrinia.marketing.catalogs.AddItem;

/**
 * The images button offers the picture sources.
 */
public class ImagesButtonClickListener implements View.OnClickListener {

    public final AddItem item;

    public ImagesButtonClickListener(AddItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // An index of -1 asks for additions rather than a replacement.
        AddItem.callShowImagePickerDialog(item, -1);
    }

}
