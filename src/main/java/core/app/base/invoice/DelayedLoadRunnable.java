package core.app.base.invoice;

import co.valrinia.marketing.invoice.CreateInvoice;

/**
 * Runs shortly after the invoice defaults are loaded: sizes the taxes list and shows the top of the form.
 */
public class DelayedLoadRunnable implements Runnable {
    public final CreateInvoice activity;

    public DelayedLoadRunnable(CreateInvoice activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CreateInvoice.fitListViewToContent(CreateInvoice.getTaxesList(activity));
        CreateInvoice.accessScrollToTop(activity);
    }
}
