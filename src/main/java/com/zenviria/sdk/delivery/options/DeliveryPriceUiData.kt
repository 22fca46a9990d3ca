/*
 * Holds the price parts shown for a delivery option, plus their subtotal.
 */
package com.zenviria.sdk.delivery.options

data class DeliveryPriceUiData(
    val colorFeeDifference: Double,
    val bindingPrice: Double,
    val laminationPrice: Double,
    val subtotal: Double
)
