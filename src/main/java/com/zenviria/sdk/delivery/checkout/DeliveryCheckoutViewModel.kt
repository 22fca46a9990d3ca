/*
 * Drives a delivery print checkout screen: it loads the user's saved address, builds a display
 * model from the order held in the shared view model, and shows the place-order button only when a
 * postcode is present and the card is reported ready. Choosing a delivery method updates the order
 * locally at once, then saves it through the repository and redraws from the server's reply.
 * Placing an order marks it non-draft, saves it, starts collecting payment status and then asks
 * the payment service to pay. A succeeded or requires-capture status opens the order status
 * screen; paymentService must be assigned before placeOrder runs.
 */
package com.zenviria.sdk.delivery.checkout

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenviria.sdk.common.analytics.PrinttAnalytics
import com.zenviria.sdk.common.data.network.exception.NetworkConnectionException
import com.zenviria.sdk.common.data.network.models.OrderPaymentItemRequest
import com.zenviria.sdk.common.domain.models.OrderDomain
import com.zenviria.sdk.common.domain.models.OrderPriceDomain
import com.zenviria.sdk.common.domain.models.PaymentItem
import com.zenviria.sdk.common.domain.models.PrintOptionsDomain
import com.zenviria.sdk.common.domain.models.ServiceType
import com.zenviria.sdk.common.domain.repository.DeliveryRepository
import com.zenviria.sdk.common.domain.repository.UserRepository
import com.zenviria.sdk.common.presenters.numberOfPages
import com.zenviria.sdk.common.utils.await
import com.zenviria.sdk.common.utils.toDeliveryArrivalDate
import com.zenviria.sdk.core.payment.presentation.PaymentService
import com.zenviria.sdk.core.presentation.livedata.Command
import com.zenviria.sdk.core.presentation.shared_vm.BaseSharedViewModel
import com.zenviria.sdk.core.presentation.shared_vm.shared_viewmodels.SharedDeliveryViewModel
import com.zenviria.sdk.delivery.R
import com.zenviria.sdk.delivery.checkout.model.DeliveryCheckoutUIModel
import com.zenviria.sdk.delivery.checkout.model.DeliveryMethodUIModel
import com.zenviria.sdk.delivery.checkout.model.OptionsUIModel
import com.zenviria.sdk.delivery.checkout.model.Price
import com.zenviria.sdk.delivery.checkout.model.UserAddressUIModel
import com.zenviria.sdk.delivery.checkout.model.toUserAddressUIModel
import com.stripe.android.model.StripeIntent
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class DeliveryCheckoutViewModel @Inject constructor(
    private val context: Application,
    private val userRepository: UserRepository,
    private val deliveryRepository: DeliveryRepository,
    private val printtAnalytics: PrinttAnalytics,
) : BaseSharedViewModel<SharedDeliveryViewModel>() {

    /**
     * Holds the pending save started by onDeliveryMethodSelected, so a newer selection cancels the
     * older one before its server reply can overwrite the latest choice.
     */
    private var deliveryMethodSelectionJob: Job? = null
    /**
     * Holds the payment status collector, so that only one collector runs at a time.
     */
    private var paymentStatusJob: Job? = null

    /**
     * Must be set by the screen before placeOrder is called; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var paymentService: PaymentService
    private val _deliveryAddressViewData = MutableLiveData<UserAddressUIModel?>()
    val deliveryAddressViewData = _deliveryAddressViewData as LiveData<UserAddressUIModel?>

    private val _checkoutUIModelData = MutableLiveData<DeliveryCheckoutUIModel>()
    val checkoutUIModelData = _checkoutUIModelData as LiveData<DeliveryCheckoutUIModel>

    val userInputValidationCommand = Command<UserInputValidation>()
    val placeOrderButtonVisibility = Command<Boolean>()

    val showBottomSheetDialogCommand = Command<Unit>()

    /**
     * Reads and writes the order on the shared view model so other screens in the flow see the
     * same order; the getter throws NullPointerException if that order is null.
     */
    private var order: OrderDomain
        get() = sharedViewModel.order!!
        set(value) {
            sharedViewModel.order = value
        }

    /**
     * Runs on every resume, so an address added on the address screen appears when the user comes
     * back; a null result clears the shown address.
     */
    fun onResume() {
        viewModelScope.launch {
            val deliveryAddressDeffered = async(Dispatchers.IO) {
                safeCall {
                    userRepository.getUserAddressDetails().await()
                }
            }
            _deliveryAddressViewData.value = deliveryAddressDeffered.await()?.toUserAddressUIModel()
            // Recomputed only after the address is assigned, because validateUserData reads the
            // address LiveData.
            placeOrderButtonVisibility.value = validateUserData().isValid()
        }
    }

    /**
     * Draws the order already present in the shared view model and records the start of checkout.
     */
    override fun initializeOnce() {
        super.initializeOnce()
        updateOrder(order)
        printtAnalytics.trackStartCheckout(ServiceType.DELIVERY)
    }

    /**
     * Stores the order back in the shared view model, then rebuilds the whole UI model from it; a
     * null availableDeliveryTypes gives an empty method list.
     */
    private fun updateOrder(order: OrderDomain) {
        this.order = order
        val price = order.price.let { orderPrice ->
            Price(
                orderPrice.total,
                orderPrice.subtotal,
                orderPrice.deliveryFee
            )
        }
        val checkoutUIModel = DeliveryCheckoutUIModel(
            options = order.options.createOptionsUIModel(price.subtotal),
            price = price,
            arrivesBy = order.arrivesBy,
            deliveryMethods = order.availableDeliveryTypes?.map {
                // Every method is selectable, and only the entry whose type equals the order's
                // current delivery method type is marked selected.
                DeliveryMethodUIModel(
                    type = it.type,
                    displayName = it.displayName,
                    deliveryDate = it.deliveryDate.toDeliveryArrivalDate(),
                    price = it.getDeliveryFeeString(),
                    isSelectable = true,
                    isSelected = it.type == order.options.deliveryMethod?.type
                )
            } ?: emptyList(),
            voucher = order.voucher,
        )
        _checkoutUIModelData.value = checkoutUIModel
    }


    /**
     * Builds the summary lines; for example 2 documents with 1 page in total give "2 <plural> - 1
     * Page", and any other page count uses "Pages". Binding and lamination lines are dropped by
     * listOfNotNull when those options are off.
     */
    private fun PrintOptionsDomain.createOptionsUIModel(price: Double): OptionsUIModel {
        val documentsText =
            sharedViewModel.selectedDocuments.let { documents ->
                "${documents.size} ${
                    context.resources.getQuantityString(
                        R.plurals.document,
                        documents.size
                    )
                } - ${documents.numberOfPages()} ${if (documents.numberOfPages() == 1) "Page" else "Pages"}"
            }
        val copies = copies
        val colorText = context.getString(if (isColor) R.string.color else R.string.mono)
        val sidesText =
            context.getString(if (isDuplex) R.string.double_txt else R.string.single)
        val bindingText =
            if (isBinding) context.getString(R.string.binding) else null
        val laminationText =
            if (isLamination) context.getString(R.string.lamination) else null
        return OptionsUIModel(
            numberOfCopies = copies,
            options = listOfNotNull(
                documentsText, colorText, sidesText, bindingText, laminationText
            ),
            price = price,
        )
    }

    /**
     * Set through isReadyToPay(Boolean) and used by validateUserData as the card-details check.
     */
    var isReadyToPay = false
    fun isReadyToPay(isReadyToPay: Boolean) {
        this.isReadyToPay = isReadyToPay
        placeOrderButtonVisibility.value = validateUserData().isValid()
    }

    /**
     * Valid only when the card is ready and the postcode is non-blank; for example, a postcode of
     * " " or a null address makes validUserAddress false.
     */
    private fun validateUserData(): UserInputValidation {
        val userAddress = _deliveryAddressViewData.value
        val validCardDetails = isReadyToPay
        val validUserAddress = userAddress?.postCode.isNullOrBlank().not()
        return UserInputValidation(validCardDetails, validUserAddress)
    }

    fun addDeliveryAddress() {
        val direction =
            DeliveryCheckoutFragmentDirections.actionDeliveryCheckoutToAddress()
        navigate(direction)
    }

    /**
     * Opens the same address destination as addDeliveryAddress.
     */
    fun changeDeliveryAddress() {
        val direction =
            DeliveryCheckoutFragmentDirections.actionDeliveryCheckoutToAddress()
        navigate(direction)
    }


    // Show the payment bottom sheet once the user input is valid
    fun placeOrderClick() {
        val userInputValidation = validateUserData()
        // When invalid, publishes which checks failed so the screen can react, and the bottom
        // sheet is not shown.
        if (userInputValidation.isValid().not()) {
            userInputValidationCommand.value = userInputValidation
            return
        }
        showBottomSheetDialogCommand.call()
    }

    /*Save the order as non-draft, then observe the payment status
      and start the payment for the updated order*/
    fun placeOrder() {
        viewModelScope.launch {
            showLoading()
            // Network failures get a connection toast and all other errors a generic one; each
            // failure is tracked with the order's current total.
            safeCall(onError = { e ->
                if (e is NetworkConnectionException) {
                    showToast("Check Internet Connection")
                } else {
                    showToast("Something went wrong! Please Try again later.")
                }
                printtAnalytics.trackOrderFailed(order.price.total, e)
            }) {
                // Set on the shared order object before saving, so it stays false even if
                // updateOrder throws.
                order.isDraft = false
                val updatedOrder =
                    deliveryRepository.updateOrder(
                        order,
                        sharedViewModel.selectedDocuments,
                    )
                // Replaces the shared order with the server's copy, so later reads use the saved
                // order and its id.
                sharedViewModel.order = updatedOrder
                // Collection starts before pay() so a status emitted during the payment call is
                // not missed; each placeOrder call replaces the previous collector.
                observePaymentStatus(updatedOrder)
                val param: PaymentItem =
                    OrderPaymentItemRequest(updatedOrder.id ?: 0L, "delivery")
                paymentService.pay(param)
            }
        }
    }

    // Observe Payment Status and open the order status screen if payment was successful
    private fun observePaymentStatus(order: OrderDomain) {
        paymentStatusJob?.cancel()
        paymentStatusJob = viewModelScope.launch {
            // Succeeded and RequiresCapture both count as success; every other status is ignored.
            // The saved order passed in is the one tracked and shown on the status screen.
            paymentService.paymentStatus.collect { status ->
                if (status == StripeIntent.Status.Succeeded ||
                    status == StripeIntent.Status.RequiresCapture
                ) {
                    printtAnalytics.trackOrderSuccess(order)
                    val direction =
                        DeliveryCheckoutFragmentDirections.actionDeliveryCheckoutToOrderStatus(
                            order
                        ).setShouldRequestOrderUpdates(true)
                    navigate(direction)
                }
            }
        }
    }

    /**
     * The selection is applied locally first so the UI updates at once, and the button is hidden
     * until the save finishes. If the save fails inside safeCall, the button stays hidden until
     * isReadyToPay or onResume recomputes it.
     */
    fun onDeliveryMethodSelected(deliveryMethodUIModel: DeliveryMethodUIModel) {
        deliveryMethodSelectionJob?.cancel()

        val selectedOrder = selectDeliveryMethod(deliveryMethodUIModel)
        updateOrder(selectedOrder)
        placeOrderButtonVisibility.value = false

        deliveryMethodSelectionJob = viewModelScope.launch {
            safeCall {
                val updatedOrder = deliveryRepository.updateOrder(
                    orderDomain = selectedOrder,
                    documents = sharedViewModel.selectedDocuments,
                )

                // Replaces the local guess with the order returned by the server, including any
                // price it computed.
                updateOrder(updatedOrder)
                placeOrderButtonVisibility.value = validateUserData().isValid()
            }
        }
    }

    /**
     * Returns a copy of the order with the chosen method; the delivery fee comes from the matching
     * available type and is null if no type matches.
     */
    private fun selectDeliveryMethod(deliveryMethodUIModel: DeliveryMethodUIModel): OrderDomain {
        val order = this.order
        val deliveryMethod = order.availableDeliveryTypes?.find { deliveryMethod ->
            deliveryMethod.type == deliveryMethodUIModel.type
        }
        val deliveryFee = deliveryMethod?.deliveryFee

        val newOptions = order.options.copy(
            deliveryMethod = deliveryMethod
        )

        val newPrice = OrderPriceDomain().apply {
            color = order.price.color
            this.deliveryFee = deliveryFee
            minimum = order.price.minimum
            base = order.price.base
            // Total and subtotal are copied unchanged, so the shown total reflects the new fee
            // only after the server reply arrives through onDeliveryMethodSelected.
            total = order.price.total
            subtotal = order.price.subtotal
        }

        return order.copy(
            options = newOptions,
            price = newPrice
        )
    }

    data class UserInputValidation(
        val validCardDetails: Boolean,
        val validUserAddress: Boolean,
    ) {
        /**
         * Both checks must pass; for example, a card that is ready without a postcode is still
         * invalid.
         */
        fun isValid(): Boolean = validCardDetails && validUserAddress
    }
}
