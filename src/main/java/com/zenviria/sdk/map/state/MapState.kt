/*
 * Models the map screen as sealed states, and each state supplies a ViewVisibility. Active-map
 * states take it as a constructor value with a default. Bottom-dialog states all share one fixed
 * value.
 */
package com.zenviria.sdk.map.state

import com.zenviria.sdk.core.state.State

internal sealed class MapState : State {
    abstract val viewVisibility: ViewVisibility

    internal sealed class ActiveMap : MapState() {
        internal data class ShowMap(
            override val viewVisibility: ViewVisibility = defaultMapVisibility
        ) : ActiveMap()

        internal data class ShowPrinterInfo(
            val printerLocationData: PrinterLocationData,
            override val viewVisibility: ViewVisibility = showPrinterInfoVisibility
        ) : ActiveMap()
    }

    internal sealed class ShowBottomDialog : MapState() {
        override val viewVisibility: ViewVisibility = defaultBottomDialogVisibility

        internal object RequestLocationPermission : ShowBottomDialog()
        internal object PrinttNotAvailable : ShowBottomDialog()
    }
}
