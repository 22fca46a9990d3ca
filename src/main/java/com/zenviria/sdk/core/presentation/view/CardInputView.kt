/*
 * Shows the selected payment method and switches between an add-payment button and a
 * change-payment area. setCardDetails picks a branch from the SelectedPaymentMethod case. A card
 * shows a masked number ending in card.last4, Google Pay shows an icon with empty text, and None
 * shows the add button. After any branch, one of the two controls is enabled and shown and the
 * other is disabled and hidden. Click listeners and the error background are set by callers,
 * separately from the selection.
 */
package com.zenviria.sdk.core.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenviria.sdk.common.utils.hide
import com.zenviria.sdk.common.utils.show
import com.zenviria.sdk.core.R
import com.zenviria.sdk.core.payment.presentation.SelectedPaymentMethod

class CardInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_card_input, this)
    }

    fun setCardDetails(paymentMethod: SelectedPaymentMethod) {
        when (paymentMethod) {
            is SelectedPaymentMethod.Card -> cardSelected(paymentMethod)
            is SelectedPaymentMethod.GooglePay -> googlePaySelected()
            is SelectedPaymentMethod.None -> enableAddPayment()
        }
    }

    private fun cardSelected(paymentMethod: SelectedPaymentMethod.Card) {
        // Clearing all compound drawables removes the Google Pay icon that an earlier selection
        // may have left on this same TextView.
        findViewById<TextView>(R.id.cardNumberTv)
            .setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        findViewById<TextView>(R.id.cardNumberTv).text = "\u25cf\u25cf\u25cf\u25cf \u25cf\u25cf\u25cf\u25cf \u25cf\u25cf\u25cf\u25cf ${
            paymentMethod.paymentMethod.card?.last4
        }"
        enableChangePayment()
    }

    private fun googlePaySelected() {
        // The text is cleared so that a card number shown earlier does not sit beside the icon.
        findViewById<TextView>(R.id.cardNumberTv).text = ""
        findViewById<TextView>(R.id.cardNumberTv)
            .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_gpay_label, 0, 0, 0)
        enableChangePayment()
    }

    fun setAddPaymentClickListener(addPaymentClickListener: OnClickListener) {
        findViewById<Button>(R.id.addPaymentMethod).setOnClickListener(addPaymentClickListener)
    }

    fun setChangePaymentClickListener(changePaymentClickListener: OnClickListener) {
        findViewById<ConstraintLayout>(R.id.changePaymentMethod).setOnClickListener(
            changePaymentClickListener
        )
    }

    fun setValidationError() {
        // Only the add button's background changes here, and removeValidationError puts the green
        // border background in its place.
        findViewById<Button>(R.id.addPaymentMethod).setBackgroundResource(R.drawable.input_error_bg)
    }

    fun removeValidationError() {
        findViewById<Button>(R.id.addPaymentMethod)
            .setBackgroundResource(R.drawable.rect_btn_border_bg_green)
    }

    private fun enableAddPayment() {
        // The add button and the change area are kept mutually exclusive, here and in
        // enableChangePayment: one gets isEnabled true and show() while the other gets isEnabled
        // false and hide().
        findViewById<Button>(R.id.addPaymentMethod).apply {
            setText(R.string.add_payment_method)
            isEnabled = true
            show()
        }

        findViewById<ConstraintLayout>(R.id.changePaymentMethod).apply {
            isEnabled = false
            hide()
        }
    }

    private fun enableChangePayment() {
        findViewById<Button>(R.id.addPaymentMethod).apply {
            isEnabled = false
            hide()
        }

        findViewById<ConstraintLayout>(R.id.changePaymentMethod).apply {
            isEnabled = true
            show()
        }
    }
}
