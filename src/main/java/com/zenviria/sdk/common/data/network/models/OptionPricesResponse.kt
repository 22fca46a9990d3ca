/*
 * Gson model of an option's pricing: the option itself, a starting price, a decrease factor, a
 * pricing type and price categories, all nullable at top level.
 */
package com.zenviria.sdk.common.data.network.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OptionPricesResponse(
    @Expose
    @SerializedName("option")
    val option: Option?,
    @Expose
    @SerializedName("starting_price")
    val startingPrice: Double?,
    @Expose
    @SerializedName("decrease_factor")
    val decreaseFactor: Double?,
    @Expose
    @SerializedName("name")
    val name: String?,
    @Expose
    @SerializedName("pricing_type")
    val pricingType: String?,
    @Expose
    @SerializedName("price_categories")
    val priceCategories: List<PriceCategoryResponse>?
) {
    /**
     * Unlike the outer fields these are non-null, yet Gson sets fields reflectively, so an omitted
     * key still yields null.
     */
    data class Option(
        @Expose
        @SerializedName("id")
        val id: Long,
        @Expose
        @SerializedName("name")
        val name: String,
        @Expose
        @SerializedName("info")
        val info: String
    )
}
