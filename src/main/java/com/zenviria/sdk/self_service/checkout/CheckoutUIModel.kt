package com.zenviria.sdk.self_service.checkout

import com.zenviria.sdk.common.domain.models.Voucher

/**
 * What the self-service checkout shows: the printer's location, the order's options, its prices
 * and the voucher applied to it, if any.
 */
data class CheckoutUIModel(
    val locationName: String,
    val options: OptionsUIModel,
    val price: Price,
    val voucher: Voucher?
)
