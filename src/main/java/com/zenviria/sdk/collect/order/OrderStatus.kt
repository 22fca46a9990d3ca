/*
 * Models an order's stage as a closed set of State subclasses, and every stage carries the same
 * OrderViewData through the shared order property.
 */
package com.zenviria.sdk.collect.order

import com.zenviria.sdk.core.state.State

sealed class OrderStatus : State {
    abstract val order: OrderViewData

    data class Processing(override val order: OrderViewData) : OrderStatus()
    data class Printing(override val order: OrderViewData) : OrderStatus()
    data class Ready(override val order: OrderViewData) : OrderStatus()
    data class Canceled(override val order: OrderViewData) : OrderStatus()
}
