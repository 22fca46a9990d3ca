/*
 * Stand-in for the Stripe Android SDK (com.stripe:stripe-android, PaymentSession era): every payment
 * needs Stripe's servers, so this billing stand-in answers unpaid unless a test calls
 * Stripe.setPayerForTests(...) and the payer accepts the payment.
 */
package com.stripe.android;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.stripe.android.model.PaymentMethod;

/**
 * Card selection for the signed-in customer. Stripe's card list is a hosted screen; here choosing a
 * payment method opens {@link CardEntryActivity}, where a card number is entered, and its result
 * comes back through the fragment's onActivityResult.
 */
public class PaymentSession {
    public static final int PAYMENT_METHODS_REQUEST_CODE = 6000;
    static final String EXTRA_PAYMENT_METHOD_ID = "stripe_payment_method_id";
    static final String EXTRA_CARD_BRAND = "stripe_card_brand";
    static final String EXTRA_CARD_LAST4 = "stripe_card_last4";

    private final Fragment fragment;
    private final PaymentSessionConfig config;
    private PaymentSessionListener listener;
    private PaymentSessionData data = new PaymentSessionData(null, false);

    public PaymentSession(Fragment fragment, PaymentSessionConfig config) {
        this.fragment = fragment;
        this.config = config;
    }

    /** Fetches the customer's ephemeral key through the app's provider, then reports the (empty) session data. */
    public void init(final PaymentSessionListener listener) {
        // Only the key is fetched here; Stripe's also loads the customer, so the first data
        // reported here has no payment method.
        this.listener = listener;
        CustomerSession customerSession = CustomerSession.getInstance();
        listener.onCommunicatingStateChanged(true);
        customerSession.retrieveKey(new EphemeralKeyUpdateListener() {
            @Override
            public void onKeyUpdate(String stripeResponseJson) {
                if (PaymentSession.this.listener == null) return;
                listener.onCommunicatingStateChanged(false);
                listener.onPaymentSessionDataChanged(data);
            }

            @Override
            public void onKeyUpdateFailure(int responseCode, String message) {
                if (PaymentSession.this.listener == null) return;
                listener.onCommunicatingStateChanged(false);
                listener.onError(responseCode, message);
            }
        });
    }

    /** Opens the card screen; its result reaches the fragment's onActivityResult, then {@link #handlePaymentData}. */
    public void presentPaymentMethodSelection() {
        fragment.startActivityForResult(new Intent(fragment.requireContext(), CardEntryActivity.class),
                PAYMENT_METHODS_REQUEST_CODE);
    }

    /** Takes the card-list result; returns false for results that are not the card list's. */
    public boolean handlePaymentData(int requestCode, int resultCode, Intent intent) {
        if (requestCode != PAYMENT_METHODS_REQUEST_CODE) {
            return false;
        }
        if (resultCode == Activity.RESULT_OK && intent != null && intent.hasExtra(EXTRA_PAYMENT_METHOD_ID)) {
            // CardEntryActivity never sets the brand extra, so the card brand is null here.
            PaymentMethod paymentMethod = new PaymentMethod(intent.getStringExtra(EXTRA_PAYMENT_METHOD_ID),
                    new PaymentMethod.Card(intent.getStringExtra(EXTRA_CARD_BRAND), intent.getStringExtra(EXTRA_CARD_LAST4)));
            data = new PaymentSessionData(paymentMethod, false);
            if (listener != null) {
                listener.onPaymentSessionDataChanged(data);
            }
        }
        return true;
    }

    /** Ends the session: later results are no longer reported. */
    public void onCompleted() {
        listener = null;
    }

    public interface PaymentSessionListener {
        void onCommunicatingStateChanged(boolean isCommunicating);

        void onError(int errorCode, String errorMessage);

        void onPaymentSessionDataChanged(PaymentSessionData data);
    }
}
