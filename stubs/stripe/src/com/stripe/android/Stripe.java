/*
 * Stand-in for the Stripe Android SDK (com.stripe:stripe-android, PaymentSession era): every payment
 * needs Stripe's servers, so this billing stand-in answers unpaid unless a test calls
 * Stripe.setPayerForTests(...) and the payer accepts the payment.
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
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

/**
 * Confirms payment intents. Confirmation hands its result back through the fragment's
 * onActivityResult (as Stripe's authentication screen would); the payment is declined unless a
 * test has set a payer with {@link #setPayerForTests(Predicate)} and that payer accepts it.
 */
public class Stripe {
    public static final int PAYMENT_REQUEST_CODE = 50000;
    static final String EXTRA_CLIENT_SECRET = "stripe_client_secret";
    static final String EXTRA_SUCCEEDED = "stripe_succeeded";
    static final String DECLINE_MESSAGE = "Your card was declined.";

    private static volatile Predicate<String> payer;
    private static final Executor CHARGES = Executors.newSingleThreadExecutor();

    private final Context context;
    private final String publishableKey;

    public Stripe(Context context, String publishableKey) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.publishableKey = publishableKey;
    }

    /**
     * Test hook: each later confirmation asks the payer with the payment intent's client secret (off
     * the main thread) and succeeds only when it answers true, e.g.
     * {@code secret -> backend.markPaymentIntentSucceeded(secret)}. Null, the default, declines every payment.
     */
    public static void setPayerForTests(Predicate<String> payer) {
        Stripe.payer = payer;
    }

    public void confirmPayment(final Fragment fragment, ConfirmPaymentIntentParams params) {
        final String clientSecret = params.getClientSecret();
        final Intent result = new Intent()
                .putExtra(EXTRA_CLIENT_SECRET, clientSecret)
                .putExtra(PaymentSession.EXTRA_PAYMENT_METHOD_ID, params.getPaymentMethodId());
        final Predicate<String> charge = payer;
        final Handler main = new Handler(Looper.getMainLooper());
        // Unlike the SDK, which confirms through Stripe's API, this asks the test payer; no payer,
        // a null secret or a throwing payer declines.
        CHARGES.execute(() -> {
            boolean succeeded = false;
            try {
                succeeded = charge != null && clientSecret != null && charge.test(clientSecret);
            } catch (RuntimeException e) {
                succeeded = false;
            }
            result.putExtra(EXTRA_SUCCEEDED, succeeded);
            main.post(() -> {
                if (fragment.isAdded()) {
                    fragment.onActivityResult(PAYMENT_REQUEST_CODE, Activity.RESULT_OK, result);
                }
            });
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
        if (data.getBooleanExtra(EXTRA_SUCCEEDED, false)) {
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

    /**
     * Ignores params and gives no card; the SDK creates the method through Stripe's API.
     */
    public PaymentMethod createPaymentMethodSynchronous(PaymentMethodCreateParams params) {
        return new PaymentMethod("pm_" + UUID.randomUUID().toString().replace("-", ""), null);
    }

    /** A client secret reads "<intent id>_secret_<secret>". */
    private static String intentId(String clientSecret) {
        int end = clientSecret.indexOf("_secret_");
        return end > 0 ? clientSecret.substring(0, end) : clientSecret;
    }
}
