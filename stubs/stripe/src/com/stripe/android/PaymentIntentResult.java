/*
 * Stand-in for the Stripe Android SDK (com.stripe:stripe-android, PaymentSession era): every payment
 * needs Stripe's servers, so this billing stand-in answers unpaid unless a test calls
 * Stripe.setPayerForTests(...) and the payer accepts the payment.
 */
package com.stripe.android;

import com.stripe.android.model.PaymentIntent;

public final class PaymentIntentResult {
    private final PaymentIntent intent;
    private final String failureMessage;

    PaymentIntentResult(PaymentIntent intent, String failureMessage) {
        this.intent = intent;
        this.failureMessage = failureMessage;
    }

    public PaymentIntent getIntent() {
        return intent;
    }

    public String getFailureMessage() {
        return failureMessage;
    }
}
