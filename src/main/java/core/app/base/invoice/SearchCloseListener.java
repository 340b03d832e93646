/*
 * Closes the client suggestions on click by calling the activity's accessClearSearch.
 */
package core.app.base.invoice;

import android.view.View;
import co.valrinia.marketing.invoice.CreateInvoice;

/**
 * Closes the client suggestions card.
 */
public class SearchCloseListener implements View.OnClickListener {
    public final CreateInvoice activity;

    public SearchCloseListener(CreateInvoice activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is ignored, so any view given this listener clears the search.
        CreateInvoice.accessClearSearch(activity);
    }
}
