/*
 * Stand-in for the Intercom Android SDK (io.intercom.android:intercom-sdk-base): a hosted chat
 * service, and its real layouts need a library that is not served. It keeps the registered user;
 * the messenger is a plain screen saying that the chat is
 * not available here.
 */
package io.intercom.android.sdk;

import android.app.Application;
import android.content.Intent;
import android.util.Log;

import io.intercom.android.sdk.identity.Registration;

public class Intercom {
    private static final Intercom CLIENT = new Intercom();

    private Registration registration;

    public static Intercom client() {
        return CLIENT;
    }

    public synchronized void registerIdentifiedUser(Registration registration) {
        this.registration = registration;
    }

    public synchronized void displayMessenger() {
        Log.i("Intercom", "Messenger requested for " + (registration == null ? "an unidentified user" : registration.getUserId()));
        // The app never initialises Intercom with its Application, so the stand-in asks the
        // framework for the running one.
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            app.startActivity(new Intent(app, MessengerUnavailableActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ReflectiveOperationException e) {
            Log.w("Intercom", "No application to show the messenger in", e);
        }
    }

    public synchronized Registration getRegistration() {
        return registration;
    }
}
