/*
 * Two map actions with no data, reporting whether requested permissions were granted or declined.
 */
package com.zenviria.sdk.map.state

sealed class RequestPermissionsResult : MapAction() {

    object Granted : RequestPermissionsResult()

    object Declined : RequestPermissionsResult()
}
