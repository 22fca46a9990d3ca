/*
 * Creates a self-service print order from the documents in the shared view model and the printer
 * barcode taken from the navigation arguments, then publishes the order's total price and whether
 * duplex is available as LiveData. createOrder runs once at initialization. The option handlers
 * change the order's options in place and recompute the price locally. proceedToCheckout sends the
 * edited order to the repository, keeps the returned order and navigates to checkout. Until an
 * order exists, the option handlers change nothing.
 */
package com.zenviria.sdk.self_service.options

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenviria.sdk.common.domain.models.OrderDomain
import com.zenviria.sdk.common.domain.models.PrintOptionsDomain
import com.zenviria.sdk.common.domain.models.ServiceType
import com.zenviria.sdk.common.domain.repository.SelfServiceRepository
import com.zenviria.sdk.common.presenters.DocumentViewModel
import com.zenviria.sdk.common.presenters.numberOfPages
import com.zenviria.sdk.core.presentation.shared_vm.BaseSharedViewModel
import com.zenviria.sdk.core.presentation.shared_vm.shared_viewmodels.SharedSelfServiceViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class SelfServiceOptionsViewModel @Inject constructor(
    private val selfServiceRepository: SelfServiceRepository,
) : BaseSharedViewModel<SharedSelfServiceViewModel>() {
    /**
     * Null until createOrder gets a result; it is replaced by the order the repository returns,
     * both when the order is created and at checkout.
     */
    internal var order: OrderDomain? = null
    private val _priceData = MutableLiveData<Double>()
    val priceData: LiveData<Double> = _priceData
    private val _duplexEnabled = MutableLiveData<Boolean>()
    val duplexEnabled: LiveData<Boolean> = _duplexEnabled

    val selectedDocuments: List<DocumentViewModel>
        get() = sharedViewModel.selectedDocuments

    val numberOfCopies: Int
        get() = order?.options?.copies ?: 1

    val colorOptionPrice: Double
        get() = (order?.price?.color ?: 0.0) * numberOfCopies

    override fun initializeOnce() {
        super.initializeOnce()
        createOrder()
    }

    private fun createOrder() {
        showLoading()
        viewModelScope.launch {
            val args: SelfServiceOptionsFragmentArgs =
                SelfServiceOptionsFragmentArgs.fromBundle(arguments)
            val barcode = args.barcode
            val newOrder = safeCall {
                selfServiceRepository.createOrder(
                    OrderDomain(
                        serviceType = ServiceType.SELF_SERVICE,
                        printer = barcode,
                        documentIds = sharedViewModel.selectedDocuments.mapNotNull { it.id?.toIntOrNull() },
                        options = PrintOptionsDomain(
                            pages = sharedViewModel.selectedDocuments.numberOfPages()
                        )
                    )
                )
            }
            // A null result skips this block, so the order stays null and hideLoading is not
            // reached here.
            newOrder?.let {
                order = it
                updatePrice()
                updateDuplexEnabled()
                hideLoading()
            }
        }
    }

    internal fun updateDuplexEnabled() {
        _duplexEnabled.value = !isDuplexDisabled()
    }

    private fun isDuplexDisabled(): Boolean {
        // Duplex is disabled only for one copy of a single one-page document, so 2 copies of that
        // document keep duplex enabled.
        return numberOfCopies == 1 &&
                sharedViewModel.selectedDocuments.size == 1
                && sharedViewModel.selectedDocuments.first().numberOfPages == 1
    }

    fun proceedToCheckout() {
        viewModelScope.launch {
            // Without an order, nothing is sent and no navigation happens.
            val currentOrder = order ?: return@launch
            val newOrder = safeCall { selfServiceRepository.updateOrder(currentOrder) }
            newOrder?.let {
                order = it
                // The updated order is also stored in the shared view model before navigating.
                sharedViewModel.order = it
                val action =
                    SelfServiceOptionsFragmentDirections.actionSelfServiceOptionsToCheckout()
                navigate(action)
                hideLoading()
            }
        }
    }

    fun colorChanged(isColor: Boolean) {
        // An unchanged value skips the recalculation. With no order the comparison is false, but
        // the later steps do nothing.
        if (order?.options?.isColor == isColor) return
        order?.options?.isColor = isColor
        updatePrice()
    }

    fun duplexChanged(isDuplex: Boolean) {
        if (order?.options?.isDuplex == isDuplex) return
        order?.options?.isDuplex = isDuplex
        updatePrice()
    }

    fun copiesChanged(copies: Int) {
        if (order?.options?.copies == copies) return
        order?.options?.copies = copies
        updatePrice()
        // The copy count also decides whether duplex is allowed, so that state is refreshed after
        // the price.
        updateDuplexEnabled()
    }

    internal fun updatePrice() {
        calculatePrice()
        // The value is posted only when both an order and its total exist.
        order?.price?.total?.toDouble()?.let { _priceData.value = it }
    }

    // Subtotal is the per-copy price times copies; total is at least the minimum, plus the initial fee.
    private fun calculatePrice() {
        order?.let {
            // Example: base 0.1 plus color 0.05 is 0.15; times 10 copies gives a subtotal of 1.5.
            // A minimum of 2.0 raises the total to 2.0, and an initial fee of 0.5 makes it 2.5.
            var price: Double = it.price.base
            if (it.options.isColor) {
                price += it.price.color
            }
            price *= it.options.copies
            it.price.subtotal = price
            it.price.total =
                if (price < it.price.minimum) it.price.minimum else price
            it.price.total += it.price.initialFee
        }
    }
}
