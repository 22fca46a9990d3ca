package com.zenviria.sdk.core.use_case.pricing.options

import kotlin.math.ceil

class PerSheetPriceUseCase(override val args: PerSheetArgs) : PrintingOptionPriceUseCase {
    /**
     * Documents with unknown page count add nothing; e.g. duplex pages 3 and 4 give 2 + 2 = 4
     * sheets, times price and copies.
     */
    override fun getPrice(): Double = with(args) {
        //number of pages of each doc
        val pages = documents.map { it.numberOfPages ?: 0 }

        //if duplex, each doc is rounded up to whole sheets
        val overallPages = pages.sumBy { if (isDuplex) ceil(it / 2.0).toInt() else it }

        //times number of copies
        singlePrice * overallPages * args.copies

    }
}
