/*
 * Parcelable data holder whose parcel code @Parcelize generates from its five constructor
 * properties, so it can travel inside a Bundle.
 */
package com.zenviria.sdk.core.navigation.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ReceiptFragmentArg(
    val serviceName: Int,
    val options: List<String?>,
    val numberOfCopies: Int,
    val totalPrice: Double,
    val totalWithoutDiscount: Double
) : Parcelable
