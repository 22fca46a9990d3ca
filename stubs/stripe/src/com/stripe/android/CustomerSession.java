/*
 * Stand-in for the Stripe Android SDK (com.stripe:stripe-android, PaymentSession era): every payment
 * needs Stripe's servers, so this billing stand-in answers unpaid unless a test calls
 * Stripe.setPayerForTests(...) and the payer accepts the payment.
 */
package com.stripe.android;

import android.content.Context;

/** Holds the signed-in customer's key provider; PaymentSession asks it for a key when it starts. */
public final class CustomerSession {
    static final String API_VERSION = "2020-03-02";
    private static CustomerSession instance;

    private final EphemeralKeyProvider keyProvider;
    private String ephemeralKeyJson;

    private CustomerSession(EphemeralKeyProvider keyProvider) {
        this.keyProvider = keyProvider;
    }

    public static void initCustomerSession(Context context, EphemeralKeyProvider keyProvider, boolean shouldPrefetchEphemeralKey) {
        instance = new CustomerSession(keyProvider);
        if (shouldPrefetchEphemeralKey) {
            instance.retrieveKey(null);
        }
    }

    public static void endCustomerSession() {
        instance = null;
    }

    public static CustomerSession getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Attempted to get instance of CustomerSession without initialization.");
        }
        return instance;
    }

    /** Asks the app's provider for an ephemeral key and reports the outcome to the listener. */
    void retrieveKey(final EphemeralKeyUpdateListener listener) {
        // This stub asks the provider on every call and never checks the key's expiry, unlike
        // Stripe's, which keeps the key until it nears expiry.
        keyProvider.createEphemeralKey(API_VERSION, new EphemeralKeyUpdateListener() {
            @Override
            public void onKeyUpdate(String stripeResponseJson) {
                ephemeralKeyJson = stripeResponseJson;
                if (listener != null) listener.onKeyUpdate(stripeResponseJson);
            }

            @Override
            public void onKeyUpdateFailure(int responseCode, String message) {
                if (listener != null) listener.onKeyUpdateFailure(responseCode, message);
            }
        });
    }

    String getEphemeralKeyJson() {
        return ephemeralKeyJson;
    }
}
