/*
 * Pages the posts and offers list. On a downward scroll, when the last visible row is the last
 * item, it asks the activity for the next page.
 */
package core.app.base.posts;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.valrinia.marketing.posts.PostAndOffers;

/** Loads the next page of posts or offers when the list is scrolled to its last row. */
public class PostsScrollListener extends RecyclerView.OnScrollListener {
    public final PostAndOffers activity;

    public PostsScrollListener(PostAndOffers activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager manager = PostAndOffers.getLayoutManager(activity);
        // An upward or zero scroll, a missing layout manager, a load in progress or no further
        // pages each skip the check, so a running load is not started again.
        if (dy <= 0 || manager == null || PostAndOffers.isLoading(activity) || !PostAndOffers.isHasMore(activity)) {
            return;
        }
        // With 20 items, the load starts once position 19 is visible.
        if (manager.findLastVisibleItemPosition() >= manager.getItemCount() - 1) {
            PostAndOffers.loadNextPageStatic(activity);
        }
    }
}
