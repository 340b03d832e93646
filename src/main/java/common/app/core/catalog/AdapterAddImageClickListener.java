/*
 * Tapping the add tile of the image strip opens the picture source dialog on the adapter's screen.
 */
package common.app.core.catalog;

import android.view.View;
import co.valrinia.marketing.catalogs.AddItem;

/**
 * The add tile of the image strip offers the picture sources.
 */
public class AdapterAddImageClickListener implements View.OnClickListener {

    public final AddItem.ImageAdapter adapter;
    public final int position;

    public AdapterAddImageClickListener(AddItem.ImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // adapter.context must be an AddItem or the cast fails. An index of -1 asks for new
        // pictures rather than a replacement.
        AddItem.callShowImagePickerDialog((AddItem) adapter.context, -1);
    }

}
