/*
 * Groups the printer info actions. Directions and Call hold the Activity, plus a target coordinate
 * or a contact number that may be null.
 */
package com.zenviria.sdk.map.state

import android.app.Activity
import com.mapbox.mapboxsdk.geometry.LatLng

internal sealed class PrinterInfo : MapAction() {
    internal object ClosePrinterInfo : PrinterInfo()

    internal data class Directions(
        val activity: Activity,
        val latLng: LatLng
    ) : PrinterInfo()

    internal data class Call(
        val activity: Activity,
        val contactNumber: String?
    ) : PrinterInfo()
}
