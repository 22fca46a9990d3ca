/*
 * Scrollable card that shows one printer location's details, inflating printer_info_view into
 * itself at construction. Assigning data fills the child views in one pass: name, status with its
 * colour and time, optional walking distance and pickup time, address, contact number and weekly
 * opening times. Callers attach handlers for the close, call and directions controls through the
 * three listener methods.
 */
package com.zenviria.sdk.map.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.zenviria.sdk.common.utils.hide
import com.zenviria.sdk.common.utils.show
import com.zenviria.sdk.core.presentation.view.InfoLabelView
import com.zenviria.sdk.map.R
import com.zenviria.sdk.map.state.LocationStatusState
import com.zenviria.sdk.map.state.PrinterLocationData

class PrinterInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    var refreshing: Boolean = false

    /**
     * The initializer sets the backing field without calling the setter, so no child lookup runs
     * before init inflates the layout. Assigning null skips every view update and leaves the
     * previous contents on screen.
     */
    var data: PrinterLocationData? = null
        set(value) {
            if (value != null) {
                findViewById<TextView>(R.id.title).text = value.name

                val status: String
                val statusText: String
                val statusColor: Int

                // Each branch assigns all three vals. The secondary text is empty when the
                // relevant time is blank; for example, Closed with openingTime "" shows only the
                // closed label in red_dark.
                when (value.status) {
                    is LocationStatusState.Open -> {
                        statusColor = R.color.blue_sky
                        status = context.getString(R.string.status_open)
                        statusText = if(value.status.closingTime.isNotBlank()) context.getString(
                            R.string.status_open_text,
                            value.status.closingTime
                        ) else ""
                    }
                    is LocationStatusState.Closed -> {
                        statusColor = R.color.red_dark
                        status = context.getString(R.string.status_closed)
                        statusText = if(value.status.openingTime.isNotBlank()) context.getString(
                            R.string.status_closed_text,
                            value.status.openingTime
                        ) else ""
                    }
                }


                findViewById<TextView>(R.id.printerStatus).text = status
                findViewById<TextView>(R.id.printerStatus).setTextColor(ContextCompat.getColor(context, statusColor))
                findViewById<TextView>(R.id.printerStatusText).text = statusText

                // The distance line needs both values. For example, distance 0.84 and minutesWalk
                // 10 pass "0.8" and 10 to the string, formatted with the default locale. A null in
                // either value hides the line.
                if(value.distance != null && value.minutesWalk != null) {
                    findViewById<TextView>(R.id.distanceAndTimeText).show()
                    findViewById<TextView>(R.id.distanceAndTimeText).text = context.getString(
                        R.string.distance_and_time_to_printer,
                        String.format("%.1f", value.distance),
                        value.minutesWalk
                    )
                } else {
                    findViewById<TextView>(R.id.distanceAndTimeText).hide()
                }

                // The pickup view is hidden first and shown again only when a time is present.
                findViewById<InfoLabelView>(R.id.pickupTimeView).hide()
                // Hiding the view first stops a pickup time from earlier data staying visible when
                // the new data has none.
                value.pickupTime?.let {
                    val pickupData = findViewById<InfoLabelView>(R.id.pickupTimeView)
                    pickupData.setText(it)
                    pickupData.show()
                }

                // Address lines and city each go through the with_comma resource, while postcode
                // and contact number are set as given.
                findViewById<TextView>(R.id.addressLine1).text = context.getString(R.string.with_comma, value.addressLine1)
                findViewById<TextView>(R.id.addressLine2).text = context.getString(R.string.with_comma, value.addressLine2)
                findViewById<TextView>(R.id.city).text = context.getString(R.string.with_comma, value.city)
                findViewById<TextView>(R.id.postcode).text = value.postcode
                findViewById<TextView>(R.id.contactNumber).text = value.contactNumber
                // Opening times are read at 1 through 7: entries 2 to 7 fill Monday to Saturday, 1
                // fills Sunday, and 0 is never read.
                findViewById<TextView>(R.id.mondayTime).text = value.openingTimes[2]
                findViewById<TextView>(R.id.tuesdayTime).text = value.openingTimes[3]
                findViewById<TextView>(R.id.wednesdayTime).text = value.openingTimes[4]
                findViewById<TextView>(R.id.thursdayTime).text = value.openingTimes[5]
                findViewById<TextView>(R.id.fridayTime).text = value.openingTimes[6]
                findViewById<TextView>(R.id.saturdayTime).text = value.openingTimes[7]
                findViewById<TextView>(R.id.sundayTime).text = value.openingTimes[1]
            }
            // The field is stored only after the views are filled, so a throw during filling
            // leaves the previous data in place.
            field = value
        }

    /**
     * Each listener method replaces any earlier listener on its child view. The lookups succeed
     * once construction finishes, because init has inflated the layout.
     */
    fun onCloseButtonClick(listener: (View) -> Unit) {
        findViewById<ImageView>(R.id.closeButton).setOnClickListener(listener)
    }

    fun onCallButtonClick(listener: (View) -> Unit) {
        findViewById<ImageView>(R.id.callButton).setOnClickListener(listener)
    }

    fun onDirectionsButtonClick(listener: (View) -> Unit) {
        findViewById<TextView>(R.id.directions).setOnClickListener(listener)
    }

    init {
        inflate(context, R.layout.printer_info_view, this)
    }
}
