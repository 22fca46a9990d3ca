/*
 * Holds a usage-count limit on a voucher as an Int constraint that can travel in a Parcel. Fields
 * are written and read in the same order: id, value, name, description, verbose. All three strings
 * must be non-null on reading, because the constructor applies !! to each.
 */
package com.zenviria.sdk.common.domain.models

import android.os.Parcel
import android.os.Parcelable

data class UsagesUnderConstraint(
    override val id: Long,
    override val value: Int,
    override val name: String,
    override val description: String,
    override val verbose: String
) : VoucherConstraint<Int>(), Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(value)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(verbose)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Creator that VoucherConstraints calls to rebuild this constraint from a Parcel without a
     * stored class name.
     */
    companion object CREATOR : Parcelable.Creator<UsagesUnderConstraint> {
        override fun createFromParcel(parcel: Parcel): UsagesUnderConstraint {
            return UsagesUnderConstraint(parcel)
        }

        override fun newArray(size: Int): Array<UsagesUnderConstraint?> {
            return arrayOfNulls(size)
        }
    }
}
