/*
 * Pairs a text string with a LabelType to make one label.
 */
package com.zenviria.sdk.services.orders.model

data class CatalogueLabel(
    val text: String,
    val type: LabelType,
)
