/*
 * Watches connectivity broadcasts and keeps a non-dismissable dialog on screen while the device is
 * offline. It also offers static helpers that check connectivity and build Basic authorization
 * header values. onReceive asks isConnected for the current state, then shows a toast and the
 * dialog when offline, or shows a toast and dismisses the dialog when the connection comes back.
 * The dialog and isFirstTime are instance state carried between broadcasts, so the restore path
 * only works when one instance receives them all.
 */
package com.zenviria.sdk.common.data.network.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zenviria.sdk.common.data.network.ServiceGenerator;
import com.zenviria.sdk.utils.Base64Encode;
import com.zenviria.sdk.utils.R;

public class NetworkUtils extends BroadcastReceiver {
    /**
     * Built once per instance in the constructor. It is shown and dismissed only from onReceive.
     */
    MaterialDialog dialog;
    /**
     * Stays true until the first connectivity broadcast has been handled. While it is true, a
     * connected state is not announced as restored.
     */
    boolean isFirstTime = true;

    public NetworkUtils(Context context) {
        // autoDismiss(false) and canceledOnTouchOutside(false) keep the dialog up until onReceive
        // dismisses it on reconnect.
        dialog =  new MaterialDialog.Builder(context)
                .title(R.string.dialog_connection_title)
                .content(R.string.dialog_coonection_content)
                .autoDismiss(false)
                .canceledOnTouchOutside(false)
                .build();
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A connecting network counts as connected. A null active network means offline.
        return activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
    }

    public static String getAuthHeaderForLogin() {
        // Joins the client id and secret with a colon and encodes them with Base64Encode,
        // following the HTTP Basic scheme.
        return "Basic " + Base64Encode.encode(ServiceGenerator.CLIENT_ID + ":" + ServiceGenerator.CLIENT_SECRET);
    }

    public static String getDefaultAuthHeader() {
        return "Basic " + Base64Encode.encode("YOUR_CLIENT_ID:YOUR_CLIENT_SECRET");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        System.out.println("*** Action: " + intent.getAction());
        // Broadcasts with any other action are only logged.
        if (intent.getAction().equalsIgnoreCase(ConnectivityManager.CONNECTIVITY_ACTION)) {

            if (isConnected(context)) {
                // The first broadcast never triggers the restore toast, because the device was not
                // seen offline before it.
                if (!isFirstTime) {
                    Toast.makeText(context, "Internet connection restored", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }
            } else {
                Toast.makeText(context, "No internet connection", Toast.LENGTH_SHORT).show();
                dialog.show();
            }
            // Cleared after the first connectivity broadcast whichever branch ran. For example, an
            // offline first broadcast followed by a connected one does produce the restore toast.
            if (isFirstTime) isFirstTime = false;
        }
    }

    private void showShouldDeleteDialog(Context context) {
    }
}
