/*
 * Gson model for one order in an order list, carrying timestamps, document ids, status, print
 * options, costs, page count and optional delivery details.
 */
package com.zenviria.sdk.common.data.network.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The JSON timestamps must match the Date handling of the Gson instance in use, and only location,
 * arrivesBy and trackingUrl are declared nullable.
 */
data class OrdersListResponse(
    @Expose
    @SerializedName("id")
    val id: Long,
    @Expose
    @SerializedName("created_at")
    val createdAt: Date,
    @Expose
    @SerializedName("updated_at")
    val updatedAt: Date,
    @Expose
    @SerializedName("documents")
    val documentIds: List<Int>,
    @Expose
    @SerializedName("status")
    val status: String,
    @Expose
    @SerializedName("service_type")
    val serviceType: String,
    @Expose
    @SerializedName("location")
    val location: PrinterLocationResponse?,
    @Expose
    @SerializedName("options")
    val options: PrintOptionsResponse,
    @Expose
    @SerializedName("cost")
    val cost: Double,
    @Expose
    @SerializedName("cost_without_discount")
    val costWithoutDiscount: Double,
    @Expose
    @SerializedName("total_pages")
    val totalPages: Int,
    @Expose
    @SerializedName("arrives_by")
    val arrivesBy: Date?,
    @Expose
    @SerializedName("tracking_url")
    val trackingUrl: String?,
)
