/*
 * Removes the item at this row's fixed position from the activity's services list. It then tells
 * the adapter, refits the list height and recomputes the subtotal.
 */
package core.app.base.invoice;

import android.view.View;
import co.valrinia.marketing.invoice.CreateInvoice;

/**
 * The icon on a line item's title removes that item (the last one stays) and recomputes the totals.
 */
public class ServiceTitleIconListener implements View.OnClickListener {
    public final CreateInvoice.ServiceAdapter adapter;
    public final int position;

    public ServiceTitleIconListener(CreateInvoice.ServiceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        CreateInvoice activity = adapter.activity();
        // Two guards apply: there must be at least two items, so one always stays, and the
        // position must be inside the current size. A position past the end, left over from
        // earlier removals, is ignored instead of throwing.
        if (CreateInvoice.getServices(activity).size() > 1 && position < CreateInvoice.getServices(activity).size()) {
            CreateInvoice.getServices(activity).remove(position);
            adapter.notifyDataSetChanged();
            // The list is sized to its rows, so its height must be refit after one is removed.
            CreateInvoice.fitListViewToContent(CreateInvoice.getServicesList(activity));
            CreateInvoice.accessCalculateSubTotal(activity);
        }
    }
}
