package core.app.base.invoice;

import android.view.View;
import co.valrinia.marketing.invoice.CreateInvoice;

/**
 * The invoice form's back button: leaves the screen as the back key does.
 */
public class HeaderBackListener implements View.OnClickListener {
    public final CreateInvoice activity;

    public HeaderBackListener(CreateInvoice activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
