package core.app.base.invoice;

import android.view.View;
import co.valrinia.marketing.invoice.CreateInvoice;
import app.util.AppUtils;

/**
 * The preview/update button: checks the form and saves the invoice, which then opens its preview.
 */
public class PreviewClickListener implements View.OnClickListener {
    public final CreateInvoice activity;

    public PreviewClickListener(CreateInvoice activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.hideKeyboard(activity);
        // validateInvoice sends the save itself once the form is valid.
        CreateInvoice.accessValidateInvoice(activity);
    }
}
