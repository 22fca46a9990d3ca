/*
 * Returns unit price times page count, e.g. 0.5 times 10 gives 5.0, and zero pages yield 0.0.
 */
package com.zenviria.sdk.core.use_case.pricing.options

class PerPagePriceUseCase(override val args: PerPageArgs) : PrintingOptionPriceUseCase {
    override fun getPrice(): Double {
        return args.singlePrice.times(other = args.numberOfPages)
    }
}
