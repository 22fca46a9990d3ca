/*
 * Stand-in for the Facebook Android SDK (com.facebook.android:facebook-core/-login): a sign-in
 * service that cannot be reached from here. It keeps the SDK's local state (initialised, app
 * activated, current access token) so the code that calls it runs.
 */
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
