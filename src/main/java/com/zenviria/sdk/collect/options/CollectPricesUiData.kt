/*
 * Carries the collect price figures for display, with every field defaulting to zero or null.
 */
package com.zenviria.sdk.collect.options

import com.zenviria.sdk.common.domain.models.Voucher

data class CollectPricesUiData(
    val subtotal: Double = 0.0,
    val total: Double = 0.0,
    val colorFeeDifference: Double = 0.0,
    val bindingPrice: Double = 0.0,
    val laminationPrice: Double = 0.0,
    val initialFee: Double = 0.0,
    val minimumPrice: Double = 0.0,
    val voucher: Voucher? = null,
) {
    /**
     * For example, minimumPrice 5.0, subtotal 3.0 and initialFee 0.5 give 1.5; the result goes
     * negative once subtotal plus fee exceeds the minimum.
     */
    val surcharge: Double
        get() = minimumPrice - subtotal - initialFee
}
