/*
 * Holds the copy count, chosen option names and their price.
 */
package com.zenviria.sdk.delivery.checkout.model

data class OptionsUIModel(
    val numberOfCopies: Int,
    val options: List<String>,
    val price: Double
)
