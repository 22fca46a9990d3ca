/*
 * One order row: its service type, id, creation time and status.
 */
package com.zenviria.sdk.services.orders.model

import com.zenviria.sdk.common.domain.models.ServiceType
import java.util.Calendar

data class MyOrdersUIModel(
    val serviceType: ServiceType,
    val id: Long,
    val createdAt: Calendar,
    val status: MyOrdersOrderStatus,
)
