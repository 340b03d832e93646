package common.app.core.catalog;

import android.view.View;
import co.valrinia.marketing.catalogs.AddItem;

/**
 * Toggles showWebsite in the features sheet.
 */
public class ShowWebsiteOptionListener implements View.OnClickListener {

    public final AddItem item;
    public final common.app.core.databinding.BottomSheetFeaturesBinding sheet;

    public ShowWebsiteOptionListener(AddItem item, common.app.core.databinding.BottomSheetFeaturesBinding sheet) {
        this.item = item;
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        item.showWebsite = !item.showWebsite;
        AddItem.callSetCheckImage(item, item.showWebsite, sheet.showWebsiteSwitch);
    }

}
