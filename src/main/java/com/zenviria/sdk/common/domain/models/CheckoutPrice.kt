/*
 * Plain value holder for checkout amounts and an optional voucher; it computes nothing itself.
 */
package com.zenviria.sdk.common.domain.models

data class CheckoutPrice(
    val total: Double,
    val totalWithoutDiscount: Double,
    val voucher: Voucher?,
    val subtotal: Double,
    val initialFee: Double,
    val minimumPrice: Double
)
