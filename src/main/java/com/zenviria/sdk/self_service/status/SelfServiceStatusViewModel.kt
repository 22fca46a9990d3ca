/*
 * Holds the order from the navigation arguments and turns its status into a two-state UI model for
 * the fragment. onArgsReceived must run first, because initializeOnce, doneClick and
 * viewReceiptClick all read the lateinit order, which throws if unset. doneClick decides between a
 * one-time rating dialog and navigating back. viewReceiptClick builds summary lines and opens the
 * receipt screen.
 */
package com.zenviria.sdk.self_service.status

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenviria.sdk.common.domain.models.OrderDomain
import com.zenviria.sdk.common.domain.models.OrderStatus
import com.zenviria.sdk.core.navigation.model.ReceiptFragmentArg
import com.zenviria.sdk.core.presentation.shared_vm.BaseSharedViewModel
import com.zenviria.sdk.core.presentation.shared_vm.shared_viewmodels.SharedSelfServiceViewModel
import com.zenviria.sdk.core.presentation.util.app_rater.AppRater
import com.zenviria.sdk.self_service.R
import com.zenviria.sdk.self_service.status.model.OrderStatusUIModel
import javax.inject.Inject

class SelfServiceStatusViewModel @Inject constructor(private val context: Application) :
    BaseSharedViewModel<SharedSelfServiceViewModel>() {

    private lateinit var order: OrderDomain

    private val _orderStatusUIModelData = MutableLiveData<OrderStatusUIModel>()
    /**
     * Exposes the mutable LiveData as read-only, so only this view model can post a status.
     */
    val orderStatusUIModelData = _orderStatusUIModelData as LiveData<OrderStatusUIModel>

    // The rating dialog is offered at most once per screen
    private var rateUsShownOnce: Boolean = false

    override fun onArgsReceived(args: Bundle) {
        super.onArgsReceived(args)
        val safeArgs = SelfServiceStatusFragmentArgs.fromBundle(args)
        order = safeArgs.order
    }

    override fun initializeOnce() {
        super.initializeOnce()
        // Only OrderStatus.Success maps to the success screen; every other status shows the
        // failure screen.
        if (order.orderStatus == OrderStatus.Success) {
            _orderStatusUIModelData.value = OrderStatusUIModel.Success
        } else {
            _orderStatusUIModelData.value = OrderStatusUIModel.Failed
        }
    }

    /**
     * Example: on a successful order where shouldShow is true, the first Done opens the dialog and
     * stays, and the next Done navigates back. A failed order always navigates back. The flag
     * lives only as long as this view model.
     */
    fun doneClick(activity: Activity) {
        val appRater = AppRater(activity)
        if (rateUsShownOnce.not()) {
            if (order.orderStatus == OrderStatus.Success) {
                if (appRater.shouldShow()) {
                    appRater.showDialog()
                    rateUsShownOnce = true
                    return
                }
            }
        }

        navigateBack()
    }

    fun viewReceiptClick() {
        // The number of copies and the total price come straight from the order.
        val options = createOptionsList(order)
        navigate(
            SelfServiceStatusFragmentDirections.actionSelfServiceStatusToReceipt(
                ReceiptFragmentArg(
                    R.string.printt_now,
                    options,
                    numberOfCopies = order.options.copies,
                    totalPrice = order.price.total,
                    totalWithoutDiscount = order.price.total
                )
            )
        )
    }

    /**
     * Example: two document ids and one page give "2 <documents> - 1 Page", followed by the colour
     * or mono label and the single or double label.
     */
    private fun createOptionsList(order: OrderDomain): List<String> {
        val info =
            "${order.documentIds.size} ${context.getString(R.string.documents)} - ${order.pages} ${if (order.pages == 1) "Page" else "Pages"}"
        val colorOrMono =
            if (order.options.isColor) context.getString(R.string.color) else context.getString(R.string.mono)
        val singleOrDouble =
            if (order.options.isDuplex) context.getString(R.string.double_txt) else context.getString(
                R.string.single
            )
        return listOf(info, colorOrMono, singleOrDouble)
    }

}
