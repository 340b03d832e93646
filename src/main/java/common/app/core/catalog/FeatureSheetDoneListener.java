/*
 * Applies the sheet's toggles: it closes the sheet without the restore step, then refreshes the
 * form's fields.
 */
package common.app.core.catalog;

import android.view.View;
import co.valrinia.marketing.catalogs.AddItem;

/**
 * Applies the toggles chosen in the features sheet.
 */
public class FeatureSheetDoneListener implements View.OnClickListener {

    public final AddItem item;

    public FeatureSheetDoneListener(AddItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The dismiss listener is detached first; otherwise it would copy the saved flags back
        // over the choices being applied.
        item.dialog.setOnDismissListener(null);
        item.dialog.dismiss();
        AddItem.callUpdateFieldVisibility(item, true);
    }

}
