/*
 * Maps one delivery type from JSON: its type name, display name, fee, date and free_over amount,
 * with every property non-nullable.
 */
package com.zenviria.sdk.common.data.network.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * displayName is read from the key displayed_name, so renaming the property leaves the mapping
 * unchanged.
 */
data class DeliveryTypeResponse(
        @Expose
        @SerializedName("delivery_type_name") val deliveryTypeName: String,
        @Expose
        @SerializedName("displayed_name") val displayName: String,
        @Expose
        @SerializedName("delivery_fee") val deliveryFee: Double,
        @Expose
        @SerializedName("delivery_date") val deliveryDate: Date,
        @Expose
        @SerializedName("free_over") val freeOver: Double)
