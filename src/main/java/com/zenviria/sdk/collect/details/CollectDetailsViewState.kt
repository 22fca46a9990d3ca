/*
 * Immutable screen state. The defaults mean no collect time and a zero price.
 */
package com.zenviria.sdk.collect.details

data class CollectDetailsViewState(
    val collectAt: String? = null,
    val price: Double = 0.0
)
