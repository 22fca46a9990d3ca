/*
 * Drives a collect-order status screen by polling the repository for one order and mapping its
 * status to an OrderStatus published through orderStatusData. resume starts a coroutine that
 * fetches the order every minute, and pause cancels it, so resume must run before pause because
 * the job is lateinit. Each fetched or canceled order goes through processOrder and is then kept
 * in collectOrder, which the directions, receipt and options code read later. Loading is shown
 * when polling starts or a cancel begins, and hidden after each request.
 */
package com.zenviria.sdk.collect.order

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zenviria.sdk.collect.R
import com.zenviria.sdk.common.analytics.PrinttAnalytics
import com.zenviria.sdk.common.domain.models.CollectOrder
import com.zenviria.sdk.common.domain.models.CollectOrderStatus
import com.zenviria.sdk.common.domain.repository.CollectRepository
import com.zenviria.sdk.common.utils.toCollectAt
import com.zenviria.sdk.core.navigation.model.ReceiptFragmentArg
import com.zenviria.sdk.core.presentation.base.BaseViewModel
import com.zenviria.sdk.map.R as MapR

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class CollectOrderStatusViewModel @Inject constructor(
	private val context: Application,
	private val collectRepository: CollectRepository,
	private val printtAnalytics: PrinttAnalytics
): BaseViewModel() {

	private var collectOrder: CollectOrder? = null
	/**
	 * Read from the fragment arguments on first use, so arguments must be set before resume or
	 * cancelOrder runs.
	 */
	private val orderId: Long by lazy { CollectOrderStatusFragmentArgs.fromBundle(arguments).orderId }
	private lateinit var orderUpdateJob: Job

	private val _orderStatusData = MutableLiveData<OrderStatus>()
	val orderStatusData: LiveData<OrderStatus> = _orderStatusData

	fun resume() {
		orderUpdateJob = startOrderUpdate(orderId)
	}

	fun pause() {
		orderUpdateJob.cancel()
	}

	// Polls the order once a minute while the scope is active
	private fun startOrderUpdate(orderId: Long) = viewModelScope.launch {
		showLoading()
		while (isActive) {
			Log.d("OrderStatusViewModel", "requestingOrder")
			requestOrder(orderId)
			// Waits 60,000 ms between requests, and cancelling the job ends this wait.
			delay(1000 * 60)
		}
	}

	private suspend fun requestOrder(orderId: Long) {
		val order = safeCall { collectRepository.getOrder(orderId) }
		order?.let {
			Log.d("OrderStatusViewModel", "order received: $it")
			processOrder(it)
			// Stored only after processOrder so that the status comparison there sees the previous
			// order; a failed call returns null and leaves the old order in place.
			collectOrder = it
		}
		hideLoading()
	}

	private fun processOrder(order: CollectOrder) {
		val pastOrder = collectOrder
		// With no earlier order, as on the first fetch, this is false and a state is always
		// published.
		val doNotupdate = pastOrder != null && pastOrder.status == order.status

		// Only publish a new state when the status has changed
		if (doNotupdate) return

		val orderViewData = order.toOrderViewData()
		// Several repository statuses map to one screen state; for example, Refunded and Rejected
		// both show as Canceled.
		_orderStatusData.value = when (order.status) {
			CollectOrderStatus.Pending,
			CollectOrderStatus.WaitingForPayment -> OrderStatus.Processing(orderViewData)
			CollectOrderStatus.Printing -> OrderStatus.Printing(orderViewData)
			CollectOrderStatus.Success -> OrderStatus.Ready(orderViewData)
			CollectOrderStatus.Failed,
			CollectOrderStatus.Rejected,
			CollectOrderStatus.Canceled,
			CollectOrderStatus.Refunded -> OrderStatus.Canceled(orderViewData)
		}
	}

	private fun CollectOrder.toOrderViewData() = OrderViewData(
		id = id,
		locationName = location.name,
		address =
		"${location.addressLine1}\n${location.addressLine2}, ${location.postCode}",
		collectAt = location.collectAt.toCollectAt()
	)

	fun onDirectionsClick(activity: Activity) {
		// Builds a maps URL whose destination is the stored order's latitude and longitude.
		val gmmIntentUri =
			Uri.parse(
				"http://maps.google.com/maps?daddr=" + "${collectOrder?.location?.latLngDomain?.lat}," +
					"${collectOrder?.location?.latLngDomain?.lng}"
			)
		val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
		activity.startActivity(mapIntent)
	}

	fun cancelOrder() {
		viewModelScope.launch {
			showLoading()
			val order = safeCall { collectRepository.cancelOrder(orderId) }
			order?.let {
				// Tracked with the total of the order returned by the cancel call, before the new
				// status is published.
				printtAnalytics.trackOrderCanceled(order.total)
				processOrder(it)
				collectOrder = it
			}
			hideLoading()
		}
	}

	fun showReceipt() {
		viewModelScope.launch {
			collectOrder?.let {
				navigate(
					CollectOrderStatusFragmentDirections.actionCollectStatusToReceipt(
						ReceiptFragmentArg(
							serviceName = R.string.click_amp_collect,
							options = createOptionsList(),
							numberOfCopies = it.options.copies,
							totalPrice = it.total,
							totalWithoutDiscount = it.totalWithoutDiscount
						)
					)
				)
			}
		}
	}

	fun done() {
		navigateBack()
	}

	/**
	 * Returns an empty list until an order has been loaded. listOfNotNull drops binding and
	 * lamination when they are off, so the list has three to five entries. A totalPages of 1 gives
	 * "Page", and any other count gives "Pages".
	 */
	private fun createOptionsList(): List<String> =
		collectOrder?.let { collectOrder ->
			listOfNotNull(
				"${collectOrder.documents.size} ${context.getString(MapR.string.documents)}" +
					" - ${collectOrder.totalPages} ${if (collectOrder.totalPages == 1) "Page" else "Pages"}",
				context.getString(if (collectOrder.options.isColor) MapR.string.color else MapR.string.mono),
				context.getString(if (collectOrder.options.isDuplex) MapR.string.double_txt else MapR.string.single),
				if (collectOrder.options.isBinding) context.getString(MapR.string.binding) else null,
				if (collectOrder.options.isLamination) context.getString(MapR.string.lamination) else null
			)
		} ?: emptyList()
}
