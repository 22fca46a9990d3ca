package com.zenviria.sdk.delivery.options

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zenviria.sdk.common.domain.models.OrderDomain
import com.zenviria.sdk.common.domain.models.PrintOptionsDomain
import com.zenviria.sdk.common.domain.models.ServiceType
import com.zenviria.sdk.common.domain.repository.DeliveryRepository
import com.zenviria.sdk.common.presenters.DocumentViewModel
import com.zenviria.sdk.common.presenters.numberOfPages
import com.zenviria.sdk.core.presentation.shared_vm.BaseSharedViewModel
import com.zenviria.sdk.core.presentation.shared_vm.shared_viewmodels.SharedDeliveryViewModel
import com.zenviria.sdk.core.use_case.pricing.options.OptionPricesUseCase

import javax.inject.Inject

import kotlinx.coroutines.launch

class DeliveryOptionsViewModel @Inject constructor(
    private val deliveryRepository: DeliveryRepository
) : BaseSharedViewModel<SharedDeliveryViewModel>() {

    /**
     * Null until createOrder succeeds. The option-change methods edit this order's options in
     * place, and updatePrice writes its price fields.
     */
    internal var order: OrderDomain? = null

    private val _priceData = MutableLiveData<DeliveryPriceUiData>()
    val priceData: LiveData<DeliveryPriceUiData> = _priceData

    private val _duplexEnabled = MutableLiveData<Boolean>()
    val duplexEnabled: LiveData<Boolean> = _duplexEnabled

    private val _advancedOptionsData = MutableLiveData<AdvancedOptionsUiData>()
    val advancedOptionsData: LiveData<AdvancedOptionsUiData> = _advancedOptionsData

    val selectedOptions: PrintOptionsDomain?
        get() = order?.options

    val selectedDocuments: List<DocumentViewModel>
        get() = sharedViewModel.selectedDocuments

    /**
     * Falls back to 1 when there is no order or no options, so isDuplexDisabled treats a missing
     * order as a single copy.
     */
    val numberOfCopies: Int
        get() = order?.options?.copies ?: 1


    /**
     * Runs only once, so the order is built and priced a single time rather than on each setup.
     */
    override fun initializeOnce() {
        super.initializeOnce()
        createOrder()
    }

    private fun createOrder() {
        showLoading()

        viewModelScope.launch {
            // If safeCall yields null, the coroutine returns before the order is stored or any
            // LiveData is set.
            val order = safeCall {
                val newOrder = OrderDomain(
                    serviceType = ServiceType.DELIVERY,
                    documentIds = selectedDocuments.mapNotNull { it.id?.toIntOrNull() })

                deliveryRepository.createOrder(newOrder, selectedDocuments)
            }

            if (order == null) return@launch
            // The order is stored before the updates below, because updatePrice and
            // updateDuplexEnabled read it through selectedOptions and numberOfCopies.
            this@DeliveryOptionsViewModel.order = order
            initAdvancedOptions()
            updatePrice()
            updateDuplexEnabled()
            hideLoading()
        }
    }

    private fun initAdvancedOptions() {
        _advancedOptionsData.value = AdvancedOptionsUiData(
            bindingBasePrice = sharedViewModel.getBindingPrice(),
            laminationBasePrice = sharedViewModel.getLaminationPrice()
        )
    }

    private fun updateDuplexEnabled() {
        _duplexEnabled.value = !isDuplexDisabled()
    }

    /**
     * Only the case of one copy of one single-page document disables duplex. Example: 1 copy of
     * one 1-page document gives true; 2 copies, or a 3-page document, give false.
     */
    private fun isDuplexDisabled(): Boolean {
        return when {
            numberOfCopies == 1 && selectedDocuments.size == 1 -> {
                val selectedDoc = selectedDocuments.first()
                val docPagesCount = selectedDoc.numberOfPages

                docPagesCount == 1
            }
            else -> false
        }
    }

    fun proceedToCheckout() {
        showLoading()

        viewModelScope.launch {
            // With no order yet, nothing is sent and no navigation happens.
            val originalOrder = order ?: return@launch
            val order = safeCall {
                deliveryRepository.updateOrder(originalOrder, selectedDocuments)
            }
            if (order == null) return@launch

            this@DeliveryOptionsViewModel.order = order
            // Stored on the shared view model before navigating to checkout.
            sharedViewModel.order = order
            val action = DeliveryOptionsFragmentDirections.actionDeliveryOptionsToCheckout()
            navigate(action)
            hideLoading()
        }
    }

    fun colorChanged(isColor: Boolean) {
        // Skips recalculation when the value is unchanged. With no order, selectedOptions is null,
        // the comparison fails, the assignment does nothing, and updatePrice prices the default
        // options.
        if (selectedOptions?.isColor == isColor) return

        order?.options?.isColor = isColor

        updatePrice()
    }

    fun duplexChanged(isDuplex: Boolean) {
        if (selectedOptions?.isDuplex == isDuplex) return

        order?.options?.isDuplex = isDuplex

        updatePrice()
    }

    fun copiesChanged(copies: Int) {
        if (selectedOptions?.copies == copies) return

        order?.options?.copies = copies

        updatePrice()
        // The copy count feeds isDuplexDisabled, so duplex availability is rechecked here and in
        // no other option method.
        updateDuplexEnabled()
    }

    fun bindingChange(isBinding: Boolean) {
        if (selectedOptions?.isBinding == isBinding) return

        order?.options?.isBinding = isBinding

        updatePrice()
    }

    fun laminationChange(isLamination: Boolean) {
        if (selectedOptions?.isLamination == isLamination) return

        order?.options?.isLamination = isLamination

        updatePrice()
    }

    /**
     * The order's total is the subtotal plus its stored delivery fee. For example, a subtotal of
     * 10 with a fee of 3 gives a total of 13. The UI data is published even when there is no
     * order.
     */
    private fun updatePrice() {
        val prices = calculatePrice()
        order?.let {
            it.price.subtotal = prices.subtotal
            it.price.total = prices.subtotal + it.price.deliveryFee
        }

        _priceData.value = DeliveryPriceUiData(
            colorFeeDifference = prices.colorFeeDifference,
            bindingPrice = prices.bindingPrice,
            laminationPrice = prices.laminationPrice,
            subtotal = prices.subtotal
        )
    }

    private fun calculatePrice(): OptionPricesUseCase.OptionsPrices {
        // With no delivery service, every pricing table below is null and is passed to the use
        // case as null.
        val deliveryServiceType = sharedViewModel.deliveryService

        val pricingBw = deliveryServiceType?.printingOptions?.bw
        val pricingColor = deliveryServiceType?.printingOptions?.color
        val pricingBinding = deliveryServiceType?.printingOptions?.binding
        val pricingLamination = deliveryServiceType?.printingOptions?.lamination

        // apply writes the page count of all selected documents into the order's own options, so
        // the stored order keeps it. Without an order, a default PrintOptionsDomain is priced
        // instead.
        val options = selectedOptions?.apply {
            pages = selectedDocuments.numberOfPages()
        } ?: PrintOptionsDomain()

        val args = OptionPricesUseCase.OptionsPricesArgs(
            bw = pricingBw,
            color = pricingColor,
            binding = pricingBinding,
            lamination = pricingLamination,
            selectedOptions = options,
            documents = selectedDocuments
        )

        val prices = OptionPricesUseCase(args).getPrices()

        return prices
    }

}
