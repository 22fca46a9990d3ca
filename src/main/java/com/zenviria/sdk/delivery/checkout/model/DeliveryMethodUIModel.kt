/*
 * Turns domain delivery methods into display rows with formatted date and fee text.
 */
package com.zenviria.sdk.delivery.checkout.model

import com.zenviria.sdk.common.domain.models.DeliveryMethod
import com.zenviria.sdk.common.utils.toDeliveryArrivalDate

data class DeliveryMethodUIModel(
    val type: String,
    val displayName: String,
    val deliveryDate: String,
    val price: String,
    val isSelectable: Boolean,
    val isSelected: Boolean
) {
    companion object {
        /**
         * Both flags start false, so callers must set selection afterwards, for example with copy.
         */
        fun fromDeliveryMethod(deliveryMethod: DeliveryMethod) = DeliveryMethodUIModel(
            type = deliveryMethod.type,
            displayName = deliveryMethod.displayName,
            deliveryDate = deliveryMethod.deliveryDate.toDeliveryArrivalDate(),
            price = deliveryMethod.getDeliveryFeeString(),
            isSelectable = false,
            isSelected = false
        )

        /**
         * Maps each element in order through the single-item overload, so an empty list gives an
         * empty list.
         */
        fun fromDeliveryMethod(deliveryMethods: List<DeliveryMethod>) =
            deliveryMethods.map { fromDeliveryMethod(it) }
    }
}
