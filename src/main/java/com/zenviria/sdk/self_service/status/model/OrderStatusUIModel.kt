/*
 * The two outcomes this status screen can display.
 */
package com.zenviria.sdk.self_service.status.model

sealed class OrderStatusUIModel {
    object Success : OrderStatusUIModel()
    object Failed : OrderStatusUIModel()
}
