/*
 * Only dismisses the dialog it was built with. Unlike RetryDialogRetryListener, it does not submit
 * the item again.
 */
package common.app.core.catalog;

import android.view.View;
import co.valrinia.marketing.catalogs.AddItem;

/**
 * Closes the retry dialog.
 */
public class RetryDialogCancelListener implements View.OnClickListener {

    public final AddItem item;
    public final android.app.Dialog dialog;

    public RetryDialogCancelListener(AddItem item, android.app.Dialog dialog) {
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
