package stubs.backend;

import com.google.gson.JsonObject;

import java.util.List;

import app.twitter.login.TwitterAuth;

/**
 * Part of the backend stand-in (see Backend): Twitter's authorization page, which TwitterAuth
 * opens for its request token. The page sends the browser on to TwitterAuth.CALLBACK_URL with that
 * token and the Twitter account signed in here (list "TwitterAccounts": user_id, screen_name).
 */
public class TwitterPaths implements Backend.Part {

    @Override
    public void register(Backend backend) {
        backend.onOpen(TwitterAuth.AUTHORIZE_URL, (req, store) -> {
            List<JsonObject> accounts = store.list("", "TwitterAccounts");
            if (accounts.isEmpty()) {
                throw new Backend.Status(401, "<html><body>No Twitter account is signed in.</body></html>");
            }
            String back = TwitterAuth.CALLBACK_URL + "?oauth_token=" + req.param("oauth_token")
                    + "&user_id=" + accounts.get(0).get("user_id").getAsString()
                    + "&screen_name=" + accounts.get(0).get("screen_name").getAsString();
            return "<html><head><meta http-equiv=\"refresh\" content=\"0; url=" + back + "\"></head></html>";
        });
    }
}
