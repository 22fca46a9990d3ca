/*
 * Declares suspending calls for collect orders: reading a location's printing options, pricing
 * chosen print options and documents at that location, then placing, fetching or cancelling an
 * order. The last three each return a CollectOrder, and fetching or cancelling looks the order up
 * by its Long id.
 */
package com.zenviria.sdk.common.domain.repository

import com.zenviria.sdk.common.data.network.models.PlaceOrderRequest
import com.zenviria.sdk.common.domain.models.CheckoutPrice
import com.zenviria.sdk.common.domain.models.CollectOrder
import com.zenviria.sdk.common.domain.models.PrintOptionsDomain
import com.zenviria.sdk.common.domain.models.printing_option.PrintingOptions
import com.zenviria.sdk.common.presenters.DocumentViewModel

interface CollectRepository {

    suspend fun getLocationPrintingOptions(
        locationId: Long
    ): PrintingOptions

    suspend fun getCheckoutPrice(
        printOptionsDomain: PrintOptionsDomain,
        documents: List<DocumentViewModel>,
        locationId: Long
    ): CheckoutPrice

    suspend fun placeOrder(placeOrderRequest: PlaceOrderRequest): CollectOrder

    suspend fun getOrder(orderId: Long): CollectOrder

    suspend fun cancelOrder(orderId: Long): CollectOrder

}
