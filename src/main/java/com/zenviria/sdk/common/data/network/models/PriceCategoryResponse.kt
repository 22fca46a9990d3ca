/*
 * A price tier parsed by Gson from start to end, where only end is nullable and may be missing.
 */
package com.zenviria.sdk.common.data.network.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PriceCategoryResponse(
    @SerializedName("start")
    @Expose
    val start: Int,
    @SerializedName("end")
    @Expose
    val end: Int?,
    @SerializedName("price")
    @Expose
    val price: Double
)
