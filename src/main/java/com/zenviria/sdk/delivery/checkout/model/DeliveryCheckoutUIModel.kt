/*
 * Bundles the checkout screen's data: options, price, optional arrival date, delivery methods and
 * an optional voucher.
 */
package com.zenviria.sdk.delivery.checkout.model

import com.zenviria.sdk.common.domain.models.Voucher
import java.util.Calendar

data class DeliveryCheckoutUIModel(
    val options: OptionsUIModel,
    val price: Price,
    val arrivesBy: Calendar?,
    val deliveryMethods: List<DeliveryMethodUIModel>,
    val voucher: Voucher?,
)
