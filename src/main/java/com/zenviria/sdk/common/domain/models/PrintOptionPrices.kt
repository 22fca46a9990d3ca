/*
 * Pairs a CategoryOption.BW and a CategoryOption.Color with an optional binding and an optional
 * lamination PrintOption, and makes the set Parcelable. writeToParcel and CREATOR.createFromParcel
 * must stay in step. The two category options go first, with no marker. Each optional field
 * follows as a 0/1 presence int, and the object itself is written only when that int is 1.
 */
package com.zenviria.sdk.common.domain.models

import android.os.Parcel
import android.os.Parcelable

data class PrintOptionPrices(
    val bw: CategoryOption.BW,
    val color: CategoryOption.Color,
    val binding: PrintOption.Binding? = null,
    val lamination: PrintOption.Lamination? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // bw and color carry no presence flag, so createFromParcel reads them back with their own
        // CREATORs in this exact order.
        bw.writeToParcel(parcel, 0)
        color.writeToParcel(parcel, 0)
        // A 1 tells createFromParcel to call readParcelable; a 0 makes it skip that call and pass
        // null.
        if (binding != null) {
            parcel.writeInt(1)
            parcel.writeParcelable(binding, 0)
        } else {
            parcel.writeInt(0)
        }
        if (lamination != null) {
            parcel.writeInt(1)
            parcel.writeParcelable(lamination, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * The companion is named CREATOR so the Android Parcelable machinery can find it as the
     * class's static creator field.
     */
    companion object CREATOR : Parcelable.Creator<PrintOptionPrices> {
        override fun createFromParcel(parcel: Parcel): PrintOptionPrices {
            return PrintOptionPrices(
                CategoryOption.BW.CREATOR.createFromParcel(parcel),
                CategoryOption.Color.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readParcelable<PrintOption.Binding>(PrintOption.Binding::class.java.classLoader),
                if (parcel.readInt() == 0) null else parcel.readParcelable<PrintOption.Lamination>(PrintOption.Lamination::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<PrintOptionPrices?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
