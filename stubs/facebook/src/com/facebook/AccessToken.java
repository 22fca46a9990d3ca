/*
 * Stand-in for the Facebook Android SDK (com.facebook.android:facebook-core/-login): a sign-in
 * service that cannot be reached from here. It keeps the SDK's local state (initialised, app
 * activated, current access token) so the code that calls it runs.
 */
package com.facebook;

/** The signed-in Facebook user's token; none until a Facebook sign-in sets one. */
public final class AccessToken {
    private static AccessToken currentAccessToken;

    private final String token;
    private final String userId;

    public AccessToken(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    public static synchronized AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    public static synchronized void setCurrentAccessToken(AccessToken accessToken) {
        currentAccessToken = accessToken;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
