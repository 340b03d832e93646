/*
 * Runs on the UI thread after the one-second delay and shows the gallery's bottom bar again if the
 * toolbar layout is not visible.
 */
package app.gallery;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class FirstScrollRunnable implements Runnable {

    public final FirstScrollDelayThread delayThread;

    public FirstScrollRunnable(FirstScrollDelayThread delayThread) {
        this.delayThread = delayThread;
    }

    public void run() {

        // Checks the state captured when the thread started, not the current one, so a scroll
        // resumed during the delay still passes.
        if (delayThread.scrollState == RecyclerView.SCROLL_STATE_IDLE) {

            if (GalleryListFragment.getBinding(delayThread.scrollListener.galleryFragment).toolbarLayout.getVisibility() != View.VISIBLE) {
                //show bottom bar again
                GalleryListFragment.showBottomBar(delayThread.scrollListener.galleryFragment);
            }
        }

    }
}
