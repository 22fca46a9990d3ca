/*
 * Maps a JSON reply into one option with its starting price, decrease factor, and black-and-white
 * and color price category lists.
 */
package com.zenviria.sdk.common.data.network.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All five properties are nullable, so an absent JSON key comes back as null and each needs a
 * check before use.
 */
data class CollectOptionsResponse(
        @Expose
        @SerializedName("option") val option: OptionPricesResponse.Option ?,
        @Expose
        @SerializedName("starting_price") val startingPrice: Double ?,
        @Expose
        @SerializedName("decrease_factor") val decreaseFactor: Double ?,
        @Expose
        @SerializedName("bw_category") val bwCategory: List<PriceCategoryResponse> ?,
        @Expose
        @SerializedName("color_category") val colorCategory: List<PriceCategoryResponse> ?)
