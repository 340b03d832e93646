/*
 * Scroll listener for the gallery list, switching behaviour on whether the fragment shows the
 * album view (isMainView) or an album's photos. When scrolling settles to idle it starts a delay
 * thread that later restores the bottom bar on the UI thread. For other state changes it calls
 * loadMorePhotos once the list is past its first item and can still scroll down. onScrolled adds
 * page-based loading for the photo view.
 */
package app.gallery;

import androidx.recyclerview.widget.RecyclerView;

public class GalleryScrollListener extends RecyclerView.OnScrollListener {

    public final GalleryListFragment galleryFragment;

    public GalleryScrollListener(GalleryListFragment galleryFragment) {

        super();

        this.galleryFragment = galleryFragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        // In the album view, edit modes suppress all handling; in the photo view, select modes do
        // instead.
        if (galleryFragment.isMainView) {
            if (galleryFragment.photoEditMode || galleryFragment.albumEditMode) {
                return;
            }
            // only for albums
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // get runable to execute another thread
                FirstScrollDelayThread delayThread =
                        new FirstScrollDelayThread(GalleryScrollListener.this, newState);
                // Each idle transition starts its own thread, so quick stop-start scrolling can
                // leave several delayed bar checks pending.
                delayThread.start();

                return;
            }

            // Reached for dragging or settling states; e.g. first visible item 3 with more content
            // below triggers loadMorePhotos, while being at item 0 or at the bottom does not.
            int firstVisibleItemPosition = GalleryListFragment.getAlbumLayoutManager(galleryFragment).findFirstVisibleItemPosition();
            if (firstVisibleItemPosition != 0 && recyclerView.canScrollVertically(1)) {
                GalleryListFragment.loadMorePhotos(galleryFragment);
            }
        } else {
            if (galleryFragment.photoSelectMode || galleryFragment.albumSelectMode) {
                return;
            }
            // only for album photos
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // The photo view uses its own delay thread, which posts SecondScrollRunnable.
                SecondScrollDelayThread delayThread =
                        new SecondScrollDelayThread(GalleryScrollListener.this, newState);
                delayThread.start();
                return;
            }

            int firstVisibleItemPosition = GalleryListFragment.getPhotoLayoutManager(galleryFragment).findFirstVisibleItemPosition();
            if (firstVisibleItemPosition != 0 && recyclerView.canScrollVertically(1)) {
                GalleryListFragment.loadMorePhotos(galleryFragment);
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Page loading runs only in the photo view outside both select modes.
        if (!galleryFragment.isMainView && !galleryFragment.photoSelectMode && !galleryFragment.albumSelectMode) {
            int visibleItemCount = GalleryListFragment.getPhotoLayoutManager(galleryFragment).getChildCount();
            int totalItemCount = GalleryListFragment.getPhotoLayoutManager(galleryFragment).getItemCount();
            int pastVisibleItems = GalleryListFragment.getPhotoLayoutManager(galleryFragment).findFirstVisibleItemPosition();

            // isLoading and hasMore keep a request in flight from being repeated and stop requests
            // once the last page has arrived.
            if (!GalleryListFragment.isLoading(galleryFragment) && GalleryListFragment.hasMore(galleryFragment)) {
                // Fires when the last item is on screen, e.g. 10 children plus first visible 40
                // reaches a total of 50.
                if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                    // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when
                    // nothing is laid out, which this check filters out.
                    if (pastVisibleItems >= 0) {
                        GalleryListFragment.loadNextPage(galleryFragment);
                    }
                }
            }
        }
    }

}
