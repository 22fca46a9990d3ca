/*
 * Multiplies the unit price by the document count, which OptionPricesUseCase has already
 * multiplied by copies.
 */
package com.zenviria.sdk.core.use_case.pricing.options

class PerDocumentPriceUseCase(override val args: PerDocumentArgs) : PrintingOptionPriceUseCase {
    override fun getPrice(): Double {
        return args.singlePrice.times(other = args.numberOfDocuments)
    }
}
