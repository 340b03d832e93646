package core.app.base.invoice;

import co.valrinia.marketing.invoice.CreateInvoice;

/**
 * Typing in a line item's field stores it ("no_units") in the item of the focused row, so the totals follow.
 */
public class ServiceQtyWatcher extends ServicePriceWatcher {

    public ServiceQtyWatcher(CreateInvoice.ServiceAdapter adapter) {
        super(adapter, "no_units");
    }
}
