/*
 * Models a printing option whose price depends on which tier an input number falls in.
 * writeToParcel writes the name, the pricing type, a tier count and then each tier's fields
 * inline. CREATOR reads them back in exactly that order. getPrice picks a tier by range.
 */
package com.zenviria.sdk.common.domain.models.printing_option

import android.os.Parcel
import android.os.Parcelable

data class CategoryPrintingOption(
    override val name: PrintingOptionName,
    override val pricingType: PricingType,
    private val priceCategories: List<PriceCategory>,
) : PrintingOption(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeParcelable(name, flags)
            writeParcelable(pricingType, flags)
            writeInt(priceCategories.size)
            priceCategories.forEach {
                // Each tier is written without a type header, so reading must go through
                // PriceCategory.CREATOR directly rather than readParcelable.
                it.writeToParcel(parcel, 0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    fun getPrice(categoryInput: Int): Double {
        // The first tier in list order wins on overlap, and no match gives 0.0: with tiers 1..10
        // at 2.0 and 11..MAX at 1.5, input 12 gives 1.5 and input 0 gives 0.0.
        return priceCategories.firstOrNull { categoryInput in it.range }?.price ?: 0.0
    }

    companion object CREATOR : Parcelable.Creator<CategoryPrintingOption> {
        override fun createFromParcel(parcel: Parcel): CategoryPrintingOption {
            return CategoryPrintingOption(
                name = parcel.readParcelable(CategoryPrintingOption::class.java.classLoader)!!,
                pricingType = parcel.readParcelable(CategoryPrintingOption::class.java.classLoader)!!,
                priceCategories = parcel.readInt().let { count ->
                    mutableListOf<PriceCategory>().apply {
                        // The count written ahead of the tiers sets how many to read, and a count
                        // of zero yields an empty list.
                        for (i in 0 until count) {
                            add(PriceCategory.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
            )
        }

        override fun newArray(size: Int): Array<CategoryPrintingOption?> {
            return arrayOfNulls(size)
        }
    }
}
