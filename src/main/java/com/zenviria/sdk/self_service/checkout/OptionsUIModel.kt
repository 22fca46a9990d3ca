package com.zenviria.sdk.self_service.checkout

/**
 * The order details block: copies, one line per option, and the options' price in pence.
 */
data class OptionsUIModel(
    val numberOfCopies: Int,
    val options: List<String>,
    val price: Double
)
