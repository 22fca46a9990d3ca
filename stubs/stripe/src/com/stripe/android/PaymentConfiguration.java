/*
 * Stand-in for the Stripe Android SDK (com.stripe:stripe-android, PaymentSession era): every payment
 * needs Stripe's servers, so this billing stand-in answers unpaid unless a test calls
 * Stripe.setPayerForTests(...) and the payer accepts the payment.
 */
package com.stripe.android;

import android.content.Context;

public final class PaymentConfiguration {
    private static PaymentConfiguration instance;
    private final String publishableKey;

    private PaymentConfiguration(String publishableKey) {
        this.publishableKey = publishableKey;
    }

    /**
     * The key is kept in memory only; Stripe's also saves it so getInstance can reload it.
     */
    public static void init(Context context, String publishableKey) {
        instance = new PaymentConfiguration(publishableKey);
    }

    public static PaymentConfiguration getInstance(Context context) {
        if (instance == null) {
            throw new IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().");
        }
        return instance;
    }

    public String getPublishableKey() {
        return publishableKey;
    }
}
