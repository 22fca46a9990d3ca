/*
 * Serializable snapshot of which screen regions show, holding one visibility value for each
 * region.
 */
package com.zenviria.sdk.map.state

import java.io.Serializable

data class ViewVisibility(
    val bottomDialogVisibility: BottomDialogVisibility,
    val searchVisibility: SearchVisibility,
    val mapVisibility: MapVisibility,
    val printerInfoVisibility: PrinterInfoVisibility,
    val bottomActionButtonVisibility: ActionButtonVisibility,
) : Serializable
