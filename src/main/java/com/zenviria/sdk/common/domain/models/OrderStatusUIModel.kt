/*
 * Display statuses fall into two sealed families, OrderStatusOld and Collect, and each object
 * holds a name and an optional sorting rank.
 */
package com.zenviria.sdk.common.domain.models

/**
 * The private constructor lets only the nested families extend this class. sortingOrder is set for
 * three statuses per family (Success 0, Received or Printing 1, Pending 2) and is null otherwise.
 */
sealed class OrderStatusUIModel private constructor(val name: String, val sortingOrder: Int?) {
    sealed class OrderStatusOld(name: String, sortingOrder: Int? = null) :
        OrderStatusUIModel(name, sortingOrder) {
        object Pending : OrderStatusOld("Pending", 2)
        object Received : OrderStatusOld("Received", 1)
        object Success : OrderStatusOld("Success", 0)
        object Downloading : OrderStatusOld("Downloading")
        object Queued : OrderStatusOld("Queued")
        object Printing : OrderStatusOld("Printing")
        object Cancelled : OrderStatusOld("Cancelled")
        object Failed : OrderStatusOld("Failed")
        object Unknown : OrderStatusOld("Unknown")
    }

    sealed class Collect(name: String, sortingOrder: Int? = null) :
        OrderStatusUIModel(name, sortingOrder) {
        object Pending : Collect("Pending", 2)
        object Printing : Collect("Printing", 1)
        object Success : Collect("Success", 0)
        object Failed : Collect("Failed")
        object Rejected : Collect("Rejected")
        object Cancelled : Collect("Cancelled")
        object Refunded : Collect("Refunded")
    }

}
