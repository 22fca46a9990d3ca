/*
 * Converts two network response shapes into domain printing options, each with a parsed name and
 * pricing type and built as either the fixed-price or the category-priced subtype. Single-item
 * converters return null when the name or pricing type is not recognised or no subtype applies.
 * The list converters skip those nulls, so only parseable options survive, in their input order.
 */
package com.zenviria.sdk.common.domain.models.printing_option

import android.os.Parcelable
import com.zenviria.sdk.common.data.network.models.OptionPricesResponse
import com.zenviria.sdk.common.data.network.models.PrintingOptionResponse

sealed class PrintingOption : Parcelable {
    abstract val name: PrintingOptionName
    abstract val pricingType: PricingType


    companion object {
        fun fromPrintingOptionResponse(printingOptionResponse: PrintingOptionResponse): PrintingOption? {
            val parsedName = PrintingOptionName.fromString(printingOptionResponse.name) ?: return null
            val parsedPricingType = PricingType.fromPricingTypeString(printingOptionResponse.pricingType) ?: return null
            // The subtype comes from the response's own optionType. A "fixed" response must carry
            // price and a "category" response must carry priceCategories, because both fields are
            // asserted non-null here; any other optionType gives null.
            return when (printingOptionResponse.optionType) {
                "fixed" -> {
                    FixedPrintingOption(parsedName, parsedPricingType, printingOptionResponse.price!!)
                }
                "category" -> {
                    CategoryPrintingOption(parsedName, parsedPricingType, PriceCategory.fromPriceCategoryResponse(printingOptionResponse.priceCategories!!))
                }
                else -> {
                    null
                }
            }
        }

        /**
         * Example: three responses where the second has an unknown name give a two-element list
         * holding the first and third, in that order.
         */
        fun fromPrintingOptionResponse(printingOptionsResponse: List<PrintingOptionResponse>): List<PrintingOption> {
            val printingOptions = mutableListOf<PrintingOption>()
            for (printingOptionResponse in printingOptionsResponse) {
                val fromPrintingOptionResponse = fromPrintingOptionResponse(printingOptionResponse) ?: continue
                printingOptions.add(fromPrintingOptionResponse)
            }
            return printingOptions
        }

        fun fromOptionPricesResponse(optionPricesResponse: OptionPricesResponse): PrintingOption? {
            val parsedName = PrintingOptionName.fromString(optionPricesResponse.name) ?: return null
            val parsedPricingType = PricingType.fromPricingTypeString(optionPricesResponse.pricingType) ?: return null
            val parsedPriceCategories = PriceCategory.fromPriceCategoryResponse(optionPricesResponse.priceCategories)
            // Here the subtype follows the parsed name, not a type field. BW and Color become
            // category-priced. Lamination and Binding become fixed, using the price of the first
            // category, so such responses must list at least one category. Duplex and Single give
            // null.
            return when (parsedName) {
                PrintingOptionName.BW, PrintingOptionName.Color -> {
                    CategoryPrintingOption(parsedName, parsedPricingType, parsedPriceCategories)
                }
                PrintingOptionName.Lamination, PrintingOptionName.Binding -> {
                    FixedPrintingOption(parsedName, parsedPricingType, parsedPriceCategories.first().price)
                }
                else -> {
                    null
                }
            }
        }

        /**
         * Works like the list converter above, but for price responses; unparseable entries are
         * skipped rather than failing the whole list.
         */
        fun fromOptionPricesResponse(printingOptionsResponse: List<OptionPricesResponse>): List<PrintingOption> {
            val printingOptions = mutableListOf<PrintingOption>()
            for (printingOptionResponse in printingOptionsResponse) {
                val fromPrintingOptionResponse = fromOptionPricesResponse(printingOptionResponse) ?: continue
                printingOptions.add(fromPrintingOptionResponse)
            }
            return printingOptions
        }
    }
}
