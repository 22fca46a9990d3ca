/*
 * Retrofit interface for payments: it posts an order's payment items to get a payment intent, and
 * it fetches Stripe keys as an untyped Gson JsonObject.
 */
package com.zenviria.sdk.common.data.network.api

import com.google.gson.JsonObject
import com.zenviria.sdk.common.data.network.models.OrderPaymentItemRequest
import com.zenviria.sdk.common.data.network.models.PaymentIntentResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface PaymentApi {
    @POST("payment-intent/")
    suspend fun getPaymentIntent(@Body orderPaymentItemRequest: OrderPaymentItemRequest): Response<PaymentIntentResponse>

    @GET("stripe_keys/")
    suspend fun getStripeEphemeralKey(): Response<JsonObject>
}
