/*
 * Gson response model for a location entry: a numeric id and organization id plus contact, address
 * and timing text, each read from its snake_case JSON key.
 */
package com.zenviria.sdk.common.data.network.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * lat and lon arrive as Strings rather than numbers, so any map or distance code must parse them
 * first; collect_at is likewise kept as raw text.
 */
data class CollectLocationResponse(
    @Expose @SerializedName("id") val id: Long,
    @Expose @SerializedName("city") val city: String,
    @Expose @SerializedName("contact_number") val contactNumber: String,
    @Expose @SerializedName("name") val name: String,
    @Expose @SerializedName("lat") val lat: String,
    @Expose @SerializedName("lon") val lon: String,
    @Expose @SerializedName("contact_email") val contactEmail: String,
    @Expose @SerializedName("postcode") val postcode: String,
    @Expose @SerializedName("organization") val organization: Long,
    @Expose @SerializedName("contact_name") val contactName: String,
    @Expose @SerializedName("address_line_1") val addressLine1: String,
    @Expose @SerializedName("address_line_2") val addressLine2: String,
    @Expose @SerializedName("collect_at") val collectAt: String,
)
