/*
 * Looks up printer locations around a point. It builds a 30 km BoundingBox, fetches locations of
 * the requested type inside it through safeApiCall on the IO dispatcher, drops entries without
 * opening times, and converts the rest to PrinterLocationDomain. Opening times become a map keyed
 * by Calendar weekday constants, whose values are NonStop, DayOff or WorkingHours parsed from
 * text; text that cannot be parsed counts as a day off.
 */
package com.zenviria.sdk.core.data.repository

import com.zenviria.sdk.common.data.network.api.MapApi
import com.zenviria.sdk.common.data.network.models.PrinterLocationResponse
import com.zenviria.sdk.common.domain.models.LatLngDomain
import com.zenviria.sdk.common.domain.models.OpeningTime
import com.zenviria.sdk.common.domain.models.PrinterLocationDomain
import com.zenviria.sdk.common.domain.repository.LocationType
import com.zenviria.sdk.common.domain.repository.MapRepository
import com.zenviria.sdk.common.utils.toCollectCalendar
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlin.math.cos
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MapRepositoryImpl @Inject constructor(
    private val mapApi: MapApi

) : BaseRepository(), MapRepository {
    override suspend fun getPrinterLocations(
        latLngDomain: LatLngDomain,
        locationType: LocationType
    ): List<PrinterLocationDomain> = withContext(Dispatchers.IO) {
        val bounds = BoundingBox(latLngDomain, km = 30.0)

        val locations = safeApiCall {
            mapApi.getLocation(
                locationType.locationType,
                bounds.north,
                bounds.west,
                bounds.south,
                bounds.east,
            )
        }.filter { it.openingTimes != null }

        locations.map {
            it.toPrinterLocationDomain()
        }
    }

    private fun PrinterLocationResponse.toPrinterLocationDomain(): PrinterLocationDomain {
        return PrinterLocationDomain(
            id = id,
            name = name,
            networkDetails = networkDetails,
            openingTimes = openingTimes!!.toOpeningTimesDomain(),
            fullAddress = fullAddress.toFullAddressDomain(),
            latLngDomain = fullAddress.run {
                LatLngDomain(lat.toDouble(), lon.toDouble())
            },
            collectAt = collectAt?.toCollectCalendar()
        )
    }

    private fun PrinterLocationResponse.OpeningTimes.toOpeningTimesDomain() = mapOf(
        Calendar.MONDAY to monday.toOpeningTime(),
        Calendar.TUESDAY to tuesday.toOpeningTime(),
        Calendar.WEDNESDAY to wednesday.toOpeningTime(),
        Calendar.THURSDAY to thursday.toOpeningTime(),
        Calendar.FRIDAY to friday.toOpeningTime(),
        Calendar.SATURDAY to saturday.toOpeningTime(),
        Calendar.SUNDAY to sunday.toOpeningTime(),
    )

    /**
     * Only these exact lowercase strings match the two fixed cases; everything else goes to
     * parseWorkingHours.
     */
    private fun String.toOpeningTime() = when (this) {
        "nonstop" -> OpeningTime.NonStop
        "day off" -> OpeningTime.DayOff
        else -> parseWorkingHours(this) ?: OpeningTime.DayOff
    }

    /**
     * Reads fixed character positions: hours at 0–1 and 6–7, minutes at 3–4 and from 9 to the end.
     * So "09:00-17:30" gives 09:00 to 17:30 on today's date, whatever the separator characters
     * are. Seconds and milliseconds stay at the current time. Text that is too short or not
     * numeric throws, and null is returned instead.
     */
    private fun parseWorkingHours(workingHours: String): OpeningTime.WorkingHours? {
        try {
            val fromTime = Calendar.getInstance().apply {
                time = Date()
                set(Calendar.HOUR_OF_DAY, workingHours.substring(0, 2).toInt())
                set(Calendar.MINUTE, workingHours.substring(3, 5).toInt())
            }
            val toTime = Calendar.getInstance().apply {
                time = Date()
                set(Calendar.HOUR_OF_DAY, workingHours.substring(6, 8).toInt())
                set(Calendar.MINUTE, workingHours.substring(9).toInt())
            }
            return OpeningTime.WorkingHours(fromTime, toTime)
        } catch (ex: Exception) {
            return null
        }
    }

    private fun PrinterLocationResponse.FullAddress.toFullAddressDomain(): PrinterLocationDomain.FullAddress {
        return PrinterLocationDomain.FullAddress(
            addressLine1 = addressLine1,
            addressLine2 = addressLine2,
            postCode = postCode,
            city = city,
            contactName = contactName,
            contactEmail = contactEmail,
            contactNumber = contactNumber,
            w3wCoordinates = w3wCoordinates
        )
    }

    /**
     * Approximates a square box of half-width km around the location, in degrees. The longitude
     * offset is widened by 1/cos(latitude) because degrees of longitude shrink toward the poles.
     */
    @Suppress("MagicNumber")
    class BoundingBox(location: LatLngDomain, km: Double) {
        var north: Double
        var south: Double
        var east: Double
        var west: Double

        init {
            // 1 km is approximately 0.008983112 degrees of Latitude
            val kmToLati = km * 0.008983112
            north = location.lat + kmToLati
            south = location.lat - kmToLati
            // For 30 km at latitude 60, kmToLati is 0.26949336 and cos is 0.5, so the box spans
            // ±0.26949336° of latitude and ±0.53898672° of longitude.
            val kmToLongi = kmToLati * (1 / cos(Math.toRadians(location.lat)))
            east = location.lng + kmToLongi
            west = location.lng - kmToLongi
        }
    }
}
