/*
 * Stand-in for the Stripe Android SDK (com.stripe:stripe-android, PaymentSession era): every payment
 * needs Stripe's servers, so this billing stand-in answers unpaid unless a test calls
 * Stripe.setPayerForTests(...) and the payer accepts the payment.
 */
package com.stripe.android.model;

public interface StripeIntent {
    /**
     * Fewer statuses than the SDK's enum.
     */
    enum Status { RequiresPaymentMethod, RequiresCapture, Succeeded }

    Status getStatus();
}
