/*
 * Returns the unit price unchanged, so quantity never affects this charge.
 */
package com.zenviria.sdk.core.use_case.pricing.options

class PerOrderPriceUseCase(override val args: PerOrderArgs) : PrintingOptionPriceUseCase {
    override fun getPrice(): Double {
        return args.singlePrice
    }
}
