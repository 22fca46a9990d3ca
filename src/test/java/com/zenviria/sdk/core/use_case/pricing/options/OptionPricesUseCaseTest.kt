package com.zenviria.sdk.core.use_case.pricing.options

import com.zenviria.sdk.common.data.network.models.PriceCategoryResponse
import com.zenviria.sdk.common.data.network.models.PrintingOptionResponse
import com.zenviria.sdk.common.domain.models.PrintOptionsDomain
import com.zenviria.sdk.common.domain.models.printing_option.PrintingOption
import com.zenviria.sdk.common.domain.models.printing_option.PrintingOptions
import com.zenviria.sdk.common.presenters.DocumentViewModel
import org.junit.Assert.assertEquals
import org.junit.Test

class OptionPricesUseCaseTest {

    // A shop's options as the server lists them: black and white cheaper from 11 printed pages on.
    private val options = PrintingOptions(
        PrintingOption.fromPrintingOptionResponse(
            listOf(
                PrintingOptionResponse("b_w", "category", "per_sheet", null,
                    listOf(PriceCategoryResponse(1, 10, 10.0), PriceCategoryResponse(11, null, 8.0))),
                PrintingOptionResponse("color", "category", "per_page", null,
                    listOf(PriceCategoryResponse(1, null, 30.0))),
                PrintingOptionResponse("binding", "fixed", "per_document", 150.0, null),
                PrintingOptionResponse("lamination", "fixed", "per_order", 200.0, null)
            )
        )
    )

    private val documents = listOf(
        DocumentViewModel("1").apply { numberOfPages = 3 },
        DocumentViewModel("2").apply { numberOfPages = 4 }
    )

    private fun prices(selected: PrintOptionsDomain) = OptionPricesUseCase(
        OptionPricesUseCase.OptionsPricesArgs(
            bw = options.bw, color = options.color, binding = options.binding,
            lamination = options.lamination, selectedOptions = selected, documents = documents
        )
    ).getPrices()

    @Test
    fun eachPricingTypeAndTheSubtotalOfTheChosenOptions() {
        // 7 pages x 2 copies = 14 printed pages: the 11+ black and white category applies.
        val prices = prices(PrintOptionsDomain(isDuplex = true, isBinding = true, copies = 2, pages = 7))

        assertEquals(8.0 * (2 + 2) * 2, prices.bwPrice, 1e-9)      // per sheet, duplex: 2 + 2 sheets
        assertEquals(30.0 * 14, prices.colorPrice, 1e-9)           // per page
        assertEquals(150.0 * 2 * 2, prices.bindingPrice, 1e-9)     // per document and copy
        assertEquals(200.0, prices.laminationPrice, 1e-9)          // once per order
        assertEquals(prices.bwPrice + prices.bindingPrice, prices.subtotal, 1e-9)
    }

    @Test
    fun colourReplacesBlackAndWhiteInTheSubtotal() {
        // 7 single-sided pages, one copy: the 1-10 black and white category.
        val prices = prices(PrintOptionsDomain(isColor = true, isLamination = true, copies = 1, pages = 7))

        assertEquals(10.0 * 7, prices.bwPrice, 1e-9)
        assertEquals(30.0 * 7 + 200.0, prices.subtotal, 1e-9)
        assertEquals(30.0 * 7 - 10.0 * 7, prices.colorFeeDifference, 1e-9)
    }
}
