/*
 * Moves focus from the tax name field to the percentage field on any editor action, whatever its
 * actionId, and returns true so the action counts as handled.
 */
package app.marketing.core.taxes;

import android.view.KeyEvent;
import android.widget.TextView;
import co.valrinia.marketing.taxes.CreateNewTax;

/**
 * The keyboard action of the tax name: on to the percentage.
 */
public class TaxNameInputListener implements TextView.OnEditorActionListener {
    public final CreateNewTax activity;

    public TaxNameInputListener(CreateNewTax activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        activity.binding.etTaxPercentage.requestFocus();
        return true;
    }
}
