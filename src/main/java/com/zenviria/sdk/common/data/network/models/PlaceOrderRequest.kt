/*
 * Holds a print order's settings for sending as JSON. Gson writes each property under its
 * annotated key, and implementing PaymentItem lets the order go wherever a payment item is
 * expected.
 */
package com.zenviria.sdk.common.data.network.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zenviria.sdk.common.domain.models.PaymentItem

data class PlaceOrderRequest(
    @SerializedName("document_ids")
    @Expose
    val documents: List<Long>,
    @SerializedName("copies")
    @Expose
    val copies: Int,
    @SerializedName("is_color")
    @Expose
    val isColor: Boolean,
    @SerializedName("is_duplex")
    @Expose
    val isDuplex: Boolean,
    @SerializedName("binding")
    @Expose
    val binding: Boolean,
    @SerializedName("lamination")
    @Expose
    val lamination: Boolean,
    @SerializedName("total_pages")
    @Expose
    val totalPages: Int,
    @SerializedName("service_name")
    @Expose
    val serviceName: String,
    @SerializedName("location_id")
    @Expose
    val locationId: Long,
): PaymentItem
