/*
 * Declares suspending calls to create, fetch by id and update an OrderDomain. Unlike
 * DeliveryRepository, none of these calls takes a document list.
 */
package com.zenviria.sdk.common.domain.repository

import com.zenviria.sdk.common.domain.models.OrderDomain

interface SelfServiceRepository {

    @Throws
    suspend fun createOrder(
        orderDomain: OrderDomain
    ): OrderDomain

    @Throws
    suspend fun getOrder(orderId: Long): OrderDomain

    @Throws
    suspend fun updateOrder(
        orderDomain: OrderDomain
    ): OrderDomain
}
