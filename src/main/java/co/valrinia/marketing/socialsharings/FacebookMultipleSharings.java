/*
 * Publishes one message to a Facebook profile or page through a single asynchronous Graph API
 * POST, then returns its outcome as the activity result. The intent supplies the token, the target
 * ids and the message. An optional picture URL decides between a photo post and a feed post.
 */
package co.valrinia.marketing.socialsharings;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;

/**
 * Posts one offer to a connected Facebook profile or page for CreateOffer (request 30): the
 * message, with the picture when "url" is given, through the Graph API with the account's
 * AccessToken. RESULT_OK when Facebook accepts it, RESULT_CANCELED otherwise.
 */
public class FacebookMultipleSharings extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String tokenString = getIntent().getStringExtra("AccessToken");
        // Only "Y", in any case, picks the profile id, and every other value, including none,
        // picks the page id.
        boolean isProfile = "Y".equalsIgnoreCase(getIntent().getStringExtra("IS_PROFILE"));
        String target = isProfile ? getIntent().getStringExtra("FB_ID") : getIntent().getStringExtra("FB_PAGE_ID");
        String url = getIntent().getStringExtra("url");
        AccessToken token = AccessToken.getCurrentAccessToken();
        // Uses the SDK's current token only when it is the same token string that was passed in,
        // and otherwise builds one from the passed string.
        if (token == null || !token.getToken().equals(tokenString)) {
            token = new AccessToken(tokenString, target, null, null);
        }
        Bundle params = new Bundle();
        // A null, blank or literal "null" url gives a plain feed post, and otherwise the message
        // goes out as the photo's caption.
        boolean withPicture = url != null && url.trim().length() > 0 && !url.equalsIgnoreCase("null");
        if (withPicture) {
            params.putString("url", url);
            params.putString("caption", getIntent().getStringExtra("message"));
        } else {
            params.putString("message", getIntent().getStringExtra("message"));
        }
        new GraphRequest(token, "/" + target + (withPicture ? "/photos" : "/feed"), params, HttpMethod.POST,
                new GraphRequest.Callback() {
                    @Override
                    public void onCompleted(GraphResponse response) {
                        // Any Graph error, of whatever kind, ends with RESULT_CANCELED and no
                        // data.
                        setResult(response.getError() == null ? RESULT_OK : RESULT_CANCELED);
                        finish();
                    }
                }).executeAsync();
    }
}
