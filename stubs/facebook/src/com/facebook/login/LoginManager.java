/*
 * Stand-in for the Facebook Android SDK (com.facebook.android:facebook-core/-login): a sign-in
 * service that cannot be reached from here. It keeps the SDK's local state (initialised, app
 * activated, current access token) so the code that calls it runs.
 */
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    private FacebookCallback<LoginResult> callback;

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    /**
     * Facebook's sign-in screen can't be shown here: the user is taken to have cancelled it, unless
     * a test has put a current access token (AccessToken.setCurrentAccessToken), which then signs in.
     */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        FacebookCallback<LoginResult> receiver = callback;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (receiver == null) {
                return;
            }
            AccessToken token = AccessToken.getCurrentAccessToken();
            if (token == null) {
                receiver.onCancel();
            } else {
                receiver.onSuccess(new LoginResult(token));
            }
        });
    }

    /** Forgets the signed-in user's token. */
    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
