/*
 * This is the last UI-thread step after a crop is saved. It clears the sliding panel's fade color,
 * then reports RESULT_OK and closes the crop activity, which it reaches through the thread,
 * runnable and scan-client chain.
 */
package co.valrinia.marketing.crop;

import android.app.Activity;

import co.valrinia.marketing.R;

public class FinishRunnable implements Runnable {

    public final DelayedFinishThread thread;

    public FinishRunnable(DelayedFinishThread delayedSaveCompleteRunnable) {
        thread = delayedSaveCompleteRunnable;
    }

    @Override
    public void run() {
        FreeCropActivity.getBinding(thread.runnable.client.activity).slidingPanel.setCoveredFadeColor(thread.runnable.client.activity.getResources().getColor(R.color.transparent));
        // The result must be set before finish() for the caller to receive it.
        thread.runnable.client.activity.setResult(Activity.RESULT_OK);
        thread.runnable.client.activity.finish();
    }
}
