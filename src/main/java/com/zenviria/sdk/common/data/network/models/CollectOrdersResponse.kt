/*
 * Holds a brief order record with id, creation time, status and service type; unlike
 * CollectOrderResponse, it has no location, options or costs.
 */
package com.zenviria.sdk.common.data.network.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

data class CollectOrdersResponse(
        @Expose
        @SerializedName("id") val id: Long,
        @Expose
        @SerializedName("created_at") val createdAt: Date,
        @Expose
        @SerializedName("status") val status: String,
        @Expose
        @SerializedName("service_type") val serviceType: String)
