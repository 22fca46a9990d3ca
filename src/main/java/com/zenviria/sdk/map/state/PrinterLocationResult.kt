/*
 * Reports a printer location lookup as a map action: locations keyed by id with the requested
 * LatLng, or a bare failure.
 */
package com.zenviria.sdk.map.state

import com.mapbox.mapboxsdk.geometry.LatLng

sealed class PrinterLocationResult : MapAction() {

    data class Successful(
        val requestedLatLng: LatLng,
        val printerLocations: Map<Long, PrinterLocationData>
    ) : PrinterLocationResult()

    object Failed : PrinterLocationResult()
}
