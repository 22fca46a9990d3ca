/*
 * Stand-in for the Facebook Android SDK (com.facebook.android:facebook-core/-login): a sign-in
 * service that cannot be reached from here. It keeps the SDK's local state (initialised, app
 * activated, current access token) so the code that calls it runs.
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;
import java.util.LinkedHashSet;

/**
 * Facebook login. Facebook's login screen can't be reached: logging in answers with the account
 * already signed in on the device (AccessToken.setCurrentAccessToken), or reports a cancel when
 * there is none; the answer arrives on the main thread through the registered callback.
 */
public class LoginManager {
    /** The request code Facebook's login screen answers with. */
    static final int LOGIN_REQUEST_CODE = 64206;
    private static final LoginManager INSTANCE = new LoginManager();

    private LoginCallbackManager callbackManager;
    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        // A manager not made by the Factory throws ClassCastException here; the SDK throws
        // FacebookException.
        this.callbackManager = (LoginCallbackManager) callbackManager;
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        final LinkedHashSet<String> granted = new LinkedHashSet<>(permissions);
        // Every requested permission comes back as granted; the SDK reports only those the user
        // granted.
        new Handler(Looper.getMainLooper()).post(() -> finishLogin(AccessToken.getCurrentAccessToken(), granted));
    }

    private void finishLogin(AccessToken token, LinkedHashSet<String> granted) {
        FacebookCallback<LoginResult> target = callback;
        if (target == null) return;
        if (token == null) {
            target.onCancel();
        } else {
            target.onSuccess(new LoginResult(token, granted));
        }
    }

    /** Forgets the signed-in user's token. */
    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    /** The CallbackManager that CallbackManager.Factory makes: it takes the login screen's result. */
    public static final class LoginCallbackManager implements CallbackManager {
        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != LOGIN_REQUEST_CODE) return false;
            LoginManager manager = getInstance();
            if (manager.callbackManager != this) return false;
            manager.finishLogin(resultCode == Activity.RESULT_OK ? AccessToken.getCurrentAccessToken() : null, new LinkedHashSet<>());
            return true;
        }
    }
}
