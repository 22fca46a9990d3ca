package com.zenviria;

import android.app.Application;

import com.google.firebase.FirebaseApp;
import com.zenviria.sdk.core.PrinttApi;

/**
 * The application named in the manifest: starts the SDK (its Dagger graph, Realm and logging)
 * before any screen asks PrinttApi.getInstance() for a presenter.
 */
public class PrinttApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // PrinttApi.init plants the Crashlytics tree; Firebase must be up before it (its init
        // provider does this on a device, and calling it again is harmless).
        FirebaseApp.initializeApp(this);
        PrinttApi.init(this);
    }
}
