package core.app.base.posts;

import android.view.View;

import co.valrinia.marketing.posts.PostAndOffers;

/** The close button of the posts and offers screen: leaves the screen. */
public class CloseClickListener implements View.OnClickListener {
    public final PostAndOffers activity;

    public CloseClickListener(PostAndOffers activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
