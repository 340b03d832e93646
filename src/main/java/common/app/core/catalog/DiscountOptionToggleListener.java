package common.app.core.catalog;

import android.view.View;
import co.valrinia.marketing.catalogs.AddItem;

/**
 * Toggles discountEnabled in the features sheet.
 */
public class DiscountOptionToggleListener implements View.OnClickListener {

    public final AddItem item;
    public final common.app.core.databinding.BottomSheetFeaturesBinding sheet;

    public DiscountOptionToggleListener(AddItem item, common.app.core.databinding.BottomSheetFeaturesBinding sheet) {
        this.item = item;
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        item.discountEnabled = !item.discountEnabled;
        AddItem.callSetCheckImage(item, item.discountEnabled, sheet.discountCheck);
    }

}
