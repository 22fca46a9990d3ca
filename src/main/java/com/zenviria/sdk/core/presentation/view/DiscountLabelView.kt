/*
 * Shows a discount caption and, only for positive amounts, a value beside it that is prefixed with
 * a minus sign and formatted in pounds.
 */
package com.zenviria.sdk.core.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenviria.sdk.common.utils.convertToPoundString
import com.zenviria.sdk.common.utils.hide
import com.zenviria.sdk.common.utils.show
import com.zenviria.sdk.core.R

class DiscountLabelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_discount_label, this)
    }

    fun setDiscountText(discountText: String?) {
        // A null text leaves the TextView empty.
        findViewById<TextView>(R.id.discountTv).text = discountText
    }

    fun setDiscountValue(value: Double) {
        // A value of zero or below hides the value view. A positive value such as 3.0 is shown as
        // "- " followed by the string from convertToPoundString(true).
        if (value > 0) {
            findViewById<TextView>(R.id.discountValue).text = "- ${value.convertToPoundString(true)}"
            findViewById<TextView>(R.id.discountValue).show()
        } else {
            findViewById<TextView>(R.id.discountValue).hide()
        }
    }
}
