/*
 * Holds a slim summary of a collect order with its id, service type, creation time and status.
 */
package com.zenviria.sdk.common.domain.models

import java.util.Calendar

data class CollectOrdersOrder(
    val serviceType: ServiceType,
    val id: Long,
    val createdAt: Calendar,
    val status: CollectOrderStatus
)
