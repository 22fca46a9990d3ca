/*
 * Holds one voucher constraint decoded by Gson, with each property bound to its JSON key by
 * @SerializedName.
 */
package com.zenviria.sdk.common.data.network.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * id is numeric, while value carries the constraint's data as plain text.
 */
data class VoucherConstraintResponse(
    @Expose @SerializedName("id") val id: Long,
    @Expose @SerializedName("value") val value: String,
    @Expose @SerializedName("name") val name: String,
    @Expose @SerializedName("description") val description: String,
    @Expose @SerializedName("verbose") val verbose: String
)
