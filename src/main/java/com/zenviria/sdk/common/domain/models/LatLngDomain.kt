/*
 * Holds a latitude and longitude pair; both default to 0.0 when omitted.
 */
package com.zenviria.sdk.common.domain.models

data class LatLngDomain(
    val lat: Double = 0.0,
    val lng : Double = 0.0
)
