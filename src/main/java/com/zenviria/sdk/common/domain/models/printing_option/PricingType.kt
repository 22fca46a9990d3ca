/*
 * Defines how an option's price scales (per order, sheet, page or document) as parcelable
 * singleton cases, and maps the backend's snake_case pricing strings onto them.
 */
package com.zenviria.sdk.common.domain.models.printing_option

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

sealed class PricingType : Parcelable {
    @Parcelize
    object PerOrder : PricingType()
    @Parcelize
    object PerSheet : PricingType()
    @Parcelize
    object PerPage : PricingType()
    @Parcelize
    object PerDocument : PricingType()

    companion object {
        /**
         * Matching is exact and case-sensitive, so null, an unknown string or a differently cased
         * one such as "PER_PAGE" yields null; the converters in PrintingOption then drop that
         * option.
         */
        fun fromPricingTypeString(pricingType: String?): PricingType? {
            return when (pricingType) {
                "per_order" -> {
                    PerOrder
                }
                "per_sheet" -> {
                    PerSheet
                }
                "per_page" -> {
                    PerPage
                }
                "per_document" -> {
                    PerDocument
                }
                else -> {
                    null
                }
            }
        }
    }
}
