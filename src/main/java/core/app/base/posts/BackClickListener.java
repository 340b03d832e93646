package core.app.base.posts;

import android.view.View;

import co.valrinia.marketing.posts.PostAndOffers;

/** The back button of the posts and offers screen: leaves the screen. */
public class BackClickListener implements View.OnClickListener {
    public final PostAndOffers activity;

    public BackClickListener(PostAndOffers activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
