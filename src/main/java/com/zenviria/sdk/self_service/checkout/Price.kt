package com.zenviria.sdk.self_service.checkout

/**
 * Prices of a self-service order in pence; surcharge is what the subtotal lacks to reach the
 * minimum (not positive when the minimum is reached).
 */
data class Price(
    val subtotal: Double,
    val total: Double,
    val minimum: Double,
    val initialFee: Double,
    val surcharge: Double
)
