/*
 * Photo-view counterpart of FirstScrollDelayThread: waits one second, then posts a
 * SecondScrollRunnable to the gallery fragment's activity with the scroll state recorded at
 * creation.
 */
package app.gallery;

import android.app.Activity;

public class SecondScrollDelayThread extends Thread {

    public final GalleryScrollListener scrollListener;
    public final int scrollState;

    public SecondScrollDelayThread(GalleryScrollListener scrollListener, int scrollState) {
        super();
        this.scrollListener = scrollListener;
        this.scrollState = scrollState;
    }

    public void run() {
        try {
            // The monitor is taken so wait() can be called; the thread is never notified, so only
            // an interrupt ends the wait early.
            synchronized (this) {
                wait(1000);
                // run from parent FragmentActivity
                Activity activity = scrollListener.galleryFragment.getActivity();
                // A detached fragment has no activity, in which case the post is skipped.
                if (activity != null) {
                    activity.runOnUiThread(
                            new SecondScrollRunnable(SecondScrollDelayThread.this));
                }
            }
        }
        catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
