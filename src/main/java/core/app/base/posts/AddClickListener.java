/*
 * Starts the create screen from the posts and offers list. Mode "T" (in any case) means offers, so
 * CreateOffer opens with request code 9; any other mode opens CreatePost with 8. The type extra
 * "C" marks creation, and the screen slides in from the bottom.
 */
package core.app.base.posts;

import android.content.Intent;
import android.view.View;

import co.valrinia.marketing.R;
import co.valrinia.marketing.posts.CreateOffer;
import co.valrinia.marketing.posts.CreatePost;
import co.valrinia.marketing.posts.PostAndOffers;

/** The add button: opens a new offer (offers mode, request 9) or a new post (request 8). */
public class AddClickListener implements View.OnClickListener {
    public final PostAndOffers activity;

    public AddClickListener(PostAndOffers activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean offers = PostAndOffers.mode.equalsIgnoreCase("T");
        Intent intent = new Intent(activity, offers ? CreateOffer.class : CreatePost.class);
        intent.putExtra("type", "C");
        activity.startActivityForResult(intent, offers ? 9 : 8);
        activity.overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
    }
}
