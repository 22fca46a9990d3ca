/*
 * Returns the most accurate last-known location across enabled providers. It returns null if
 * neither location permission is granted or if no provider has a stored fix.
 */
package com.zenviria.sdk.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.util.List;

import timber.log.Timber;

public class LocationUtil {

    public static Location getLastKnownLocation(Context context) {
        // The runtime check runs only on API 23 and up. Either fine or coarse permission is
        // enough, and null is returned only when both are denied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.
                    checkSelfPermission(
                            context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.
                    PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                            context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.
                            PERMISSION_GRANTED) {
                Timber.d("permission not granted!");
                return null;
            }
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // The true argument limits the list to providers that are currently enabled.
        List<String> providers = locationManager.getProviders(true);
        Location bestLocation = null;
        for (String provider : providers) {
            Location l = locationManager.getLastKnownLocation(provider);
            if (l == null) {
                continue;
            }
            // A lower getAccuracy value is a smaller radius in metres, so it is better. For
            // example, a 5 m fix replaces a 30 m one.
            if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = l;
            }
        }
        return bestLocation;
    }
}
