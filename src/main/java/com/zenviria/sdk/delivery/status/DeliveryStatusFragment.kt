/*
 * Shows a delivery order's status by drawing whichever OrderStatusUIModel the view model's
 * LiveData emits. When the view is created, the click listeners and the observer are set up before
 * the view model is started. Back press, resume and pause are passed on to the view model. The
 * printing, on-the-way and delivered states fill the same views inside statusGroup: a progress
 * image, title, graphic, order number, arrival date and description. The failed state hides that
 * group and shows a cancellation view instead, and every state sets whether the track button is
 * enabled.
 */
package com.zenviria.sdk.delivery.status

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenviria.sdk.common.utils.toDeliveryArrivalDate
import com.zenviria.sdk.common.utils.getDrawableCompat
import com.zenviria.sdk.common.utils.hide
import com.zenviria.sdk.common.utils.show
import com.zenviria.sdk.core.presentation.base.VMFragment
import com.zenviria.sdk.core.presentation.util.app_rater.AppRater
import com.zenviria.sdk.delivery.R
import com.zenviria.sdk.delivery.di.inject
import kotlinx.android.synthetic.main.fragment_delivery_order_status.*

class DeliveryStatusFragment : VMFragment<DeliveryStatusViewModel>() {
    // Passes this fragment to the delivery module's inject function, which supplies its
    // dependencies.
    override fun inject() {
        inject(this)
    }

    // The base class handles the back press first, and then the view model is told the screen is
    // done.
    override fun onBackPressed() {
        super.onBackPressed()
        viewModel.done()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(
        R.layout.fragment_delivery_order_status,
        container,
        false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        enableBackPress()
        setOnClickListeners()
        observeLiveData()
        // Called last, once the listeners and the observer are in place, so any state that init
        // emits finds the views ready to draw it.
        viewModel.init()
    }

    private fun setOnClickListeners() {
        viewReceiptButton.setOnClickListener { viewModel.viewReceipt() }
        // track receives the hosting activity rather than the fragment.
        trackButton.setOnClickListener { viewModel.track(requireActivity()) }
    }

    private fun observeLiveData() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. A recreated
        // view observes again and gets the latest state once more.
        viewModel.orderStatusUIModelData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is OrderStatusUIModel.Printing -> printingStatus(state)
                is OrderStatusUIModel.OnTheWay -> onTheWayStatus(state)
                is OrderStatusUIModel.Delivered -> deliveredStatus(state)
                is OrderStatusUIModel.Failed -> failedStatus(state)
            }
        }
    }

    // The step1 progress image marks the first of three steps, followed by step2 for on the way
    // and step3 for delivered.
    @SuppressLint("SetTextI18n")
    private fun printingStatus(uiModel: OrderStatusUIModel.Printing) {
        progressImage.setImageDrawable(
            getDrawableCompat(
                requireContext(),
                R.drawable.order_status_progress_step1
            )
        )
        statusTv.text = getString(R.string.printing_your_order)
        statusGraphic.setImageDrawable(
            getDrawableCompat(
                requireContext(),
                R.drawable.graphic_delivery_status_printing
            )
        )
        // An order id of 1234 is shown as "#1234".
        orderIdTv.text = "#${uiModel.orderId}"
        // toDeliveryArrivalDate turns deliveryTime into the text for the info label.
        infoLabelView.setText(uiModel.deliveryTime.toDeliveryArrivalDate())
        statusDescriptionTv.setText(R.string.delivery_status_printing_description)
        trackButton.isEnabled = uiModel.trackingEnabled
        // Shown again here because failedStatus is the only place that hides it.
        statusGroup.show()
    }

    @SuppressLint("SetTextI18n")
    private fun onTheWayStatus(uiModel: OrderStatusUIModel.OnTheWay) {
        progressImage.setImageDrawable(
            getDrawableCompat(
                requireContext(),
                R.drawable.order_status_progress_step2
            )
        )
        statusTv.text = getString(R.string.on_the_way)
        statusGraphic.setImageDrawable(
            getDrawableCompat(
                requireContext(),
                R.drawable.graphic_delivery_status_on_the_way
            )
        )
        orderIdTv.text = "#${uiModel.orderId}"
        infoLabelView.setText(uiModel.deliveryTime.toDeliveryArrivalDate())
        statusDescriptionTv.setText(R.string.on_the_way_description)
        trackButton.isEnabled = uiModel.trackingEnabled
        statusGroup.show()
    }

    @SuppressLint("SetTextI18n")
    private fun deliveredStatus(uiModel: OrderStatusUIModel.Delivered) {
        // Runs each time a Delivered state is drawn, including when LiveData redelivers the latest
        // Delivered state to a recreated view.
        AppRater(requireActivity()).onDeliverySuccess()

        progressImage.setImageDrawable(
            getDrawableCompat(
                requireContext(),
                R.drawable.order_status_progress_step3
            )
        )
        statusTv.text = getString(R.string.delivered)
        statusGraphic.setImageDrawable(
            getDrawableCompat(
                requireContext(),
                R.drawable.graphic_delivery_status_delivered
            )
        )
        orderIdTv.text = "#${uiModel.orderId}"
        infoLabelView.setText(uiModel.deliveryTime.toDeliveryArrivalDate())
        statusDescriptionTv.text = getString(R.string.delivered_description)
        trackButton.isEnabled = uiModel.trackingEnabled
        statusGroup.show()
    }

    // Only swaps statusGroup for the cancellation view and sets the track button. The images and
    // texts from earlier states are left as they were.
    private fun failedStatus(uiModel: OrderStatusUIModel.Failed) {
        statusGroup.hide()
        orderCancelledView.setId(uiModel.orderId)
        orderCancelledView.show()
        trackButton.isEnabled = uiModel.trackingEnabled
    }

    override fun onResume() {
        super.onResume()
        // Paired with pause below: the view model is resumed each time the fragment comes back to
        // the foreground.
        viewModel.resume()
    }

    override fun onPause() {
        super.onPause()
        viewModel.pause()
    }
}
