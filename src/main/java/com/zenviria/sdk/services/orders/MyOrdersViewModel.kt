/*
 * Loads the user's orders from the repository, keeps them as domain objects and exposes a derived
 * list of row models for display. refresh starts a coroutine that fetches the orders, fires a
 * command when there are none and stores them sorted by status. openOrder applies the same row
 * filter as the displayed list, so a tapped position finds the same order, then navigates to a
 * screen chosen by service type.
 */
package com.zenviria.sdk.services.orders

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.zenviria.sdk.common.domain.models.OrderDomain
import com.zenviria.sdk.common.domain.models.OrderStatus
import com.zenviria.sdk.common.domain.models.ServiceType
import com.zenviria.sdk.common.utils.toCalendar
import com.zenviria.sdk.core.data.repository.OrdersRepository
import com.zenviria.sdk.core.presentation.base.BaseViewModel
import com.zenviria.sdk.core.presentation.livedata.Command
import com.zenviria.sdk.services.orders.model.MyOrdersOrderStatus
import com.zenviria.sdk.services.orders.model.MyOrdersUIModel
import com.zenviria.sdk.services.orders.model.isActiveStatus
import kotlinx.coroutines.launch
import javax.inject.Inject

class MyOrdersViewModel @Inject constructor(
    private val ordersRepository: OrdersRepository
) : BaseViewModel() {
    /**
     * Starts as an empty list so observers of the mapped list receive an empty list before the
     * first load.
     */
    private val _ordersUIModelData = MutableLiveData<List<OrderDomain>>().apply { value = emptyList() }
    /**
     * Orders missing a service type, id or creation time are dropped here, so this list can be
     * shorter than the source list.
     */
    val ordersUIModelData: LiveData<List<MyOrdersUIModel>> = Transformations.map(_ordersUIModelData) { ordersDomain ->
        ordersDomain.mapNotNull { orderDomain -> orderDomain.toMyOrdersUIModelData() }
    }

    val showEmptyOrders = Command<Unit>()

    private fun loadMoreOrders() {
        viewModelScope.launch {
            // A null result from safeCall skips the update and keeps the previous list. The sort
            // is stable and false sorts before true, so orders whose status isActiveStatus accepts
            // come first, each group in repository order.
            safeCall { ordersRepository.getOrders() }?.let { orders ->
                if (orders.isEmpty()) {
                    // The empty list is still stored afterwards, so the displayed rows clear as
                    // well.
                    showEmptyOrders.call()
                }

                // Active orders first
                _ordersUIModelData.value = orders.sortedBy { it.orderStatus.toMyOrdersOrderStatus().isActiveStatus().not() }
            }
        }
    }

    fun refresh() {
        loadMoreOrders()
    }

    fun openOrder(position: Int) {
        // The position indexes the list the adapter shows (orders that map to a row). An
        // out-of-range position does nothing.
        _ordersUIModelData.value?.filter { it.toMyOrdersUIModelData() != null }?.getOrNull(position)?.run {
            // An order without a service type leaves only the run block, while an unmatched type
            // returns from openOrder; neither navigates.
            val direction = when (this.serviceType ?: return@run) {
                ServiceType.DELIVERY -> MyOrdersFragmentDirections.actionMyOrdersToDeliveryOrder(this)
                ServiceType.SELF_SERVICE -> MyOrdersFragmentDirections.actionMyOrdersToSelfServiceOrder(this)
                // The filter above keeps only orders with a non-null id, which the !! relies on.
                ServiceType.CLICK_AND_COLLECT -> MyOrdersFragmentDirections.actionMyOrdersToCollectOrder()
                    .setOrderId(this.id!!)
                else -> return
            }

            navigate(direction)
        }
    }

    /**
     * Returns null rather than a partial model when any required field is null; status never
     * causes a drop.
     */
    private fun OrderDomain.toMyOrdersUIModelData(): MyOrdersUIModel? {
        return MyOrdersUIModel(
            serviceType ?: return null,
            id ?: return null,
            createdAt?.toCalendar() ?: return null,
            orderStatus.toMyOrdersOrderStatus()
        )
    }

    /**
     * Received, Downloading, Queued, WaitingForPayment and Pending all display as Pending, and any
     * status not listed becomes Unknown.
     */
    private fun OrderStatus.toMyOrdersOrderStatus(): MyOrdersOrderStatus = when (this) {
        OrderStatus.Received,
        OrderStatus.Downloading,
        OrderStatus.Queued,
        OrderStatus.WaitingForPayment,
        OrderStatus.Pending -> MyOrdersOrderStatus.Pending
        OrderStatus.Delivering -> MyOrdersOrderStatus.OnTheWay
        OrderStatus.Delivered -> MyOrdersOrderStatus.Delivered
        OrderStatus.Printing -> MyOrdersOrderStatus.Printing
        OrderStatus.Success -> MyOrdersOrderStatus.Success
        OrderStatus.Failed -> MyOrdersOrderStatus.Failed
        OrderStatus.Canceled -> MyOrdersOrderStatus.Canceled
        OrderStatus.Rejected -> MyOrdersOrderStatus.Rejected
        OrderStatus.Refunded -> MyOrdersOrderStatus.Refunded
        else -> MyOrdersOrderStatus.Unknown
    }
}
