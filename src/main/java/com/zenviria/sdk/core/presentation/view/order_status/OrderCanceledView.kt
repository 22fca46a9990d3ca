/*
 * Shows a cancelled-order message. The description can come from an XML attribute or from
 * setDescriptionText, and setId writes the order id into the title.
 */
package com.zenviria.sdk.core.presentation.view.order_status

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenviria.sdk.core.R
import kotlinx.android.synthetic.main.view_order_canceled.view.*

class OrderCanceledView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {

    init {
        View.inflate(context, R.layout.view_order_canceled, this)

        context.obtainStyledAttributes(attributeSet, R.styleable.OrderCanceledView).run {
            // The text is assigned only when the attribute exists, so otherwise the layout's own
            // description text stays.
            getString(R.styleable.OrderCanceledView_orderCanceledDescriptionText)?.run {
                descriptionTv.text = this
            }

            recycle()
        }
    }

    fun setDescriptionText(text: String) {
        descriptionTv.text = text
    }

    fun setId(id: Long) {
        // The Long id goes through String.format on the order_canceled_format resource, so that
        // string needs a placeholder that accepts a Long.
        titleTv.text = context.getString(R.string.order_canceled_format).format(id)
    }

}
