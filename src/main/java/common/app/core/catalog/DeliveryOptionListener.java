package common.app.core.catalog;

import android.view.View;
import co.valrinia.marketing.catalogs.AddItem;

/**
 * Toggles deliveryEnabled in the features sheet.
 */
public class DeliveryOptionListener implements View.OnClickListener {

    public final AddItem item;
    public final common.app.core.databinding.BottomSheetFeaturesBinding sheet;

    public DeliveryOptionListener(AddItem item, common.app.core.databinding.BottomSheetFeaturesBinding sheet) {
        this.item = item;
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        item.deliveryEnabled = !item.deliveryEnabled;
        AddItem.callSetCheckImage(item, item.deliveryEnabled, sheet.deliveryCheck);
    }

}
