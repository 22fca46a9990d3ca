/*
 * Lists delivery methods in a RecyclerView and picks a plain or selectable row layout for each
 * item from isSelectable. Plain rows only show the name, date and price. Selectable rows also show
 * isSelected through text colours and a border, and send a click on an unselected row to
 * onItemSelectedListener. Nothing here changes isSelected, so the highlight only moves when rows
 * are bound again with new data.
 */
package com.zenviria.sdk.delivery.checkout

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenviria.sdk.core.presentation.util.GenericAdapter
import com.zenviria.sdk.delivery.R
import com.zenviria.sdk.delivery.checkout.model.DeliveryMethodUIModel

class DeliveryMethodsAdapter(private val onItemSelectedListener: (DeliveryMethodUIModel) -> Unit = {}) :
    GenericAdapter<DeliveryMethodUIModel>() {

    override fun getLayoutId(position: Int, obj: DeliveryMethodUIModel): Int =
        if (obj.isSelectable) R.layout.item_delivery_method_selectable else R.layout.item_delivery_method

    // Picks the holder by comparing viewType with the selectable layout id, so it matches
    // getLayoutId only while view types are these layout ids.
    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == R.layout.item_delivery_method_selectable) SelectableDeliveryMethodViewHolder(
            view
        ) else DeliveryMethodViewHolder(
            view
        )

    // Plain row: finds its three TextViews again on every bind and has no click handling or
    // selection styling.
    inner class DeliveryMethodViewHolder(view: View) :
        RecyclerView.ViewHolder(view), GenericAdapter.Binder<DeliveryMethodUIModel> {
        override fun bind(data: DeliveryMethodUIModel) = with(itemView) {
            findViewById<TextView>(R.id.deliveryTypeText).text = data.displayName
            findViewById<TextView>(R.id.deliveryDateTv).text = data.deliveryDate
            findViewById<TextView>(R.id.deliveryPriceTv).text = data.price
        }
    }

    // Finds its TextViews once per holder, because RecyclerView reuses holders across many binds.
    inner class SelectableDeliveryMethodViewHolder(view: View) :
        RecyclerView.ViewHolder(view), GenericAdapter.Binder<DeliveryMethodUIModel> {
        private val deliveryType: TextView = view.findViewById(R.id.deliveryTypeText)
        private val deliveryDate: TextView = view.findViewById(R.id.deliveryDateTv)
        private val deliveryFee: TextView = view.findViewById(R.id.deliveryPriceTv)

        init {
            itemView.setOnClickListener {
                // adapterPosition is negative (NO_POSITION) when the holder is not tied to a
                // position, for example while it is being removed, so such clicks are dropped.
                if (adapterPosition < 0) return@setOnClickListener
                val item = if (adapterPosition < listItems.size) listItems
                else null
                // A position past the end of the list gives null, and an item that is already
                // selected is skipped, so the listener fires only when a different item is chosen.
                item?.getOrNull(adapterPosition)?.takeUnless { it.isSelected }?.let { clickedItem ->
                    onItemSelectedListener(clickedItem)
                }
            }
        }

        override fun bind(data: DeliveryMethodUIModel) {
            deliveryType.text = data.displayName
            deliveryDate.text = data.deliveryDate
            deliveryFee.text = data.price
            // Colours and background are set on every bind because a recycled holder may still
            // show the previous item's selection.
            setTextColor(data.isSelected)
            val backgroundRes =
                if (data.isSelected) R.drawable.border_green_selected else R.drawable.border_rect_grey
            itemView.background = ContextCompat.getDrawable(itemView.context, backgroundRes)
        }

        /**
         * Selected rows show all three texts in colorPrimary. Unselected rows keep the name in
         * text_blue_dark and the date and price in blue_sky.
         */
        private fun setTextColor(isSelected: Boolean) {
            val mainTextColor: Int
            val optionalTextColor: Int
            if (isSelected) {
                mainTextColor = ContextCompat.getColor(itemView.context, R.color.colorPrimary)
                optionalTextColor = mainTextColor
            } else {
                mainTextColor = ContextCompat.getColor(itemView.context, R.color.text_blue_dark)
                optionalTextColor = ContextCompat.getColor(itemView.context, R.color.blue_sky)
            }
            deliveryType.setTextColor(mainTextColor)
            deliveryDate.setTextColor(optionalTextColor)
            deliveryFee.setTextColor(optionalTextColor)
        }
    }
}
