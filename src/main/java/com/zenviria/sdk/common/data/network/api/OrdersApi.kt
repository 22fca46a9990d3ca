/*
 * Retrofit interface for orders: it reads a paged list from a URL the caller supplies, and it
 * creates, updates and fetches single orders by id. Each method is a suspend call that returns the
 * raw Response, so callers check the status and the body themselves.
 */
package com.zenviria.sdk.common.data.network.api

import com.zenviria.sdk.common.data.network.models.OrderRequest
import com.zenviria.sdk.common.data.network.models.OrderResponse
import com.zenviria.sdk.common.data.network.models.OrderUpdateRequest
import com.zenviria.sdk.common.data.network.models.OrdersListResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface OrdersApi {
    @GET
    suspend fun getOrders(
        @Url url: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Response<List<OrdersListResponse>>


    @POST("orders/")
    suspend fun createOrder(@Body request: OrderRequest): Response<OrderResponse>

    @PUT("orders/{orderId}/")
    suspend fun updateOrder(
        @Path("orderId") orderId: Long,
        @Body orderRequest: OrderUpdateRequest
    ): Response<OrderResponse>


    @GET("orders/{id}/")
    suspend fun getOrder(@Path("id") orderId: Long)
            : Response<OrderResponse>
}
