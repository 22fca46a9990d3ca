/*
 * Drives a delivery order status screen. The order and a polling flag arrive in the argument
 * bundle, and the order is mapped into an OrderStatusUIModel published through LiveData. While the
 * screen is resumed and the flag is set, a coroutine in viewModelScope fetches the order every
 * five seconds and republishes only when its status changes. Polling stops on a final status or on
 * pause. The order field is shared by every helper, so onArgsReceived must run before
 * initializeOnce or any other call.
 */
package com.zenviria.sdk.delivery.status

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenviria.sdk.common.domain.models.OrderDomain
import com.zenviria.sdk.common.domain.models.OrderStatus
import com.zenviria.sdk.common.domain.repository.DeliveryRepository
import com.zenviria.sdk.common.utils.TAG
import com.zenviria.sdk.core.navigation.model.ReceiptFragmentArg
import com.zenviria.sdk.core.presentation.shared_vm.BaseSharedViewModel
import com.zenviria.sdk.core.presentation.shared_vm.shared_viewmodels.SharedDeliveryViewModel
import com.zenviria.sdk.core.presentation.web.WebActivity
import com.zenviria.sdk.delivery.R
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class DeliveryStatusViewModel @Inject constructor(
    private val context: Application,
    private val deliveryRepository: DeliveryRepository
) : BaseSharedViewModel<SharedDeliveryViewModel>() {

    companion object {
        /**
         * Milliseconds slept after each fetch. The fetch adds its own time, so polls are at least
         * this far apart.
         */
        const val ORDER_REQUEST_DELAY = 5000L
    }

    /**
     * Set by onArgsReceived and replaced by requestOrder when a fetched status differs. Reading it
     * before onArgsReceived throws UninitializedPropertyAccessException.
     */
    private lateinit var order: OrderDomain
    private var orderUpdateJob: Job? = null
    /**
     * False unless the arguments enable it, so by default resume starts nothing.
     */
    private var shouldRequestOrderUpdates: Boolean = false

    private val _orderStatusUIModelData: MutableLiveData<OrderStatusUIModel> = MutableLiveData()
    val orderStatusUIModelData: LiveData<OrderStatusUIModel> = _orderStatusUIModelData

    override fun onArgsReceived(args: Bundle) {
        super.onArgsReceived(args)

        DeliveryStatusFragmentArgs.fromBundle(args).let {
            this.order = it.order
            this.shouldRequestOrderUpdates = it.shouldRequestOrderUpdates
        }
    }

    override fun initializeOnce() {
        super.initializeOnce()

        processOrder(order)
    }

    fun resume() {
        if (shouldRequestOrderUpdates) {
            // Throws when the order has no id; processOrder, by contrast, falls back to 0.
            val id = order.id!!
            orderUpdateJob = startOrderUpdate(id)
        }
    }

    fun pause() {
        // Cancelling interrupts the pending delay and ends the loop. The reference is kept, and
        // the next resume overwrites it.
        orderUpdateJob?.cancel()
    }

    // Polls the order until it reaches a final status, then stops itself.
    private fun startOrderUpdate(orderId: Long) = viewModelScope.launch {
        while (isActive) {
            Log.d(TAG, "requestingOrder")
            // Polling goes on while the order can still move (printing, on its way, ...) and ends
            // once it reaches a final status.
            if (order.orderStatus !in listOf(OrderStatus.Success, OrderStatus.Delivered, OrderStatus.Failed, OrderStatus.Canceled, OrderStatus.Rejected, OrderStatus.Refunded)) {
                requestOrder(orderId)
                delay(ORDER_REQUEST_DELAY)
            } else {
                orderUpdateJob = null
                // This cancels the coroutine's own job, so isActive turns false and the while loop
                // exits at its next check.
                cancel()
            }
        }
    }

    private suspend fun requestOrder(orderId: Long) {
        // A null result from safeCall leaves the order untouched; the loop simply tries again
        // after the delay.
        safeCall { deliveryRepository.getOrder(orderId) }
            ?.let {
                Log.d(TAG, "order received: $it")
                // Only a status change replaces the order. Other fields that change under the same
                // status, such as arrivesBy, are not shown until the status moves.
                if (order.orderStatus != it.orderStatus) {
                    order = it
                    processOrder(it)
                }
            }
    }

    private fun processOrder(updatedOrder: OrderDomain) {
        val orderId = updatedOrder.id ?: 0L
        val arrivesBy = updatedOrder.arrivesBy
        val isTrackingUrlPresent = !updatedOrder.trackingUrl.isNullOrBlank()
        // The branch is picked from the order field, not the parameter. Both callers make the two
        // the same object first, so they agree.
        when (order.orderStatus) {
            OrderStatus.Draft -> {
                _orderStatusUIModelData.value = OrderStatusUIModel.Printing(
                    orderId,
                    arrivesBy,
                    isTrackingUrlPresent
                )
            }

            OrderStatus.WaitingForPayment -> {
                _orderStatusUIModelData.value = OrderStatusUIModel.Printing(
                    orderId,
                    arrivesBy,
                    isTrackingUrlPresent
                )
            }

            OrderStatus.Downloading -> {
                _orderStatusUIModelData.value = OrderStatusUIModel.Printing(
                    orderId,
                    arrivesBy,
                    isTrackingUrlPresent
                )
            }

            OrderStatus.Success -> {
                _orderStatusUIModelData.value = OrderStatusUIModel.Delivered(
                    orderId,
                    arrivesBy,
                    isTrackingUrlPresent
                )
            }

            // Failed and Canceled share one model, which carries no arrival time.
            OrderStatus.Failed -> {
                _orderStatusUIModelData.value = OrderStatusUIModel.Failed(
                    orderId,
                    isTrackingUrlPresent
                )
            }

            OrderStatus.Canceled -> {
                _orderStatusUIModelData.value = OrderStatusUIModel.Failed(
                    orderId,
                    isTrackingUrlPresent
                )
            }

            OrderStatus.Printing -> {
                _orderStatusUIModelData.value = OrderStatusUIModel.Printing(
                    orderId,
                    arrivesBy,
                    isTrackingUrlPresent
                )
            }

            OrderStatus.Delivering -> {
                _orderStatusUIModelData.value = OrderStatusUIModel.OnTheWay(
                    orderId,
                    arrivesBy,
                    isTrackingUrlPresent
                )
            }

            OrderStatus.Delivered -> {
                _orderStatusUIModelData.value = OrderStatusUIModel.Delivered(
                    orderId,
                    arrivesBy,
                    isTrackingUrlPresent
                )
            }

            // A null status, and statuses without a branch such as Rejected or Refunded, leave the
            // last published model unchanged.
            null -> {
            }

            else -> {}
        }
    }

    fun viewReceipt() {
        val arg = ReceiptFragmentArg(
            R.string.catalogue_delivery_title,
            createOptionsList(order),
            order.options.copies,
            order.price.total,
            order.price.total
        )

        val direction = DeliveryStatusFragmentDirections.actionDeliveryOrderStatusToReceipt(arg)
        navigate(direction)
    }

    fun done() {
        navigateBack()
    }

    fun track(activity: Activity) {
        // With no tracking URL the call returns and nothing opens.
        val url = order.trackingUrl ?: return

        val intent = Intent(activity, WebActivity::class.java).apply {
            putExtra(WebActivity.UrlIntentExtraName, url)
            putExtra(WebActivity.TitleIntentExtraName, "Track Order")
        }
        activity.startActivity(intent)
    }

    private fun createOptionsList(order: OrderDomain): List<String> {
        // Example: 2 documents, 1 page, color, single-sided, binding only gives four entries.
        // These are the count line ending "1 Page", then the color, single and binding strings.
        // Lamination is dropped by listOfNotNull.
        return listOfNotNull(
            "${order.documentIds.size} ${context.getString(R.string.documents)} - ${order.pages} ${if (order.pages == 1) "Page" else "Pages"}",
            context.getString(if (order.options.isColor) R.string.color else R.string.mono),
            context.getString(if (order.options.isDuplex) R.string.double_txt else R.string.single),
            if (order.options.isBinding) context.getString(R.string.binding) else null,
            if (order.options.isLamination) context.getString(R.string.lamination) else null
        )
    }
}
