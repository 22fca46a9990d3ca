/*
 * Backs a click-and-collect checkout screen: on first initialization it reads the selected
 * location, documents and options from sharedViewModel, posts location, price and option display
 * data through LiveData, and records a checkout start. placeOrder builds an order request from the
 * same shared selection and sends it to the repository. It then starts collecting
 * paymentService.paymentStatus for the returned order before calling pay, so that a succeeded or
 * capture-required status leads to success analytics and navigation to the order status screen.
 * paymentService is lateinit and must be assigned before placeOrder is called.
 */
package com.zenviria.sdk.collect.checkout

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenviria.sdk.collect.options.CollectPricesUiData
import com.zenviria.sdk.common.analytics.PrinttAnalytics
import com.zenviria.sdk.common.data.network.models.OrderPaymentItemRequest
import com.zenviria.sdk.common.data.network.models.PlaceOrderRequest
import com.zenviria.sdk.common.domain.models.CollectOrder
import com.zenviria.sdk.common.domain.models.ServiceType
import com.zenviria.sdk.common.domain.repository.CollectRepository
import com.zenviria.sdk.common.presenters.numberOfPages
import com.zenviria.sdk.common.utils.toCollectAt
import com.zenviria.sdk.core.payment.presentation.PaymentService
import com.zenviria.sdk.core.presentation.livedata.Command
import com.zenviria.sdk.core.presentation.shared_vm.BaseSharedViewModel
import com.zenviria.sdk.core.presentation.shared_vm.shared_viewmodels.SharedCollectViewModel
import com.zenviria.sdk.map.R
import com.stripe.android.model.StripeIntent
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class CollectCheckoutViewModel @Inject constructor(
    val context: Application,
    private val collectRepository: CollectRepository,
    private val printtAnalytics: PrinttAnalytics
) : BaseSharedViewModel<SharedCollectViewModel>() {

    private val _locationViewData = MutableLiveData<LocationViewData>()
    val locationViewData: LiveData<LocationViewData> = _locationViewData

    private val _optionsViewData = MutableLiveData<OptionsViewData>()
    val optionsViewData: LiveData<OptionsViewData> = _optionsViewData

    private val _priceViewData = MutableLiveData<CollectPricesUiData>()
    val priceViewData: LiveData<CollectPricesUiData> = _priceViewData

    val placeOrderCommand = Command<PlaceOrderButtonData>()

    /**
     * Must be set from outside before placeOrder runs; reading it unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var paymentService: PaymentService

    /**
     * Holds the current paymentStatus collector so a repeated placeOrder can cancel it instead of
     * stacking collectors.
     */
    private var paymentStatusJob: Job? = null

    override fun initializeOnce() {
        super.initializeOnce()

        viewModelScope.launch {
            val locationTitle = sharedViewModel.selectedPrinterLocation?.name.orEmpty()
            val address = sharedViewModel.selectedPrinterLocation?.fullAddress?.run {
                "$addressLine1\n$addressLine2, $postCode"
            }.orEmpty()
            val collectAt = sharedViewModel.selectedPrinterLocation?.collectAt.toCollectAt()

            _locationViewData.value = LocationViewData(
                locationTitle, address, collectAt
            )

            // The location id falls back to 0L when no location is selected, so the price request
            // still runs.
            val priceUiData = safeCall {
                collectRepository.getCheckoutPrice(
                    sharedViewModel.selectedOptions,
                    sharedViewModel.selectedDocuments,
                    sharedViewModel.selectedPrinterLocation?.id ?: 0L
                )
            }

            // safeCall yields a nullable result; when it is null, neither price nor options data
            // is posted and those views keep their previous values.
            priceUiData?.let {
                _priceViewData.value = CollectPricesUiData(
                    subtotal = priceUiData.subtotal,
                    total = priceUiData.total,
                    initialFee = priceUiData.initialFee,
                    minimumPrice = priceUiData.minimumPrice,
                    voucher = priceUiData.voucher
                )

                // The options row receives the subtotal, while total only reaches priceViewData.
                _optionsViewData.value = createOptionsViewData(it.subtotal)
            }
        }

        // Runs without waiting for the launched price request to finish.
        printtAnalytics.trackStartCheckout(ServiceType.CLICK_AND_COLLECT)
    }

    private fun createOptionsViewData(total: Double): OptionsViewData {
        // With 2 documents totalling 5 pages, this reads "2 <plural of document> - 5 Pages";
        // "Page" is used only when the page count is exactly 1.
        val documentsDescription =
            "${sharedViewModel.selectedDocuments.size} ${context.resources.getQuantityString(
                R.plurals.document, sharedViewModel.selectedDocuments.size
            )} - ${sharedViewModel.selectedDocuments.numberOfPages()} ${if (sharedViewModel.selectedDocuments.numberOfPages() == 1) "Page" else "Pages"}"
        val numberOfCopies = sharedViewModel.selectedOptions.copies
        // listOfNotNull drops the binding and lamination entries when they are off, so the list
        // holds three to five items.
        val optionItems = listOfNotNull(
            documentsDescription,
            context.getString(
                if (sharedViewModel.selectedOptions.isColor) R.string.color else R.string.mono
            ),
            context.getString(
                if (sharedViewModel.selectedOptions.isDuplex) R.string.double_txt
                else R.string.single
            ),
            context.run {
                if (sharedViewModel.selectedOptions.isBinding) {
                    getString(R.string.binding)
                } else {
                    null
                }
            },
            context.run {
                if (sharedViewModel.selectedOptions.isLamination) {
                    getString(R.string.lamination)
                } else {
                    null
                }
            }
        )

        return OptionsViewData(numberOfCopies, optionItems, total)
    }

    fun placeOrder() {
        viewModelScope.launch {
            showLoading()
            // On failure the toast is shown and the failure is tracked with the displayed total,
            // or 0.0 if prices never loaded.
            safeCall(onError = {
                showToast("Something went wrong! Please try again later.")
                printtAnalytics.trackOrderFailed(
                    priceViewData.value?.total ?: 0.0,
                    error = it
                )
            }) {
                val placeOrderRequest = createPlaceOrderRequest()
                val collectOrder = collectRepository.placeOrder(placeOrderRequest)
                // Collection starts before pay() so that a status emitted while paying is not
                // missed. Each placeOrder call replaces the previous collector on paymentStatus.
                observePaymentStatus(collectOrder)
                val orderPayment = OrderPaymentItemRequest(
                    orderId = collectOrder.id,
                    serviceType = "collect"
                )
                paymentService.pay(orderPayment)
            }
        }
    }

    private fun observePaymentStatus(collectOrder: CollectOrder) {
        // Cancelling first leaves at most one collector from this view model on paymentStatus.
        paymentStatusJob?.cancel()
        paymentStatusJob = viewModelScope.launch {
            paymentService.paymentStatus.collect {
                // Any other status is ignored and the collector keeps waiting for a later
                // emission.
                if (
                    it == StripeIntent.Status.Succeeded ||
                    it == StripeIntent.Status.RequiresCapture
                ) {
                    printtAnalytics.trackOrderSuccess(collectOrder)
                    navigate(
                        CollectCheckoutFragmentDirections.actionCollectCheckoutToOrderStatus()
                            .setOrderId(collectOrder.id)
                    )
                }
            }
        }
    }

    private fun createPlaceOrderRequest(): PlaceOrderRequest {
        return sharedViewModel.run {
            PlaceOrderRequest(
                documents = selectedDocuments.mapNotNull { it.id?.toLong() },
                copies = selectedOptions.copies,
                isColor = selectedOptions.isColor,
                isDuplex = selectedOptions.isDuplex,
                binding = selectedOptions.isBinding,
                lamination = selectedOptions.isLamination,
                totalPages = selectedDocuments.numberOfPages(),
                serviceName = "click_and_collect",
                locationId = selectedPrinterLocation?.id
                    ?: throw RuntimeException("Location not selected")
            )
        }
    }

    fun changeAddress() {
        // Returns to the collect map screen so the user can pick another location; the next
        // placeOrder reads whatever location sharedViewModel then holds.
        navigateBackTo(R.id.nav_collect_map)
    }

    /**
     * Display-ready location text; collectAt is the string produced by toCollectAt.
     */
    data class LocationViewData(
        val locationName : String,
        val address : String,
        val collectAt : String
    )

    /**
     * price carries the subtotal passed in by initializeOnce, and options holds the localized
     * option labels in display order.
     */
    data class OptionsViewData(
        val numberOfCopies : Int,
        val options : List<String>,
        val price : Double
    )
}
