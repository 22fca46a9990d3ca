/*
 * Shows the live status of a collect order and rebuilds the screen each time the view model
 * publishes a new status. Every emission of orderStatusData picks one of four handlers. The chosen
 * handler builds a fresh status view and swaps it into the container frame. It then updates or
 * hides the location panel and relabels the two bottom buttons. Lifecycle resume and pause are
 * forwarded to the view model, and both back press and the Done button end in viewModel.done().
 */
package com.zenviria.sdk.collect.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.zenviria.sdk.collect.R
import com.zenviria.sdk.collect.di.inject
import com.zenviria.sdk.common.utils.hide
import com.zenviria.sdk.core.presentation.base.VMFragment
import com.zenviria.sdk.core.presentation.view.InfoLabelView
import com.zenviria.sdk.core.presentation.view.order_status.OrderCanceledView
import com.zenviria.sdk.core.presentation.view.order_status.OrderStatusView

class CollectOrderStatusFragment : VMFragment<CollectOrderStatusViewModel>() {

    override fun inject() {
        inject(this)
    }

    /**
     * Base back handling runs first, then the view model gets the same done() call the Done button
     * makes, so both exits go through one path.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        viewModel.done()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_collect_order_status, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        enableBackPress()
        // The observer is bound to viewLifecycleOwner, so emissions only arrive while the inflated
        // view exists, which the handlers' requireView() calls depend on.
        observeLiveData()
    }

    override fun onResume() {
        super.onResume()
        // Paired with pause() in onPause, so the view model sees each visible period begin and
        // end.
        viewModel.resume()
    }

    override fun onPause() {
        super.onPause()
        viewModel.pause()
    }

    private fun observeLiveData() {
        // Each status type selects exactly one handler; a value matching none of the four branches
        // leaves the screen as it was.
        viewModel.orderStatusData.observe(
            viewLifecycleOwner,
            Observer { orderStatus ->
                when (orderStatus) {
                    is OrderStatus.Processing -> {
                        processingStatus(orderStatus)
                    }
                    is OrderStatus.Printing -> {
                        printingStatus(orderStatus)
                    }
                    is OrderStatus.Ready -> {
                        readyStatus(orderStatus)
                    }
                    is OrderStatus.Canceled -> {
                        canceledStatus(orderStatus)
                    }
                }
            }
        )
    }

    private fun processingStatus(orderStatus: OrderStatus.Processing) {
        val order = orderStatus.order
        // A new status view is created per emission instead of mutating the old one, because
        // setOrderStatusView discards whatever the container held.
        val orderStatusView = OrderStatusView(requireContext())
        orderStatusView.setOrderStatusStep(
            OrderStatusView.OrderStatusStep.Step1(
                R.string.order_accepted,
                R.drawable.graphic_order_received,
                R.string.processing_your_order_description,
                "#${order.id}",
                InfoLabelView(requireContext()).apply {
                    setText(order.collectAt)
                    setImage(R.drawable.ic_clock)
                }
            )
        )
        setOrderStatusView(orderStatusView)
        updateOrderStatusLocationView(order)

        // Only the processing status turns the left button into a cancel action with error
        // colouring, while the right button opens the receipt.
        requireView().findViewById<Button>(R.id.leftBtn).apply {
            text = getString(R.string.cancel_order)
            setTextColor(ContextCompat.getColor(this.context, R.color.error_text_color))
            setBackgroundResource(R.drawable.rect_btn_border_bg_orange)
            setOnClickListener { viewModel.cancelOrder() }
        }

        requireView().findViewById<Button>(R.id.rightBtn).apply {
            text = getString(R.string.view_receipt)
            setTextColor(ContextCompat.getColor(this.context, R.color.colorPrimary))
            setBackgroundResource(R.drawable.rect_btn_border_bg_green)
            setOnClickListener { viewModel.showReceipt() }
        }
    }

    private fun printingStatus(orderStatus: OrderStatus.Printing) {
        val order = orderStatus.order
        val orderStatusView = OrderStatusView(requireContext())
        orderStatusView.setOrderStatusStep(
            OrderStatusView.OrderStatusStep.Step2(
                R.string.printing_your_order,
                R.drawable.graphic_printing,
                R.string.printing_your_order_description,
                "#${order.id}",
                InfoLabelView(requireContext()).apply {
                    setText(order.collectAt)
                    setImage(R.drawable.ic_clock)
                }
            )
        )
        setOrderStatusView(orderStatusView)
        updateOrderStatusLocationView(order)
        updateViewReceiptDoneButton()
    }

    private fun readyStatus(orderStatus: OrderStatus.Ready) {
        val order = orderStatus.order
        val orderStatusView = OrderStatusView(requireContext())
        orderStatusView.setOrderStatusStep(
            OrderStatusView.OrderStatusStep.Step3(
                R.string.ready_to_collect,
                R.drawable.graphic_ready_to_collect,
                R.string.ready_to_collect_description,
                "#${order.id}"
            )
        )
        setOrderStatusView(orderStatusView)
        updateOrderStatusLocationView(order)
        updateViewReceiptDoneButton()
    }

    private fun canceledStatus(orderStatus: OrderStatus.Canceled) {
        val orderStatusView = OrderCanceledView(requireContext()).apply {
            // The canceled view receives the raw id, without the '#' prefix the other steps add.
            setId(orderStatus.order.id)
        }
        setOrderStatusView(orderStatusView)
        // A canceled order shows no location. Nothing in this fragment makes the panel visible
        // again after this call.
        requireView().findViewById<OrderStatusLocationView>(R.id.orderStatusLocationView).hide()
        updateViewReceiptDoneButton()
    }

    private fun updateOrderStatusLocationView(orderViewData: OrderViewData) {
        requireView().findViewById<OrderStatusLocationView>(R.id.orderStatusLocationView).apply {
            setLocationName(orderViewData.locationName)
            setAddress(orderViewData.address)
            // The listener is replaced on every status update and resolves the hosting activity
            // only when clicked.
            setOnDirectionsClickListener {
                viewModel.onDirectionsClick(requireActivity())
            }
        }
    }

    /**
     * Used by the printing, ready and canceled statuses. Because setOnClickListener replaces the
     * previous listener, the left button's cancel action from processing is dropped once the order
     * moves on, and the left button opens the receipt instead.
     */
    private fun updateViewReceiptDoneButton() {
        requireView().findViewById<Button>(R.id.leftBtn).apply {
            text = getString(R.string.view_receipt)
            setTextColor(ContextCompat.getColor(this.context, R.color.colorPrimary))
            setBackgroundResource(R.drawable.rect_btn_border_bg_green)
            setOnClickListener { viewModel.showReceipt() }
        }
        requireView().findViewById<Button>(R.id.rightBtn).apply {
            text = getString(R.string.done)
            setTextColor(ContextCompat.getColor(this.context, R.color.white))
            setBackgroundResource(R.drawable.round_button_green_selector)
            setOnClickListener { viewModel.done() }
        }
    }

    private fun setOrderStatusView(view: View) {
        requireView().findViewById<FrameLayout>(R.id.orderStatusContainer).apply {
            // Clearing first keeps exactly one status view in the frame. Without it, each emission
            // would stack another view on top of the old ones.
            removeAllViews()
            addView(view)
        }
    }
}
