/*
 * Groups the three optional voucher constraints and writes them to a Parcel, each preceded by an
 * int flag of 1 when present or 0 when absent. Reading consumes the flags and bodies in the same
 * order: expiration date, usages under, order cost over.
 */
package com.zenviria.sdk.common.domain.models

import android.os.Parcel
import android.os.Parcelable

data class VoucherConstraints(
    val expirationDate: ExpirationDateConstraint?,
    val usagesUnder: UsagesUnderConstraint?,
    val orderCostOver: OrderCostOverConstraint?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) ExpirationDateConstraint.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) UsagesUnderConstraint.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) parcel.readParcelable<OrderCostOverConstraint>(OrderCostOverConstraint::class.java.classLoader) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (this.expirationDate != null) {
            parcel.writeInt(1)
            this.expirationDate.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        if (this.usagesUnder != null) {
            parcel.writeInt(1)
            this.usagesUnder.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        // orderCostOver is written with writeParcelable, which records its class name, so it must
        // be read back with readParcelable. The other two are written bare and read through their
        // CREATORs.
        if (this.orderCostOver != null) {
            parcel.writeInt(1)
            parcel.writeParcelable(this.orderCostOver, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VoucherConstraints> {
        override fun createFromParcel(parcel: Parcel): VoucherConstraints {
            return VoucherConstraints(parcel)
        }

        override fun newArray(size: Int): Array<VoucherConstraints?> {
            return arrayOfNulls(size)
        }
    }
}
