/*
 * Defines a sealed, parcelable set of print extras, each with an id and price, so a when over
 * PrintOption covers both subtypes exhaustively.
 */
package com.zenviria.sdk.common.domain.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

sealed class PrintOption : Parcelable {
    abstract val id: Long
    abstract val price: Double

    @Parcelize
    data class Lamination(
        override val id: Long,
        override val price: Double
    ) : PrintOption()

    @Parcelize
    data class Binding(
        override val id: Long,
        override val price: Double
    ) : PrintOption()
}
