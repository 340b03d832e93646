/*
 * Closing the features sheet any way other than Done copies each saved flag back over its working
 * flag. This undoes every toggle made while the sheet was open.
 */
package common.app.core.catalog;

import android.content.DialogInterface;
import co.valrinia.marketing.catalogs.AddItem;

/**
 * Dismissing the sheet without Done puts back the toggles it opened with.
 */
public class FeatureSheetDismissListener implements DialogInterface.OnDismissListener {

    public final AddItem item;

    public FeatureSheetDismissListener(AddItem item) {
        this.item = item;
    }

    @Override
    public void onDismiss(DialogInterface d) {
        // All nine flags are restored together. A flag missing from this list would keep its
        // unsaved change after a cancel.
        item.thirdPartyProduct = item.savedThirdParty;
        item.discountEnabled = item.savedDiscount;
        item.trackInventory = item.savedTrackInventory;
        item.shippingRequired = item.savedShipping;
        item.showWebsite = item.savedShowWebsite;
        item.hasSpecs = item.savedSpecs;
        item.taxEnabled = item.savedTax;
        item.deliveryEnabled = item.savedDelivery;
        item.hasVariants = item.savedHasVariants;
    }

}
