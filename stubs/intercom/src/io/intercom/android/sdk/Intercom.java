/*
 * Stand-in for the Intercom Android SDK (io.intercom.android:intercom-sdk-base): a hosted chat
 * service, and its real layouts need a library that is not served. It keeps the registered user
 * and whether the messenger was asked for; no chat is shown.
 */
package io.intercom.android.sdk;

import android.util.Log;

import io.intercom.android.sdk.identity.Registration;

public class Intercom {
    private static final Intercom CLIENT = new Intercom();

    private Registration registration;
    private int messengerRequests;

    public static Intercom client() {
        return CLIENT;
    }

    public synchronized void registerIdentifiedUser(Registration registration) {
        this.registration = registration;
    }

    public synchronized void displayMessenger() {
        messengerRequests++;
        Log.i("Intercom", "Messenger requested for " + (registration == null ? "an unidentified user" : registration.getUserId()));
    }

    public synchronized Registration getRegistration() {
        return registration;
    }

    public synchronized int getMessengerRequests() {
        return messengerRequests;
    }
}
