package com.zenviria;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

/**
 * The manifest's Application as Robolectric hosts it: Robolectric grants no permission that an
 * install would (Segment checks INTERNET when the SDK is built), so they are granted first.
 */
public class TestPrinttApplication extends PrinttApplication {

    @Override
    public void onCreate() {
        shadowOf(this).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        // Kept after the grants: the SDK built here checks INTERNET and would find it missing
        // otherwise.
        super.onCreate();
    }
}
