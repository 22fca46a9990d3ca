/*
 * Defines the fixed set of collect order states, each a singleton object carrying a readable name.
 */
package com.zenviria.sdk.common.domain.models

/**
 * Because the class is sealed, a when over the states needs no else branch once all eight objects
 * are covered.
 */
sealed class CollectOrderStatus(val statusName: String) {
    object WaitingForPayment : CollectOrderStatus("Waiting for payment")
    object Pending : CollectOrderStatus("Pending")
    object Printing : CollectOrderStatus("Printing")
    object Success : CollectOrderStatus("Success")
    object Failed : CollectOrderStatus("Failed")
    object Rejected : CollectOrderStatus("Rejected")
    object Canceled : CollectOrderStatus("Canceled")
    object Refunded : CollectOrderStatus("Refunded")
}
