/*
 * The checkout's chosen payment option: a Stripe card method, Google Pay, or nothing selected.
 */
package com.zenviria.sdk.core.payment.presentation

import com.stripe.android.model.PaymentMethod

sealed class SelectedPaymentMethod {
    data class Card(val paymentMethod: PaymentMethod): SelectedPaymentMethod()
    object GooglePay: SelectedPaymentMethod()
    object None: SelectedPaymentMethod()
}
