package common.app.core.catalog;

import android.view.View;
import co.valrinia.marketing.catalogs.AddItem;

/**
 * Closes the features sheet; its dismiss listener restores the toggles.
 */
public class FeatureSheetCloseListener implements View.OnClickListener {

    public final AddItem item;

    public FeatureSheetCloseListener(AddItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        item.dialog.dismiss();
    }

}
