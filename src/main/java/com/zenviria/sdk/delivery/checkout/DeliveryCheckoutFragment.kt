/*
 * Shows the delivery checkout screen. It wires clicks to the checkout view model and renders that
 * model's LiveData into order details, prices, the voucher label, the address view and the
 * delivery-method list. Payment goes through a PaymentHolder that wraps the injected
 * PaymentViewModel; that model's readiness, selected method and errors are passed on to the
 * checkout view model or the card view. Orders are placed from a confirmation bottom sheet that
 * opens on the view model's command.
 */
package com.zenviria.sdk.delivery.checkout

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenviria.sdk.common.domain.models.DiscountTarget
import com.zenviria.sdk.common.domain.models.getDiscountValue
import com.zenviria.sdk.common.utils.getColorCompat
import com.zenviria.sdk.common.utils.hide
import com.zenviria.sdk.common.utils.show
import com.zenviria.sdk.core.payment.presentation.PaymentHolder
import com.zenviria.sdk.core.payment.presentation.PaymentViewModel
import com.zenviria.sdk.core.presentation.shared_vm.SharedVMFragment
import com.zenviria.sdk.core.presentation.shared_vm.shared_viewmodels.SharedDeliveryViewModel
import com.zenviria.sdk.core.presentation.view.BottomDialogView
import com.zenviria.sdk.delivery.R
import com.zenviria.sdk.delivery.checkout.address.DeliveryAddressViewState
import com.zenviria.sdk.delivery.di.inject
import com.zenviria.sdk.utils.TextUtils
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_delivery_checkout.*

class DeliveryCheckoutFragment : SharedVMFragment<DeliveryCheckoutViewModel, SharedDeliveryViewModel>() {

    override val sharedViewModelNavId: Int = R.id.delivery_graph

    // Lateinit, so reading it before injection throws; paymentHolder is lazy and is first built in
    // onViewCreated, where the holder is given this instance.
    @Inject
    lateinit var paymentViewModel: PaymentViewModel

    private val paymentHolder by lazy { PaymentHolder(paymentViewModel) }

    override fun inject() = inject(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_delivery_checkout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The holder is initialised with this fragment before any click listener can call
        // presentPaymentMethodSelection.
        paymentHolder.init(this)
        setOnClickListeners()
        initDeliveryRecyclerView()
        observeLiveData()
        observePaymentLiveData()

        // The view model receives the payment service after every observer is registered, and init
        // runs last, so it can already rely on that service.
        viewModel.paymentService = paymentViewModel
        viewModel.init()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passing results on to the holder lets the payment method selection screen report its
        // outcome back to this screen.
        paymentHolder.handlePaymentActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
        // Runs on every resume, so any loading state still showing when the user comes back from
        // another screen is cleared.
        viewModel.hideLoading()
    }

    // Lazy and built with requireContext, so it is only valid while the fragment is attached. This
    // view and bottomSheetDialog refer to each other, and first access to either builds both.
    private val bottomDialogView: BottomDialogView by lazy {
        BottomDialogView(requireContext()).apply {
            setTitle(getString(R.string.confirm_your_delivery_address))
            setDescription(getString(R.string.delivery_address_confirm_message))
            setTopButtonText(getString(R.string.place_order))
            // Confirming places the order and closes the sheet; this button is the only place that
            // calls placeOrder.
            setTopButtonClickListener {
                viewModel.placeOrder()
                bottomSheetDialog.dismiss()
            }
        }
    }

    internal val bottomSheetDialog: BottomSheetDialog by lazy {
        BottomSheetDialog(requireContext()).apply {
            // Tapping outside closes the sheet without placing an order.
            setCanceledOnTouchOutside(true)
            setContentView(bottomDialogView)
        }
    }

    // Add and change payment both open the same selection flow. The place-order button only
    // notifies the view model and does not place the order itself.
    private fun setOnClickListeners() {
        cardInputView.setAddPaymentClickListener {
            paymentHolder.presentPaymentMethodSelection()
        }
        cardInputView.setChangePaymentClickListener {
            paymentHolder.presentPaymentMethodSelection()
        }
        deliveryAddressView.setOnAddClickListener {
            viewModel.addDeliveryAddress()
        }
        deliveryAddressView.setOnChangeClickListener {
            viewModel.changeDeliveryAddress()
        }
        placeOrderButton.setOnClickListener {
            viewModel.placeOrderClick()
        }
    }

