/*
 * Holds only a flat unit price, which defaults to zero.
 */
package com.zenviria.sdk.core.use_case.pricing.options

data class PerOrderArgs(
    val singlePrice: Double = 0.0
) : PrintingOptionArgs
