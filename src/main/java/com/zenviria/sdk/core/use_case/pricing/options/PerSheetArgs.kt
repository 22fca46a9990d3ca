/*
 * Carries printing-price inputs as a PrintingOptionArgs: unit price, documents, duplex flag and
 * copies, with one copy by default.
 */
package com.zenviria.sdk.core.use_case.pricing.options

import com.zenviria.sdk.common.presenters.DocumentViewModel

data class PerSheetArgs(
        val singlePrice: Double = 0.0,
        val documents: List<DocumentViewModel> = emptyList(),
        val isDuplex: Boolean = false,
        val copies: Int = 1
) : PrintingOptionArgs
