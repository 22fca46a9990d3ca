/*
 * Holds a voucher decoded by Gson, with its constraints nested as VoucherConstraintResponse items.
 * Its id is a String, unlike the numeric constraint id.
 */
package com.zenviria.sdk.common.data.network.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * createdAt and updatedAt are java.util.Date, so the Gson instance's date format must match the
 * server's timestamp text or parsing fails.
 */
data class VoucherResponse(
    @Expose @SerializedName("id") val id: String,
    @Expose @SerializedName("constraints") val constraints: List<VoucherConstraintResponse>,
    @Expose @SerializedName("discount_type") val discountType: String,
    @Expose @SerializedName("discount_target") val discountTarget: String,
    @Expose @SerializedName("name") val name: String,
    @Expose @SerializedName("value") val value: Double,
    @Expose @SerializedName("usages") val usages: Int,
    @Expose @SerializedName("created_at") val createdAt: Date,
    @Expose @SerializedName("updated_at") val updatedAt: Date
)
