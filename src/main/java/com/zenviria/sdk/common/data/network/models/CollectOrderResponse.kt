/*
 * Holds one order read from JSON: timestamps, document ids, status, a location, chosen options,
 * cost with and without discount, and page count.
 */
package com.zenviria.sdk.common.data.network.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Several property names differ from their JSON keys, so the SerializedName values must match the
 * server exactly; for example, total is read from cost and totalWithoutDiscount from
 * cost_without_dicount.
 */
data class CollectOrderResponse(
        @Expose
        @SerializedName("id") val id: Long,
        @Expose
        @SerializedName("created_at") val createdAt: Date,
        @Expose
        @SerializedName("updated_at") val updatedAt: Date,
        @Expose
        @SerializedName("documents") val documents: List<Long>,
        @Expose
        @SerializedName("status") val status: String,
        @Expose
        @SerializedName("location") val location: CollectLocationResponse,
        @Expose
        @SerializedName("options") val options: OptionsResponse,
        @Expose
        @SerializedName("cost") val total: Double,
        @Expose
        @SerializedName("cost_without_dicount") val totalWithoutDiscount: Double,
        @Expose
        @SerializedName("total_pages") val totalPages: Int)
