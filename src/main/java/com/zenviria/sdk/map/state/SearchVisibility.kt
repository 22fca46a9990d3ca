/*
 * Three display states for search; unlike the other types in this package, it does not extend
 * MapAction.
 */
package com.zenviria.sdk.map.state

sealed class SearchVisibility {

    object Expanded : SearchVisibility()

    object Shrinked : SearchVisibility()

    object Hidden : SearchVisibility()
}
