/*
 * Map actions for an unavailable print; two of the three carry an Activity, and AnotherLocation
 * carries none.
 */
package com.zenviria.sdk.map.state

import android.app.Activity

sealed class PrinttNotAvailable : MapAction() {

    object AnotherLocation : PrinttNotAvailable()

    data class TryDelivery(val activity: Activity): PrinttNotAvailable()

    data class ScanToUnlock(val activity: Activity): PrinttNotAvailable()
}
