/*
 * Two map actions with no data, for turning location on or entering it manually.
 */
package com.zenviria.sdk.map.state

sealed class RequestLocation: MapAction() {

    object TurnOn : RequestLocation()

    object Manual : RequestLocation()
}
