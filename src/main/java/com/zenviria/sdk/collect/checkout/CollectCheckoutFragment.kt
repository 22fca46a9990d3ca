/*
 * Runs the collect-order checkout screen, showing the location, the order options, the price
 * breakdown and the payment method, and places the order only after a bottom-sheet confirmation.
 * The fragment binds its own view model's LiveData to views, and it also observes an injected
 * PaymentViewModel. That view model's readiness enables the place-order button, and its selected
 * method fills the card input. A PaymentHolder wraps the payment view model, opens payment method
 * selection and receives activity results. The checkout view model gets the payment view model as
 * its paymentService before its init call runs.
 */
package com.zenviria.sdk.collect.checkout

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenviria.sdk.collect.R
import com.zenviria.sdk.collect.di.inject
import com.zenviria.sdk.common.domain.models.DiscountTarget
import com.zenviria.sdk.common.domain.models.getDiscountValue
import com.zenviria.sdk.common.utils.convertToPoundString
import com.zenviria.sdk.common.utils.getColorCompat
import com.zenviria.sdk.common.utils.hide
import com.zenviria.sdk.common.utils.show
import com.zenviria.sdk.core.payment.presentation.PaymentHolder
import com.zenviria.sdk.core.payment.presentation.PaymentViewModel
import com.zenviria.sdk.core.presentation.shared_vm.SharedVMFragment
import com.zenviria.sdk.core.presentation.shared_vm.shared_viewmodels.SharedCollectViewModel
import com.zenviria.sdk.core.presentation.view.BottomDialogView
import com.zenviria.sdk.core.presentation.view.CardInputView
import com.zenviria.sdk.core.presentation.view.DiscountLabelView
import com.zenviria.sdk.core.presentation.view.InfoLabelView
import com.zenviria.sdk.core.presentation.view.checkout.OrderDetailsView
import com.zenviria.sdk.utils.TextUtils
import javax.inject.Inject

class CollectCheckoutFragment : SharedVMFragment<CollectCheckoutViewModel, SharedCollectViewModel>() {

    /**
     * Set by the inject() override below; reading this lateinit property before injection has run
     * throws.
     */
    @Inject
    lateinit var paymentViewModel: PaymentViewModel

    override val sharedViewModelNavId: Int
        get() = R.id.collect_graph

    /**
     * Lazy, so the holder captures paymentViewModel on first use in onViewCreated rather than at
     * construction time.
     */
    private val paymentHolder by lazy { PaymentHolder(paymentViewModel) }

