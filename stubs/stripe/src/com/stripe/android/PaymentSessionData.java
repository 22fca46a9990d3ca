/*
 * Stand-in for the Stripe Android SDK (com.stripe:stripe-android, PaymentSession era): every payment
 * needs Stripe's servers, so this billing stand-in answers unpaid unless a test calls
 * Stripe.setPayerForTests(...) and the payer accepts the payment.
 */
package com.stripe.android;

import com.stripe.android.model.PaymentMethod;

public final class PaymentSessionData {
    private final PaymentMethod paymentMethod;
    private final boolean useGooglePay;

    PaymentSessionData(PaymentMethod paymentMethod, boolean useGooglePay) {
        this.paymentMethod = paymentMethod;
        this.useGooglePay = useGooglePay;
    }

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public boolean getUseGooglePay() {
        return useGooglePay;
    }

    /** Ready once a card or Google Pay is chosen (no shipping is asked for). */
    public boolean isPaymentReadyToCharge() {
        return paymentMethod != null || useGooglePay;
    }
}
