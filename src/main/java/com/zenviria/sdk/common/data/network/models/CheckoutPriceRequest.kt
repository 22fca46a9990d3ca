/*
 * Gson request body whose fields are each written under the snake_case key named in their
 * SerializedName annotation, so changing a key changes the JSON sent.
 */
package com.zenviria.sdk.common.data.network.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * No check ties documentsPages to the documents and pages counts, so all three are sent exactly as
 * given.
 */
data class CheckoutPriceRequest(
    @Expose @SerializedName("service_name") val serviceName: String,
    @Expose @SerializedName("copies") val copies: Int,
    @Expose @SerializedName("is_color") val isColor: Boolean,
    @Expose @SerializedName("is_duplex") val isDuplex: Boolean,
    @Expose @SerializedName("binding") val binding: Boolean,
    @Expose @SerializedName("lamination") val lamination: Boolean,
    @Expose @SerializedName("location_id") val locationId: Long,
    @Expose @SerializedName("documents_pages") val documentsPages: List<Int>,
    @Expose @SerializedName("documents") val documents: Int,
    @Expose @SerializedName("pages") val pages: Int,
)
