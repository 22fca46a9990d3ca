/*
 * Stand-in for the Stripe Android SDK (com.stripe:stripe-android, PaymentSession era): every payment
 * needs Stripe's servers, so this billing stand-in answers unpaid unless a test calls
 * Stripe.setPaidForTests(true).
 */
package com.stripe.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.stripe.android.model.ConfirmPaymentIntentParams;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.model.StripeIntent;

import java.util.UUID;

/**
 * Confirms payment intents. Confirmation hands its result back through the fragment's
 * onActivityResult (as Stripe's authentication screen would); the result is declined unless a
 * test has called {@link #setPaidForTests(boolean)}.
 */
public class Stripe {
    public static final int PAYMENT_REQUEST_CODE = 50000;
    static final String EXTRA_CLIENT_SECRET = "stripe_client_secret";
    static final String DECLINE_MESSAGE = "Your card was declined.";

    private static volatile boolean paidForTests;

    private final Context context;
    private final String publishableKey;

    public Stripe(Context context, String publishableKey) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.publishableKey = publishableKey;
    }

    /** Test hook: true makes every later confirmation succeed; false (the default) declines them. */
    public static void setPaidForTests(boolean paid) {
        paidForTests = paid;
    }

    public void confirmPayment(final Fragment fragment, ConfirmPaymentIntentParams params) {
        final Intent result = new Intent()
                .putExtra(EXTRA_CLIENT_SECRET, params.getClientSecret())
                .putExtra(PaymentSession.EXTRA_PAYMENT_METHOD_ID, params.getPaymentMethodId());
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fragment.isAdded()) {
                fragment.onActivityResult(PAYMENT_REQUEST_CODE, Activity.RESULT_OK, result);
            }
        });
    }

    /** Returns false when the result is not a payment confirmation's. */
    public boolean onPaymentResult(int requestCode, Intent data, ApiResultCallback<PaymentIntentResult> callback) {
        if (requestCode != PAYMENT_REQUEST_CODE || data == null) {
            return false;
        }
        String clientSecret = data.getStringExtra(EXTRA_CLIENT_SECRET);
        if (clientSecret == null || clientSecret.isEmpty()) {
            callback.onError(new IllegalArgumentException("The payment result carries no client secret"));
            return true;
        }
        if (paidForTests) {
            callback.onSuccess(new PaymentIntentResult(
                    new PaymentIntent(intentId(clientSecret), clientSecret, StripeIntent.Status.Succeeded, null), null));
        } else {
            PaymentIntent.Error error = new PaymentIntent.Error("card_declined", "generic_decline", DECLINE_MESSAGE);
            callback.onSuccess(new PaymentIntentResult(
                    new PaymentIntent(intentId(clientSecret), clientSecret, StripeIntent.Status.RequiresPaymentMethod, error),
                    DECLINE_MESSAGE));
        }
        return true;
    }

    /** The intent the client secret names, before confirmation. */
    public PaymentIntent retrievePaymentIntentSynchronous(String clientSecret) {
        if (clientSecret == null || clientSecret.trim().isEmpty()) {
            throw new IllegalArgumentException("Invalid client secret: " + clientSecret);
        }
        return new PaymentIntent(intentId(clientSecret), clientSecret, StripeIntent.Status.RequiresPaymentMethod, null);
    }

    public PaymentMethod createPaymentMethodSynchronous(PaymentMethodCreateParams params) {
        return new PaymentMethod("pm_" + UUID.randomUUID().toString().replace("-", ""), null);
    }

    /** A client secret reads "<intent id>_secret_<secret>". */
    private static String intentId(String clientSecret) {
        int end = clientSecret.indexOf("_secret_");
        return end > 0 ? clientSecret.substring(0, end) : clientSecret;
    }
}
