/*
 * Represents a voucher constraint whose value is a Calendar expiry date. It is made Parcelable by
 * writing the id, the date and three strings, then reading them back in the same order.
 */
package com.zenviria.sdk.common.domain.models

import android.os.Parcel
import android.os.Parcelable
import java.util.Calendar

data class ExpirationDateConstraint(
    override val id: Long,
    override val value: Calendar,
    override val name: String,
    override val description: String,
    override val verbose: String,
) : VoucherConstraint<Calendar>(), Parcelable {

    /**
     * The reads must follow writeToParcel's order, because swapping two string reads would
     * silently mix up name, description and verbose. A null string throws at its non-null
     * assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readSerializable() as Calendar,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeSerializable(value)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(verbose)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExpirationDateConstraint> {
        override fun createFromParcel(parcel: Parcel): ExpirationDateConstraint {
            return ExpirationDateConstraint(parcel)
        }

        override fun newArray(size: Int): Array<ExpirationDateConstraint?> {
            return arrayOfNulls(size)
        }
    }
}
