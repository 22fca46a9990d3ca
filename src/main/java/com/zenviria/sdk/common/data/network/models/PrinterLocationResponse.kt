/*
 * Maps a printer location's JSON onto Gson-bound Kotlin data classes, with the top-level class
 * nesting one OpeningTimes object and one FullAddress object under their own keys. @SerializedName
 * ties each property to its snake_case key, and @Expose keeps the field when Gson is set to skip
 * unannotated fields.
 */
package com.zenviria.sdk.common.data.network.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Extends BasicResponse; only opening_times and collect_at are typed nullable, so a location may
 * arrive without hours or a collection value.
 */
data class PrinterLocationResponse(
    @SerializedName("id")
    @Expose
    val id: Long,
    @SerializedName("name")
    @Expose
    val name: String,
    @SerializedName("status")
    @Expose
    val status: String,
    @SerializedName("network_details")
    @Expose
    val networkDetails: String,
    @SerializedName("opening_times")
    @Expose
    val openingTimes: OpeningTimes?,
    @SerializedName("full_address")
    @Expose
    val fullAddress: FullAddress,
    @SerializedName("collect_at")
    @Expose
    val collectAt: String?
) : BasicResponse() {
    /**
     * Holds one string per weekday, kept as the raw text received; no hour format is parsed or
     * checked here.
     */
    data class OpeningTimes(
        @SerializedName("monday")
        @Expose
        val monday: String,
        @SerializedName("tuesday")
        @Expose
        val tuesday: String,
        @SerializedName("wednesday")
        @Expose
        val wednesday: String,
        @SerializedName("thursday")
        @Expose
        val thursday: String,
        @SerializedName("friday")
        @Expose
        val friday: String,
        @SerializedName("saturday")
        @Expose
        val saturday: String,
        @SerializedName("sunday")
        @Expose
        val sunday: String
    )

    /**
     * Carries postal and contact details; lat and lon are strings, so callers must convert them
     * before any numeric or map use.
     */
    data class FullAddress(
        @SerializedName("address_line_1")
        @Expose
        val addressLine1: String,
        @SerializedName("address_line_2")
        @Expose
        val addressLine2: String,
        @SerializedName("postcode")
        @Expose
        val postCode: String,
        @SerializedName("city")
        @Expose
        val city: String,
        @SerializedName("contact_name")
        @Expose
        val contactName: String,
        @SerializedName("contact_email")
        @Expose
        val contactEmail: String,
        @SerializedName("contact_number")
        @Expose
        val contactNumber: String,
        @SerializedName("w3w_coordinates")
        @Expose
        val w3wCoordinates: String,
        @SerializedName("lat")
        @Expose
        val lat: String,
        @SerializedName("lon")
        @Expose
        val lon: String
    )
}
