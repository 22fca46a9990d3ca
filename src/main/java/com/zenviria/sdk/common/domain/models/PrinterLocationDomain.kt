/*
 * Describes a printer location with its network details, opening times keyed by an Int, full
 * address, coordinates and an optional collection time. Unlike the print option models, it is not
 * Parcelable.
 */
package com.zenviria.sdk.common.domain.models

import java.util.Calendar

data class PrinterLocationDomain(
    val id: Long,
    val name: String,
    val networkDetails: String,
    val openingTimes: Map<Int, OpeningTime>,
    val fullAddress: FullAddress,
    val latLngDomain: LatLngDomain,
    val collectAt: Calendar?
) {
    data class FullAddress(
        val addressLine1: String,
        val addressLine2: String,
        val postCode: String,
        val city: String,
        val contactName: String,
        val contactEmail: String,
        val contactNumber: String,
        val w3wCoordinates: String
    )
}
