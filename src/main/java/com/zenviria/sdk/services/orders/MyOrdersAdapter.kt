/*
 * Binds each MyOrdersUIModel to the item_my_order row. Service type and status become a label, a
 * text color and a border, and the creation time and id are formatted. A tap reports only the row
 * position to the owner's callback.
 */
package com.zenviria.sdk.services.orders

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenviria.sdk.common.domain.models.ServiceType
import com.zenviria.sdk.common.utils.getColorCompat
import com.zenviria.sdk.core.presentation.util.GenericAdapter
import com.zenviria.sdk.services.R
import com.zenviria.sdk.services.orders.model.MyOrdersUIModel
import com.zenviria.sdk.services.orders.model.isActiveStatus
import com.zenviria.sdk.services.orders.model.isCanceledStatus

import java.text.SimpleDateFormat

/**
 * The callback receives the holder's adapter position, and the owner maps that back to an order.
 */
class MyOrdersAdapter(
    private val onItemClickListener: (
        adapterPosition: Int
    ) -> Unit
) : GenericAdapter<MyOrdersUIModel>() {

    override fun getLayoutId(position: Int, obj: MyOrdersUIModel): Int {
        return R.layout.item_my_order
    }

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        return MyOrdersViewHolder(view)
    }

    inner class MyOrdersViewHolder(private val view: View) : RecyclerView.ViewHolder(view),
        GenericAdapter.Binder<MyOrdersUIModel> {
        init {
            view.setOnClickListener {
                onItemClickListener(adapterPosition)
            }
        }

        override fun bind(data: MyOrdersUIModel) {
            view.findViewById<TextView>(R.id.serviceName).setText(
                when (data.serviceType) {
                    ServiceType.DELIVERY -> R.string.delivery
                    ServiceType.SELF_SERVICE -> R.string.printt_now
                    ServiceType.CLICK_AND_COLLECT -> R.string.click_amp_collect
                    else -> R.string.order_failed
                }
            )

            val status = data.status
            view.findViewById<TextView>(R.id.orderStatus).setText(status.displayedText)
            view.findViewById<TextView>(R.id.orderStatus).setTextColor(
                view.context.getColorCompat(
                    when {
                        status.isActiveStatus() -> R.color.blue_sky
                        status.isCanceledStatus() -> R.color.error_text_color
                        else -> R.color.text_blue_dark
                    }
                )
            )

            view.findViewById<View>(R.id.itemBackground).setBackgroundResource(
                if (status.isActiveStatus()) {
                    R.drawable.border_blue_selected
                } else {
                    R.drawable.border_rect_grey
                }
            )
            // A new SimpleDateFormat in the default locale is built on each bind: two-digit day,
            // full month name, four-digit year.
            view.findViewById<TextView>(R.id.createdAt).setText(
                SimpleDateFormat("dd MMMM yyyy").format(data.createdAt.time)
            )
            // data.id is put into the orders_order_number template, so the template's placeholder
            // must accept the id's type.
            view.findViewById<TextView>(R.id.orderId).setText(
                String.format(
                    view.context.getString(R.string.orders_order_number),
                    data.id
                )
            )
        }
    }
}
