/*
 * Holds an optional message and an optional exception for a failed payment; both default to null.
 */
package com.zenviria.sdk.core.payment.data

data class PaymentError(
    val errorMessage: String? = null,
    val cause: Exception? = null
)
