package core.app.base.invoice;

import co.valrinia.marketing.invoice.CreateInvoice;

/**
 * Runs shortly after an invoice's details are shown: sizes the lists to their rows and recomputes the totals.
 */
public class DelayedRefreshRunnable implements Runnable {
    public final CreateInvoice activity;

    public DelayedRefreshRunnable(CreateInvoice activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CreateInvoice.fitListViewToContent(CreateInvoice.getServicesList(activity));
        CreateInvoice.fitListViewToContent(CreateInvoice.getTaxesList(activity));
        CreateInvoice.accessCalculateSubTotal(activity);
    }
}
