/*
 * A checkout row that switches between an add-address prompt and a chosen address with a change
 * action, by showing and hiding its inflated children. changeState applies a state only when it
 * differs from the last one applied. The two listener setters attach handlers to the add frame and
 * the change text, and those handlers stay attached across state switches.
 */
package com.zenviria.sdk.delivery.checkout.address

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenviria.sdk.common.utils.hide
import com.zenviria.sdk.common.utils.show
import com.zenviria.sdk.delivery.R

class AddDeliveryAddressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Starts as Add without applying it, so the first changeState(Add) returns early and
     * visibility stays as the layout declares it.
     */
    private var viewState: DeliveryAddressViewState = DeliveryAddressViewState.Add

    init {
        inflate(context, R.layout.view_add_delivery_address, this)
    }

    fun changeState(state: DeliveryAddressViewState) {
        // Skips the view lookups when the new state equals the last applied one.
        if (viewState == state) return
        when (state) {
            DeliveryAddressViewState.Add -> addDeliveryViewVisibility()
            is DeliveryAddressViewState.Change -> changeDeliveryViewVisibility(state)
        }
        viewState = state
    }

    private fun addDeliveryViewVisibility() {
        findViewById<TextView>(R.id.changeTv).hide()
        findViewById<TextView>(R.id.userAddressTv).hide()
        findViewById<TextView>(R.id.addDeliveryAddressTv).show()
        findViewById<View>(R.id.addAddressClickFrame).show()
        findViewById<ImageView>(R.id.addButton).show()
    }

    private fun changeDeliveryViewVisibility(changeState: DeliveryAddressViewState.Change) {
        findViewById<TextView>(R.id.addDeliveryAddressTv).hide()
        findViewById<ImageView>(R.id.addButton).hide()
        findViewById<View>(R.id.addAddressClickFrame).hide()
        // Fills the address text before showing it.
        findViewById<TextView>(R.id.userAddressTv).text = changeState.userAddressUIModel.toCheckoutDisplayName()
        findViewById<TextView>(R.id.changeTv).show()
        findViewById<TextView>(R.id.userAddressTv).show()
    }

    fun setOnAddClickListener(onClickListener: OnClickListener) {
        // The listener goes on the frame rather than the add button.
        findViewById<View>(R.id.addAddressClickFrame).setOnClickListener(onClickListener)
    }

    fun setOnChangeClickListener(onClickListener: OnClickListener) {
        findViewById<TextView>(R.id.changeTv).setOnClickListener(onClickListener)
    }
}
