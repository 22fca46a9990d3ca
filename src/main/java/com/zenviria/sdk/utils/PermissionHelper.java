/*
 * Static helpers that read runtime permission state, ask for permissions from an activity or
 * fragment under fixed request codes, test whether device location is switched on, and show a
 * dialog leading to the app's settings page. Request methods only start the system prompt. The
 * answer arrives later in the caller's onRequestPermissionsResult, tagged with the code used here,
 * so callers must match on these constants. Check methods return at once from the current grant
 * state.
 */
package com.zenviria.sdk.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public class PermissionHelper {

    /**
     * Chooses which request code a fragment storage request carries, so one permission result can
     * be routed to the right upload flow.
     */
    public enum UploadFileMode {
        FILE,
        GALLERY,
        SCAN
    }

    /**
     * Request codes echoed back in the permission result callback. Each value is distinct, so
     * results can be told apart.
     */
    public static final int RECORD_AUDIO_REQUEST = 20;
    public static final int READ_STORAGE_REQUEST = 21;
    public static final int CAMERA_REQUEST = 22;
    public static final int LOCATION_REQUEST = 23;
    public static final int WRITE_STORAGE_REQUEST = 24;
    public static final int LOCATION_AUDIO_REQUEST = 25;
    public static final int READ_FILES_REQUEST = 26;
    public static final int READ_GALLERY_REQUEST = 27;

    // Settings Dialog redirect
    public static void settingsRedirectDialog(final Activity activity, String message) {
        // The positive button opens this app's system details page. Close only cancels the dialog.
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton("Go to settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent i = new Intent();
                        i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // Uri.fromParts yields a package: URI with the activity's package name,
                        // which the details-settings action needs to target this app.
                        i.setData(Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(i);
                    }
                })
                .setNegativeButton("Close", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .show();
    }

    //Write Storage Permissions
    public static void checkWriteStoragePermission(Activity activity) {
        // Both branches make the same request with WRITE_STORAGE_REQUEST, so the rationale answer
        // does not change what happens.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    WRITE_STORAGE_REQUEST);
        } else {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    WRITE_STORAGE_REQUEST);
        }
    }

    // Read Files Permissions
    public static boolean checkReadStoragePermission(Fragment fragment) {
        // Grant state is read through the fragment's context, so the fragment should be attached
        // when this is called.
        return ContextCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED;
    }

    public static void showReadStoragePermission(Fragment fragment, PermissionHelper.UploadFileMode fileMode) {
        // Both modes ask for the same permission. Only the request code differs, so the fragment's
        // result handler can tell a file pick from a gallery pick.
        switch (fileMode) {
            case FILE: {
                fragment.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, READ_FILES_REQUEST);
                break;
            }
            case GALLERY: {
                fragment.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, READ_GALLERY_REQUEST);
                break;
            }
        }
    }

    // Read Storage Permissions
    public static boolean checkReadStoragePermission(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Requests without a rationale check. The result comes back under READ_STORAGE_REQUEST.
     */
    public static void showReadStoragePermission(Activity activity) {
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                READ_STORAGE_REQUEST);
    }

    //Camera Permissions
    public static void checkCameraPermission(Activity activity) {
        // As with the other checks here, both branches issue an identical CAMERA request.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.CAMERA},
                    CAMERA_REQUEST);
        } else {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.CAMERA},
                    CAMERA_REQUEST);
        }
    }

    //Record Audio Permissions
    public static void checkRecordAudioPermission(Activity activity) {
        // Both branches issue the same RECORD_AUDIO request under RECORD_AUDIO_REQUEST.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                Manifest.permission.RECORD_AUDIO)) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.RECORD_AUDIO},
                    RECORD_AUDIO_REQUEST);
        } else {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.RECORD_AUDIO},
                    RECORD_AUDIO_REQUEST);
        }
    }

    // Location Permissions
    public static void checkLocationPermission(Activity activity) {
        // Fine location is requested in both branches under LOCATION_REQUEST.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                Manifest.permission.ACCESS_FINE_LOCATION)) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    LOCATION_REQUEST);
        } else {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    LOCATION_REQUEST);
        }
    }

    /**
     * Fragment variant: the result goes to the fragment's own onRequestPermissionsResult, not the
     * activity's.
     */
    public static void checkLocationPermissionFragment(Fragment fragment) {
        fragment.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                LOCATION_REQUEST);
    }

    /**
     * Returns true when coarse location is not granted. Fine location is not consulted.
     */
    public static boolean checkLocationPermissionNotEnabled(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for both permissions in one prompt. The result arrays hold one entry per permission, in
     * this order.
     */
    public static void checkLocationAndAudioPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO},
                LOCATION_AUDIO_REQUEST);
    }

    /**
     * On API 19 and up it reads LOCATION_MODE, and a missing setting leaves the default OFF, so
     * the result is false. On older versions location counts as enabled when the allowed-providers
     * string is non-empty.
     */
    public static boolean isLocationEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int locationMode = Settings.Secure.LOCATION_MODE_OFF;
            try {
                locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);

            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }

            return locationMode != Settings.Secure.LOCATION_MODE_OFF;

        } else {
            String locationProviders = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !android.text.TextUtils.isEmpty(locationProviders);
        }
    }

    /**
     * True only if all three permissions are granted. The && chain stops at the first one that is
     * denied.
     */
    public static boolean cameraAndStoragePermissionsEnabled(Activity activity) {
        return ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

}
