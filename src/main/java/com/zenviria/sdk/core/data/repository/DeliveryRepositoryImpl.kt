/*
 * Fulfils DeliveryRepository by passing each create, update and get call straight to
 * OrdersRepository and returning its OrderDomain as is. It adds no caching, error reporting or
 * thread switching of its own, and although it extends BaseRepository it never calls safeApiCall.
 */
package com.zenviria.sdk.core.data.repository

import com.zenviria.sdk.common.domain.models.OrderDomain
import com.zenviria.sdk.common.domain.repository.DeliveryRepository
import com.zenviria.sdk.common.presenters.DocumentViewModel
import javax.inject.Inject

internal class DeliveryRepositoryImpl @Inject constructor(
    private val ordersRepository: OrdersRepository
) : BaseRepository(), DeliveryRepository {
    override suspend fun createOrder(
        orderDomain: OrderDomain,
        documents: List<DocumentViewModel>
    ): OrderDomain {
        return ordersRepository.createOrder(orderDomain, documents)
    }

    override suspend fun updateOrder(
        orderDomain: OrderDomain,
        documents: List<DocumentViewModel>
    ): OrderDomain {
        return ordersRepository.updateOrder(orderDomain, documents)
    }

    override suspend fun getOrder(orderId: Long): OrderDomain {
        return ordersRepository.getOrder(orderId)
    }
}
