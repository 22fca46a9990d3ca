package com.zenviria;

import android.app.Application;

import com.zenviria.sdk.core.PrinttApi;

/**
 * The application named in the manifest: starts the SDK (its Dagger graph, Realm and logging)
 * before any screen asks PrinttApi.getInstance() for a presenter.
 */
public class PrinttApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        PrinttApi.init(this);
    }
}
