/*
 * Contract for a price calculation that holds its args and returns getPrice as a Double.
 */
package com.zenviria.sdk.core.use_case.pricing.options

interface PrintingOptionPriceUseCase {
    val args: PrintingOptionArgs
    fun getPrice(): Double
}
