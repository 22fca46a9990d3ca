/*
 * Defines every map command as a sealed Command. Cases that carry no data are single objects. Data
 * classes carry a camera position, printer locations keyed by Long, or a coordinate to move to.
 */
package com.zenviria.sdk.map.state

import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.geometry.LatLng
import com.zenviria.sdk.core.state.Command

internal sealed class MapCommand : Command {
    internal object RequestLocationPermission : MapCommand()

    internal object EnableLocationComponent : MapCommand()

    internal data class RestoreCameraPosition(
        val cameraPosition: CameraPosition
    ) : MapCommand()

    internal data class AddPrinterLocations(
        val printerLocations: Map<Long, PrinterLocationData>
    ) : MapCommand()

    internal data class MoveCamera(
        val latLng: LatLng
    ) : MapCommand()

    internal data class MoveCameraToPin(
        val latLng: LatLng
    ) : MapCommand()

    /**
     * Each search case only returns one shared ViewVisibility value. Code can read viewVisibility
     * directly instead of matching on every case.
     */
    internal sealed class SearchVisibility : MapCommand() {
        abstract val viewVisibility: ViewVisibility

        internal object HideSearch : SearchVisibility() {
            override val viewVisibility: ViewVisibility = hiddenSearchVisibility
        }

        internal object ExpandSearch : SearchVisibility() {
            override val viewVisibility: ViewVisibility = expandedSearchVisibility
        }

        internal object ShrinkSearch : SearchVisibility() {
            override val viewVisibility: ViewVisibility = shrinkedSearchVisibility
        }
    }
}
