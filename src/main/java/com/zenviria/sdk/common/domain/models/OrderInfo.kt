/*
 * Summarizes an order for lists and orders such summaries: statuses that have a sortingOrder come
 * first, ranked by that value, and the rest follow, ranked by creation time.
 */
package com.zenviria.sdk.common.domain.models

import java.util.Calendar

data class OrderInfo(
    val serviceType: ServiceType,
    val id: Long,
    val createdAt: Calendar,
    val status: OrderStatusUIModel
) : Comparable<OrderInfo> {
    /**
     * Example: sortingOrder 1 precedes 2 and any null. Two equal sortingOrders return 0 without
     * looking at createdAt. Two nulls put the earlier createdAt first.
     */
    override fun compareTo(other: OrderInfo): Int {
        return when {
            status.sortingOrder != null && other.status.sortingOrder == null -> -1
            status.sortingOrder == null && other.status.sortingOrder != null -> 1
            status.sortingOrder != null && other.status.sortingOrder != null ->
                status.sortingOrder.compareTo(other.status.sortingOrder)
            else -> createdAt.compareTo(other.createdAt)
        }
    }
}
