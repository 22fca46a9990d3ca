/*
 * Gson model of a payment intent: the client secret read from the stripe_pi_secret key, plus the
 * order id and service type it pays for.
 */
package com.zenviria.sdk.common.data.network.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PaymentIntentResponse(
    @Expose
    @SerializedName("stripe_pi_secret")
    val clientSecret: String,
    @Expose
    @SerializedName("order_id")
    val orderId: Long,
    @Expose
    @SerializedName("service_type")
    val serviceType: String,
)