    private fun initDeliveryRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        // First access to the lazy adapter happens here.
        deliveryMethodsRv.adapter = deliveryMethodsAdapter
        deliveryMethodsRv.layoutManager = layoutManager
        // Spacing above the first item and below every item
        deliveryMethodsRv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // With three items, the first gets a top and bottom margin and the others only a
                // bottom margin, so the gap between neighbours is one margin, not two.
                val marginNormal = resources.getDimensionPixelSize(R.dimen.margin_normal)
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = marginNormal
                }
                outRect.bottom = marginNormal
            }
        })
    }

    private fun observeLiveData() {
        viewModel.checkoutUIModelData.observe(viewLifecycleOwner, Observer {
            orderDetailsView.setNumberOfCopies(it.options.numberOfCopies)
            orderDetailsView.setOptions(it.options.options)
            orderDetailsView.setPrice(it.options.price)

            // Whichever amount the voucher targets, total or subtotal, is drawn in blue_sky; with
            // no voucher, both amounts stay dark.
            totalPriceTv.text = TextUtils.getPriceFormated(it.price.total, true)
            totalPriceTv.setTextColor(totalPriceTv.context.getColorCompat(
                if (it.voucher?.discountTarget == DiscountTarget.TOTAL) R.color.blue_sky else R.color.text_blue_dark
            ))
            subtotalPriceTv.text = TextUtils.getPriceFormated(it.price.subtotal, true)
            subtotalPriceTv.setTextColor(subtotalPriceTv.context.getColorCompat(
                if (it.voucher?.discountTarget == DiscountTarget.SUBTOTAL) R.color.blue_sky else R.color.text_blue_dark
            ))
            // A fee of 0.0 or less shows the free title instead of a formatted price.
            deliverFeePriceTv.text = if (it.price.deliveryFee > 0.0) {
                TextUtils.getPriceFormated(it.price.deliveryFee, true)
            } else {
                getString(R.string.free_title)
            }

            deliveryMethodsAdapter.setItems(it.deliveryMethods)

            if (it.voucher != null) {
                // Copied into a local so it is smart-cast to non-null for the calls below.
                val voucher = it.voucher
                discountLabelView.setDiscountText(voucher.name)
                discountLabelView.setDiscountValue(voucher.getDiscountValue())
                discountLabelView.show()
            } else {
                discountLabelView.hide()
            }
        })
        viewModel.deliveryAddressViewData.observe(viewLifecycleOwner, Observer {
            // A null address switches the view to Add and leaves the sheet's previous info as it
            // was.
            it?.let {
                bottomDialogView.setInfo(it.toCheckoutDisplayName())
            }
            deliveryAddressView.changeState(if (it == null) DeliveryAddressViewState.Add else DeliveryAddressViewState.Change(it))
        })
        // Only the background changes; the button stays clickable in both states.
        viewModel.placeOrderButtonVisibility.observe(viewLifecycleOwner, Observer { visible ->
            placeOrderButton.setBackgroundResource(if (visible) R.drawable.round_button_green else R.drawable.round_button_green_disabled)
        })
        // Each flag toggles its own error display independently, so both errors can show at once.
        viewModel.userInputValidationCommand.observe(viewLifecycleOwner, Observer {
            if (it.validUserAddress) {
                emptyDeliveryAddressView.hide()
            } else {
                emptyDeliveryAddressView.show()
            }
            if (it.validCardDetails) {
                cardInputView.removeValidationError()
            } else {
                cardInputView.setValidationError()
            }
        })
        // The payload is ignored; every emission opens the sheet.
        viewModel.showBottomSheetDialogCommand.observe(viewLifecycleOwner, Observer {
            bottomSheetDialog.show()
        })
    }


    private fun observePaymentLiveData() {
        paymentViewModel.isReadyToPay.observe(viewLifecycleOwner, Observer {
            viewModel.isReadyToPay(it)
        })
        paymentViewModel.selectedPaymentMethod.observe(viewLifecycleOwner, Observer {
            cardInputView.setCardDetails(it)
        })
        paymentViewModel.paymentError.observe(viewLifecycleOwner, Observer {
            // A fixed message is used when the error carries no message.
            displayError(it.errorMessage ?: "Something went wrong... Please try again later.")
        })
    }

    // Lazy, so it is created when initDeliveryRecyclerView first reads it, even though it is
    // declared below. Each selection is forwarded to the view model.
    private val deliveryMethodsAdapter by lazy {
        DeliveryMethodsAdapter {
            viewModel.onDeliveryMethodSelected(it)
        }
    }

}
