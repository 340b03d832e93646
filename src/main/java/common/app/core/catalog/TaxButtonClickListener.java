/*
 * Gathers the value of each tax already on the item, in list order, and opens SearchCountries with
 * from=tax and type=add. The gathered values go as selected_ids, and the result returns under
 * AppConfig.taxRequestCode.
 */
package common.app.core.catalog;

import android.view.View;
import co.valrinia.marketing.catalogs.AddItem;

/**
 * Opens the tax picker with the item's taxes ticked; the picked ones come back to onActivityResult.
 */
public class TaxButtonClickListener implements View.OnClickListener {

    public final AddItem item;

    public TaxButtonClickListener(AddItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // A fresh list is built on every click, so taxes removed since the last visit are no
        // longer preselected. An item with no taxes sends an empty list.
        java.util.ArrayList<String> selected = new java.util.ArrayList<>();
        for (int x = 0; x < item.taxes.size(); x++)
            selected.add(item.taxes.get(x).value);
        android.content.Intent intent = new android.content.Intent(item, co.valrinia.marketing.onboarding.SearchCountries.class);
        // Sends the same from/type pair as TaxFlowClickListener and TaxHintClickListener.
        intent.putExtra("from", "tax");
        intent.putExtra("type", "add");
        intent.putStringArrayListExtra("selected_ids", selected);
        item.startActivityForResult(intent, app.config.AppConfig.taxRequestCode);
    }

}
