/*
 * Declares one suspending lookup of printer locations near a coordinate for a given LocationType.
 */
package com.zenviria.sdk.common.domain.repository

import com.zenviria.sdk.common.domain.models.LatLngDomain
import com.zenviria.sdk.common.domain.models.PrinterLocationDomain

interface MapRepository {

    suspend fun getPrinterLocations(latLngDomain: LatLngDomain, locationType: LocationType): List<PrinterLocationDomain>
}
