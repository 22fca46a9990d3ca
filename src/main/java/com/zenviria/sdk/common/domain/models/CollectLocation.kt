/*
 * Value record for a collection point, holding its contact details, address lines, coordinates,
 * organization id and a Calendar collection time.
 */
package com.zenviria.sdk.common.domain.models

import java.util.Calendar

data class CollectLocation(
    val id: Long,
    val city: String,
    val contactNumber: String,
    val name: String,
    val latLngDomain: LatLngDomain,
    val contactEmail: String,
    val postCode: String,
    val organization: Long,
    val contactName: String,
    val addressLine1: String,
    val addressLine2: String,
    val collectAt: Calendar
)
