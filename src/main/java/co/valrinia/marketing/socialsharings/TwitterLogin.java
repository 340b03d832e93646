package co.valrinia.marketing.socialsharings;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.twitter.login.TwitterAuth;

/**
 * Signs a Twitter account in for AddSocialChannel (request 28): Twitter's page in a
 * TwitterLoginDialog, then RESULT_OK with the account's token, id and name and the request token
 * and secret, or RESULT_CANCELED with "success" "F" when the page fails.
 */
public class TwitterLogin extends Activity {

    public TwitterAuth auth;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        auth = new TwitterAuth(this, new TwitterAuth.TwitterCallback() {
            @Override
            public void onComplete(String callbackUrl) {
                Uri answer = Uri.parse(callbackUrl);
                Intent data = new Intent();
                data.putExtra("AccessToken", answer.getQueryParameter("oauth_token"));
                data.putExtra("TWITTER_ID", answer.getQueryParameter("user_id"));
                data.putExtra("NAME", answer.getQueryParameter("screen_name"));
                data.putExtra("TWITTER_REQUEST_TOKEN", auth.requestToken);
                data.putExtra("TWITTER_REQUEST_TOKEN_SECRET", auth.requestTokenSecret);
                setResult(RESULT_OK, data);
                finish();
            }

            @Override
            public void onError(String error) {
                Intent data = new Intent();
                data.putExtra("success", "F");
                setResult(RESULT_CANCELED, data);
                finish();
            }
        });
        auth.authorize();
    }
}
