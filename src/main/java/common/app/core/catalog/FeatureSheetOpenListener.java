package common.app.core.catalog;

import android.view.View;
import co.valrinia.marketing.catalogs.AddItem;

/**
 * Opens the features sheet from the form's "More details" row.
 */
public class FeatureSheetOpenListener implements View.OnClickListener {

    public final AddItem item;

    public FeatureSheetOpenListener(AddItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        AddItem.callShowBottomSheet(item);
    }

}
