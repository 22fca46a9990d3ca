/*
 * Builds the checkout screen's state from the order held by the shared self-service view model,
 * then places that order and pays for it. initializeOnce reads the shared order and selected
 * documents to publish one CheckoutUIModel with location, print options and prices. placeOrder
 * clears the draft flag, saves the order through the repository, stores the returned order back in
 * the shared view model and starts paying for it. A separate coroutine watches the payment
 * service's status and moves to the printing screen when the payment succeeds or needs capture.
 */
package com.zenviria.sdk.self_service.checkout

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zenviria.sdk.common.analytics.PrinttAnalytics
import com.zenviria.sdk.common.data.network.models.OrderPaymentItemRequest
import com.zenviria.sdk.common.domain.models.OrderDomain
import com.zenviria.sdk.common.domain.models.PrintOptionsDomain
import com.zenviria.sdk.common.domain.models.ServiceType
import com.zenviria.sdk.common.domain.repository.SelfServiceRepository
import com.zenviria.sdk.common.presenters.numberOfPages
import com.zenviria.sdk.core.payment.presentation.PaymentService
import com.zenviria.sdk.core.presentation.shared_vm.BaseSharedViewModel
import com.zenviria.sdk.core.presentation.shared_vm.shared_viewmodels.SharedSelfServiceViewModel
import com.zenviria.sdk.map.R

import com.stripe.android.model.StripeIntent

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class SelfServiceCheckoutViewModel @Inject constructor(
    private val selfServiceRepository: SelfServiceRepository,
    private val context: Application,
    private val printtAnalytics: PrinttAnalytics,
) :
    BaseSharedViewModel<SharedSelfServiceViewModel>() {

    /**
     * Read on first access and throws if the shared order is null, so the shared view model must
     * hold an order before initializeOnce or placeOrder runs.
     */
    private val order: OrderDomain by lazy { sharedViewModel.order!! }

    private val _checkoutUIModelData: MutableLiveData<CheckoutUIModel> = MutableLiveData()
    val checkoutUIModelData: LiveData<CheckoutUIModel> get() = _checkoutUIModelData

    /**
     * Must be assigned before placeOrder runs, or reading it throws.
     */
    lateinit var paymentService: PaymentService

    /**
     * Holds the only payment-status collector, so calling placeOrder again replaces it instead of
     * adding a second one.
     */
    private var paymentStatusJob: Job? = null

    override fun initializeOnce() {
        super.initializeOnce()
        val location = sharedViewModel.selectedPrinterLocation?.name ?: ""
        // For example, a subtotal of 3.0 and a minimum of 5.0 give 2.0 still missing; a subtotal
        // above the minimum gives a negative amount.
        val price = Price(
            order.price.subtotal,
            order.price.total,
            order.price.minimum,
            order.price.initialFee,
            // amount still missing to reach the minimum price
            order.price.minimum - order.price.subtotal
        )
        // The options model gets the subtotal, not the total.
        val options = createOptionsUIModel(order.options, price.subtotal)
        val voucher = order.voucher
        _checkoutUIModelData.value = CheckoutUIModel(location, options, price, voucher)
        printtAnalytics.trackStartCheckout(ServiceType.SELF_SERVICE)
    }

    private fun createOptionsUIModel(
        orderOptions: PrintOptionsDomain,
        price: Double
    ): OptionsUIModel {
        val files = sharedViewModel.selectedDocuments
        // Two files with 5 pages in all produce "2 <plural of document> - 5 Pages"; the singular
        // "Page" is used only when the total is exactly 1.
        val printedFilesCount = buildString {
            append("${files.size} ")
            append(context.resources.getQuantityString(R.plurals.document, files.size))
            append(" - ")
            append(files.numberOfPages())
            append(" ")
            if(files.numberOfPages() == 1) append("Page") else append("Pages")
        }
        val copies = orderOptions.copies
        val color = context.getString(if (orderOptions.isColor) R.string.color else R.string.mono)
        val duplex =
            context.getString(if (orderOptions.isDuplex) R.string.double_txt else R.string.single)
        val infoList = listOf(printedFilesCount, color, duplex)
        return OptionsUIModel(copies, infoList, price)
    }

    fun placeOrder() {
        viewModelScope.launch {
            showLoading()
            // If the block fails, the user sees a toast and the failure is tracked with the order
            // total.
            safeCall({
                showToast("Something went wrong! Please Try again later.")
                printtAnalytics.trackOrderFailed(order.price.total, it)
            }) {
                // This changes the shared order object itself before it is sent for update.
                order.isDraft = false
                // The local val hides the property; the saved order returned here is the one that
                // is stored, observed and paid, and its id falls back to 0 when null.
                val order = selfServiceRepository.updateOrder(order)
                sharedViewModel.order = order
                // Status collection is started before pay is called.
                observePaymentStatus(order)
                paymentService.pay(
                    OrderPaymentItemRequest(
                        order.id ?: 0L,
                        "printt_now"
                    )
                )
            }
        }
    }

    private fun observePaymentStatus(order: OrderDomain) {
        paymentStatusJob?.cancel()
        paymentStatusJob = viewModelScope.launch {
            paymentService.paymentStatus.collect {
                // Any other status is ignored, and the collector keeps waiting for later updates.
                if (it == StripeIntent.Status.Succeeded
                    || it == StripeIntent.Status.RequiresCapture
                ) {
                    printtAnalytics.trackOrderSuccess(order)
                    navigate(SelfServiceCheckoutFragmentDirections.actionSelfServiceCheckoutToPrinting())
                }
            }

        }
    }
}
