/*
 * Smooth-scrolls the activity's scrollView back to its origin.
 */
package core.app.base.invoice;

import co.valrinia.marketing.invoice.CreateInvoice;

/**
 * Scrolls the form to its top.
 */
public class ScrollToTopRunnable implements Runnable {
    public final CreateInvoice activity;

    public ScrollToTopRunnable(CreateInvoice activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Both offsets are 0, so any horizontal offset is reset along with the vertical one.
        activity.scrollView.smoothScrollTo(0, 0);
    }
}
