package core.app.base.invoice;

import co.valrinia.marketing.invoice.CreateInvoice;

/**
 * Typing in a line item's field stores it ("titile") in the item of the focused row, so the totals follow.
 */
public class ServiceTitleWatcher extends ServicePriceWatcher {

    public ServiceTitleWatcher(CreateInvoice.ServiceAdapter adapter) {
        super(adapter, "titile");
    }
}
