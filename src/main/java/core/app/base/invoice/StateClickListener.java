package core.app.base.invoice;

import android.view.View;
import co.valrinia.marketing.invoice.CreateInvoice;

/**
 * The state field: opens the state list of the chosen country.
 */
public class StateClickListener implements View.OnClickListener {
    public final CreateInvoice activity;

    public StateClickListener(CreateInvoice activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CreateInvoice.accessOpenStateList(activity);
    }
}
