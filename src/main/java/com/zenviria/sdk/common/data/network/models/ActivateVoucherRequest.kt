/*
 * Gson request body that sends one voucher identifier as uuid.
 */
package com.zenviria.sdk.common.data.network.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ActivateVoucherRequest(
    @Expose @SerializedName("uuid") val uuid: String
)
