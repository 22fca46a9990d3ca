/*
 * One order's display fields; @Parcelize generates the Parcelable code for passing it in Bundles.
 */
package com.zenviria.sdk.collect.order

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OrderViewData(
    val id: Long,
    val locationName: String,
    val address: String,
    val collectAt: String
) : Parcelable
