/*
 * Stand-in for the Facebook Android SDK (com.facebook.android:facebook-core/-login): a sign-in
 * service that cannot be reached from here. It keeps the SDK's local state (initialised, app
 * activated, current access token) so the code that calls it runs.
 */
package com.facebook;

import android.content.Intent;

/** Hands activity results of the sign-in screen to the registered callbacks. */
public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
