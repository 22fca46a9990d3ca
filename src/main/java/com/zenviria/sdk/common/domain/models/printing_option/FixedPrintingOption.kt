/*
 * Models a printing option with one flat price. It is flattened to a parcel as name, pricing type,
 * then price. CREATOR rebuilds it by reading the same fields in the same order.
 */
package com.zenviria.sdk.common.domain.models.printing_option

import android.os.Parcel
import android.os.Parcelable

data class FixedPrintingOption(
    override val name: PrintingOptionName,
    override val pricingType: PricingType,
    val price: Double
) : PrintingOption(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeParcelable(name, flags)
            writeParcelable(pricingType, flags)
            writeDouble(price)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FixedPrintingOption> {
        override fun createFromParcel(parcel: Parcel): FixedPrintingOption {
            // Both readParcelable results are forced non-null, so a parcel holding null for either
            // field makes creation throw.
            return FixedPrintingOption(
                name = parcel.readParcelable(FixedPrintingOption::class.java.classLoader)!!,
                pricingType = parcel.readParcelable(FixedPrintingOption::class.java.classLoader)!!,
                price = parcel.readDouble(),
            )
        }

        override fun newArray(size: Int): Array<FixedPrintingOption?> {
            return arrayOfNulls(size)
        }
    }
}
