// Stand-in for Twitter's sign-in (a service that can't be had here): a request token and secret
// for this sign-in, and Twitter's authorization page for them in TwitterLoginDialog, served by the
// backend stand-in (stubs/backend/TwitterPaths). The page answers by opening CALLBACK_URL with the
// account's oauth_token, user_id and screen_name, which the dialog hands to the callback.
package app.twitter.login;

import android.app.Activity;

import app.config.ApiUrls;

import java.util.UUID;

public class TwitterAuth {

    public static final String CALLBACK_URL = "twitterapp://connect";
    public static final String AUTHORIZE_URL = "https://api.twitter.com/oauth/authorize";

    public interface TwitterCallback {
        void onComplete(String callbackUrl);

        void onError(String error);
    }

    public final String requestToken = UUID.randomUUID().toString();
    public final String requestTokenSecret = UUID.randomUUID().toString();
    private final Activity activity;
    private final TwitterCallback callback;

    public TwitterAuth(Activity activity, TwitterCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /** Shows the authorization page; the dialog calls back once Twitter answers. */
    public TwitterLoginDialog authorize() {
        TwitterLoginDialog dialog = new TwitterLoginDialog(activity, ApiUrls.local(AUTHORIZE_URL) + "?oauth_token=" + requestToken, callback);
        dialog.show();
        return dialog;
    }
}
