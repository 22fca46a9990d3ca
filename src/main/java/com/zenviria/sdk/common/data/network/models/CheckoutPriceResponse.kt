/*
 * Gson response model for a price quote, holding totals and fees as Doubles plus an optional
 * voucher.
 */
package com.zenviria.sdk.common.data.network.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * voucher is the only field typed nullable, so readers must handle its absence.
 */
data class CheckoutPriceResponse(
    @Expose @SerializedName("total") val total: Double,
    @Expose @SerializedName("total_without_discount") val totalWithoutDiscount: Double,
    @Expose @SerializedName("voucher") val voucher: VoucherResponse?,
    @Expose @SerializedName("subtotal") val subtotal: Double,
    @Expose @SerializedName("initial_fee") val initialFee: Double,
    @Expose @SerializedName("minimum_price") val minimumPrice: Double
)
