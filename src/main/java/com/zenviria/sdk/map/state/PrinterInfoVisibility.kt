/*
 * A sealed pair of printer info states: Peek or Hidden.
 */
package com.zenviria.sdk.map.state

sealed class PrinterInfoVisibility {
    internal object Peek : PrinterInfoVisibility()
    internal object Hidden : PrinterInfoVisibility()
}
