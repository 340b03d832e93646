// Stand-in for Firebase (com.google.firebase.FirebaseOptions), which no reachable registry serves:
// the API key read from the string resource google_api_key, where the app has one.
package com.google.firebase;

import android.content.Context;

public class FirebaseOptions {
    private final String apiKey;

    private FirebaseOptions(String apiKey) {
        this.apiKey = apiKey;
    }

    static FirebaseOptions fromResource(Context context) {
        int id = context.getResources().getIdentifier("google_api_key", "string", context.getPackageName());
        return new FirebaseOptions(id == 0 ? null : context.getString(id));
    }

    public String getApiKey() {
        return apiKey;
    }
}
