/*
 * A sealed pair marking the map as either Visible or Hidden.
 */
package com.zenviria.sdk.map.state

sealed class MapVisibility {
    internal object Visible : MapVisibility()
    internal object Hidden : MapVisibility()
}
