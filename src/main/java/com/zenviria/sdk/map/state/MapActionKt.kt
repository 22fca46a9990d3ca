@file:JvmName("MapActionKt")

package com.zenviria.sdk.map.state

/**
 * Returns true for actions that are handled in every map state.
 */
internal fun isAllStatesAction(action: MapAction) =
    action is PrinterLocationResult ||
            action == RequestPermissionsResult.Granted ||
            action is SaveCameraPosition ||
            action is Search.PlaceSelected
