/*
 * Binds voucher display models into recycler rows that all use one item layout. The inner holder
 * looks up its two text views once, when it is constructed. Its bind method then sets the name and
 * expiry text and picks the row border from the active flag.
 */
package com.zenviria.presentation.home.vouchers

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenviria.R
import com.zenviria.sdk.core.presentation.util.GenericAdapter

class MyDiscountsAdapter : GenericAdapter<DiscountUiModel>() {

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        return MyDiscountsViewHolder(view)
    }

    override fun getLayoutId(position: Int, obj: DiscountUiModel): Int {
        return R.layout.item_voucher
    }

    inner class MyDiscountsViewHolder(view: View) : RecyclerView.ViewHolder(view), Binder<DiscountUiModel> {
        private val voucherName = view.findViewById<TextView>(R.id.voucherName)
        private val voucherExpiration = view.findViewById<TextView>(R.id.voucherExpiration)

        override fun bind(data: DiscountUiModel) {
            voucherName.text = data.voucherName
            // The view model in this package always supplies a non-null label here.
            voucherExpiration.text = data.expirationText
            // Every bind sets one of the two borders, so a recycled row never keeps the previous
            // voucher's border.
            if (data.isActive) {
                itemView.setBackgroundResource(R.drawable.border_blue_selected)
            } else {
                itemView.setBackgroundResource(R.drawable.border_rect_grey)
            }
        }
    }
}
