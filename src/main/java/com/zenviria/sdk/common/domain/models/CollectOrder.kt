/*
 * Models one collect order as an immutable value that can be passed wherever a PaymentItem is
 * expected.
 */
package com.zenviria.sdk.common.domain.models

import java.util.Calendar

data class CollectOrder(
    val id: Long,
    val createdAt: Calendar,
    val updatedAt: Calendar,
    val documents: List<Long>,
    val status: CollectOrderStatus,
    val serviceType: ServiceType,
    val location: CollectLocation,
    val options: PrintOptionsDomain,
    val total: Double,
    val totalWithoutDiscount: Double,
    val totalPages: Int
): PaymentItem