    override fun inject() {
        inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_collect_checkout, container, false)
    }

    /**
     * Clears any loading state each time the fragment resumes, including on return from another
     * activity.
     */
    override fun onResume() {
        super.onResume()
        viewModel.hideLoading()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialised with this fragment before the click listeners below are attached, since
        // those listeners call into the holder.
        paymentHolder.init(this)

        setOnClickListeners()
        observeLiveData()
        observePaymentLiveData()

        // paymentService is assigned first so that it is already set when init() runs.
        viewModel.apply {
            paymentService = paymentViewModel
            init()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded, and the holder decides whether the request code belongs to
        // it.
        paymentHolder.handlePaymentActivityResult(requestCode, resultCode, data)
    }

    private fun setOnClickListeners() {
        requireView().findViewById<CardInputView>(R.id.cardInputView).apply {
            // Adding and changing a payment method both open the same selection flow.
            setAddPaymentClickListener {
                paymentHolder.presentPaymentMethodSelection()
            }

            setChangePaymentClickListener {
                paymentHolder.presentPaymentMethodSelection()
            }
        }

        // Tapping the button does not place the order; it only opens the confirmation sheet, whose
        // top button places it.
        requireView().findViewById<Button>(R.id.placeOrderButton).setOnClickListener {
            bottomSheetDialog.show()
        }

        requireView().findViewById<TextView>(R.id.changeAddressTv).setOnClickListener {
            viewModel.changeAddress()
        }
    }

    private fun observeLiveData() {
        viewModel.apply {
            locationViewData.observe(viewLifecycleOwner) {
                requireView().findViewById<TextView>(R.id.locationNameTv).text = it.locationName
                requireView().findViewById<TextView>(R.id.addressTv).text = it.address

                requireView().findViewById<InfoLabelView>(R.id.pickupTimeView).setText(it.collectAt)
            }

            optionsViewData.observe(viewLifecycleOwner) {
                requireView().findViewById<OrderDetailsView>(R.id.orderDetailsView).apply {
                    setNumberOfCopies(it.numberOfCopies)
                    setOptions(it.options)
                    setPrice(it.price)
                }
            }

            // Only the row the voucher targets is tinted blue_sky: a TOTAL voucher tints the
            // total, a SUBTOTAL voucher tints the subtotal, and with no voucher both rows stay
            // text_blue_dark.
            priceViewData.observe(viewLifecycleOwner) { priceData ->

                requireView().findViewById<TextView>(R.id.totalPriceTv).apply {
                    text = TextUtils.getPriceFormated(priceData.total, true)
                    setTextColor(
                        context.getColorCompat(
                            if (priceData.voucher?.discountTarget == DiscountTarget.TOTAL) R.color.blue_sky else R.color.text_blue_dark
                        )
                    )
                }

                requireView().findViewById<TextView>(R.id.subtotalPriceTv).apply {
                    text = TextUtils.getPriceFormated(priceData.subtotal, true)
                    setTextColor(
                        context.getColorCompat(
                            if (priceData.voucher?.discountTarget == DiscountTarget.SUBTOTAL) R.color.blue_sky else R.color.text_blue_dark
                        )
                    )
                }

                // The surcharge row appears only for a positive surcharge; its label is filled
                // with the minimum order price, and zero or negative values hide the whole group.
                if (priceData.surcharge > 0) {
                    requireView().findViewById<TextView>(R.id.surchargeTv).text =
                        getString(R.string.surcharge_for_orders_under).format(
                            priceData.minimumPrice.convertToPoundString(true)
                        )

                    requireView().findViewById<TextView>(R.id.surchargePriceTv).text =
                        "+" + priceData.surcharge.convertToPoundString(true)

                    requireView().findViewById<Group>(R.id.surchargeGroup).show()
                } else {
                    requireView().findViewById<Group>(R.id.surchargeGroup).hide()
                }

                // Same show/hide rule as the surcharge: a fee of zero or less hides the row
                // entirely.
                if (priceData.initialFee > 0) {
                    requireView().findViewById<TextView>(R.id.initialFeeTv).text =
                        priceData.initialFee.convertToPoundString(true)

                    requireView().findViewById<Group>(R.id.initialFeeGroup).show()
                } else {
                    requireView().findViewById<Group>(R.id.initialFeeGroup).hide()
                }

                // With no voucher the label is hidden explicitly, so a discount shown by earlier
                // price data disappears once it is removed.
                priceData.voucher?.let { discount ->
                    requireView().findViewById<DiscountLabelView>(R.id.discountLabelView).apply {
                        setDiscountText(discount.name)
                        setDiscountValue(discount.getDiscountValue())
                        show()
                    }
                } ?: run {
                    requireView().findViewById<DiscountLabelView>(R.id.discountLabelView).hide()
                }
            }
        }
    }

    private fun observePaymentLiveData() {
        paymentViewModel.apply {
            // The button's enabled state mirrors payment readiness on every emission.
            isReadyToPay.observe(viewLifecycleOwner) {
                requireView().findViewById<Button>(R.id.placeOrderButton).apply {
                    isEnabled = it
                }
            }

            selectedPaymentMethod.observe(viewLifecycleOwner) {
                requireView().findViewById<CardInputView>(R.id.cardInputView).apply {
                    setCardDetails(it)
                }
            }

            paymentError.observe(viewLifecycleOwner) {
                // A fixed fallback text is shown when the error carries no message.
                displayError(it.errorMessage ?: "Something went wrong... Please try again later.")
            }
        }
    }

    /**
     * Built once on first tap and reused afterwards; a tap outside the sheet cancels it without
     * placing the order.
     */
    private val bottomSheetDialog: BottomSheetDialog by lazy {
        BottomSheetDialog(requireContext()).apply {
            setCanceledOnTouchOutside(true)
            setContentView(
                BottomDialogView(requireContext()).apply {
                    setTitle(getString(R.string.confirm_placement_collect_title))
                    setTopButtonText(getString(R.string.place_order))
                    // Referencing bottomSheetDialog inside its own initializer works because the
                    // listener only runs after the lazy value has been stored.
                    setTopButtonClickListener { viewModel.placeOrder(); bottomSheetDialog.dismiss() }
                }
            )
        }
    }
}
