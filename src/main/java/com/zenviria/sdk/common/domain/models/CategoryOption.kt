/*
 * Defines two parcelable category options, BW and Color, each holding an id, a price and an
 * optional list of price categories. Each variant writes its fields in a fixed order, and its
 * CREATOR reads them back in that same order. Nested entries are handled by PriceCategory's own
 * writeToParcel and CREATOR. Both variants use an identical layout, so a parcel must be read with
 * the matching CREATOR.
 */
package com.zenviria.sdk.common.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.zenviria.sdk.common.domain.models.printing_option.PriceCategory

sealed class CategoryOption : PrintOption(), Parcelable {

    /**
     * Null and empty stay distinct: null is written as a single 0 flag, while an empty list is
     * written as flag 1 then size 0, and each round-trips as itself.
     */
    abstract val priceCategories: List<PriceCategory>?

    data class BW(
        override val id: Long,
        override val price: Double,
        override val priceCategories: List<PriceCategory>?
    ) : CategoryOption() {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(id)
            parcel.writeDouble(price)

            // A leading 1 marks a present list followed by its size, 0 marks a null list
            priceCategories?.let { categories ->
                parcel.writeInt(1)
                parcel.writeInt(categories.size)
                categories.forEach { category ->
                    category.writeToParcel(parcel, 0)
                }
            } ?: kotlin.run {
                parcel.writeInt(0)
            }
        }

        companion object CREATOR : Parcelable.Creator<BW> {
            /**
             * Reads must follow writeToParcel step for step (id, price, flag, then size and
             * entries); any other order would misread every later value.
             */
            override fun createFromParcel(`in`: Parcel) = BW(
                id = `in`.readLong(),
                price = `in`.readDouble(),
                priceCategories = if (`in`.readInt() != 0) {
                    mutableListOf<PriceCategory>().apply {
                        // For example, flag 1 with size 2 makes this loop read two PriceCategory
                        // entries, counting size down to 0.
                        var size = `in`.readInt()
                        while (size != 0) {
                            add(PriceCategory.CREATOR.createFromParcel(`in`))
                            size--
                        }
                    }
                } else null
            )

            override fun newArray(size: Int) = arrayOfNulls<BW?>(size)
        }
    }

    data class Color(
        override val id: Long,
        override val price: Double,
        override val priceCategories: List<PriceCategory>?
    ) : CategoryOption() {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(id)
            parcel.writeDouble(price)

            // A leading 1 marks a present list followed by its size, 0 marks a null list
            priceCategories?.let { categories ->
                parcel.writeInt(1)
                parcel.writeInt(categories.size)
                categories.forEach { category ->
                    category.writeToParcel(parcel, 0)
                }
            } ?: kotlin.run {
                parcel.writeInt(0)
            }
        }

        companion object CREATOR : Parcelable.Creator<Color> {
            /**
             * Mirrors the BW reader exactly, so the same bytes read here come back as a Color.
             */
            override fun createFromParcel(`in`: Parcel) = Color(
                id = `in`.readLong(),
                price = `in`.readDouble(),
                priceCategories = if (`in`.readInt() != 0) {
                    mutableListOf<PriceCategory>().apply {
                        var size = `in`.readInt()
                        while (size != 0) {
                            add(PriceCategory.CREATOR.createFromParcel(`in`))
                            size--
                        }
                    }
                } else null
            )

            override fun newArray(size: Int) = arrayOfNulls<Color?>(size)
        }
    }
}
