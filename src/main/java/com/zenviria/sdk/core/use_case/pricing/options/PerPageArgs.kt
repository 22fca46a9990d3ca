/*
 * Inputs for per-page pricing; OptionPricesUseCase passes pages times copies as the count.
 */
package com.zenviria.sdk.core.use_case.pricing.options

data class PerPageArgs(
    val singlePrice: Double = 0.0,
    val numberOfPages: Int = 1,
) : PrintingOptionArgs
