/*
 * Gson request body that sends one status string as status.
 */
package com.zenviria.sdk.common.data.network.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CancelOrderRequest(
    @Expose @SerializedName("status") val status: String
)
