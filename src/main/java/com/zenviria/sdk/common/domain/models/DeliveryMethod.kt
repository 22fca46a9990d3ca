/*
 * Describes one delivery option with its fee, date, display name and free-over threshold, and
 * makes it Parcelable so it can pass between Android components. The Parcel constructor reads the
 * fields in exactly the order writeToParcel writes them, and CREATOR rebuilds instances through
 * that constructor.
 */
package com.zenviria.sdk.common.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.zenviria.sdk.common.utils.convertToPoundString
import java.util.Calendar

data class DeliveryMethod(
    val type: String,
    val deliveryFee: Double,
    val deliveryDate: Calendar,
    val displayName: String,
    val freeOver: Double,
) : Parcelable {

    /**
     * Both strings are non-null asserted, so a null string in the parcel throws here. The Calendar
     * comes back through Java serialization.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readSerializable() as Calendar,
        parcel.readString()!!,
        parcel.readDouble(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeDouble(deliveryFee)
        parcel.writeSerializable(deliveryDate)
        parcel.writeString(displayName)
        parcel.writeDouble(freeOver)
    }

    /**
     * Only a fee of exactly zero shows as "Free"; any other fee, for example 0.99, is shown in pounds.
     */
    fun getDeliveryFeeString(): String {
        return if (deliveryFee == 0.0) "Free" else deliveryFee.convertToPoundString(
            true,
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryMethod> {
        override fun createFromParcel(parcel: Parcel): DeliveryMethod {
            return DeliveryMethod(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryMethod?> {
            return arrayOfNulls(size)
        }
    }
}
