/*
 * Dismisses the dialog whose button was pressed, using the DialogInterface passed in rather than a
 * stored reference. The held activity is not touched.
 */
package core.app.base.invoice;

import android.content.DialogInterface;
import co.valrinia.marketing.invoice.CreateInvoice;

/**
 * The contacts permission dialog's cancel button.
 */
public class CancelDialogListener implements DialogInterface.OnClickListener {
    public final CreateInvoice activity;

    public CancelDialogListener(CreateInvoice activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
