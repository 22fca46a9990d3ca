/*
 * Models one price tier over an inclusive integer range, with a price. It can be parceled on its
 * own or inline inside CategoryPrintingOption. It is also built from network response objects. The
 * range goes through IntRangeParceler before the price, and Creator reads in that order.
 */
package com.zenviria.sdk.common.domain.models.printing_option

import android.os.Parcel
import android.os.Parcelable
import com.zenviria.sdk.common.data.network.models.PriceCategoryResponse
import com.zenviria.sdk.common.utils.IntRangeParceler

data class PriceCategory(
    val range: IntRange,
    val price: Double,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(IntRangeParceler) { range.write(parcel, flags) }
        parcel.writeDouble(price)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PriceCategory> {
        override fun createFromParcel(parcel: Parcel): PriceCategory {
            return PriceCategory(
                range = IntRangeParceler.create(parcel),
                price = parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<PriceCategory?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriceCategory> = Creator()

        fun fromPriceCategoryResponse(
            priceCategoryResponse: PriceCategoryResponse
        ): PriceCategory {
            // A null end makes the tier open-ended: start 50 with no end becomes
            // 50..Int.MAX_VALUE.
            return PriceCategory(
                range = IntRange(
                    start = priceCategoryResponse.start,
                    endInclusive = priceCategoryResponse.end ?: Int.MAX_VALUE
                ),
                price = priceCategoryResponse.price
            )
        }

        fun fromPriceCategoryResponse(
            priceCategoryResponse: List<PriceCategoryResponse>?
        ): List<PriceCategory> {
            // A null response list gives an empty list, and otherwise each element is converted in
            // order.
            return priceCategoryResponse?.let {
                priceCategoryResponse.map { fromPriceCategoryResponse(it) }
            } ?: emptyList()
        }

    }

}
