/*
 * Gson model of a print job's settings: colour, duplex, binding and lamination flags plus a copy
 * count.
 */
package com.zenviria.sdk.common.data.network.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * With no no-arg constructor, Gson leaves an absent flag false and absent copies 0.
 */
data class OptionsResponse(
    @Expose
    @SerializedName("is_color")
    val isColor: Boolean,
    @Expose
    @SerializedName("is_duplex")
    val isDuplex: Boolean,
    @Expose
    @SerializedName("binding")
    val binding: Boolean,
    @Expose
    @SerializedName("lamination")
    val lamination: Boolean,
    @Expose
    @SerializedName("copies")
    val copies: Int
)
