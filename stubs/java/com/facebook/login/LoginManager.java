// Stand-in for the Facebook SDK's LoginManager (a sign-in service that can't be had here): logIn
// signs the device's account in with every permission asked for, makes its token current and
// answers the registered callback on the main thread.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;
import java.util.Collections;
import java.util.UUID;

public class LoginManager {
    private static final LoginManager instance = new LoginManager();

    private FacebookCallback<LoginResult> callback;
    private LoginBehavior behavior = LoginBehavior.NATIVE_WITH_FALLBACK;

    public static LoginManager getInstance() {
        return instance;
    }

    public LoginManager setLoginBehavior(LoginBehavior behavior) {
        this.behavior = behavior;
        return this;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithPublishPermissions(Activity activity, Collection<String> permissions) {
        AccessToken token = new AccessToken(UUID.randomUUID().toString(), null, permissions, Collections.emptyList());
        AccessToken.setCurrentAccessToken(token);
        // The app registers its callback right after asking to log in, so the answer goes to the
        // callback registered when it is delivered.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onSuccess(new LoginResult(token));
            }
        });
    }
}
