// Stand-in for the Facebook SDK's GraphRequest: answers /me and /me/accounts from the Graph data
// this stand-in holds (the signed-in account, and the pages that a POST to /me/accounts added),
// and keeps what a POST to /{id}/feed or /{id}/photos publishes.
// A request without the current token fails with error 190.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {

    /** The account behind every token of this stand-in. */
    static final JSONObject me = new JSONObject();
    static final JSONArray pages = new JSONArray();
    /** What POSTs to /{id}/feed and /{id}/photos published. */
    static final JSONArray posts = new JSONArray();

    static {
        try {
            me.put("id", "1000001");
            me.put("name", "Facebook user");
            me.put("email", "user@facebook.invalid");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken token;
    private final String path;
    private final HttpMethod method;
    private final Callback callback;
    private Bundle parameters;

    public GraphRequest(AccessToken token, String path, Bundle parameters, HttpMethod method, Callback callback) {
        this.token = token;
        this.path = path;
        this.parameters = parameters == null ? new Bundle() : parameters;
        this.method = method == null ? HttpMethod.GET : method;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken token, GraphJSONObjectCallback callback) {
        return new GraphRequest(token, "/me", null, HttpMethod.GET,
                response -> callback.onCompleted(response.getJSONObject(), response));
    }

    /** The account manages no pages again, as when a test begins (the backend's Backend.fresh()). */
    public static void forgetPages() {
        synchronized (pages) {
            while (pages.length() > 0) {
                pages.remove(0);
            }
        }
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public GraphResponse executeAndWait() {
        GraphResponse response = answer();
        if (callback != null) {
            callback.onCompleted(response);
        }
        return response;
    }

    /** Answers on the main thread, as the SDK does. */
    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(this::executeAndWait);
    }

    private GraphResponse answer() {
        if (token == null || (token != AccessToken.getCurrentAccessToken() && !isPageToken(token.getToken()))) {
            return new GraphResponse(null, new FacebookRequestError(190, "Invalid OAuth access token."));
        }
        try {
            synchronized (pages) {
                if (path.equals("/me")) {
                    return new GraphResponse(new JSONObject(me.toString()), null);
                }
                if (path.equals("/me/accounts") && method == HttpMethod.POST) {
                    JSONObject page = new JSONObject();
                    for (String key : parameters.keySet()) {
                        page.put(key, String.valueOf(parameters.get(key)));
                    }
                    pages.put(page);
                    return new GraphResponse(page, null);
                }
                if (method == HttpMethod.POST && (path.endsWith("/feed") || path.endsWith("/photos"))) {
                    JSONObject post = new JSONObject().put("id", path.split("/")[1] + "_" + (posts.length() + 1));
                    for (String key : parameters.keySet()) {
                        post.put(key, String.valueOf(parameters.get(key)));
                    }
                    posts.put(post);
                    return new GraphResponse(new JSONObject().put("id", post.getString("id")), null);
                }
                if (path.equals("/me/accounts")) {
                    return new GraphResponse(new JSONObject().put("data", new JSONArray(pages.toString())), null);
                }
            }
        } catch (JSONException e) {
            return new GraphResponse(null, new FacebookRequestError(100, e.getMessage()));
        }
        return new GraphResponse(null, new FacebookRequestError(803, "Unknown path " + path));
    }

    /** A page's token, as a POST to /me/accounts gave it. */
    private static boolean isPageToken(String value) {
        synchronized (pages) {
            for (int i = 0; i < pages.length(); i++) {
                if (pages.optJSONObject(i) != null && pages.optJSONObject(i).optString("access_token").equals(value)) {
                    return true;
                }
            }
        }
        return false;
    }
}
