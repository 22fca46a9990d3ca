/*
 * Sorts order UI statuses into active and cancelled groups and lets callers test a status against
 * each group. A status in neither list makes both checks return false. JvmName exposes these
 * members to Java under OrderInfoKt.
 */
@file:JvmName("OrderInfoKt")

package com.zenviria.sdk.common.domain.models

val activeStatuses: List<OrderStatusUIModel> = listOf(
    OrderStatusUIModel.Collect.Pending,
    OrderStatusUIModel.Collect.Printing,
    OrderStatusUIModel.Collect.Success,
    OrderStatusUIModel.OrderStatusOld.Pending,
    OrderStatusUIModel.OrderStatusOld.Success,
    OrderStatusUIModel.OrderStatusOld.Received,
    OrderStatusUIModel.OrderStatusOld.Downloading,
    OrderStatusUIModel.OrderStatusOld.Queued,
    OrderStatusUIModel.OrderStatusOld.Printing
)

/**
 * OrderStatusOld.Unknown is grouped here, so isCanceledStatus returns true for it.
 */
val cancelledStatuses: List<OrderStatusUIModel> = listOf(
    OrderStatusUIModel.Collect.Failed,
    OrderStatusUIModel.Collect.Rejected,
    OrderStatusUIModel.Collect.Cancelled,
    OrderStatusUIModel.OrderStatusOld.Cancelled,
    OrderStatusUIModel.OrderStatusOld.Failed,
    OrderStatusUIModel.OrderStatusOld.Unknown
)

/**
 * The test relies on equality with the listed entries, so the cost grows with list length.
 */
fun OrderStatusUIModel.isActiveStatus() = activeStatuses.contains(this)

fun OrderStatusUIModel.isCanceledStatus() = cancelledStatuses.contains(this)
