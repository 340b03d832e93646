/*
 * Waits 100 ms off the main thread, then resizes the search list on the UI thread to fit the
 * current number of suggestions, which gives the list time to take its new rows first.
 */
package core.app.base.invoice;

import co.valrinia.marketing.invoice.CreateInvoice;

/**
 * Started after each suggestions answer: once the list has laid out, its height follows its rows.
 */
public class SuggestionsThread extends Thread {
    public final CreateInvoice activity;

    public SuggestionsThread(CreateInvoice activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Skipped while the list has no adapter, since there are then no rows to size.
                if (CreateInvoice.getSearchList(activity).getAdapter() != null) {
                    CreateInvoice.fitListViewToRows(CreateInvoice.getSearchList(activity), CreateInvoice.getSuggestions(activity).size());
                }
            }
        });
    }
}
