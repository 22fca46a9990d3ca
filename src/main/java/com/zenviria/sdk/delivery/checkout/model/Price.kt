/*
 * Checkout amounts (total, subtotal and delivery fee) held as plain doubles.
 */
package com.zenviria.sdk.delivery.checkout.model

data class Price(
    val total: Double,
    val subtotal: Double,
    val deliveryFee: Double
)
