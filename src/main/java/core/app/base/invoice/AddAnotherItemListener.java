/*
 * Appends a new ServiceItem with units "1" and total "0" to the activity's services list. It then
 * refreshes the adapter, fits the list view to its content and scrolls to the new row.
 */
package core.app.base.invoice;

import android.view.View;
import app.settings2.ServiceItem;
import co.valrinia.marketing.invoice.CreateInvoice;

/**
 * Adds a blank line item (one unit, total 0) below the last one and scrolls to it.
 */
public class AddAnotherItemListener implements View.OnClickListener {
    /**
     * Through its activity() method, the adapter gives access to the CreateInvoice that owns the
     * services list.
     */
    public final CreateInvoice.ServiceAdapter adapter;

    public AddAnotherItemListener(CreateInvoice.ServiceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        CreateInvoice activity = adapter.activity();
        ServiceItem item = new ServiceItem();
        item.units = "1";
        item.total = "0";
        CreateInvoice.getServices(activity).add(item);
        // The adapter is notified before resizing, so the list view measures a height that already
        // includes the new row.
        adapter.notifyDataSetChanged();
        CreateInvoice.fitListViewToContent(CreateInvoice.getServicesList(activity));
        // The index is size() - 1; with three items after the add, it scrolls to index 2, the row
        // just appended.
        CreateInvoice.accessScrollToServiceItem(activity, CreateInvoice.getServices(activity).size() - 1);
    }
}
