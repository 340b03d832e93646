package common.app.core.catalog;

import android.view.View;
import co.valrinia.marketing.catalogs.AddItem;

/**
 * Toggles shippingRequired in the features sheet.
 */
public class ShippingOptionListener implements View.OnClickListener {

    public final AddItem item;
    public final common.app.core.databinding.BottomSheetFeaturesBinding sheet;

    public ShippingOptionListener(AddItem item, common.app.core.databinding.BottomSheetFeaturesBinding sheet) {
        this.item = item;
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        item.shippingRequired = !item.shippingRequired;
        AddItem.callSetCheckImage(item, item.shippingRequired, sheet.shippingSwitch);
    }

}
