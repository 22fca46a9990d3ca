/*
 * Pairs an Int text value with the MapAction tied to a button.
 */
package com.zenviria.sdk.map.state

internal data class ButtonViewData(
    val text: Int,
    val action: MapAction
)
