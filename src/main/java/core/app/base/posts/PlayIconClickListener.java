/*
 * Opens a video post's link with an ACTION_VIEW intent, leaving the choice of app to the system.
 */
package core.app.base.posts;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import co.valrinia.marketing.posts.PostAndOffers;
import core.app.base.posts.model.PostOfferItem;

/** The play icon of a video post: opens the post's YouTube link. */
public class PlayIconClickListener implements View.OnClickListener {
    public final PostAndOffers activity;
    public final PostOfferItem item;

    public PlayIconClickListener(PostAndOffers activity, PostOfferItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // A stored full link wins. When the link is empty, the URL is built by appending youtubeId
        // to the fixed watch address.
        String link = item.youtubeLink.length() > 0 ? item.youtubeLink : "https://www.youtube.com/watch?v=" + item.youtubeId;
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
