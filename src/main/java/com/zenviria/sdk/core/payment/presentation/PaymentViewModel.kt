/*
 * Holds the Stripe payment session state for a checkout screen and drives a card payment through
 * it. Session data passed to setPaymentSessionData picks the selected method and the ready flag,
 * which pay() reads, so that call must come first. pay() gets a client secret from the repository
 * and retrieves the intent from Stripe. It then publishes confirm parameters for the UI to hand to
 * Stripe. The UI feeds the outcome back through onPaymentResult or onError, which update
 * paymentStatus and paymentError.
 */
package com.zenviria.sdk.core.payment.presentation

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenviria.sdk.common.analytics.PrinttAnalytics
import com.zenviria.sdk.common.domain.models.PaymentItem
import com.zenviria.sdk.common.utils.TAG
import com.zenviria.sdk.core.data.repository.PaymentRepository
import com.zenviria.sdk.core.payment.data.PaymentError
import com.zenviria.sdk.core.presentation.base.BaseViewModel
import com.stripe.android.PaymentIntentResult
import com.stripe.android.PaymentSessionData
import com.stripe.android.Stripe
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.PaymentIntent
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.model.StripeIntent
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PaymentViewModel @Inject constructor(
    private val paymentRepository: PaymentRepository,
    val stripe: Stripe,
    private val printtAnalytics: PrinttAnalytics,
) : BaseViewModel(),
    PaymentService {

    private val _selectedPaymentMethod = MutableLiveData<SelectedPaymentMethod>()
    val selectedPaymentMethod: LiveData<SelectedPaymentMethod> = _selectedPaymentMethod

    private val _isReadyToPay = MutableLiveData(false)
    val isReadyToPay: LiveData<Boolean> = _isReadyToPay

    private val _confirmPayment = MutableLiveData<ConfirmPaymentIntentParams>()
    val confirmPayment: LiveData<ConfirmPaymentIntentParams> = _confirmPayment

    private val _paymentError = MutableLiveData<PaymentError>()
    val paymentError: LiveData<PaymentError> = _paymentError

    /**
     * Starts at RequiresPaymentMethod, and onPaymentResult is the only code here that changes it.
     */
    private val _paymentStatus: MutableStateFlow<StripeIntent.Status> = MutableStateFlow(StripeIntent.Status.RequiresPaymentMethod)
    override val paymentStatus: StateFlow<StripeIntent.Status> = _paymentStatus

    /**
     * A null argument is ignored, so the previous selection and ready flag stay as they were.
     */
    fun setPaymentSessionData(paymentSessionData: PaymentSessionData?) {
        paymentSessionData?.let {
            updateSelectedPaymentMethod(it)
            _isReadyToPay.value = it.isPaymentReadyToCharge
        }
    }

    private fun updateSelectedPaymentMethod(paymentSessionData: PaymentSessionData) {
        val cardPaymentMethod = paymentSessionData.paymentMethod

        // Google Pay is checked first, so a session with useGooglePay true and a card set resolves
        // to GooglePay, and pay() then stops without charging.
        _selectedPaymentMethod.value = when {
            paymentSessionData.useGooglePay -> {
                SelectedPaymentMethod.GooglePay
            }
            cardPaymentMethod != null -> {
                SelectedPaymentMethod.Card(cardPaymentMethod)
            }
            else -> SelectedPaymentMethod.None
        }
    }

    /**
     * Returns with no error and no emission when any step is missing: not ready, a selection other
     * than Card, a null card id, or a null intent or client secret.
     */
    override suspend fun pay(paymentItem: PaymentItem) = withContext(Dispatchers.IO) {
        if (isReadyToPay.value == false) return@withContext

        val cardPaymentMethod = selectedCardPaymentMethod() ?: return@withContext
        val paymentMethodId = cardPaymentMethod.id ?: return@withContext

        val paymentIntent = createPaymentIntent(paymentItem) ?: return@withContext
        val clientSecret = paymentIntent.clientSecret ?: return@withContext

        // Uses postValue because this runs on the IO dispatcher, where LiveData setValue is not
        // allowed.
        _confirmPayment.postValue(createConfirmPaymentIntentParams(paymentMethodId, clientSecret))
    }

    private fun selectedCardPaymentMethod() =
        when (val selectedPaymentMethod = selectedPaymentMethod.value) {
            is SelectedPaymentMethod.Card -> selectedPaymentMethod.paymentMethod
            else -> null
        }

    private suspend fun createPaymentMethod(params: PaymentMethodCreateParams): PaymentMethod? = withContext(Dispatchers.IO) {
        stripe.createPaymentMethodSynchronous(params)
    }

    /**
     * The repository returns only a client secret string, and Stripe's blocking retrieve turns it
     * into the full intent; pay() runs this on the IO dispatcher so the main thread is not
     * blocked.
     */
    private suspend fun createPaymentIntent(paymentItem: PaymentItem): PaymentIntent? {
        val clientSecret = paymentRepository.createPaymentIntent(paymentItem)
        return stripe.retrievePaymentIntentSynchronous(clientSecret)
    }

    private fun createConfirmPaymentIntentParams(
        paymentMethodId: String,
        clientSecret: String
    ) = ConfirmPaymentIntentParams.createWithPaymentMethodId(paymentMethodId, clientSecret)

    fun onCommunicationStateChange(isCommunicating: Boolean) {
        if (isCommunicating) showLoading()
        else hideLoading()
    }

    /**
     * A null status is ignored; otherwise the status is always published, after an error is raised
     * for RequiresPaymentMethod.
     */
    fun onPaymentResult(result: PaymentIntentResult) {
        result.intent.status?.let { status ->
            if (status == StripeIntent.Status.RequiresPaymentMethod) {
                // An error and a failure analytics event are only produced when Stripe supplied a
                // failure message, passing along the last error code and decline code if present.
                result.failureMessage?.let {
                    _paymentError.value = PaymentError(errorMessage = it)
                    printtAnalytics.trackPaymentFailed(it, result.intent.lastPaymentError?.code, result.intent.lastPaymentError?.declineCode )
                }
            }

            _paymentStatus.value = status
        }
    }

    /**
     * Logs the exception and surfaces it as the error cause, with no message set.
     */
    fun onError(e: Exception) {
        Log.e(TAG, e.message, e)
        _paymentError.value = PaymentError(cause = e)
    }
    /**
     * Error code only goes to the log; the UI-facing error carries just the message.
     */
    fun onError(errorCode: Int, errorMessage: String) {
        Log.e(TAG, "errorCode: $errorCode, message: $errorMessage")
        _paymentError.value = PaymentError(errorMessage = errorMessage)
    }
}
