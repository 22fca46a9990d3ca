/*
 * Stand-in for the Facebook Android SDK (com.facebook.android:facebook-core/-login): a sign-in
 * service that cannot be reached from here. It keeps the SDK's local state (initialised, app
 * activated, current access token) so the code that calls it runs.
 */
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
