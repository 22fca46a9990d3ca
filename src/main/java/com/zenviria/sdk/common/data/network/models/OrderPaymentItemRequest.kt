/*
 * Request body naming an order and its service type for payment; implementing PaymentItem lets it
 * pass wherever that domain type is expected.
 */
package com.zenviria.sdk.common.data.network.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zenviria.sdk.common.domain.models.PaymentItem

data class OrderPaymentItemRequest(
    @Expose
    @SerializedName("order_id")
    val orderId: Long,
    @Expose
    @SerializedName("service_type")
    val serviceType: String,
) : PaymentItem
