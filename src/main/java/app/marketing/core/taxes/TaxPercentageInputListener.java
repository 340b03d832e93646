package app.marketing.core.taxes;

import android.view.KeyEvent;
import android.widget.TextView;
import co.valrinia.marketing.taxes.CreateNewTax;

/**
 * The keyboard action of the tax percentage: on to the tax number.
 */
public class TaxPercentageInputListener implements TextView.OnEditorActionListener {
    public final CreateNewTax activity;

    public TaxPercentageInputListener(CreateNewTax activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        activity.binding.etTaxNumber.requestFocus();
        return true;
    }
}
