/*
 * Holds one printer location's display details, status and map coordinates as an immutable value;
 * distance, walking minutes and pickup time may be null.
 */
package com.zenviria.sdk.map.state

import com.mapbox.mapboxsdk.geometry.LatLng

data class PrinterLocationData(
    val id: Long,
    val name: String,
    val status: LocationStatusState,
    val distance: Double?,
    val minutesWalk: Int?,
    val pickupTime: String?,
    val addressLine1: String,
    val addressLine2: String,
    val city: String,
    val postcode: String,
    val contactNumber: String,
    val openingTimes: Map<Int, String?>,
    val latLng: LatLng
)
