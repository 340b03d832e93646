/*
 * Shows or hides the services list when the products icon is clicked, and rotates the clicked icon
 * to match.
 */
package core.app.base.invoice;

import android.view.View;
import co.valrinia.marketing.invoice.CreateInvoice;
import android.widget.ListView;

/**
 * The products title icon: folds or unfolds the list of line items.
 */
public class ProductsToggleListener implements View.OnClickListener {
    public final CreateInvoice activity;

    public ProductsToggleListener(CreateInvoice activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ListView list = CreateInvoice.getServicesList(activity);
        // Only VISIBLE counts as shown, so a list that is INVISIBLE becomes VISIBLE on the next
        // click.
        boolean shown = list.getVisibility() == View.VISIBLE;
        list.setVisibility(shown ? View.GONE : View.VISIBLE);
        // The icon sits at 180 degrees when the list is hidden and at 0 when it is shown.
        v.setRotation(shown ? 180f : 0f);
    }
}
