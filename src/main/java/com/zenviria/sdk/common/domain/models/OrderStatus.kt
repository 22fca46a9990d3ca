/*
 * Order states form a closed set of parcelable singleton objects, so a status can travel in an
 * Android Parcel such as an Intent extra.
 */
package com.zenviria.sdk.common.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Because the class is sealed, a when over OrderStatus must cover each object or add an else
 * branch.
 */
sealed class OrderStatus : Parcelable {
    @Parcelize
    object Draft : OrderStatus()

    @Parcelize
    object Success : OrderStatus()

    @Parcelize
    object Received : OrderStatus()

    @Parcelize
    object Downloading : OrderStatus()

    @Parcelize
    object Queued : OrderStatus()

    @Parcelize
    object Printing : OrderStatus()

    @Parcelize
    object Delivering : OrderStatus()

    @Parcelize
    object Delivered : OrderStatus()

    @Parcelize
    object Canceled : OrderStatus()

    @Parcelize
    object Failed : OrderStatus()

    @Parcelize
    object Pending : OrderStatus()

    @Parcelize
    object Rejected : OrderStatus()

    @Parcelize
    object Refunded : OrderStatus()

    @Parcelize
    object WaitingForPayment : OrderStatus()

    @Parcelize
    object Unknown : OrderStatus()
}
