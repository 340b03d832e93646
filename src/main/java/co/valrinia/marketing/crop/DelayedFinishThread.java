/*
 * Waits about half a second on a background thread, then posts a FinishRunnable to the crop
 * activity's UI thread, which it reaches through SaveCompleteRunnable and then MediaScanClient.
 */
package co.valrinia.marketing.crop;

public class DelayedFinishThread extends Thread {
    public final SaveCompleteRunnable runnable;


    public DelayedFinishThread(SaveCompleteRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        try {
            synchronized (this) {
                // Wait given period of time
                wait(500);
                runnable.client.activity.runOnUiThread(new FinishRunnable(this));
            }
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
    }
}
