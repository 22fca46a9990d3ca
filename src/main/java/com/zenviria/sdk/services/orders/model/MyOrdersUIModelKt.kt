/*
 * Groups statuses into an active list and a cancelled list, and the two extension checks test
 * membership in them. A status in neither list, such as Delivered, returns false from both.
 */
@file:JvmName("MyOrdersUIModelKt")

package com.zenviria.sdk.services.orders.model

fun MyOrdersOrderStatus.isActiveStatus() = activeStatuses.contains(this)

fun MyOrdersOrderStatus.isCanceledStatus() = cancelledStatuses.contains(this)

val activeStatuses: List<MyOrdersOrderStatus> = listOf(
    MyOrdersOrderStatus.Pending,
    MyOrdersOrderStatus.Printing,
    MyOrdersOrderStatus.OnTheWay
)

val cancelledStatuses: List<MyOrdersOrderStatus> = listOf(
    MyOrdersOrderStatus.Failed,
    MyOrdersOrderStatus.Rejected,
    MyOrdersOrderStatus.Canceled
)
