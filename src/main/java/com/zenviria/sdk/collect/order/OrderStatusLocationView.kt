/*
 * Compound view showing a location name and address with a directions button. Construction
 * inflates its layout into itself and sets a grey border; callers then fill in the texts and
 * attach the tap handler, with each setter looking up its child by ID on every call.
 */
package com.zenviria.sdk.collect.order

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zenviria.sdk.collect.R

class OrderStatusLocationView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        // Inflating with this as root attaches the layout's children here, so the lookups below
        // can find them.
        inflate(context, R.layout.view_order_status_location, this)
        background =
            ContextCompat.getDrawable(context, com.zenviria.sdk.core.R.drawable.border_rect_grey)
    }

    fun setLocationName(locationName: String) {
        findViewById<TextView>(R.id.locationNameTv).also {
            it.text = locationName
        }
    }

    fun setAddress(address: String) {
        findViewById<TextView>(R.id.addressTv).also {
            it.text = address
        }
    }

    fun setOnDirectionsClickListener(clickListener: () -> Unit) {
        findViewById<ImageButton>(R.id.directionsButton).setOnClickListener {
            clickListener()
        }
    }
}
