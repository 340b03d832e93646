package common.app.core.catalog;

import android.view.View;
import co.valrinia.marketing.catalogs.AddItem;

/**
 * Confirms the question; for a delete it sends the delete request.
 */
public class ConfirmDialogOkListener implements View.OnClickListener {

    public final AddItem item;
    public final android.app.Dialog dialog;
    public final boolean finishActivity;

    public ConfirmDialogOkListener(AddItem item, android.app.Dialog dialog, boolean finishActivity) {
        this.item = item;
        this.dialog = dialog;
        this.finishActivity = finishActivity;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The delete request (3032) closes the screen once the server confirms.
        if (finishActivity)
            AddItem.callRequestCategoryUpdate(item);
    }

}
