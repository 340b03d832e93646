package core.app.base.invoice;

import co.valrinia.marketing.invoice.CreateInvoice;

/**
 * Started by the back key: after the panel slides away (500 ms) the screen closes without a result.
 */
public class BackThread extends Thread {
    public final CreateInvoice activity;

    public BackThread(CreateInvoice activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.setResult(0);
                activity.finish();
            }
        });
    }
}
