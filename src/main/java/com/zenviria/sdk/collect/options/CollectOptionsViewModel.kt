/*
 * Holds the user's print choices for a collect order, prices them against the printing options
 * fetched for the selected printer location, and publishes the results as LiveData. initializeOnce
 * seeds selectedOptions from the page count of the shared view model's selected documents, then
 * starts the fetch. When the fetch returns a non-null result, it publishes the advanced-option
 * prices, the prices and the duplex flag, then hides loading. Each change handler replaces
 * selectedOptions with a copy and republishes prices. proceedToCheckout writes the selection back
 * to the shared view model before navigating.
 */
package com.zenviria.sdk.collect.options

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenviria.sdk.common.domain.models.PrintOptionsDomain
import com.zenviria.sdk.common.domain.models.printing_option.PrintingOptions
import com.zenviria.sdk.common.domain.repository.CollectRepository
import com.zenviria.sdk.common.presenters.DocumentViewModel
import com.zenviria.sdk.common.presenters.numberOfPages
import com.zenviria.sdk.core.presentation.shared_vm.BaseSharedViewModel
import com.zenviria.sdk.core.presentation.shared_vm.shared_viewmodels.SharedCollectViewModel
import com.zenviria.sdk.core.use_case.pricing.options.OptionPricesUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch

internal class CollectOptionsViewModel @Inject constructor(
    private val collectRepository: CollectRepository
) : BaseSharedViewModel<SharedCollectViewModel>() {

    /**
     * Assigned only in initializeOnce, so the change handlers and proceedToCheckout must not run
     * before it.
     */
    lateinit var selectedOptions: PrintOptionsDomain

    /**
     * Until the location fetch succeeds, any price computed by a change handler uses these empty
     * options.
     */
    private var printingOptions: PrintingOptions = PrintingOptions.empty()

    private val _advancedOptionsData = MutableLiveData<AdvancedOptionsUiData>()
    val advancedOptionsData: LiveData<AdvancedOptionsUiData> = _advancedOptionsData

    private val _priceData = MutableLiveData<CollectPricesUiData>()
    val priceData: LiveData<CollectPricesUiData> = _priceData

    private val _duplexEnabled = MutableLiveData<Boolean>()
    val duplexEnabled: LiveData<Boolean> = _duplexEnabled

    override fun initializeOnce() {
        super.initializeOnce()

        showLoading()

        // Only pages is set here; every other option keeps the PrintOptionsDomain constructor
        // default.
        selectedOptions = PrintOptionsDomain(
            pages = sharedViewModel.selectedDocuments.numberOfPages(),
        )

        initOptionPrices()
    }

    private fun initOptionPrices() {
        viewModelScope.launch {
            val result = safeCall {
                collectRepository.getLocationPrintingOptions(
                    locationId = sharedViewModel.selectedPrinterLocation?.id ?: 0L
                )
            }

            result?.let {
                printingOptions = it
                // A location that offers no binding or lamination shows a price of 0.0 for it.
                val bindingPrice = printingOptions.binding?.price ?: 0.0
                val laminationPrice = printingOptions.lamination?.price ?: 0.0
                _advancedOptionsData.value = AdvancedOptionsUiData(bindingPrice, laminationPrice)

                // These run only after printingOptions is replaced, so the first published prices
                // and duplex flag reflect the fetched options.
                updatePrice()
                updateDuplexEnabled()
                hideLoading()
            }
        }
    }

    fun proceedToCheckout() {
        // The selection is stored on the shared view model before navigating, so the checkout
        // screen reads the final choices.
        sharedViewModel.selectedOptions = selectedOptions
        val action = CollectOptionsFragmentDirections.actionCollectOptionsToCheckout()
        navigate(action)
    }

    fun colorChanged(isColor: Boolean) {
        // Skipping unchanged values avoids republishing identical prices when the view echoes back
        // the current state.
        if (selectedOptions.isColor == isColor) return

        selectedOptions = selectedOptions.copy(isColor = isColor)
        updatePrice()
    }

    fun duplexChanged(isDuplex: Boolean) {
        if (selectedOptions.isDuplex == isDuplex) return

        selectedOptions = selectedOptions.copy(isDuplex = isDuplex)
        updatePrice()
    }

    fun copiesChanged(copies: Int) {
        if (selectedOptions.copies == copies) return

        selectedOptions = selectedOptions.copy(copies = copies)
        updatePrice()
        // Copies is the only change that also republishes duplex availability.
        updateDuplexEnabled()
    }

    fun bindingChange(isBinding: Boolean) {
        if (selectedOptions.isBinding == isBinding) return

        selectedOptions = selectedOptions.copy(isBinding = isBinding)
        updatePrice()
    }

    fun laminationChange(isLamination: Boolean) {
        if (selectedOptions.isLamination == isLamination) return

        selectedOptions = selectedOptions.copy(isLamination = isLamination)
        updatePrice()
    }

    private fun updateDuplexEnabled() {
        _duplexEnabled.value = !isDuplexDisabled()
    }

    // Duplex is pointless for a single document with only one page
    private fun isDuplexDisabled(): Boolean {
        // For example, one document of 1 page disables duplex, while two one-page documents or one
        // two-page document leave it enabled.
        return selectedDocuments.size == 1 && selectedDocuments.first().numberOfPages == 1
    }

    /**
     * Read from the shared view model on every access, so pricing and the duplex check always see
     * the current document list.
     */
    val selectedDocuments: List<DocumentViewModel>
        get() = sharedViewModel.selectedDocuments

    private fun updatePrice() {
        val prices = getCollectOptionsPrices()
        // Only four price fields are filled here; total, initialFee, minimumPrice and voucher keep
        // their defaults.
        _priceData.value = CollectPricesUiData(
            subtotal = prices.subtotal,
            colorFeeDifference = prices.colorFeeDifference,
            bindingPrice = prices.bindingPrice,
            laminationPrice = prices.laminationPrice,
        )
    }

    private fun getCollectOptionsPrices(): OptionPricesUseCase.OptionsPrices {
        // These arguments are positional, so their order must match the OptionsPricesArgs
        // constructor.
        val optionsPricesArgs = OptionPricesUseCase.OptionsPricesArgs(
            printingOptions.bw,
            printingOptions.color,
            printingOptions.binding,
            printingOptions.lamination,
            selectedOptions,
            selectedDocuments
        )
        return OptionPricesUseCase(optionsPricesArgs).getPrices()
    }
}
