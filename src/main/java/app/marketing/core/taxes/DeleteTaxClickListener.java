/*
 * Closes the confirmation dialog first and then asks the CreateNewTax activity to send its delete
 * request, so the dialog is already dismissed when the request is sent.
 */
package app.marketing.core.taxes;

import android.app.Dialog;
import android.view.View;
import co.valrinia.marketing.taxes.CreateNewTax;

/**
 * The delete dialog's OK: closes it and deletes the tax (5060).
 */
public class DeleteTaxClickListener implements View.OnClickListener {
    public final CreateNewTax activity;
    public final Dialog dialog;

    public DeleteTaxClickListener(CreateNewTax activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.sendDeleteRequest();
    }
}
