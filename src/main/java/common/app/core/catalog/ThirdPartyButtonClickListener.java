/*
 * Inverts thirdPartyProduct through AddItem's accessors, then calls updateThirdPartyCheck, which
 * receives no flag argument.
 */
package common.app.core.catalog;

import android.view.View;
import co.valrinia.marketing.catalogs.AddItem;

/**
 * Toggles the third-party URL.
 */
public class ThirdPartyButtonClickListener implements View.OnClickListener {

    public final AddItem item;

    public ThirdPartyButtonClickListener(AddItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        AddItem.setThirdPartyProduct(item, !AddItem.getThirdPartyProduct(item));
        // The update runs after the flag is set, so anything it reads from the item sees the new
        // value.
        AddItem.callUpdateThirdPartyCheck(item);
    }

}
