/*
 * Closes the retry dialog and then calls AddItem's submit routine once more.
 * RetryDialogCancelListener, by contrast, only closes the dialog.
 */
package common.app.core.catalog;

import android.view.View;
import co.valrinia.marketing.catalogs.AddItem;

/**
 * Sends the item again.
 */
public class RetryDialogRetryListener implements View.OnClickListener {

    public final AddItem item;
    public final android.app.Dialog dialog;

    public RetryDialogRetryListener(AddItem item, android.app.Dialog dialog) {
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before submitting, so it is already closed when callSubmitItem
        // runs.
        dialog.dismiss();
        AddItem.callSubmitItem(item);
    }

}
