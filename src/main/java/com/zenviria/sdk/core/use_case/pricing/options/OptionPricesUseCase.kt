/*
 * Computes the price of each optional print option (bw, color, binding, lamination) and a subtotal
 * from the selected print options. Each option first resolves to a unit price, either flat or
 * looked up from the total page count. A strategy chosen by the option's pricing type then scales
 * that unit price by pages, sheets, documents or once per order. A missing option costs 0.0.
 */
package com.zenviria.sdk.core.use_case.pricing.options

import com.zenviria.sdk.common.domain.models.PrintOptionsDomain
import com.zenviria.sdk.common.domain.models.printing_option.CategoryPrintingOption
import com.zenviria.sdk.common.domain.models.printing_option.FixedPrintingOption
import com.zenviria.sdk.common.domain.models.printing_option.PricingType
import com.zenviria.sdk.common.domain.models.printing_option.PrintingOption
import com.zenviria.sdk.common.presenters.DocumentViewModel
import kotlin.math.abs

class OptionPricesUseCase(private val args: OptionsPricesArgs) {

    data class OptionsPricesArgs(
        val bw: PrintingOption?,
        val color: PrintingOption?,
        val binding: PrintingOption?,
        val lamination: PrintingOption?,
        val selectedOptions: PrintOptionsDomain,
        val documents: List<DocumentViewModel>
    )

    data class OptionsPrices(
        val bwPrice: Double,
        val colorPrice: Double,
        val bindingPrice: Double,
        val laminationPrice: Double,
        val subtotal: Double
    ) {
        /**
         * This is an absolute gap, so it is positive whichever of the two is dearer; e.g. bw 2.0
         * and color 5.0 give 3.0.
         */
        val colorFeeDifference get() = abs(bwPrice - colorPrice)
    }

    fun getPrices(): OptionsPrices {
        val bwPrice = args.bw.getOptionPrice()
        val colorPrice = args.color.getOptionPrice()
        val bindingPrice = args.binding.getOptionPrice()
        val laminationPrice = args.lamination.getOptionPrice()

        // The subtotal starts from the color price or the bw price, never both, then adds the
        // selected extras; e.g. color 5.0 plus binding 3.0 with lamination off gives 8.0.
        val subtotal = bwPrice.let {
            if (args.selectedOptions.isColor) colorPrice else bwPrice
        }.let {
            it + if (args.selectedOptions.isBinding) bindingPrice else 0.0
        }.let {
            it + if (args.selectedOptions.isLamination) laminationPrice else 0.0
        }

        return OptionsPrices(
            bwPrice = bwPrice,
            colorPrice = colorPrice,
            bindingPrice = bindingPrice,
            laminationPrice = laminationPrice,
            subtotal = subtotal
        )
    }


    private fun PrintingOption?.getOptionPrice(): Double {
        // A null option adds 0.0 to its own price field and to the subtotal.
        if (this == null) return 0.0

        // Category options take their unit price from the total page count of the selection, while
        // fixed options use a flat price.
        val singlePrice = when (this) {
            is FixedPrintingOption -> this.price
            is CategoryPrintingOption -> this.getPrice(args.selectedOptions.getTotalPages())
        }

        return getOptionPriceUseCase(
            pricingType = this.pricingType,
            singlePrice = singlePrice,
            selectedOptions = args.selectedOptions,
            documents = args.documents
        ).getPrice()
    }

    private fun getOptionPriceUseCase(
        pricingType: PricingType,
        singlePrice: Double,
        selectedOptions: PrintOptionsDomain,
        documents: List<DocumentViewModel>
    ): PrintingOptionPriceUseCase {
        return when (pricingType) {
            // The page count is multiplied by copies here; e.g. 0.1 per page with 20 pages and 3
            // copies gives 6.0.
            PricingType.PerPage -> PerPagePriceUseCase(
                PerPageArgs(
                    singlePrice = singlePrice,
                    numberOfPages = selectedOptions.pages
                        .times(selectedOptions.copies)
                )
            )
            // Counting sheets is left to PerSheetPriceUseCase, which receives the documents, the
            // duplex flag and the copies.
            PricingType.PerSheet -> {
                PerSheetPriceUseCase(
                    PerSheetArgs(
                        singlePrice = singlePrice,
                        documents = documents,
                        isDuplex = selectedOptions.isDuplex,
                        copies = selectedOptions.copies
                    )
                )
            }
            // Charges once per document per copy; e.g. 2 documents and 3 copies at 1.0 give 6.0.
            PricingType.PerDocument -> PerDocumentPriceUseCase(
                PerDocumentArgs(
                    singlePrice = singlePrice,
                    numberOfDocuments = documents.size.times(selectedOptions.copies)
                )
            )
            // This is a flat charge, independent of pages, documents or copies.
            PricingType.PerOrder -> PerOrderPriceUseCase(PerOrderArgs(singlePrice = singlePrice))
        }
    }



}
