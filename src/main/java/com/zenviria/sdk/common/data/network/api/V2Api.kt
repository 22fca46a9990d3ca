/*
 * Retrofit interface for version-two endpoints: print services, discount vouchers,
 * click-and-collect location options and prices, placing, fetching and cancelling orders, and
 * checkout pricing. Two calls return RxJava 1 Observables and the rest are suspend functions, so
 * callers use both Rx and coroutine paths. Every result comes wrapped in a raw Response.
 */
package com.zenviria.sdk.common.data.network.api

import com.zenviria.sdk.common.data.network.models.ActivateVoucherRequest
import com.zenviria.sdk.common.data.network.models.CancelOrderRequest
import com.zenviria.sdk.common.data.network.models.CheckoutPriceRequest
import com.zenviria.sdk.common.data.network.models.CheckoutPriceResponse
import com.zenviria.sdk.common.data.network.models.CollectOptionsResponse
import com.zenviria.sdk.common.data.network.models.CollectOrderResponse
import com.zenviria.sdk.common.data.network.models.PlaceOrderRequest
import com.zenviria.sdk.common.data.network.models.PrintingOptionResponse
import com.zenviria.sdk.common.data.network.models.ServiceTypeResponse
import com.zenviria.sdk.common.data.network.models.VoucherResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import rx.Observable

interface V2Api {

    /**
     * Because this returns an Observable, Retrofit sends the request only when it is subscribed,
     * and it needs a matching RxJava call adapter to be installed.
     */
    @GET("services/")
    fun getPrintService(
        @Query("pages") pages: Int
    ): Observable<Response<List<ServiceTypeResponse>>>

    @GET("discounts")
    suspend fun getUserVouchers(): Response<List<VoucherResponse>>

    @POST("discounts")
    fun activateVoucher(
        @Body activateVoucherRequest: ActivateVoucherRequest
    ): Observable<Response<VoucherResponse>>

    @GET("collect/locations/{locationId}/options/")
    suspend fun getCollectLocationOptions(
        @Path("locationId") locationId: Long
    ): Response<List<PrintingOptionResponse>>

    @GET("services/click_and_collect/options/")
    suspend fun getOptionPrices(): Response<List<CollectOptionsResponse>>

    @POST("orders/")
    suspend fun placeOrder(
        @Body placeOrderRequest: PlaceOrderRequest
    ): Response<CollectOrderResponse>

    @GET("orders/{id}")
    suspend fun getOrder(@Path("id") orderId: Long): Response<CollectOrderResponse>

    /**
     * Cancelling is a PATCH that carries a request body. The Unit type means any response body is
     * dropped, so only the status tells whether it worked.
     */
    @PATCH("orders/{id}")
    suspend fun cancelOrder(
        @Path("id") id: Long,
        @Body cancelOrderRequest: CancelOrderRequest
    ): Response<Unit>

    @POST("prices/")
    suspend fun getCheckoutPrice(
        @Body checkoutPriceRequest: CheckoutPriceRequest,
    ): Response<CheckoutPriceResponse>
}
