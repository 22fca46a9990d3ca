package com.zenviria;

import android.app.Application;

import com.google.firebase.FirebaseApp;
import com.stripe.android.CustomerSession;
import com.zenviria.sdk.core.PrinttApi;
import com.zenviria.sdk.core.payment.PrinttEphemeralKeyProvider;
import com.zenviria.sdk.utils.SharedPrefsUtil;

/**
 * The application named in the manifest: starts the SDK (its Dagger graph, Realm and logging)
 * before any screen asks PrinttApi.getInstance() for a presenter.
 */
public class PrinttApplication extends Application {

    /**
     * This runs once per process, before any activity is created. So the SDK and the Stripe
     * session are ready even for a screen restored after the process was killed.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // PrinttApi.init plants the Crashlytics tree; Firebase must be up before it (its init
        // provider does this on a device, and calling it again is harmless).
        FirebaseApp.initializeApp(this);
        PrinttApi.init(this);
        // Sign-in starts the Stripe customer session; a user still signed in from an earlier run
        // needs it too, or the checkouts' PaymentSession finds none.
        if (SharedPrefsUtil.loadBoolean(this, SharedPrefsUtil.USER_EXIST)) {
            CustomerSession.initCustomerSession(this, new PrinttEphemeralKeyProvider(this), false);
        }
    }
}
