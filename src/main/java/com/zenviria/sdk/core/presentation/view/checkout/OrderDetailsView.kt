/*
 * Shows one checkout order line: a title, a formatted price, a copy count and a list of option
 * strings. The init block inflates the layout, sets the title from an XML attribute, and attaches
 * the options adapter to the RecyclerView. The setters then write straight into the inflated
 * views. setOptions passes its list to the adapter.
 */
package com.zenviria.sdk.core.presentation.view.checkout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenviria.sdk.core.R
import com.zenviria.sdk.core.presentation.util.GenericAdapter
import com.zenviria.sdk.utils.TextUtils
import kotlinx.android.synthetic.main.view_order_details.view.*

class OrderDetailsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Every option row uses the same item layout, and each bind writes the option string into that
    // row's TextView.
    private val optionsAdapter = object : GenericAdapter<String>() {
        override fun getLayoutId(position: Int, obj: String) = R.layout.item_checkout_option

        override fun getViewHolder(view: View, viewType: Int) =
            object : RecyclerView.ViewHolder(view), Binder<String> {
                override fun bind(data: String) {
                    view.findViewById<TextView>(R.id.checkoutOptionText).text = data
                }
            }
    }

    init {
        View.inflate(context, R.layout.view_order_details, this)
        // If the XML does not set orderDetailsTitleText, getString returns null and the title is
        // shown empty. recycle releases the TypedArray after the read.
        context.obtainStyledAttributes(attrs, R.styleable.OrderDetailsView).run {
            titleTv.text = getString(R.styleable.OrderDetailsView_orderDetailsTitleText)
            recycle()
        }

        optionsRecyclerView.adapter = optionsAdapter
        optionsRecyclerView.layoutManager = LinearLayoutManager(context)
    }

    fun setTitle(title: String) {
        titleTv.text = title
    }

    fun setPrice(price: Double) {
        priceTv.text = TextUtils.getPriceFormated(price, true)
    }

    fun setOptions(options: List<String>) {
        optionsAdapter.setItems(options)
    }

    fun setNumberOfCopies(numOfCopies: Int) {
        // For example, 3 shows as "3x".
        copiesTv.text = "${numOfCopies}x"
    }
}
