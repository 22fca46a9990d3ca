/*
 * Wraps a PrintingOptions and exposes its bw, color, duplex, lamination and binding entries
 * through getters that read the wrapped instance on each access.
 */
package com.zenviria.sdk.collect.options

import com.zenviria.sdk.common.domain.models.printing_option.CategoryPrintingOption
import com.zenviria.sdk.common.domain.models.printing_option.FixedPrintingOption
import com.zenviria.sdk.common.domain.models.printing_option.PrintingOptions

internal class CollectPrintingOptions(private val printingOptions: PrintingOptions) {

    val bw: CategoryPrintingOption?
        get() = printingOptions.bw

    val color: CategoryPrintingOption?
        get() = printingOptions.color

    /**
     * The safe cast yields null whenever the duplex option is not a FixedPrintingOption.
     */
    val duplex: FixedPrintingOption?
        get() = printingOptions.duplex as? FixedPrintingOption

    val lamination: FixedPrintingOption?
        get() = printingOptions.lamination

    val binding: FixedPrintingOption?
        get() = printingOptions.binding

    companion object {
        fun empty(): CollectPrintingOptions {
            // Built from an empty list, so every getter here returns whatever PrintingOptions
            // yields for no options.
            return CollectPrintingOptions(PrintingOptions(emptyList()))
        }
    }
}
