/*
 * Retrofit interface that asks the server for locations of one type inside a box given by its
 * top-left and bottom-right corners, returning the raw HTTP response.
 */
package com.zenviria.sdk.common.data.network.api

import com.zenviria.sdk.common.data.network.models.PrinterLocationResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface MapApi {
    @GET("locations/")
    suspend fun getLocation(
        @Query("location_type") locationType: String,
        @Query("tl_lat") topLeftLat: Double,
        @Query("tl_lon") topLeftLng: Double,
        @Query("br_lat") bottomRightLat: Double,
        @Query("br_lon") bottomRightLng: Double
    ): Response<List<PrinterLocationResponse>>
}
