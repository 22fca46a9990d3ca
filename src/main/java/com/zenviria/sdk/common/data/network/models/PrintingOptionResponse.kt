/*
 * Maps one printing option from JSON via Gson, holding a name, an optional type, a pricing type, a
 * nullable flat price and a nullable list of PriceCategoryResponse entries.
 */
package com.zenviria.sdk.common.data.network.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PrintingOptionResponse(
    @SerializedName("name")
    @Expose
    val name: String,
    @SerializedName("option_type")
    @Expose
    val optionType: String?,
    @SerializedName("pricing_type")
    @Expose
    val pricingType: String,
    @SerializedName("price")
    @Expose
    val price: Double?,
    @SerializedName("price_categories")
    @Expose
    val priceCategories: List<PriceCategoryResponse>?
)
