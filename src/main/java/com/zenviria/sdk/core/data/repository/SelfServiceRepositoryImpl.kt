/*
 * Passes each self-service order call straight to OrdersRepository and returns its result
 * unchanged, with no mapping or error handling of its own.
 */
package com.zenviria.sdk.core.data.repository

import com.zenviria.sdk.common.domain.models.OrderDomain
import com.zenviria.sdk.common.domain.repository.SelfServiceRepository
import javax.inject.Inject

/**
 * Exceptions from OrdersRepository propagate as they are, so callers of SelfServiceRepository see
 * the same failures as callers of OrdersRepository.
 */
internal class SelfServiceRepositoryImpl @Inject constructor(
    private val ordersRepository: OrdersRepository,
) : BaseRepository(), SelfServiceRepository {

    /**
     * Create order
     */
    override suspend fun createOrder(orderDomain: OrderDomain): OrderDomain {
        return ordersRepository.createOrder(orderDomain)
    }

    /**
     * Update order
     */
    override suspend fun updateOrder(orderDomain: OrderDomain): OrderDomain {
        return ordersRepository.updateOrder(orderDomain)
    }

    /**
     * Get order
     */
    override suspend fun getOrder(orderId: Long): OrderDomain {
        return ordersRepository.getOrder(orderId)
    }

}
