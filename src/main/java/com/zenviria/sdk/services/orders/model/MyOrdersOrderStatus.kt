/*
 * A fixed set of order states, each carrying the text shown for it.
 */
package com.zenviria.sdk.services.orders.model

sealed class MyOrdersOrderStatus(val displayedText: String) {
    object Pending : MyOrdersOrderStatus("Pending")
    object Printing : MyOrdersOrderStatus("Printing")
    object OnTheWay : MyOrdersOrderStatus("On The Way")
    object Delivered : MyOrdersOrderStatus("Delivered")
    object Success : MyOrdersOrderStatus("Success")
    object Failed : MyOrdersOrderStatus("Failed")
    object Rejected : MyOrdersOrderStatus("Rejected")
    /**
     * The object is named Canceled, but the text it shows is spelled Cancelled.
     */
    object Canceled : MyOrdersOrderStatus("Cancelled")
    object Refunded : MyOrdersOrderStatus("Refunded")
    object Unknown : MyOrdersOrderStatus("")
}
