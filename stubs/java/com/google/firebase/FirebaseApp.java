// Stand-in for Firebase (com.google.firebase.FirebaseApp), which no reachable registry serves:
// the default app, made by initializeApp from the app's resources.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;
    private final FirebaseOptions options;

    private FirebaseApp(FirebaseOptions options) {
        this.options = options;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp(FirebaseOptions.fromResource(context.getApplicationContext()));
        }
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return instance;
    }

    public FirebaseOptions getOptions() {
        return options;
    }
}
