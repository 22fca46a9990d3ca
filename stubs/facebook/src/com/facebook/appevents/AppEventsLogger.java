/*
 * Stand-in for the Facebook Android SDK (com.facebook.android:facebook-core/-login): a sign-in
 * service that cannot be reached from here. It keeps the SDK's local state (initialised, app
 * activated, current access token) so the code that calls it runs.
 */
package com.facebook.appevents;

import android.app.Application;

import com.facebook.FacebookSdk;

/** App activation is counted on the device; nothing is sent. */
public class AppEventsLogger {
    private static int activations;

    public static synchronized void activateApp(Application application) {
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(application);
        }
        activations++;
    }

    public static synchronized int getActivations() {
        return activations;
    }
}
