package com.zenviria.sdk.core.payment.presentation

import com.zenviria.sdk.common.domain.models.PaymentItem
import com.stripe.android.model.StripeIntent
import kotlinx.coroutines.flow.StateFlow

/**
 * Runs a payment and exposes its progress as a status stream.
 */
interface PaymentService {

    /**
     * Starts payment process.
     * @param paymentItem The payment item to pay with.
     * @return nothing. Can be checked if was successful through [paymentStatus].
     */
    suspend fun pay(paymentItem: PaymentItem)

    /**
     * The payment status flow emits the current payment status.
     */
    val paymentStatus: StateFlow<StripeIntent.Status?>
}
