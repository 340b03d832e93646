package common.app.core.catalog;

import android.view.View;
import co.valrinia.marketing.catalogs.AddItem;

/**
 * Removes a picture from the strip; a picture already on the server is deleted there too.
 */
public class ImageOptionsClickListener implements View.OnClickListener {

    public final AddItem.ImageAdapter adapter;
    public final AddItem.ImageItem image;
    public final int position;

    public ImageOptionsClickListener(AddItem.ImageAdapter adapter, AddItem.ImageItem image, int position) {
        this.adapter = adapter;
        this.image = image;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AddItem owner = (AddItem) adapter.context;
        // A picture already on the server is deleted there (4083); a local one only leaves the strip.
        if (image.isUploaded.equalsIgnoreCase("T") && image.imageId.length() > 0) {
            AddItem.setImageIds(owner, image.imageId);
            AddItem.callUpdateItemCategories(owner);
        }
        if (position < adapter.items.size())
            adapter.items.remove(position);
        adapter.notifyDataSetChanged();
    }

}
