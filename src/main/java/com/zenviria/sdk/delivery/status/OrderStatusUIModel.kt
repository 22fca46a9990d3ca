/*
 * Represents an order's status for display as one of four sealed cases, each carrying the order id
 * and a tracking flag.
 */
package com.zenviria.sdk.delivery.status

import java.util.Calendar

sealed class OrderStatusUIModel {
    data class Printing(
        val orderId: Long,
        val deliveryTime: Calendar?,
        val trackingEnabled: Boolean
    ) : OrderStatusUIModel()

    data class OnTheWay(
        val orderId: Long,
        val deliveryTime: Calendar?,
        val trackingEnabled: Boolean
    ) : OrderStatusUIModel()

    data class Delivered(
        val orderId: Long,
        val deliveryTime: Calendar?,
        val trackingEnabled: Boolean
    ) : OrderStatusUIModel()

    /**
     * Failed has no delivery time, unlike the other three cases.
     */
    data class Failed(
        val orderId: Long,
        val trackingEnabled: Boolean
    ) : OrderStatusUIModel()
}
