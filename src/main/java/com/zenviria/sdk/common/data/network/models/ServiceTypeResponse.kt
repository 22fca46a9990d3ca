/*
 * Holds one service type's pricing as Gson decodes it from a JSON response. Each snake_case key is
 * bound to a property through @SerializedName, and the option and delivery-type lists are nested
 * models.
 */
package com.zenviria.sdk.common.data.network.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Only deliveryFee, arrivesBy, collectAt and deliveryTypes are declared nullable. Gson fills the
 * fields reflectively and does not enforce Kotlin non-null types, so a missing key can still leave
 * null in any of them. arrivesBy is parsed into a Date, while collectAt stays raw text.
 */
data class ServiceTypeResponse(
    @Expose @SerializedName("name") val name: String,
    @Expose @SerializedName("description") val description: String,
    @Expose @SerializedName("total") val totalPrice: Double,
    @Expose @SerializedName("total_without_discount") val priceWithoutDiscount: Double,
    @Expose @SerializedName("minimum_price") val minimumPrice: Double,
    @Expose @SerializedName("delivery_fee") val deliveryFee: Double?,
    @Expose @SerializedName("initial_fee") val initialFee: Double,
    @Expose @SerializedName("options") val options: List<OptionPricesResponse>,
    @Expose @SerializedName("disabled") val disabled: Boolean,
    @Expose @SerializedName("arrives_by") val arrivesBy: Date?,
    @Expose @SerializedName("collect_at") val collectAt: String?,
    @Expose @SerializedName("available_delivery_types") val deliveryTypes: List<DeliveryTypeResponse>?
)
