/*
 * Tracks one self-service order until printing ends. initializeOnce takes the order from the
 * shared view model and renders it. resume launches a loop that re-fetches the order by id, and
 * pause cancels that loop, so resume must come after the order is set. A fetched order replaces
 * the held one only when its status differs. It is then mapped to a printing Status and published
 * as an OrderPrintingUIModel. Success or Failed also schedules navigation to the status screen one
 * second later.
 */
package com.zenviria.sdk.self_service.status.printing

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenviria.sdk.common.analytics.PrinttAnalytics
import com.zenviria.sdk.common.domain.models.OrderDomain
import com.zenviria.sdk.common.domain.models.OrderStatus
import com.zenviria.sdk.common.domain.repository.SelfServiceRepository
import com.zenviria.sdk.common.utils.TAG
import com.zenviria.sdk.core.presentation.shared_vm.BaseSharedViewModel
import com.zenviria.sdk.core.presentation.shared_vm.shared_viewmodels.SharedSelfServiceViewModel
import com.zenviria.sdk.self_service.status.model.OrderPrintingUIModel
import com.zenviria.sdk.self_service.status.model.Status
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class SelfServicePrintingViewModel @Inject constructor(
    private val selfServiceRepository: SelfServiceRepository,
    private val printtAnalytics: PrinttAnalytics,
) : BaseSharedViewModel<SharedSelfServiceViewModel>() {

    /**
     * Holds the last order whose status was processed; each poll compares against it.
     */
    private lateinit var order: OrderDomain
    /**
     * Replaced on every resume; pause cancels whichever job was started last.
     */
    private lateinit var orderUpdateJob: Job

    private val _orderPrintingUIModelData = MutableLiveData<OrderPrintingUIModel>()
    val orderPrintingUIModelData: LiveData<OrderPrintingUIModel> = _orderPrintingUIModelData

    override fun initializeOnce() {
        super.initializeOnce()
        viewModelScope.launch {
            // When the shared order is null, order stays unset and no UI model is published.
            sharedViewModel.order?.let {
                order = it
                processOrder(order)
            }
        }
    }

    fun resume() {
        // An order without an id throws here, so polling requires a saved order.
        order.id?.let {
            orderUpdateJob = startOrderUpdate(it)
        } ?: throw NullPointerException()
    }

    fun pause() {
        orderUpdateJob.cancel()
    }

    private fun startOrderUpdate(orderId: Long) = viewModelScope.launch {
        while (isActive) {
            Log.d(TAG, "requestingOrder")
            // Poll less often while the order is already printing
            val requestRate =
                if (order.orderStatus == OrderStatus.Printing) 10000L else 500L
            // The delay comes before each request, so the first fetch happens 500 ms after resume,
            // and later fetches are 10 s apart while the order is printing.
            delay(requestRate)
            requestOrder(orderId)
        }
    }

    suspend fun requestOrder(orderId: Long) {
        // When safeCall yields null, this round changes nothing and the loop retries after the
        // next delay.
        safeCall { selfServiceRepository.getOrder(orderId) }?.let {
            Log.d(TAG, "order received: $it")
            // A poll returning the same status, for example Printing twice, publishes nothing new.
            if (order.orderStatus != it.orderStatus) {
                order = it
                processOrder(order)
            }
        }
    }

    private fun processOrder(updatedOrder: OrderDomain) {
        val status = updatedOrder.orderStatus.toPrintingStatus()
        // Success and Failed are final states. Only Failed is reported to analytics, using the
        // held order's price total.
        if (status == Status.Success || status == Status.Failed) {
            if (status == Status.Failed) {
                printtAnalytics.trackOrderFailed(order.price.total)
            }
            navigateWithDelay()
        }
        // The model is published even for final states, so the last status stays visible during
        // the one-second navigation delay.
        _orderPrintingUIModelData.value = OrderPrintingUIModel(status)
    }

    private fun navigateWithDelay() {
        viewModelScope.launch {
            delay(1000L)
            // Navigation passes whatever order is held when the delay ends.
            navigate(
                SelfServicePrintingFragmentDirections.actionSelfServicePrintingToStatus(
                    order
                )
            )
        }
    }

    private fun OrderStatus.toPrintingStatus(): Status {
        return when (this) {
            OrderStatus.WaitingForPayment -> Status.Draft
            // Three backend states collapse into Received, and any status not listed falls to
            // Failed, which starts the failure path.
            OrderStatus.Received, OrderStatus.Queued, OrderStatus.Pending -> Status.Received
            OrderStatus.Downloading -> Status.Uploading
            OrderStatus.Printing -> Status.Printing
            OrderStatus.Success -> Status.Success
            OrderStatus.Draft -> Status.Draft
            else -> Status.Failed
        }
    }
}
