/*
 * Inputs for per-document pricing; the defaults mean zero price for one document.
 */
package com.zenviria.sdk.core.use_case.pricing.options

data class PerDocumentArgs(
    val singlePrice: Double = 0.0,
    val numberOfDocuments: Int = 1,
) : PrintingOptionArgs
