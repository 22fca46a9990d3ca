/*
 * Map action that wraps a Mapbox CameraPosition as its only data.
 */
package com.zenviria.sdk.map.state

import com.mapbox.mapboxsdk.camera.CameraPosition

data class SaveCameraPosition(val cameraPosition: CameraPosition) : MapAction()
