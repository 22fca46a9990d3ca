/*
 * Stand-in for the Facebook Android SDK (com.facebook.android:facebook-core/-login): a sign-in
 * service that cannot be reached from here. It keeps the SDK's local state (initialised, app
 * activated, current access token) so the code that calls it runs.
 */
package com.facebook;

import android.content.Intent;

/** Routes the Facebook login screen's activity result to the callback registered for it. */
public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new com.facebook.login.LoginManager.LoginCallbackManager();
        }
    }
}
