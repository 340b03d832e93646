/*
 * Hides the keyboard and runs the invoice validation; only when it passes does it save. Outside
 * save mode the save type is first set to "Se"; in save mode the existing save type is kept.
 */
package core.app.base.invoice;

import android.view.View;
import co.valrinia.marketing.invoice.CreateInvoice;
import app.util.AppUtils;

/**
 * Saves the invoice with the send status ("Se") when the form is valid.
 */
public class AddAnotherClickListener implements View.OnClickListener {
    public final CreateInvoice activity;

    public AddAnotherClickListener(CreateInvoice activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.hideKeyboard(activity);
        // A failed validation returns without saving or changing the save type.
        if (CreateInvoice.accessValidateInvoice(activity)) {
            if (!CreateInvoice.isSaveMode(activity)) {
                CreateInvoice.setSaveType(activity, "Se");
            }
            activity.saveInvoice();
        }
    }
}
