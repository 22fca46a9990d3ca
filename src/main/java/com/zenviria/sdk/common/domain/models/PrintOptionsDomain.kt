/*
 * Holds a print job's mutable choices: colour, duplex, binding, lamination, copies, page count and
 * an optional DeliveryMethod. The class is Parcelable, and writeToParcel and createFromParcel
 * handle the fields in declaration order. Reordering either side would shift every later value.
 */
package com.zenviria.sdk.common.domain.models

import android.os.Parcel
import android.os.Parcelable

data class PrintOptionsDomain(
    var isColor: Boolean = false,
    var isDuplex: Boolean = false,
    var isBinding: Boolean = false,
    var isLamination: Boolean = false,
    var copies: Int = 1,
    var pages: Int = 1,
    var deliveryMethod: DeliveryMethod? = null
) : Parcelable {

    /**
     * Total sheets of output before duplexing, for example 12 pages and 3 copies give 36.
     */
    fun getTotalPages() = pages * copies

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans go out as 1 or 0, and createFromParcel treats any nonzero int as true.
        parcel.writeInt(if (isColor) 1 else 0)
        parcel.writeInt(if (isDuplex) 1 else 0)
        parcel.writeInt(if (isBinding) 1 else 0)
        parcel.writeInt(if (isLamination) 1 else 0)
        parcel.writeInt(copies)
        parcel.writeInt(pages)
        // A presence flag precedes the delivery method, and createFromParcel reads the flag before
        // it calls DeliveryMethod.CREATOR.
        if (deliveryMethod != null) {
            parcel.writeInt(1)
            // The !! is needed because deliveryMethod is a var, so the null check above does not
            // smart-cast it.
            deliveryMethod!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PrintOptionsDomain> {
        override fun createFromParcel(parcel: Parcel): PrintOptionsDomain {
            // The arguments are positional and mirror the write order: four flags, then copies,
            // then pages, then the optional delivery method.
            return PrintOptionsDomain(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    DeliveryMethod.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<PrintOptionsDomain?> {
            return arrayOfNulls(size)
        }
    }
}
