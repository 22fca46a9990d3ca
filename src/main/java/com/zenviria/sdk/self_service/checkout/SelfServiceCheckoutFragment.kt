/*
 * Shows a self-service checkout screen: it renders order options, voucher, totals, surcharge and
 * flat fee from the view model's checkout UI model, and lets the user pick a payment method and
 * place the order. One injected PaymentViewModel is shared by a PaymentHolder, which presents
 * method selection and takes activity results, and by the screen's view model, which gets it as
 * its payment service. Readiness, the chosen method and errors come back from PaymentViewModel as
 * LiveData that enable the order button, fill the card view or show an error. All observers are
 * bound to viewLifecycleOwner, so they stop when the view is destroyed.
 */
package com.zenviria.sdk.self_service.checkout

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.zenviria.sdk.common.domain.models.DiscountTarget
import com.zenviria.sdk.common.domain.models.getDiscountValue
import com.zenviria.sdk.common.utils.convertToPoundString
import com.zenviria.sdk.common.utils.getColorCompat
import com.zenviria.sdk.common.utils.hide
import com.zenviria.sdk.common.utils.show
import com.zenviria.sdk.core.payment.data.PaymentError
import com.zenviria.sdk.core.payment.presentation.PaymentHolder
import com.zenviria.sdk.core.payment.presentation.PaymentViewModel
import com.zenviria.sdk.core.payment.presentation.SelectedPaymentMethod
import com.zenviria.sdk.core.presentation.shared_vm.SharedVMFragment
import com.zenviria.sdk.core.presentation.shared_vm.shared_viewmodels.SharedSelfServiceViewModel
import com.zenviria.sdk.self_service.R
import com.zenviria.sdk.self_service.di.inject
import com.zenviria.sdk.utils.TextUtils
import kotlinx.android.synthetic.main.fragment_self_service_checkout.view.*
import javax.inject.Inject

class SelfServiceCheckoutFragment :
    SharedVMFragment<SelfServiceCheckoutViewModel, SharedSelfServiceViewModel>() {

    /**
     * Set by inject(); it must be set before paymentHolder is first read, because the lazy holder
     * captures it when created.
     */
    @Inject
    lateinit var paymentViewModel: PaymentViewModel

    /**
     * Built lazily, so it is first created in onViewCreated, after injection has run.
     */
    private val paymentHolder by lazy {
        PaymentHolder(paymentViewModel)
    }

    override val sharedViewModelNavId = R.id.self_service_graph

    override fun inject() = inject(this)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_self_service_checkout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The holder is initialised before the click listeners that call it are set.
        paymentHolder.init(this)
        setOnClickListeners()
        observeLiveData()
        observePaymentLiveData()
        // Assigned before init() so the view model already has its payment service when init runs.
        viewModel.paymentService = paymentViewModel
        viewModel.init()
    }

    override fun onResume() {
        super.onResume()
        // Clears any loading state on every resume, including the return from an activity started
        // for a result.
        viewModel.hideLoading()
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every result so the holder can pick out the ones it handles.
        paymentHolder.handlePaymentActivityResult(requestCode, resultCode, data)
    }

    private fun setOnClickListeners() {
        // Adding and changing a card open the same method selection flow.
        requireView().cardInputView.setAddPaymentClickListener {
            paymentHolder.presentPaymentMethodSelection()
        }
        requireView().cardInputView.setChangePaymentClickListener {
            paymentHolder.presentPaymentMethodSelection()
        }
        requireView().printtNowButton.setOnClickListener {
            viewModel.placeOrder()
        }
    }

    private fun observeLiveData() {
        viewModel.checkoutUIModelData.observe(viewLifecycleOwner, Observer { checkoutUIModel ->
            requireView().locationNameTv.text = checkoutUIModel.locationName
            requireView().orderDetailsView.apply {
                setNumberOfCopies(checkoutUIModel.options.numberOfCopies)
                setOptions(checkoutUIModel.options.options)
                setPrice(checkoutUIModel.options.price)
            }
            // A null voucher hides the discount label, so a label from an earlier emission is not
            // left on screen.
            checkoutUIModel.voucher?.let { voucher ->
                requireView().discountLabelView.apply {
                    setDiscountText(voucher.name)
                    setDiscountValue(voucher.getDiscountValue())
                    show()
                }
            } ?: run {
                requireView().discountLabelView.hide()
            }
            requireView().totalPriceTv.apply {
                text = TextUtils.getPriceFormated(checkoutUIModel.price.total, true)
                setTextColor(
                    context.getColorCompat(
                        if (checkoutUIModel.voucher?.discountTarget == DiscountTarget.TOTAL) {
                            R.color.blue_sky
                        } else {
                            R.color.text_blue_dark
                        }
                    )
                )
            }
            requireView().subtotalPriceTv.apply {
                text = TextUtils.getPriceFormated(checkoutUIModel.price.subtotal, true)
                setTextColor(
                    context.getColorCompat(
                        if (checkoutUIModel.voucher?.discountTarget == DiscountTarget.SUBTOTAL) {
                            R.color.blue_sky
                        } else {
                            R.color.text_blue_dark
                        }
                    )
                )
            }
            // The surcharge row appears only for a positive surcharge. Its label formats the
            // minimum order amount into the string resource, and the price is prefixed with a plus
            // sign.
            if (checkoutUIModel.price.surcharge > 0) {
                requireView().apply {
                    surchargeTv.text = getString(R.string.surcharge_for_orders_under).format(
                        checkoutUIModel.price.minimum.convertToPoundString(withPoundSign = true)
                    )
                    surchargePriceTv.text = "+${checkoutUIModel.price.surcharge.convertToPoundString(withPoundSign = true)}"
                    surchargeGroup.show()
                }
            } else {
                requireView().surchargeGroup.hide()
            }
            // A zero or negative initial fee hides the flat fee row.
            if (checkoutUIModel.price.initialFee > 0) {
                requireView().apply {
                    flatFeePriceTv.text = checkoutUIModel.price.initialFee.convertToPoundString(withPoundSign = true)
                    flatFeeGroup.show()
                }
            } else {
                requireView().flatFeeGroup.hide()
            }
        })
    }

    private fun observePaymentLiveData() {
        paymentViewModel.isReadyToPay.observe(viewLifecycleOwner, Observer<Boolean> {
            // The order button stays disabled until the payment view model reports it is ready to
            // pay.
            requireView().printtNowButton.isEnabled = it
        })
        paymentViewModel.selectedPaymentMethod.observe(viewLifecycleOwner, Observer<SelectedPaymentMethod> { selectedPaymentMethod ->
            requireView().cardInputView.setCardDetails(selectedPaymentMethod)
        })
        // A null errorMessage falls back to a fixed generic message, so an error is always shown.
        paymentViewModel.paymentError.observe(viewLifecycleOwner, Observer<PaymentError> { paymentError ->
            displayError(paymentError.errorMessage ?: "Something went wrong... Please try again later.")
        })
    }
}
