/*
 * Connects a fragment to a Stripe PaymentSession and passes session and payment events to
 * PaymentViewModel. init must run first. It stores the fragment, observes the view model's
 * confirm-params to start Stripe confirmation, builds a session with no shipping steps, applies
 * 3DS2 styling and registers the session listener. The host screen then passes activity results to
 * handlePaymentActivityResult. That method reports the intent outcome and lets the session process
 * its own data.
 */
package com.zenviria.sdk.core.payment.presentation

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import com.zenviria.sdk.common.utils.getHexColorString
import com.zenviria.sdk.core.R
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentAuthConfig
import com.stripe.android.PaymentIntentResult
import com.stripe.android.PaymentSession
import com.stripe.android.PaymentSessionConfig
import com.stripe.android.PaymentSessionData
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.StripeIntent

class PaymentHolder(
    private val paymentViewModel: PaymentViewModel
) : LifecycleObserver {

    /**
     * Set only by init; touching fragment, activity or paymentSession before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fragment: Fragment

    /**
     * Resolved on each access; the cast fails if the fragment is not attached to an activity at
     * that moment.
     */
    private val activity: Activity
        get() = fragment.activity as Activity

    private lateinit var paymentSession: PaymentSession

    /**
     * Init the payment holder:
     * @param fragment initializes payment holder.
     */
    fun init(fragment: Fragment) {
        this.fragment = fragment
        // Uses the fragment's view lifecycle owner, so init must run after the fragment's view
        // exists, and observation ends when that view is destroyed.
        initObservers(fragment)
        this.paymentSession = PaymentSession(
            fragment,
            PaymentSessionConfig.Builder()
                .setShippingInfoRequired(false)
                .setShippingMethodsRequired(false)
                .build()
        )
        stripeUiCustomization()
        initPaymentSession()
    }

    private fun initObservers(fragment: Fragment) {
        // Each confirm-params value the view model emits starts one Stripe confirmation from the
        // fragment.
        paymentViewModel.confirmPayment.observe(fragment.viewLifecycleOwner, Observer {
            startPaymentFlow(it)
        })
    }

    private fun initPaymentSession() {
        paymentSession.init(object : PaymentSession.PaymentSessionListener {
            override fun onCommunicatingStateChanged(isCommunicating: Boolean) {
                paymentViewModel.onCommunicationStateChange(isCommunicating)
            }

            override fun onError(errorCode: Int, errorMessage: String) {
                paymentViewModel.onError(errorCode, errorMessage)
            }

            override fun onPaymentSessionDataChanged(data: PaymentSessionData) {
                paymentViewModel.setPaymentSessionData(data)
            }
        })
    }

    fun presentPaymentMethodSelection() {
        paymentSession.presentPaymentMethodSelection()
    }

    private fun startPaymentFlow(confirmPaymentIntentParams: ConfirmPaymentIntentParams) {
        paymentViewModel.stripe.confirmPayment(fragment, confirmPaymentIntentParams)
    }

    fun handlePaymentActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The result always goes to Stripe first, even when data is null; the session only sees
        // results that carry an intent.
        handlePaymentResult(requestCode, data)
        data?.let {
            paymentSession.handlePaymentData(requestCode, resultCode, it)
        }
    }

    private fun handlePaymentResult(requestCode: Int, data: Intent?) {
        paymentViewModel.stripe.onPaymentResult(
            requestCode,
            data,
            object : ApiResultCallback<PaymentIntentResult> {
                override fun onSuccess(result: PaymentIntentResult) {
                    // RequiresCapture counts as completed alongside Succeeded, since such a
                    // payment is authorized and only awaits capture.
                    if (result.intent.status == StripeIntent.Status.Succeeded
                        || result.intent.status == StripeIntent.Status.RequiresCapture
                    ) {
                        paymentSession.onCompleted()
                    }
                    paymentViewModel.onPaymentResult(result)
                }

                override fun onError(e: Exception) {
                    paymentViewModel.onError(e)
                }
            }
        )
    }

    private fun stripeUiCustomization() {
        // Applies only to the SELECT button type; other 3DS2 buttons keep the app-theme styling
        // from createWithAppTheme.
        val dangerButtonCustomization =
            PaymentAuthConfig.Stripe3ds2ButtonCustomization.Builder()
                .setBackgroundColor(
                    activity.getHexColorString(R.color.white)
                )
                .setTextColor(activity.getHexColorString(R.color.text_blue_dark))
                .build()

        val uiCustomization =
            PaymentAuthConfig.Stripe3ds2UiCustomization.Builder
                .createWithAppTheme(activity)
                .setButtonCustomization(
                    dangerButtonCustomization,
                    PaymentAuthConfig.Stripe3ds2UiCustomization.ButtonType.SELECT
                ).build()

        // PaymentAuthConfig.init sets a process-wide config, so each call replaces the 3DS2
        // styling for all later authentications.
        PaymentAuthConfig.init(
            PaymentAuthConfig.Builder()
                .set3ds2Config(
                    PaymentAuthConfig.Stripe3ds2Config.Builder()
                        .setUiCustomization(uiCustomization)
                        .build()
                )
                .build()
        )
    }
}
