/*
 * Declares suspending calls to create, fetch by id and update an OrderDomain. Create and update
 * also take the document list, and each call returns an OrderDomain.
 */
package com.zenviria.sdk.common.domain.repository

import com.zenviria.sdk.common.domain.models.OrderDomain
import com.zenviria.sdk.common.presenters.DocumentViewModel

interface DeliveryRepository {

    @Throws
    suspend fun createOrder(
        orderDomain: OrderDomain,
        documents: List<DocumentViewModel>
    ): OrderDomain

    @Throws
    suspend fun getOrder(orderId: Long): OrderDomain

    @Throws
    suspend fun updateOrder(
        orderDomain: OrderDomain,
        documents: List<DocumentViewModel>
    ): OrderDomain
}
